package tw.pelrolio.android.ui.Green.fragment;

import tw.pelrolio.android.ui.Base.route.RoutePlanReportFragment;

/**
 * The incidents reported at a 绿化养护 point. "报事" opens the public-area report for this point;
 * the incident it returns is kept with the point.
 */
public class GreenReportFragment extends RoutePlanReportFragment {

    public GreenReportFragment() {
        super("绿化养护");
    }
}
