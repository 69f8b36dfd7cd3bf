package tw.pelrolio.android.bean.Equipment;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/** A check line of a downloaded equipment task's device; EquipmentRepositoryImpl keeps it with the device. */
@Table(name = "EquipmentLineBean")
public class EquipmentLineBean implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "TaskEquipmentLineId")
    private String TaskEquipmentLineId;
    @Column(name = "CheckContent")
    private String CheckContent;
    @Column(name = "Value")
    private String Value;
}
