package tw.pelrolio.android.ui.ambient.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanMapFragment;

/**
 * The route of a 环境保洁 task: its points in the order they are to be walked, with their state.
 */
public class RouteMapFragment extends RoutePlanMapFragment<AmbientPoint> {

    @Override
    protected RoutePlanModel<?, AmbientPoint, ?> createModel() {
        return new AmbientBeanModel();
    }
}
