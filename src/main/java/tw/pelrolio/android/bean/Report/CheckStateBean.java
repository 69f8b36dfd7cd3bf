/*
 * Plain holder for one audit record: audit and incident IDs, module name, template title,
 * requester, request time and state. It has one getter and setter per field, and nothing validates
 * or converts the values.
 */
package tw.pelrolio.android.bean.Report;

/**
 * 审核状态解析bean
 */

public class CheckStateBean {
    private String IID;//审核单ID
    private String IncidentID;//事件单ID
    private String CommName;//请求模块名称
    private String Title;//请求单模板
    private String UserName;//请求人
    /**
     * Kept as text rather than a date type, so nothing here checks the format; code that compares
     * or sorts these times must parse them first.
     */
    private String WorkStartDate;//请求时间 格式： yyyy-MM-dd HH:mm:ss
    /**
     * The state is a string, not a number, so tests against it must use equals.
     */
    private String AuditState;//状态

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getWorkStartDate() {
        return WorkStartDate;
    }

    public void setWorkStartDate(String workStartDate) {
        WorkStartDate = workStartDate;
    }

    public String getAuditState() {
        return AuditState;
    }

    public void setAuditState(String auditState) {
        AuditState = auditState;
    }
}
