package tw.pelrolio.android.ui.pubLick.fragment;

import tw.pelrolio.android.ui.Base.route.RoutePlanReportFragment;

/**
 * The incidents reported at a 公区巡查 point. "报事" opens the public-area report for this point;
 * the incident it returns is kept with the point.
 */
public class AccidentFragment extends RoutePlanReportFragment {

    public AccidentFragment() {
        super("公区巡查");
    }
}
