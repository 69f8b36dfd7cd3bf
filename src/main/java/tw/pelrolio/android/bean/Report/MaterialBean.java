/*
 * Holds six text fields about a material receipt, each with a getter and no setter. The fields are
 * filled by deserialization rather than by calls, and Serializable lets the bean go into a Bundle.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class MaterialBean implements Serializable {

    private String CheckOutType;
    private String ReceiptSign;
    private String ReceiptDate;
    private String OriginatorName;
    private String WareHouseName;
    private String State;

    public String getCheckOutType() {
        return CheckOutType;
    }

    public String getReceiptSign() {
        return ReceiptSign;
    }

    public String getReceiptDate() {
        return ReceiptDate;
    }

    public String getOriginatorName() {
        return OriginatorName;
    }

    public String getWareHouseName() {
        return WareHouseName;
    }

    public String getState() {
        return State;
    }
}
