/*
 * Subtype of RoutePlanTask that adds nothing; its seven-argument constructor forwards every value
 * unchanged and in the same order.
 */
package tw.pelrolio.android.bean.Trash;

import tw.pelrolio.android.bean.Base.RoutePlanTask;

public class TrashBean extends RoutePlanTask {

    public TrashBean() {
    }

    public TrashBean(Long dbId, String DidBeginTime, String FinishTime, String TaskId, String PlanState, String TaskNO, int TaskPointIsScan) {
        super(dbId, DidBeginTime, FinishTime, TaskId, PlanState, TaskNO, TaskPointIsScan);
    }
}
