package tw.pelrolio.android.ui.secure.fragment;

import tw.pelrolio.android.ui.Base.route.RoutePlanHistoryFragment;

/**
 * The earlier checks of a point, as the server keeps them from the uploaded tasks.
 */
public class HistoryFragment extends RoutePlanHistoryFragment {
}
