/*
 * A room of a rectify task as kept in the local database: dbId is the row key, TaskId with RoomId
 * identify it, and on upload Gson writes its fields under their own names.
 */
package tw.pelrolio.android.bean.lineroominspection.Rectify;

import java.io.Serializable;

public class RectifyRoomBean implements Serializable {

    private Long dbId;
    private String TaskId;
    private String RoomId;
    /**
     * Only exactly 1 counts as changed since upload; a new room starts at 0 and an upload resets
     * it to 0.
     */
    private int IsUpdate;
    /** The room's problems to rectify, a JSON array of {ProblemId, TypeName, Content, State (待验 / 已验)}. */
    private String Problems;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String RoomId) {
        this.RoomId = RoomId;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int IsUpdate) {
        this.IsUpdate = IsUpdate;
    }

    public String getProblems() {
        return Problems;
    }

    public void setProblems(String Problems) {
        this.Problems = Problems;
    }

    public RectifyRoomBean() {
    }

    /**
     * Problems stays null here so a later download can fill it.
     */
    public RectifyRoomBean(Long dbId, String TaskId, String RoomId, int IsUpdate) {
        this.dbId = dbId;
        this.TaskId = TaskId;
        this.RoomId = RoomId;
        this.IsUpdate = IsUpdate;
    }
}
