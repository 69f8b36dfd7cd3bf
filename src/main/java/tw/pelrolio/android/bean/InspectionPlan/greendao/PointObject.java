/*
 * Groups the check standards of one inspected object at a point, with the object's name and the
 * task, point and object ids it belongs to.
 */
package tw.pelrolio.android.bean.InspectionPlan.greendao;

import java.io.Serializable;
import java.util.List;

public class PointObject implements Serializable {

    /**
     * getList returns this list itself, which stays null until setList is called.
     */
    private List<TaskStandard> List;
    private String ObjName;
    private String TaskId;
    private String PointId;
    private String ObjId;

    public List<TaskStandard> getList() {
        return List;
    }

    public void setList(List<TaskStandard> List) {
        this.List = List;
    }

    public String getObjName() {
        return ObjName;
    }

    public void setObjName(String ObjName) {
        this.ObjName = ObjName;
    }

    /**
     * TaskId, PointId and ObjId can be set but have no getters here.
     */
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
