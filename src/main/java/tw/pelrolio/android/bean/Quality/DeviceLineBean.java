/*
 * Describes one check line for a piece of equipment in a task: which task, equipment and standard
 * item it belongs to, how its value is entered, two int rules for descriptions and incident
 * reporting, the entered result and a sort key. All members are plain getter and setter pairs with
 * no logic. It does not implement Serializable, so unlike DeviceBean it cannot be passed where
 * Java serialization is required.
 */
package tw.pelrolio.android.bean.Quality;

/**
 * @description: 质量核查设备elementLine Bean
 */
public class DeviceLineBean {

	//任务流水号--主任务号
	private String TaskId;
	//任务设备流水号
	private String TaskEquipmentId;
	//任务设备子表流水号--巡检点ID
	private String TaskEquipmentLineId;
	//设备ID
	private String EquipmentId;
	//巡检项ID
	private String StandardId;
	//巡检内容ID
	private String StandardDetailId;
	//巡检内容文本
	private String CheckContent;
	//检查类型 数据型：DataType[数值型：N，文本型：T]；定性型：Quali
	private String InputType;
	//号码类型 数据域：C
	private String NumType;
	//检查类型的值
	private String CheckType;
	//是否必须输入描述--0没输入，1输入
	private int MustInputCheckDescription;
	//“是”是否要上报关联事件--0不上报，1上报
	private int MustIncidentOnMalfunction;

	//巡检结果
	private String Value;

	//排序
	private int Sort;

	/**
	 * Value is always a String, even for numeric input types; converting it to a number is left to
	 * whoever reads it.
	 */
	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

	public String getTaskEquipmentLineId() {
		return TaskEquipmentLineId;
	}

	public void setTaskEquipmentLineId(String taskEquipmentLineId) {
		TaskEquipmentLineId = taskEquipmentLineId;
	}

	public String getTaskId() {
		return TaskId;
	}

	public void setTaskId(String taskId) {
		TaskId = taskId;
	}

	public String getTaskEquipmentId() {
		return TaskEquipmentId;
	}

	public void setTaskEquipmentId(String taskEquipmentId) {
		TaskEquipmentId = taskEquipmentId;
	}

	public String getEquipmentId() {
		return EquipmentId;
	}

	public void setEquipmentId(String equipmentId) {
		EquipmentId = equipmentId;
	}

	public String getStandardId() {
		return StandardId;
	}

	public void setStandardId(String standardId) {
		StandardId = standardId;
	}

	public String getStandardDetailId() {
		return StandardDetailId;
	}

	public void setStandardDetailId(String standardDetailId) {
		StandardDetailId = standardDetailId;
	}

	public String getCheckContent() {
		return CheckContent;
	}

	public void setCheckContent(String checkContent) {
		CheckContent = checkContent;
	}

	public String getInputType() {
		return InputType;
	}

	public void setInputType(String inputType) {
		InputType = inputType;
	}

	public String getNumType() {
		return NumType;
	}

	public void setNumType(String numType) {
		NumType = numType;
	}

	public String getCheckType() {
		return CheckType;
	}

	public void setCheckType(String checkType) {
		CheckType = checkType;
	}

	public int getMustInputCheckDescription() {
		return MustInputCheckDescription;
	}

	/**
	 * Takes any int; the 0/1 meaning documented on the field is not enforced here.
	 */
	public void setMustInputCheckDescription(int mustInputCheckDescription) {
		MustInputCheckDescription = mustInputCheckDescription;
	}

	public int getMustIncidentOnMalfunction() {
		return MustIncidentOnMalfunction;
	}

	public void setMustIncidentOnMalfunction(int mustIncidentOnMalfunction) {
		MustIncidentOnMalfunction = mustIncidentOnMalfunction;
	}

	/**
	 * Sort is only stored; this class applies no ordering, so lists of lines stay in whatever
	 * order they were built unless a caller sorts them.
	 */
	public int getSort() {
		return Sort;
	}

	public void setSort(int sort) {
		Sort = sort;
	}
}
