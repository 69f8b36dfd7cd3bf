package tw.pelrolio.android.ui.ambient.fragment;

import tw.pelrolio.android.ui.Base.route.RoutePlanReportFragment;

/**
 * The incidents reported at a 环境保洁 point. "报事" opens the public-area report for this point;
 * the incident it returns is kept with the point.
 */
public class IncidentFragment extends RoutePlanReportFragment {

    public IncidentFragment() {
        super("环境保洁");
    }
}
