/*
 * Keeps start and end times as unparsed strings; there are no setters, so they arrive through
 * deserialization.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class ReportServiceFeeDateInfoBean implements Serializable {

    private String StartTime;
    private String EndTime;

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }
}
