/*
 * The 绿化 route's task entity. It adds nothing to RoutePlanTask, and its constructor forwards the
 * seven shared fields, leaving IsUpdate at 0.
 */
package tw.pelrolio.android.bean.Green;

import tw.pelrolio.android.bean.Base.RoutePlanTask;

public class GreenBean extends RoutePlanTask {

    public GreenBean() {
    }

    public GreenBean(Long dbId, String DidBeginTime, String FinishTime, String TaskId, String PlanState, String TaskNO, int TaskPointIsScan) {
        super(dbId, DidBeginTime, FinishTime, TaskId, PlanState, TaskNO, TaskPointIsScan);
    }
}
