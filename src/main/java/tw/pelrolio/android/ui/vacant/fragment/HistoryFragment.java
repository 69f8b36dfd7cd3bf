package tw.pelrolio.android.ui.vacant.fragment;

import tw.pelrolio.android.ui.Base.route.RoutePlanHistoryFragment;

/**
 * The earlier checks of a patrol point, as the server keeps them from the uploaded tasks.
 */
public class HistoryFragment extends RoutePlanHistoryFragment {
}
