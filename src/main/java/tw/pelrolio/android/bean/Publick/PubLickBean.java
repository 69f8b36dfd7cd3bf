/*
 * A 公区巡查 task. All its fields and accessors come from RoutePlanTask, and both constructors only
 * pass values up to it.
 */
package tw.pelrolio.android.bean.Publick;

import tw.pelrolio.android.bean.Base.RoutePlanTask;

public class PubLickBean extends RoutePlanTask {

    public PubLickBean() {
    }

    public PubLickBean(Long dbId, String DidBeginTime, String FinishTime, String TaskId, String PlanState, String TaskNO, int TaskPointIsScan) {
        super(dbId, DidBeginTime, FinishTime, TaskId, PlanState, TaskNO, TaskPointIsScan);
    }
}
