package tw.pelrolio.android.ui.Green.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanPointsFragment;
import tw.pelrolio.android.ui.Green.GreenObjectActivity;

/**
 * The 未完成 points of a 绿化养护 task. A tap opens the point's registration; when the task asks
 * for a scan, the scanned code must be the point's id first.
 */
public class GreenPendingFragment extends RoutePlanPointsFragment<GreenPoint> {

    public GreenPendingFragment() {
        super(false, GreenObjectActivity.class);
    }

    @Override
    protected RoutePlanModel<?, GreenPoint, ?> createModel() {
        return new GreenBeanModel();
    }
}
