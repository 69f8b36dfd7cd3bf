/*
 * xUtils table row of an equipment maintenance task: task id, register state, space id, time
 * window and a change flag, with its equipment held as the Equipments list and as the EquipentList
 * column.
 */
package tw.pelrolio.android.bean.Equipment;

import java.io.Serializable;
import java.util.List;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "EquipmentMaintenance")
public class EquipmentMaintenance implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    private List<EquipmentBean> Equipments;
    @Column(name = "Change")
    private boolean Change;
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "EquipentList")
    private String EquipentList;
    @Column(name = "TaskRegisterState")
    private String TaskRegisterState;
    @Column(name = "SpaceId")
    private String SpaceId;
    @Column(name = "BeginTime")
    private String BeginTime;
    @Column(name = "EndTime")
    private String EndTime;

    public List<EquipmentBean> getEquipments() {
        return Equipments;
    }

    public boolean isChange() {
        return Change;
    }

    public String getTaskId() {
        return TaskId;
    }

    public String getEquipentList() {
        return EquipentList;
    }
}
