/*
 * Holds one photo or file attached to a point of a task, with its local path, a file id and a user
 * code, linked by TaskId and PointId. InspectionPlanModel.updatePointFile writes it with
 * insertOrReplace.
 */
package tw.pelrolio.android.bean.InspectionPlan.greendao;

import java.io.Serializable;

public class PointFile implements Serializable {

    /**
     * Boxed so it can be null; the no-argument constructor leaves it and every string field null.
     */
    private Long dbId;
    private String PhotoUserCode;
    private String FileId;
    private String FilePath;
    private String TaskId;
    private String PointId;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getPhotoUserCode() {
        return PhotoUserCode;
    }

    public void setPhotoUserCode(String PhotoUserCode) {
        this.PhotoUserCode = PhotoUserCode;
    }

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String FileId) {
        this.FileId = FileId;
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

    public PointFile() {
    }

    /**
     * Copies all six values in parameter order without checks, so null or empty ids are stored as
     * given; all but dbId are String, so swapped arguments still compile.
     */
    public PointFile(Long dbId, String PhotoUserCode, String FileId, String FilePath, String TaskId, String PointId) {
        this.dbId = dbId;
        this.PhotoUserCode = PhotoUserCode;
        this.FileId = FileId;
        this.FilePath = FilePath;
        this.TaskId = TaskId;
        this.PointId = PointId;
    }
}
