package tw.pelrolio.android.ui.Pest.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanMapFragment;

/**
 * The route of a 四害消杀 task: its points in the order they are to be walked, with their state.
 */
public class PestRouteFragment extends RoutePlanMapFragment<PestPoint> {

    @Override
    protected RoutePlanModel<?, PestPoint, ?> createModel() {
        return new PestBeanModel();
    }
}
