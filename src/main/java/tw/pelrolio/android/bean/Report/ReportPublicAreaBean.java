/*
 * Pairs a public-area place name with its ID. Both fields have setters, so callers can build
 * entries themselves as well as receive them from parsed data.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class ReportPublicAreaBean implements Serializable {

    private String RegionalPlace;
    private String RegionalID;

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String RegionalPlace) {
        this.RegionalPlace = RegionalPlace;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String RegionalID) {
        this.RegionalID = RegionalID;
    }
}
