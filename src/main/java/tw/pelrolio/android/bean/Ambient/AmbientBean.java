/*
 * A RoutePlanTask stored for the ambient module. It adds no fields and passes its constructor
 * arguments straight to the superclass.
 */
package tw.pelrolio.android.bean.Ambient;

import tw.pelrolio.android.bean.Base.RoutePlanTask;

public class AmbientBean extends RoutePlanTask {

    public AmbientBean() {
    }

    public AmbientBean(Long dbId, String DidBeginTime, String FinishTime, String TaskId, String PlanState, String TaskNO, int TaskPointIsScan) {
        super(dbId, DidBeginTime, FinishTime, TaskId, PlanState, TaskNO, TaskPointIsScan);
    }
}
