/*
 * Holds one point of an offline task: id, name, address, whether it must be checked, its state,
 * the time it was done, scores and a count of unqualified results. IsUpdate marks a change not yet
 * uploaded. InspectionPlanModel.UploadTaskPoint sends only points with IsUpdate 1 once the task
 * has been uploaded, and updatePointList sets it back to 0 after a successful upload. getTaskPoint
 * finds a point by TaskId and PointId.
 */
package tw.pelrolio.android.bean.InspectionPlan.greendao;

import java.io.Serializable;

public class TaskPoint implements Serializable {

    private Long dbId;
    /**
     * Only the value 1 counts as changed: any other value, 0 included, leaves the point out of a
     * repeat upload. An edited point must have this set to 1 before updateTaskPoint, or the change
     * is not sent again.
     */
    private int IsUpdate;
    private int UnqualifiedCount;
    /**
     * savePlan overwrites this with the plan's TaskId before inserting, so any TaskId sent in the
     * point itself is replaced.
     */
    private String TaskId;
    private String PointId;
    private String PointName;
    private String Addr;
    private int IsMustCheck;
    private String DidTime;
    private int PointState;
    /**
     * OccupiedScore and Score are strings, so any arithmetic on them needs parsing first.
     */
    private String OccupiedScore;
    private String Score;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int IsUpdate) {
        this.IsUpdate = IsUpdate;
    }

    public int getUnqualifiedCount() {
        return UnqualifiedCount;
    }

    public void setUnqualifiedCount(int UnqualifiedCount) {
        this.UnqualifiedCount = UnqualifiedCount;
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

    public String getPointName() {
        return PointName;
    }

    public void setPointName(String PointName) {
        this.PointName = PointName;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String Addr) {
        this.Addr = Addr;
    }

    public int getIsMustCheck() {
        return IsMustCheck;
    }

    public void setIsMustCheck(int IsMustCheck) {
        this.IsMustCheck = IsMustCheck;
    }

    public String getDidTime() {
        return DidTime;
    }

    public void setDidTime(String DidTime) {
        this.DidTime = DidTime;
    }

    public int getPointState() {
        return PointState;
    }

    public void setPointState(int PointState) {
        this.PointState = PointState;
    }

    public String getOccupiedScore() {
        return OccupiedScore;
    }

    public void setOccupiedScore(String OccupiedScore) {
        this.OccupiedScore = OccupiedScore;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    public TaskPoint() {
    }

    /**
     * Assigns the twelve values in parameter order. The four ints and seven strings are
     * interleaved, so callers must keep this exact order.
     */
    public TaskPoint(Long dbId, int IsUpdate, int UnqualifiedCount, String TaskId, String PointId, String PointName, String Addr, int IsMustCheck, String DidTime, int PointState, String OccupiedScore, String Score) {
        this.dbId = dbId;
        this.IsUpdate = IsUpdate;
        this.UnqualifiedCount = UnqualifiedCount;
        this.TaskId = TaskId;
        this.PointId = PointId;
        this.PointName = PointName;
        this.Addr = Addr;
        this.IsMustCheck = IsMustCheck;
        this.DidTime = DidTime;
        this.PointState = PointState;
        this.OccupiedScore = OccupiedScore;
        this.Score = Score;
    }
}
