/*
 * One drawing file of a rectify room, kept locally: dbId is the row key, FilePath comes from the
 * download, TaskId with RoomId tie it to its room, and it goes up with that room on upload.
 */
package tw.pelrolio.android.bean.lineroominspection.Rectify;

import java.io.Serializable;

public class RectifyDrawingsBean implements Serializable {

    private Long dbId;
    private String FilePath;
    /**
     * Null when a drawing is first downloaded; a later value is kept by replacing the stored row.
     */
    private String CurrentDrawing;
    private String TaskId;
    private String RoomId;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public String getCurrentDrawing() {
        return CurrentDrawing;
    }

    public void setCurrentDrawing(String CurrentDrawing) {
        this.CurrentDrawing = CurrentDrawing;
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

    public RectifyDrawingsBean() {
    }

    /**
     * dbId is passed as null for a drawing not yet stored.
     */
    public RectifyDrawingsBean(Long dbId, String FilePath, String CurrentDrawing, String TaskId, String RoomId) {
        this.dbId = dbId;
        this.FilePath = FilePath;
        this.CurrentDrawing = CurrentDrawing;
        this.TaskId = TaskId;
        this.RoomId = RoomId;
    }
}
