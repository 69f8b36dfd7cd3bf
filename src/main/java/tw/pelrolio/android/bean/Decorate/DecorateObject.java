/*
 * Groups one object's standard rows (DecorateObjectBean) under its name, with a checked flag.
 * TaskId, PointId and ObjId have setters only; this class offers no getter for them.
 */
package tw.pelrolio.android.bean.Decorate;

import java.io.Serializable;
import java.util.List;

public class DecorateObject implements Serializable {

    /**
     * The field is named List. Java keeps type names and field names apart, so List<...> as a type
     * still resolves inside this class.
     */
    private List<DecorateObjectBean> List;
    private String ObjName;
    private boolean Checked;
    private String TaskId;
    private String PointId;
    private String ObjId;

    public List<DecorateObjectBean> getList() {
        return List;
    }

    public void setList(List<DecorateObjectBean> List) {
        this.List = List;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String ObjName) {
        this.ObjName = ObjName;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean Checked) {
        this.Checked = Checked;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public void setPointId(String PointId) {
        this.PointId = PointId;
    }

    public void setObjId(String ObjId) {
        this.ObjId = ObjId;
    }
}
