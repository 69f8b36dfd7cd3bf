package tw.pelrolio.android.ui.Trash.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanMapFragment;

/**
 * The route of a 垃圾清运 task: its points in the order they are to be walked, with their state.
 */
public class TrashRouteMapFragment extends RoutePlanMapFragment<TrashPoint> {

    @Override
    protected RoutePlanModel<?, TrashPoint, ?> createModel() {
        return new TrashBeanModel();
    }
}
