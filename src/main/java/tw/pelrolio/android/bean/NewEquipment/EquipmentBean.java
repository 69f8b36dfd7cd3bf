package tw.pelrolio.android.bean.NewEquipment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One device of an offline equipment task with its check lines; kept inside its task
 * (EquipmentTaskBean's EquipmentList) and sent back with the task upload. IsUpdate is 1 once its
 * result was recorded on this device.
 */
public class EquipmentBean implements Serializable {

    private String TaskEquipmentId;
    private String EquipmentId;
    private String EquipmentName;
    private String EquipmentNO;
    private String Address;
    private int IsComplete;
    private String Result;
    private String ResultDescribe;
    private int IsUpdate;
    private List<EquipmentLineBean> Lines = new ArrayList<>();

    public String getTaskEquipmentId() {
        return TaskEquipmentId;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public String getEquipmentNO() {
        return EquipmentNO;
    }

    public String getAddress() {
        return Address;
    }

    public int getIsComplete() {
        return IsComplete;
    }

    public void setIsComplete(int IsComplete) {
        this.IsComplete = IsComplete;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getResultDescribe() {
        return ResultDescribe;
    }

    public void setResultDescribe(String ResultDescribe) {
        this.ResultDescribe = ResultDescribe;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int IsUpdate) {
        this.IsUpdate = IsUpdate;
    }

    public List<EquipmentLineBean> getLines() {
        return Lines;
    }
}
