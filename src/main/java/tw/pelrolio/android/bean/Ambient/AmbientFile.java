package tw.pelrolio.android.bean.Ambient;

import java.io.Serializable;

public class AmbientFile implements Serializable {

    private Long dbId;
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

    public AmbientFile() {
    }

    public AmbientFile(Long dbId, String FilePath, String TaskId, String PointId) {
        this.dbId = dbId;
        this.FilePath = FilePath;
        this.TaskId = TaskId;
        this.PointId = PointId;
    }
}
