/*
 * A 四害消杀 task. All its fields and accessors come from RoutePlanTask, and both constructors only
 * pass values up to it.
 */
package tw.pelrolio.android.bean.Pest;

import tw.pelrolio.android.bean.Base.RoutePlanTask;

public class PestBean extends RoutePlanTask {

    public PestBean() {
    }

    public PestBean(Long dbId, String DidBeginTime, String FinishTime, String TaskId, String PlanState, String TaskNO, int TaskPointIsScan) {
        super(dbId, DidBeginTime, FinishTime, TaskId, PlanState, TaskNO, TaskPointIsScan);
    }
}
