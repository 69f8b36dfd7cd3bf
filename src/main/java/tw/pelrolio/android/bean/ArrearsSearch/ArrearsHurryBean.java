/*
 * Seven private string fields with getters only and no constructor that sets them. Outside this
 * class, only reflection can fill them; otherwise they stay null.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

/**
 * 催缴记录: one follow-up on a customer's arrears.
 */
public class ArrearsHurryBean {

    private String FollowUser;
    private String FollowDate;
    private String ArrearsTypeName;
    private String PlanYear;
    private String FollowContent;
    private String Measures;
    private String Remark;

    public String getFollowUser() {
        return FollowUser;
    }

    public String getFollowDate() {
        return FollowDate;
    }

    public String getArrearsTypeName() {
        return ArrearsTypeName;
    }

    /**
     * Held as a string, so no year format or range is enforced here.
     */
    public String getPlanYear() {
        return PlanYear;
    }

    public String getFollowContent() {
        return FollowContent;
    }

    public String getMeasures() {
        return Measures;
    }

    public String getRemark() {
        return Remark;
    }
}
