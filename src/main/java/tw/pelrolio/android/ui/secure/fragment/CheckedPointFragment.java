package tw.pelrolio.android.ui.secure.fragment;

import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.Base.route.RoutePlanPointsFragment;
import tw.pelrolio.android.ui.secure.SecureObjectActivity;

/**
 * The 已完成 points of a 安全巡更 task. A tap opens the point's registration; when the task asks
 * for a scan, the scanned code must be the point's id first.
 */
public class CheckedPointFragment extends RoutePlanPointsFragment<SecurePoint> {

    public CheckedPointFragment() {
        super(true, SecureObjectActivity.class);
    }

    @Override
    protected RoutePlanModel<?, SecurePoint, ?> createModel() {
        return new SecureBeanModel();
    }
}
