package tw.pelrolio.android.ui.Pest.fragment;

import tw.pelrolio.android.ui.Base.route.RoutePlanReportFragment;

/**
 * The incidents reported at a 四害消杀 point. "报事" opens the public-area report for this point;
 * the incident it returns is kept with the point.
 */
public class PestReportFragment extends RoutePlanReportFragment {

    public PestReportFragment() {
        super("四害消杀");
    }
}
