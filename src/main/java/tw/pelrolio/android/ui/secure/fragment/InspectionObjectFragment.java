package tw.pelrolio.android.ui.secure.fragment;

import tw.pelrolio.android.ui.Base.route.RoutePlanObjectFragment;

/**
 * The objects checked at a 安全巡更 point, each with its standards. Tapping a standard records it
 * as 正常 or 不正常.
 */
public class InspectionObjectFragment extends RoutePlanObjectFragment {
}
