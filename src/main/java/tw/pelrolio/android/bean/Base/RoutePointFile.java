/*
 * Holds the attachment fields shared by the route file entities such as GreenFile.
 * RoutePlanModel.loadPointFiles matches a file to its point by the TaskId and PointId pair.
 */
package tw.pelrolio.android.bean.Base;

import java.io.Serializable;

/**
 * A patrol point's attachment, as the routes share it; each route's own entity (AmbientFile,
 * GreenFile, ...) keeps its greenDAO table.
 */
public abstract class RoutePointFile implements Serializable {

    private Long dbId;
    /**
     * UploadTaskPoint sends only paths containing "http". Any other path is left out of the
     * upload.
     */
    private String FilePath;
    private String TaskId;
    private String PointId;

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

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String PointId) {
        this.PointId = PointId;
    }

    protected RoutePointFile() {
    }

    protected RoutePointFile(Long dbId, String FilePath, String TaskId, String PointId) {
        this.dbId = dbId;
        this.FilePath = FilePath;
        this.TaskId = TaskId;
        this.PointId = PointId;
    }
}
