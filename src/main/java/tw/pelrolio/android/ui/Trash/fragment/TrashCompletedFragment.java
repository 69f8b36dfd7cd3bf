package tw.pelrolio.android.ui.Trash.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanPointsFragment;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;

/**
 * The 已完成 points of a 垃圾清运 task. A tap opens the point's registration; when the task asks
 * for a scan, the scanned code must be the point's id first.
 */
public class TrashCompletedFragment extends RoutePlanPointsFragment<TrashPoint> {

    public TrashCompletedFragment() {
        super(true, TrashObjectActivity.class);
    }

    @Override
    protected RoutePlanModel<?, TrashPoint, ?> createModel() {
        return new TrashBeanModel();
    }
}
