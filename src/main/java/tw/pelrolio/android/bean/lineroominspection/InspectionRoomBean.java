package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;

public class InspectionRoomBean implements Serializable {

    private Long dbId;
    private String TaskId;
    private String RoomId;
    private int IsUpdate;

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

    public InspectionRoomBean() {
    }

    public InspectionRoomBean(Long dbId, String TaskId, String RoomId, int IsUpdate) {
        this.dbId = dbId;
        this.TaskId = TaskId;
        this.RoomId = RoomId;
        this.IsUpdate = IsUpdate;
    }
}
