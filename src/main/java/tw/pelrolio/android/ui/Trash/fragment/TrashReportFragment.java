package tw.pelrolio.android.ui.Trash.fragment;

import tw.pelrolio.android.ui.Base.route.RoutePlanReportFragment;

/**
 * The incidents reported at a 垃圾清运 point. "报事" opens the public-area report for this point;
 * the incident it returns is kept with the point.
 */
public class TrashReportFragment extends RoutePlanReportFragment {

    public TrashReportFragment() {
        super("垃圾清运");
    }
}
