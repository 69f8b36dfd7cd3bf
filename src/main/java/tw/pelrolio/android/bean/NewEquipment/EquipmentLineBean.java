/*
 * One check line of a device. Only Value has a setter, and no constructor sets the other fields.
 * So what to check, the check and input kinds and Sort are filled only by reflection, as when Gson
 * parses the JSON.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;

public class EquipmentLineBean implements Serializable {

    private String TaskEquipmentLineId;
    private String CheckContent;
    private String CheckType;
    private String Value;
    private String NumType;
    private String InputType;
    private int Sort;

    public String getCheckContent() {
        return CheckContent;
    }

    public String getCheckType() {
        return CheckType;
    }

    public String getValue() {
        return Value;
    }

    /**
     * The only mutator: it writes the recorded result into the line.
     */
    public void setValue(String Value) {
        this.Value = Value;
    }

    public String getNumType() {
        return NumType;
    }

    public String getInputType() {
        return InputType;
    }

    public int getSort() {
        return Sort;
    }
}
