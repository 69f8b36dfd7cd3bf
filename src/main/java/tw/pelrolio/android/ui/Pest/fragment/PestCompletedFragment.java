package tw.pelrolio.android.ui.Pest.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanPointsFragment;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;

/**
 * The 已完成 points of a 四害消杀 task. A tap opens the point's registration; when the task asks
 * for a scan, the scanned code must be the point's id first.
 */
public class PestCompletedFragment extends RoutePlanPointsFragment<PestPoint> {

    public PestCompletedFragment() {
        super(true, PestObjectActivity.class);
    }

    @Override
    protected RoutePlanModel<?, PestPoint, ?> createModel() {
        return new PestBeanModel();
    }
}
