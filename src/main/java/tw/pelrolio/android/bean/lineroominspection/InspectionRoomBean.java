/*
 * A room of an inspection task as kept in the local database and sent back on upload: dbId is the
 * row key, TaskId with RoomId identify the room, and IsUpdate flags local edits. On upload Gson
 * writes these fields under their own names, with Standard dropped.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;

public class InspectionRoomBean implements Serializable {

    private Long dbId;
    private String TaskId;
    private String RoomId;
    /**
     * Only exactly 1 counts as changed: a newly downloaded room starts at 0 and a successful
     * upload sets it back to 0.
     */
    private int IsUpdate;
    /** The room's inspection object (a RoomObjectStandardBean as JSON), its result (合格 / 不合格) and its problems (a JSON array of {ProblemId, TypeName, Content, State}). */
    private String Standard;
    private String Result;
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

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String Standard) {
        this.Standard = Standard;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getProblems() {
        return Problems;
    }

    public void setProblems(String Problems) {
        this.Problems = Problems;
    }

    public InspectionRoomBean() {
    }

    /**
     * Standard, Result and Problems stay null, so a later download can fill them; dbId is passed
     * as null for a room not yet stored.
     */
    public InspectionRoomBean(Long dbId, String TaskId, String RoomId, int IsUpdate) {
        this.dbId = dbId;
        this.TaskId = TaskId;
        this.RoomId = RoomId;
        this.IsUpdate = IsUpdate;
    }
}
