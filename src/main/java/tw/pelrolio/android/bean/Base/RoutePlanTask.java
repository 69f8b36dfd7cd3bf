/*
 * Holds the patrol-task fields shared by the route entities, such as GreenBean, that
 * RoutePlanModel stores and queries. RoutePlanModel finds a task by TaskId and lists tasks by dbId
 * ascending. It marks IsUpdate in updateTask and clears it in updatePointList.
 */
package tw.pelrolio.android.bean.Base;

import java.io.Serializable;

/**
 * The fields of a patrol task that the 环境/绿化/消杀/公区/安防/垃圾 routes share; each route's own
 * entity (AmbientBean, GreenBean, ...) keeps its greenDAO table.
 */
public abstract class RoutePlanTask implements Serializable {

    /**
     * Long key of the task's row. GreenBeanModel passes this column to RoutePlanModel as the task
     * order, so loadTaskList sorts ascending on it.
     */
    private Long dbId;
    private String DidBeginTime;
    private String FinishTime;
    /**
     * The lookup key for getTask and the link to a task's points and files. saveTask inserts a
     * task only when no row with this TaskId exists yet.
     */
    private String TaskId;
    private String PlanState;
    private String TaskNO;
    private int TaskPointIsScan;
    /** 1 once the task changed here (begun, completed) since its last upload. */
    private int IsUpdate;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getDidBeginTime() {
        return DidBeginTime;
    }

    public void setDidBeginTime(String DidBeginTime) {
        this.DidBeginTime = DidBeginTime;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String FinishTime) {
        this.FinishTime = FinishTime;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getPlanState() {
        return PlanState;
    }

    public void setPlanState(String PlanState) {
        this.PlanState = PlanState;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String TaskNO) {
        this.TaskNO = TaskNO;
    }

    public int getTaskPointIsScan() {
        return TaskPointIsScan;
    }

    public void setTaskPointIsScan(int TaskPointIsScan) {
        this.TaskPointIsScan = TaskPointIsScan;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int IsUpdate) {
        this.IsUpdate = IsUpdate;
    }

    protected RoutePlanTask() {
    }

    /**
     * Sets seven of the eight fields. IsUpdate keeps Java's default 0, so a task built here counts
     * as unchanged until updateTask marks it.
     */
    protected RoutePlanTask(Long dbId, String DidBeginTime, String FinishTime, String TaskId, String PlanState, String TaskNO, int TaskPointIsScan) {
        this.dbId = dbId;
        this.DidBeginTime = DidBeginTime;
        this.FinishTime = FinishTime;
        this.TaskId = TaskId;
        this.PlanState = PlanState;
        this.TaskNO = TaskNO;
        this.TaskPointIsScan = TaskPointIsScan;
    }
}
