/*
 * Read-only row of one task done on a space: the space id, task id, plan name, user and end time.
 * All are plain strings, null when absent.
 */
package tw.pelrolio.android.bean.SpaceSearch;

import java.io.Serializable;

/**
 * 空间巡检/维保记录: one task done on the space.
 */
public class SpaceRecordBean implements Serializable {

    private String SpaceId;
    private String TaskId;
    private String PlanName;
    private String TaskUserName;
    private String ExecuteEndTime;

    public String getSpaceId() {
        return SpaceId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public String getExecuteEndTime() {
        return ExecuteEndTime;
    }
}
