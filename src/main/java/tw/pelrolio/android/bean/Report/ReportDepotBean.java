/*
 * A read-only name and ID pair with no setters, and Serializable so it fits in a Bundle.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class ReportDepotBean implements Serializable {

    private String Name;
    private String Id;

    public String getName() {
        return Name;
    }

    public String getId() {
        return Id;
    }
}
