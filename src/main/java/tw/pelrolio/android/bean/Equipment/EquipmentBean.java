/*
 * xUtils table row for a piece of equipment, holding a polling note, its check lines as
 * EquipmentLines, and a LineList text column.
 */
package tw.pelrolio.android.bean.Equipment;

import java.io.Serializable;
import java.util.List;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "EquipmentBean")
public class EquipmentBean implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    private List<EquipmentLineBean> EquipmentLines;
    @Column(name = "PollingNote")
    private String PollingNote;
    @Column(name = "LineList")
    private String LineList;

    public List<EquipmentLineBean> getEquipmentLines() {
        return EquipmentLines;
    }

    public void setPollingNote(String PollingNote) {
        this.PollingNote = PollingNote;
    }

    public String getLineList() {
        return LineList;
    }
}
