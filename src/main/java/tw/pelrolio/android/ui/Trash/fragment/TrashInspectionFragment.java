package tw.pelrolio.android.ui.Trash.fragment;

import tw.pelrolio.android.ui.Base.route.RoutePlanObjectFragment;

/**
 * The objects checked at a 垃圾清运 point, each with its standards. Tapping a standard records it
 * as 正常 or 不正常.
 */
public class TrashInspectionFragment extends RoutePlanObjectFragment {
}
