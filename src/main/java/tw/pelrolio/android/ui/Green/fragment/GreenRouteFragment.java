package tw.pelrolio.android.ui.Green.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanMapFragment;

/**
 * The route of a 绿化养护 task: its points in the order they are to be walked, with their state.
 */
public class GreenRouteFragment extends RoutePlanMapFragment<GreenPoint> {

    @Override
    protected RoutePlanModel<?, GreenPoint, ?> createModel() {
        return new GreenBeanModel();
    }
}
