package tw.pelrolio.android.bean.Equipment;

import java.io.Serializable;

public class EquipmentLineBean implements Serializable {
}
