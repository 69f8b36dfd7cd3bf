/*
 * One downloaded equipment task held offline. The task store builds it with Gson from the
 * downloaded JSON object. It then overwrites TaskType with the code of the type name ("1", "2",
 * "3", or null for another name). It sets EquipmentList to the task's "Equipments" array as text,
 * or "[]" when that key is absent. The row is inserted only if no task with the same TaskId is
 * stored. Recording later rewrites EquipmentList with the edited devices and updates the row.
 */
package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;

public class EquipmentTaskBean implements Serializable {

    private Long dbId;
    /**
     * The key the store finds tasks by, and what the attachment rows point to. A download whose
     * TaskId is already stored is skipped, so the local row keeps what was recorded on it.
     */
    private String TaskId;
    /**
     * Always set by the store from the type name, so any TaskType in the download is replaced.
     */
    private String TaskType;
    private String TaskStatue;
    private String ExecuteBeginTime;
    private String ExecuteEndTime;
    private String TaskNO;
    /** The task's devices (EquipmentBean) with their check lines, as JSON text. */
    private String EquipmentList;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getTaskType() {
        return TaskType;
    }

    public void setTaskType(String TaskType) {
        this.TaskType = TaskType;
    }

    public String getTaskStatue() {
        return TaskStatue;
    }

    public void setTaskStatue(String TaskStatue) {
        this.TaskStatue = TaskStatue;
    }

    public String getExecuteBeginTime() {
        return ExecuteBeginTime;
    }

    public void setExecuteBeginTime(String ExecuteBeginTime) {
        this.ExecuteBeginTime = ExecuteBeginTime;
    }

    public String getExecuteEndTime() {
        return ExecuteEndTime;
    }

    public void setExecuteEndTime(String ExecuteEndTime) {
        this.ExecuteEndTime = ExecuteEndTime;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String TaskNO) {
        this.TaskNO = TaskNO;
    }

    public String getEquipmentList() {
        return EquipmentList;
    }

    public void setEquipmentList(String EquipmentList) {
        this.EquipmentList = EquipmentList;
    }

    public EquipmentTaskBean() {
    }

    public EquipmentTaskBean(Long dbId, String TaskId, String TaskType, String TaskStatue, String ExecuteBeginTime, String ExecuteEndTime, String TaskNO, String EquipmentList) {
        this.dbId = dbId;
        this.TaskId = TaskId;
        this.TaskType = TaskType;
        this.TaskStatue = TaskStatue;
        this.ExecuteBeginTime = ExecuteBeginTime;
        this.ExecuteEndTime = ExecuteEndTime;
        this.TaskNO = TaskNO;
        this.EquipmentList = EquipmentList;
    }
}
