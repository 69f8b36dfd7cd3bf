package tw.pelrolio.android.bean.Equipment;

import java.io.Serializable;

public class EquipmentFixingBean implements Serializable {

    private String Id;
    private String EquipmentName;
    private String InstallPosition;
    private String EquipmentId;

    public String getId() {
        return Id;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String EquipmentName) {
        this.EquipmentName = EquipmentName;
    }

    public String getInstallPosition() {
        return InstallPosition;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String EquipmentId) {
        this.EquipmentId = EquipmentId;
    }
}
