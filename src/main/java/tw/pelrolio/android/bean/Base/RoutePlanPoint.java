package tw.pelrolio.android.bean.Base;

/** A route's patrol point as RoutePlanModel sees it: whether it changed since its task's upload. */
public interface RoutePlanPoint {
    String getTaskId();

    String getPointId();

    int getIsUpdate();

    void setIsUpdate(int isUpdate);

    // What the route fragments (ui.Base.route) show of a point.

    String getPointName();

    String getAddr();

    int getIsMustCheck();

    String getDidTime();

    int getPointState();

    int getUnqualifiedCount();
}
