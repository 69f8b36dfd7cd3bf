package tw.pelrolio.android.ui.pubLick.fragment;

import tw.pelrolio.android.ui.Base.route.RoutePlanObjectFragment;

/**
 * The objects checked at a 公区巡查 point, each with its standards. Tapping a standard records it
 * as 正常 or 不正常.
 */
public class ObjectInspectionFragment extends RoutePlanObjectFragment {
}
