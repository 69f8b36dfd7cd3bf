/*
 * Holds one equipment status span: begin and end times as strings, the status and a remark, read
 * through getters only.
 */
package tw.pelrolio.android.bean.Equipment;

import java.io.Serializable;

public class EqimentStateBean implements Serializable {

    private String BeginTime;
    private String EndTime;
    private String EquipmentStatus;
    private String Remark;

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getEquipmentStatus() {
        return EquipmentStatus;
    }

    public String getRemark() {
        return Remark;
    }
}
