package tw.pelrolio.android.ui.ambient.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanPointsFragment;
import tw.pelrolio.android.ui.ambient.AmbientObjectActivity;

/**
 * The 未完成 points of a 环境保洁 task. A tap opens the point's registration; when the task asks
 * for a scan, the scanned code must be the point's id first.
 */
public class PendingPointFragment extends RoutePlanPointsFragment<AmbientPoint> {

    public PendingPointFragment() {
        super(false, AmbientObjectActivity.class);
    }

    @Override
    protected RoutePlanModel<?, AmbientPoint, ?> createModel() {
        return new AmbientBeanModel();
    }
}
