package tw.pelrolio.android.bean.Secure;

import java.io.Serializable;

public class SecurePoint implements Serializable {

    private Long dbId;
    private int IsUpdate;
    private String TaskId;
    private String PointId;
    private String TpId;
    private String RegionalID;
    private String RegionalPlace;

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

    public SecurePoint() {
    }

    public SecurePoint(Long dbId, int IsUpdate, String TaskId, String PointId, String TpId, String RegionalID, String RegionalPlace) {
        this.dbId = dbId;
        this.IsUpdate = IsUpdate;
        this.TaskId = TaskId;
        this.PointId = PointId;
        this.TpId = TpId;
        this.RegionalID = RegionalID;
        this.RegionalPlace = RegionalPlace;
    }
}
