/*
 * An ID and name pair that is read-only once filled, and Serializable so it fits in a Bundle.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class ProcessBean implements Serializable {

    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
