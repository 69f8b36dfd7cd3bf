package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

/** An overdue open work order as the warning list gives it: the order, its dealer, its deadline and the hours past it. */
public class ReportWarningBean implements Serializable {

    private String IncidentID;
    private String CommID;
    private String IncidentNum;
    private String IncidentContent;
    private String DealMan;
    private String WarningDate;
    private int OverdueHours;

    public String getIncidentID() {
        return IncidentID;
    }

    public String getCommID() {
        return CommID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public String getDealMan() {
        return DealMan;
    }

    public String getWarningDate() {
        return WarningDate;
    }

    public int getOverdueHours() {
        return OverdueHours;
    }
}
