/*
 * Holds one check standard of an object at a point: its text, risk level name, score share and the
 * result recorded against it, keyed by TaskId, PointId and ObjId.
 * InspectionPlanModel.saveStandardList stores a point's downloaded standards only when the point
 * has none yet. loadStandardList returns them sorted by dbId, loadUnStandardList filters them by
 * TaskResult, and updateStandard writes a result back.
 */
package tw.pelrolio.android.bean.InspectionPlan.greendao;

import java.io.Serializable;

public class TaskStandard implements Serializable {

    /**
     * loadStandardList sorts ascending by this field; the no-argument constructor leaves it null.
     */
    private Long dbId;
    private String RiskLevelName;
    private String OccupiedScore;
    private String CheckStandard;
    /**
     * loadUnStandardList compares this by exact string equality, so a stored result is found only
     * if it matches the queried text character for character.
     */
    private String TaskResult;
    private String StandardId;
    private String ObjName;
    private String TaskId;
    private String PointId;
    private String ObjId;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getRiskLevelName() {
        return RiskLevelName;
    }

    public void setRiskLevelName(String RiskLevelName) {
        this.RiskLevelName = RiskLevelName;
    }

    public String getOccupiedScore() {
        return OccupiedScore;
    }

    public void setOccupiedScore(String OccupiedScore) {
        this.OccupiedScore = OccupiedScore;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public void setCheckStandard(String CheckStandard) {
        this.CheckStandard = CheckStandard;
    }

    public String getTaskResult() {
        return TaskResult;
    }

    public void setTaskResult(String TaskResult) {
        this.TaskResult = TaskResult;
    }

    public String getStandardId() {
        return StandardId;
    }

    public void setStandardId(String StandardId) {
        this.StandardId = StandardId;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String ObjName) {
        this.ObjName = ObjName;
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

    public String getObjId() {
        return ObjId;
    }

    public void setObjId(String ObjId) {
        this.ObjId = ObjId;
    }

    public TaskStandard() {
    }

    /**
     * Assigns the ten values in parameter order; every one but dbId is a String, so swapped
     * arguments still compile.
     */
    public TaskStandard(Long dbId, String RiskLevelName, String OccupiedScore, String CheckStandard, String TaskResult, String StandardId, String ObjName, String TaskId, String PointId, String ObjId) {
        this.dbId = dbId;
        this.RiskLevelName = RiskLevelName;
        this.OccupiedScore = OccupiedScore;
        this.CheckStandard = CheckStandard;
        this.TaskResult = TaskResult;
        this.StandardId = StandardId;
        this.ObjName = ObjName;
        this.TaskId = TaskId;
        this.PointId = PointId;
        this.ObjId = ObjId;
    }
}
