/*
 * Holds one 绿化 patrol point as stored in its own greenDAO table. It implements RoutePlanPoint so
 * that GreenBeanModel can look it up, flag it and upload it. RoutePlanModel.UploadTaskPoint turns
 * the whole object into JSON with Gson before it adds Standards and Files. Every field here, dbId
 * and IsUpdate included, is therefore sent under its field name.
 */
package tw.pelrolio.android.bean.Green;

import java.io.Serializable;

import tw.pelrolio.android.bean.Base.RoutePlanPoint;

public class GreenPoint implements Serializable, RoutePlanPoint {

    /**
     * Long key of the row, matching the key type of the point DAO that RoutePlanModel receives.
     */
    private Long dbId;
    /**
     * A value of 1 marks a change since the task's last upload. UploadTaskPoint then resends the
     * point, hasChanges reports its task, and updatePointList sets the value back to 0.
     */
    private int IsUpdate;
    /**
     * TaskId with PointId identifies the point, and getTaskPoint and saveTask use this pair. A
     * download that holds an already stored pair leaves that row as it is.
     */
    private String TaskId;
    private String PointId;
    private String TpId;
    private String RegionalID;
    private String RegionalPlace;
    /**
     * Sort is the column that loadPointList orders by. It is held as a String, so if it is
     * compared as text, "10" comes before "2".
     */
    private String Sort;
    private int PointState;
    private String PointName;
    private String Addr;
    private int IsMustCheck;
    private String DidTime;
    /**
     * UnqualifiedCount, like PointState, IsMustCheck, DidTime, Addr and PointName, is part of what
     * RoutePlanPoint lets the route screens read.
     */
    private int UnqualifiedCount;
    private String DidUserCode;
    private String DidUserName;
    /**
     * IncidentCount, FileCount and the DidUser fields are outside RoutePlanPoint. They reach the
     * upload only through Gson's copy of the object.
     */
    private int IncidentCount;
    private int FileCount;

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

    public String getTpId() {
        return TpId;
    }

    public void setTpId(String TpId) {
        this.TpId = TpId;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String RegionalID) {
        this.RegionalID = RegionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String RegionalPlace) {
        this.RegionalPlace = RegionalPlace;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String Sort) {
        this.Sort = Sort;
    }

    public int getPointState() {
        return PointState;
    }

    public void setPointState(int PointState) {
        this.PointState = PointState;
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

    public int getUnqualifiedCount() {
        return UnqualifiedCount;
    }

    public void setUnqualifiedCount(int UnqualifiedCount) {
        this.UnqualifiedCount = UnqualifiedCount;
    }

    public String getDidUserCode() {
        return DidUserCode;
    }

    public void setDidUserCode(String DidUserCode) {
        this.DidUserCode = DidUserCode;
    }

    public String getDidUserName() {
        return DidUserName;
    }

    public void setDidUserName(String DidUserName) {
        this.DidUserName = DidUserName;
    }

    public int getIncidentCount() {
        return IncidentCount;
    }

    public void setIncidentCount(int IncidentCount) {
        this.IncidentCount = IncidentCount;
    }

    public int getFileCount() {
        return FileCount;
    }

    public void setFileCount(int FileCount) {
        this.FileCount = FileCount;
    }

    public GreenPoint() {
    }

    /**
     * Sets the eighteen fields one to one, in declaration order. IsUpdate is taken as given rather
     * than defaulted.
     */
    public GreenPoint(Long dbId, int IsUpdate, String TaskId, String PointId, String TpId, String RegionalID, String RegionalPlace, String Sort, int PointState, String PointName, String Addr, int IsMustCheck, String DidTime, int UnqualifiedCount, String DidUserCode, String DidUserName, int IncidentCount, int FileCount) {
        this.dbId = dbId;
        this.IsUpdate = IsUpdate;
        this.TaskId = TaskId;
        this.PointId = PointId;
        this.TpId = TpId;
        this.RegionalID = RegionalID;
        this.RegionalPlace = RegionalPlace;
        this.Sort = Sort;
        this.PointState = PointState;
        this.PointName = PointName;
        this.Addr = Addr;
        this.IsMustCheck = IsMustCheck;
        this.DidTime = DidTime;
        this.UnqualifiedCount = UnqualifiedCount;
        this.DidUserCode = DidUserCode;
        this.DidUserName = DidUserName;
        this.IncidentCount = IncidentCount;
        this.FileCount = FileCount;
    }
}
