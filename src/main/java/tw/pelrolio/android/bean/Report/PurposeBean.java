/*
 * Holds a single read-only name with no setter, so deserialization fills it.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class PurposeBean implements Serializable {

    private String Name;

    public String getName() {
        return Name;
    }
}
