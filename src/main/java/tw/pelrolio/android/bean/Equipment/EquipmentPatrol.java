package tw.pelrolio.android.bean.Equipment;

import java.io.Serializable;
import java.util.List;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "EquipmentPatrol")
public class EquipmentPatrol implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    private List<EquipmentBean> Equipments;
    @Column(name = "TaskId")
    private String TaskId;
    @Column(name = "EquipentList")
    private String EquipentList;
    /**
     * Scan and Change are boolean columns and read false until set.
     */
    @Column(name = "Scan")
    private boolean Scan;
    @Column(name = "Change")
    private boolean Change;
    /**
     * BeginTime and EndTime are kept as strings and returned as stored.
     */
    @Column(name = "BeginTime")
    private String BeginTime;
    @Column(name = "EndTime")
    private String EndTime;
    @Column(name = "TaskRegisterState")
    private String TaskRegisterState;
    @Column(name = "SpaceId")
    private String SpaceId;

    public List<EquipmentBean> getEquipments() {
        return Equipments;
    }

    public String getTaskId() {
        return TaskId;
    }

    public String getEquipentList() {
        return EquipentList;
    }

    public void setScan(boolean Scan) {
        this.Scan = Scan;
    }

    public boolean isChange() {
        return Change;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }
}
