package tw.pelrolio.android.ui.pubLick.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanMapFragment;

/**
 * The route of a 公区巡查 task: its points in the order they are to be walked, with their state.
 */
public class RouteMapFragment extends RoutePlanMapFragment<PublicPointBean> {

    @Override
    protected RoutePlanModel<?, PublicPointBean, ?> createModel() {
        return new PubLickBeanModel();
    }
}
