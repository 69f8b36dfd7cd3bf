/*
 * Holds one saved attachment path of a task's spaces, linked only by TaskId. The store writes it
 * with insertOrReplace and deletes it with the tasks of its type. It sends all of a task's rows,
 * serialized by Gson, as the space part of the upload.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;

public class SpaceFileBean implements Serializable {

    private Long dbId;
    private String FilePath;
    private String TaskId;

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

    public SpaceFileBean() {
    }

    public SpaceFileBean(Long dbId, String FilePath, String TaskId) {
        this.dbId = dbId;
        this.FilePath = FilePath;
        this.TaskId = TaskId;
    }
}
