/*
 * Read-only result row of a work-order search: id, number, content, date and handling state. All
 * five are plain strings with no setters, so an absent field stays null.
 */
package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

/** One work order found by the work-order search. */
public class JhReportSearchBean implements Serializable {
    private String IncidentID;
    private String IncidentNum;
    private String IncidentContent;
    private String IncidentDate;
    private String DealState;

    public String getIncidentID() {
        return IncidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public String getDealState() {
        return DealState;
    }
}
