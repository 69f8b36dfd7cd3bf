package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;

public class EquipmentBean implements Serializable {
}
