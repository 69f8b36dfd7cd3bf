/*
 * Mutable record holding a CheckPlace, Content, DeductionScore, problem id and name, rectification
 * fields, an EditState and an AddDate, keyed by TaskId, TaskStandardId, TaskDeductionItemId,
 * ScoreItemID and CheckItemID. QuestionFileBean carries the same five key fields plus EditState
 * and AddDate, so its instances can be matched to an entry here by equal strings. Files is the
 * only field without a setter and the only one the long constructor leaves out.
 */
package tw.pelrolio.android.bean.QualityInspector;

import java.io.Serializable;
import java.util.List;

public class QualityInspectorAddBean implements Serializable {

    /**
     * Boxed Long id that can be null; unboxing a null result of getDbId() to a primitive throws
     * NullPointerException.
     */
    private Long dbId;
    private String TaskId;
    private String TaskStandardId;
    private String TaskDeductionItemId;
    private String CheckPlace;
    private String Content;
    /**
     * Text, not a number, so no parsing happens here; arithmetic on it needs a parse that may fail
     * on non-numeric input.
     */
    private String DeductionScore;
    private String ProblemId;
    private String ProblemName;
    /**
     * Stored as a String, so any text is accepted and the shown code applies no check of allowed
     * values.
     */
    private String IsNeedRectification;
    private String RectificationExplain;
    /**
     * Kept as an unparsed string; its format is whatever the caller supplies.
     */
    private String RectificationTimeLimit;
    private String AddDate;
    private String EditState;
    private String ScoreItemID;
    private String CheckItemID;
    /**
     * Held alongside TaskStandardId but set separately, so nothing here keeps the two consistent.
     */
    private String TaskStandardContent;
    /**
     * Assigned by no constructor or setter in this class, so it is null on instances built here.
     */
    private List<QuestionFileBean> Files;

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

    public String getTaskStandardId() {
        return TaskStandardId;
    }

    public void setTaskStandardId(String TaskStandardId) {
        this.TaskStandardId = TaskStandardId;
    }

    public String getTaskDeductionItemId() {
        return TaskDeductionItemId;
    }

    public void setTaskDeductionItemId(String TaskDeductionItemId) {
        this.TaskDeductionItemId = TaskDeductionItemId;
    }

    public String getCheckPlace() {
        return CheckPlace;
    }

    public void setCheckPlace(String CheckPlace) {
        this.CheckPlace = CheckPlace;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getDeductionScore() {
        return DeductionScore;
    }

    public void setDeductionScore(String DeductionScore) {
        this.DeductionScore = DeductionScore;
    }

    public String getProblemId() {
        return ProblemId;
    }

    public void setProblemId(String ProblemId) {
        this.ProblemId = ProblemId;
    }

    public String getProblemName() {
        return ProblemName;
    }

    public void setProblemName(String ProblemName) {
        this.ProblemName = ProblemName;
    }

    public String getIsNeedRectification() {
        return IsNeedRectification;
    }

    public void setIsNeedRectification(String IsNeedRectification) {
        this.IsNeedRectification = IsNeedRectification;
    }

    public String getRectificationExplain() {
        return RectificationExplain;
    }

    public void setRectificationExplain(String RectificationExplain) {
        this.RectificationExplain = RectificationExplain;
    }

    public String getRectificationTimeLimit() {
        return RectificationTimeLimit;
    }

    public void setRectificationTimeLimit(String RectificationTimeLimit) {
        this.RectificationTimeLimit = RectificationTimeLimit;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public String getEditState() {
        return EditState;
    }

    public void setEditState(String EditState) {
        this.EditState = EditState;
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

    public String getTaskStandardContent() {
        return TaskStandardContent;
    }

    public void setTaskStandardContent(String TaskStandardContent) {
        this.TaskStandardContent = TaskStandardContent;
    }

    /**
     * Returns the live list, so callers that add to it change this bean; on a fresh instance it
     * returns null.
     */
    public List<QuestionFileBean> getFiles() {
        return Files;
    }

    public QualityInspectorAddBean() {
    }

    /**
     * Every argument after dbId is a String, so swapping two of them still compiles but stores
     * each in the wrong field; keep the order matching the field declarations.
     */
    public QualityInspectorAddBean(Long dbId, String TaskId, String TaskStandardId, String TaskDeductionItemId, String CheckPlace, String Content, String DeductionScore, String ProblemId, String ProblemName, String IsNeedRectification, String RectificationExplain, String RectificationTimeLimit, String AddDate, String EditState, String ScoreItemID, String CheckItemID, String TaskStandardContent) {
        this.dbId = dbId;
        this.TaskId = TaskId;
        this.TaskStandardId = TaskStandardId;
        this.TaskDeductionItemId = TaskDeductionItemId;
        this.CheckPlace = CheckPlace;
        this.Content = Content;
        this.DeductionScore = DeductionScore;
        this.ProblemId = ProblemId;
        this.ProblemName = ProblemName;
        this.IsNeedRectification = IsNeedRectification;
        this.RectificationExplain = RectificationExplain;
        this.RectificationTimeLimit = RectificationTimeLimit;
        this.AddDate = AddDate;
        this.EditState = EditState;
        this.ScoreItemID = ScoreItemID;
        this.CheckItemID = CheckItemID;
        this.TaskStandardContent = TaskStandardContent;
    }
}
