/*
 * Read-only Value and Id pair with no setters; each stays null until deserialization fills it.
 */
package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

public class EquipmentNumBean implements Serializable {

    private String Value;
    private String Id;

    public String getValue() {
        return Value;
    }

    public String getId() {
        return Id;
    }
}
