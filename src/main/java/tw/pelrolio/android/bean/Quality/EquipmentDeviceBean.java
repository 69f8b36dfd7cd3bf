/*
 * Serializable carrier for one piece of equipment within a task, with its name, number, address,
 * task type and check result. Every method is a plain getter or setter of one String field, with
 * no defaults or validation.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

/**
 * @description: 质量核查设备Bean
 */
public class EquipmentDeviceBean implements Serializable {

	private String Address;
	private String EquipmentId;
	private String EquipmentName;
	private String EquipmentNO;
	private String TaskId;
	/**
	 * TaskId and TaskEquipmentId have the same names as fields of DeviceLineBean; this class
	 * itself does no lookup between them.
	 */
	private String TaskEquipmentId;
	private String TaskType;
	/**
	 * Result and ResultDescribe are independent Strings; setting one leaves the other untouched.
	 */
	private String ResultDescribe;
	private String Result;

	public String getResult() {
		return Result;
	}

	public void setResult(String result) {
		Result = result;
	}

	public String getResultDescribe() {
		return ResultDescribe;
	}

	public void setResultDescribe(String resultDescribe) {
		ResultDescribe = resultDescribe;
	}

	public String getTaskType() {
		return TaskType;
	}

	public void setTaskType(String taskType) {
		TaskType = taskType;
	}

	public String getTaskEquipmentId() {
		return TaskEquipmentId;
	}

	public void setTaskEquipmentId(String taskEquipmentId) {
		TaskEquipmentId = taskEquipmentId;
	}

	public String getTaskId() {
		return TaskId;
	}

	public void setTaskId(String taskId) {
		TaskId = taskId;
	}

	public String getEquipmentId() {
		return EquipmentId;
	}

	public void setEquipmentId(String equipmentId) {
		EquipmentId = equipmentId;
	}

	public String getEquipmentName() {
		return EquipmentName;
	}

	public void setEquipmentName(String equipmentName) {
		EquipmentName = equipmentName;
	}

	public String getEquipmentNO() {
		return EquipmentNO;
	}

	public void setEquipmentNO(String equipmentNO) {
		EquipmentNO = equipmentNO;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}
}
