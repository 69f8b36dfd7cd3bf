/*
 * Mutable record for one file in QualityInspectorAddBean's Files list: a FilePath, a FileId, an
 * EditState and AddDate, plus the same TaskId, TaskStandardId, TaskDeductionItemId, ScoreItemID
 * and CheckItemID keys that QualityInspectorAddBean holds. Every field has a getter and setter,
 * and the ten-argument constructor assigns each one.
 */
package tw.pelrolio.android.bean.QualityInspector;

import java.io.Serializable;

public class QuestionFileBean implements Serializable {

    /**
     * Boxed Long, so null marks an unset id; unboxing it throws NullPointerException.
     */
    private Long dbId;
    /**
     * FilePath and FileId are independent strings; the code does not require either to be set, so
     * both may be null.
     */
    private String FilePath;
    private String FileId;
    /**
     * Same name as QualityInspectorAddBean's EditState, but set separately; no check limits its
     * values.
     */
    private String EditState;
    private String AddDate;
    private String TaskStandardId;
    private String ScoreItemID;
    private String CheckItemID;
    private String TaskId;
    private String TaskDeductionItemId;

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

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String FileId) {
        this.FileId = FileId;
    }

    public String getEditState() {
        return EditState;
    }

    public void setEditState(String EditState) {
        this.EditState = EditState;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public String getTaskStandardId() {
        return TaskStandardId;
    }

    public void setTaskStandardId(String TaskStandardId) {
        this.TaskStandardId = TaskStandardId;
    }

    public String getScoreItemID() {
        return ScoreItemID;
    }

    public void setScoreItemID(String ScoreItemID) {
        this.ScoreItemID = ScoreItemID;
    }

    public String getCheckItemID() {
        return CheckItemID;
    }

    public void setCheckItemID(String CheckItemID) {
        this.CheckItemID = CheckItemID;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getTaskDeductionItemId() {
        return TaskDeductionItemId;
    }

    public void setTaskDeductionItemId(String TaskDeductionItemId) {
        this.TaskDeductionItemId = TaskDeductionItemId;
    }

    public QuestionFileBean() {
    }

    /**
     * Nine String parameters follow dbId, so a swapped pair compiles silently; keep the argument
     * order equal to the field order.
     */
    public QuestionFileBean(Long dbId, String FilePath, String FileId, String EditState, String AddDate, String TaskStandardId, String ScoreItemID, String CheckItemID, String TaskId, String TaskDeductionItemId) {
        this.dbId = dbId;
        this.FilePath = FilePath;
        this.FileId = FileId;
        this.EditState = EditState;
        this.AddDate = AddDate;
        this.TaskStandardId = TaskStandardId;
        this.ScoreItemID = ScoreItemID;
        this.CheckItemID = CheckItemID;
        this.TaskId = TaskId;
        this.TaskDeductionItemId = TaskDeductionItemId;
    }
}
