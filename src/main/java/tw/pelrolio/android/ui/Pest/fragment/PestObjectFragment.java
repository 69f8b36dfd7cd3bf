package tw.pelrolio.android.ui.Pest.fragment;

import tw.pelrolio.android.ui.Base.route.RoutePlanObjectFragment;

/**
 * The objects checked at a 四害消杀 point, each with its standards. Tapping a standard records it
 * as 正常 or 不正常.
 */
public class PestObjectFragment extends RoutePlanObjectFragment {
}
