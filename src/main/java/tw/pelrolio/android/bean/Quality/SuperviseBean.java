/*
 * Carries a task's id, number, plan name, begin and end times, status and assignee through getters
 * only; nothing in this class assigns the fields, so a plain new instance returns null strings and
 * 0 status.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

/**
 * One quality-supervision task of the supervision list.
 */
public class SuperviseBean implements Serializable {

    private String TaskId;
    private String TaskNO;
    private String PlanName;
    private String TaskBeginTime;
    private String TaskEndTime;
    /**
     * Bare int with no range check, so any stored value comes back from getTaskStatue unchanged.
     */
    private int TaskStatue;
    private String TaskUserName;
    private String TaskRoleName;

    public String getTaskId() {
        return TaskId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getTaskBeginTime() {
        return TaskBeginTime;
    }

    public String getTaskEndTime() {
        return TaskEndTime;
    }

    public int getTaskStatue() {
        return TaskStatue;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }
}
