/*
 * Read-only holder of a single Value string, with no setter.
 */
package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

public class ParkNumBean implements Serializable {

    private String Value;

    public String getValue() {
        return Value;
    }
}
