package tw.pelrolio.android.ui.secure.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanMapFragment;

/**
 * The route of a 安全巡更 task: its points in the order they are to be walked, with their state.
 */
public class RouteMapFragment extends RoutePlanMapFragment<SecurePoint> {

    @Override
    protected RoutePlanModel<?, SecurePoint, ?> createModel() {
        return new SecureBeanModel();
    }
}
