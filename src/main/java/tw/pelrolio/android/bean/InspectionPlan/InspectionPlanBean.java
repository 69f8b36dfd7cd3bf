/*
 * Carries one downloaded check plan: its task id, number, state, end time and list of points.
 * InspectionPlanModel.savePlan reads these getters to insert one TaskBean, then each TaskPoint
 * stamped with the plan's TaskId.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/**
 * Only id and TaskId carry xUtils Column annotations, so only they map to table columns.
 */
@Table(name = "InspectionPlanBean")
public class InspectionPlanBean implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "TaskId")
    private String TaskId;
    private String TaskNO;
    private String PlanState;
    private String EndTime;
    /** The plan's points, as the check-plan download sends them. */
    private List<TaskPoint> Points;

    public String getTaskId() {
        return TaskId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public String getPlanState() {
        return PlanState;
    }

    public String getEndTime() {
        return EndTime;
    }

    public List<TaskPoint> getPoints() {
        // A reply without points gives a new empty list, so savePlan's loop runs zero times
        // instead of failing; anything added to that list is not kept.
        return Points == null ? new ArrayList<TaskPoint>() : Points;
    }
}
