/*
 * Flat, mutable record of ten fields tying a TaskId and TaskStandardId to a ScoreItemID and
 * ItemId, their Content, a DeductionScore, and upload, discard and date markers. Every field has a
 * getter and setter, and the ten-argument constructor copies each argument into the field of the
 * same name in declaration order.
 */
package tw.pelrolio.android.bean.QualityInspector;

import java.io.Serializable;

public class QualityInspStandard implements Serializable {

    /**
     * Boxed so a record can hold null here; code that unboxes getDbId() on such a record throws
     * NullPointerException.
     */
    private Long dbId;
    private String ScoreItemID;
    private String ItemId;
    private String Content;
    /**
     * Int marker with no range check, so a new instance from the no-argument constructor reads 0.
     */
    private int IsUpload;
    private String TaskStandardId;
    /**
     * Kept as text, so no numeric parsing or validation happens here; any string, including
     * non-numeric text, is stored as given.
     */
    private String DeductionScore;
    private String CheckDate;
    /**
     * A String here, whereas QualityInspectorBean stores IsDiscard as an int, so copying between
     * them needs an explicit conversion.
     */
    private String IsDiscard;
    private String TaskId;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getScoreItemID() {
        return ScoreItemID;
    }

    public void setScoreItemID(String ScoreItemID) {
        this.ScoreItemID = ScoreItemID;
    }

    public String getItemId() {
        return ItemId;
    }

    public void setItemId(String ItemId) {
        this.ItemId = ItemId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public int getIsUpload() {
        return IsUpload;
    }

    public void setIsUpload(int IsUpload) {
        this.IsUpload = IsUpload;
    }

    public String getTaskStandardId() {
        return TaskStandardId;
    }

    public void setTaskStandardId(String TaskStandardId) {
        this.TaskStandardId = TaskStandardId;
    }

    public String getDeductionScore() {
        return DeductionScore;
    }

    public void setDeductionScore(String DeductionScore) {
        this.DeductionScore = DeductionScore;
    }

    public String getCheckDate() {
        return CheckDate;
    }

    public void setCheckDate(String CheckDate) {
        this.CheckDate = CheckDate;
    }

    public String getIsDiscard() {
        return IsDiscard;
    }

    public void setIsDiscard(String IsDiscard) {
        this.IsDiscard = IsDiscard;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public QualityInspStandard() {
    }

    public QualityInspStandard(Long dbId, String ScoreItemID, String ItemId, String Content, int IsUpload, String TaskStandardId, String DeductionScore, String CheckDate, String IsDiscard, String TaskId) {
        this.dbId = dbId;
        this.ScoreItemID = ScoreItemID;
        this.ItemId = ItemId;
        this.Content = Content;
        this.IsUpload = IsUpload;
        this.TaskStandardId = TaskStandardId;
        this.DeductionScore = DeductionScore;
        this.CheckDate = CheckDate;
        this.IsDiscard = IsDiscard;
        this.TaskId = TaskId;
    }
}
