/*
 * One point of a 公区巡查 task held offline. It carries ids of the task, the point, its system point,
 * region and space, text fields such as name, address and map, a float percentage, and int state
 * and count fields. It implements RoutePlanPoint so that RoutePlanModel, set up by
 * PubLickBeanModel, can handle it next to the pest points. PubLickBeanModel names this DAO's
 * TaskId, PointId and Sort columns to that base class. Each field has a getter and a setter.
 */
package tw.pelrolio.android.bean.Publick;

import java.io.Serializable;

import tw.pelrolio.android.bean.Base.RoutePlanPoint;

public class PublicPointBean implements Serializable, RoutePlanPoint {

    /**
     * A boxed Long, so it can be null. Every int field instead starts at 0 and the float at 0.0.
     */
    private Long dbId;
    private String TaskId;
    private String TpId;
    private String PointId;
    private String PointName;
    private String SysPointId;
    private String SysPointName;
    /**
     * The only float field. A float keeps about seven significant digits, so very precise values
     * come back rounded.
     */
    private float SysPointPercentage;
    private int PointState;
    private String Addr;
    private String Map;
    private int IsMustCheck;
    /**
     * Sort is an int here but text in PestPoint. Any SQLite ordering on this column is numeric, so
     * 2 comes before 10.
     */
    private int Sort;
    private String DidTime;
    private String DidUserCode;
    private String DidUserName;
    private int IncidentCount;
    private int FileCount;
    private String RegionalID;
    private String RegionalPlace;
    /**
     * The field is spelled isUpdate, while its accessors and PestPoint's field use IsUpdate. A
     * parser that goes by field names, as Gson does by default, reads the key "isUpdate" here.
     */
    private int isUpdate;
    private int UnqualifiedCount;
    /**
     * Only this point type carries SpaceId; PestPoint has no such field.
     */
    private String SpaceId;

    public PublicPointBean() {
    }

    /**
     * The argument order differs from PestPoint's constructor: TaskId comes before TpId and
     * PointId, and isUpdate comes near the end. So argument lists for the two cannot be shared,
     * and a swap of same-typed arguments still compiles.
     */
    public PublicPointBean(Long dbId, String TaskId, String TpId, String PointId, String PointName, String SysPointId, String SysPointName, float SysPointPercentage, int PointState, String Addr, String Map, int IsMustCheck, int Sort, String DidTime, String DidUserCode, String DidUserName, int IncidentCount, int FileCount, String RegionalID, String RegionalPlace, int isUpdate, int UnqualifiedCount, String SpaceId) {
        this.dbId = dbId;
        this.TaskId = TaskId;
        this.TpId = TpId;
        this.PointId = PointId;
        this.PointName = PointName;
        this.SysPointId = SysPointId;
        this.SysPointName = SysPointName;
        this.SysPointPercentage = SysPointPercentage;
        this.PointState = PointState;
        this.Addr = Addr;
        this.Map = Map;
        this.IsMustCheck = IsMustCheck;
        this.Sort = Sort;
        this.DidTime = DidTime;
        this.DidUserCode = DidUserCode;
        this.DidUserName = DidUserName;
        this.IncidentCount = IncidentCount;
        this.FileCount = FileCount;
        this.RegionalID = RegionalID;
        this.RegionalPlace = RegionalPlace;
        this.isUpdate = isUpdate;
        this.UnqualifiedCount = UnqualifiedCount;
        this.SpaceId = SpaceId;
    }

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

    public String getTpId() {
        return TpId;
    }

    public void setTpId(String TpId) {
        this.TpId = TpId;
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

    public String getSysPointId() {
        return SysPointId;
    }

    public void setSysPointId(String SysPointId) {
        this.SysPointId = SysPointId;
    }

    public String getSysPointName() {
        return SysPointName;
    }

    public void setSysPointName(String SysPointName) {
        this.SysPointName = SysPointName;
    }

    public float getSysPointPercentage() {
        return SysPointPercentage;
    }

    public void setSysPointPercentage(float SysPointPercentage) {
        this.SysPointPercentage = SysPointPercentage;
    }

    public int getPointState() {
        return PointState;
    }

    public void setPointState(int PointState) {
        this.PointState = PointState;
    }

    public String getAddr() {
        return Addr;
    }

    public void setAddr(String Addr) {
        this.Addr = Addr;
    }

    public String getMap() {
        return Map;
    }

    public void setMap(String Map) {
        this.Map = Map;
    }

    public int getIsMustCheck() {
        return IsMustCheck;
    }

    public void setIsMustCheck(int IsMustCheck) {
        this.IsMustCheck = IsMustCheck;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getDidTime() {
        return DidTime;
    }

    public void setDidTime(String DidTime) {
        this.DidTime = DidTime;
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

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getUnqualifiedCount() {
        return UnqualifiedCount;
    }

    public void setUnqualifiedCount(int UnqualifiedCount) {
        this.UnqualifiedCount = UnqualifiedCount;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String SpaceId) {
        this.SpaceId = SpaceId;
    }
}
