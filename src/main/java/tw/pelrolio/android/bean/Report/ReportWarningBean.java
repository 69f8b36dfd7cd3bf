package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class ReportWarningBean implements Serializable {

    private String IncidentID;
    private String CommID;

    public String getIncidentID() {
        return IncidentID;
    }

    public String getCommID() {
        return CommID;
    }
}
