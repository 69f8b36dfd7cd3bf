package tw.pelrolio.android.ui.Base.route;

/**
 * The names under which the route screens (each route's DetailActivity and ObjectActivity, whose
 * fields of the same names hold the same strings) hand a task and a point to their fragments.
 */
final class RoutePlanExtras {
    static final String mTaskId = "mTaskId";
    static final String mPointId = "mPointId";
    static final String mIsScan = "mIsScan";
    static final String mTpId = "mTpId";
    static final String RegionalID = "RegionalID";
    static final String RegionalPlace = "RegionalPlace";

    private RoutePlanExtras() {
    }
}
