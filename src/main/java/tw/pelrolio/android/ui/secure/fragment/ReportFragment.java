package tw.pelrolio.android.ui.secure.fragment;

import tw.pelrolio.android.ui.Base.route.RoutePlanReportFragment;

/**
 * The incidents reported at a 安全巡更 point. "报事" opens the public-area report for this point;
 * the incident it returns is kept with the point.
 */
public class ReportFragment extends RoutePlanReportFragment {

    public ReportFragment() {
        super("安全巡更");
    }
}
