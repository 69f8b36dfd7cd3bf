package tw.pelrolio.android.ui.Green.fragment;

import tw.pelrolio.android.ui.Base.route.RoutePlanObjectFragment;

/**
 * The objects checked at a 绿化养护 point, each with its standards. Tapping a standard records it
 * as 正常 or 不正常.
 */
public class GreenInspectionFragment extends RoutePlanObjectFragment {
}
