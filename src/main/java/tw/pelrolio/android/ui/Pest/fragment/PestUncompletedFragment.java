package tw.pelrolio.android.ui.Pest.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanPointsFragment;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;

/**
 * The 未完成 points of a 四害消杀 task. A tap opens the point's registration; when the task asks
 * for a scan, the scanned code must be the point's id first.
 */
public class PestUncompletedFragment extends RoutePlanPointsFragment<PestPoint> {

    public PestUncompletedFragment() {
        super(false, PestObjectActivity.class);
    }

    @Override
    protected RoutePlanModel<?, PestPoint, ?> createModel() {
        return new PestBeanModel();
    }
}
