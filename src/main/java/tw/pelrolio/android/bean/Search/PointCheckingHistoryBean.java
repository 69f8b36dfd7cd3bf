package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

/**
 * 点位核查历史: one check of a point, with its category, time, user and result.
 */
public class PointCheckingHistoryBean implements Serializable {
    private String CheckType;
    private String CheckTime;
    private String CheckUser;
    private String CheckResult;

    public String getCheckType() {
        return CheckType;
    }

    public String getCheckTime() {
        return CheckTime;
    }

    public String getCheckUser() {
        return CheckUser;
    }

    public String getCheckResult() {
        return CheckResult;
    }
}
