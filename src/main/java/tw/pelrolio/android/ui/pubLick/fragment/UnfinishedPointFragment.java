package tw.pelrolio.android.ui.pubLick.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanPointsFragment;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;

/**
 * The 未完成 points of a 公区巡查 task. A tap opens the point's registration; when the task asks
 * for a scan, the scanned code must be the point's id first.
 */
public class UnfinishedPointFragment extends RoutePlanPointsFragment<PublicPointBean> {

    public UnfinishedPointFragment() {
        super(false, PubLickObjectActivity.class);
    }

    @Override
    protected RoutePlanModel<?, PublicPointBean, ?> createModel() {
        return new PubLickBeanModel();
    }
}
