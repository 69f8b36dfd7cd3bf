/*
 * Holds one quality-check task entry as a plain serializable data carrier: task identity and text
 * (TaskId, TaskNO, PlanName, TaskContent), schedule strings, the space it concerns, progress
 * counters for spaces and equipment, and a set of int flags. Every method is a getter or setter
 * that reads or writes exactly one field, with no validation, defaulting or derived values, so
 * whatever a producer puts in is what a consumer gets back. Because the class implements
 * Serializable and all its fields are Strings or primitives, an instance can be passed between
 * components by Java serialization without extra work.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

/**
 * @description: 质量核查设备Bean
 */
public class DeviceBean implements Serializable{
    /**
     * Kept as int rather than boolean, so the setter stores any value it is given; nothing here
     * limits it to 0 or 1.
     */
    private int CanClose;
    /**
     * Done and total counts for equipment and for spaces sit side by side; no code here keeps a
     * done count at or below its total, or computes a ratio from them.
     */
    private int DidEquipmentCount;
    private int DidSpaceCount;
    private int EquipmentCount;
    /**
     * Times are plain Strings; no parsing or format check happens here, so any format the producer
     * writes is passed through unchanged.
     */
    private String ExecuteBeginTime;
    private String ExecuteEndTime;
    private String FrequencyTitle;
    private int IsEntrust;
    private int IsOverDue;
    private String PlanName;
    private int RN;
    private String SpaceAddress;
    private String SpaceId;
    private String SpaceName;
    private int SpaceCount;
    private String TaskBeginTime;
    private String TaskContent;
    private String TaskEndTime;
    private String TaskId;
    private String TaskNO;
    private String TaskSource;
    private String TaskUserName;
    private String TaskRoleName;
    private String AddUserId;
    private String AddTime;

    /**
     * This accessor pair comes before the field it uses; Java lets instance methods refer to
     * fields declared later in the class body, so the order has no effect.
     */
    public String getSpaceResultDescribe() {
        return SpaceResultDescribe;
    }

    public void setSpaceResultDescribe(String spaceResultDescribe) {
        SpaceResultDescribe = spaceResultDescribe;
    }

    /**
     * Stored as an int code; the bean does not map it to named states or check its range.
     */
    private int TaskStatue;
    /**
     * TaskSpaceId is a separate String from SpaceId; the two are set and read independently.
     */
    private String TaskSpaceId;

    public String getTaskSpaceId() {
        return TaskSpaceId;
    }

    public void setTaskSpaceId(String taskSpaceId) {
        TaskSpaceId = taskSpaceId;
    }

    public String getSpaceResult() {
        return SpaceResult;
    }

    public void setSpaceResult(String spaceResult) {
        SpaceResult = spaceResult;
    }

    /**
     * Free-text result kept as a String alongside SpaceResultDescribe; neither is checked against
     * the other.
     */
    private String SpaceResult;   //巡检结果

    private String CommName;//小区名称

    /**
     * Both photograph settings are ints, so a caller testing them must compare against the
     * concrete values the producer uses; a fresh instance reads 0 for each.
     */
    private int EquipmentIsPhotograph;//是否拍照

    private int ProblemEquipmentIsPhotograph;//问题设备是否拍照

    private String SpaceResultDescribe;//问题描述


    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getTaskContent() {
        return TaskContent;
    }

    public void setTaskContent(String taskContent) {
        TaskContent = taskContent;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String taskNO) {
        TaskNO = taskNO;
    }

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    public String getTaskSource() {
        return TaskSource;
    }

    public void setTaskSource(String taskSource) {
        TaskSource = taskSource;
    }

    public String getFrequencyTitle() {
        return FrequencyTitle;
    }

    public void setFrequencyTitle(String frequencyTitle) {
        FrequencyTitle = frequencyTitle;
    }

    public String getTaskBeginTime() {
        return TaskBeginTime;
    }

    public void setTaskBeginTime(String taskBeginTime) {
        TaskBeginTime = taskBeginTime;
    }

    public String getTaskEndTime() {
        return TaskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        TaskEndTime = taskEndTime;
    }

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String spaceId) {
        SpaceId = spaceId;
    }

    public String getSpaceName() {
        return SpaceName;
    }

    public void setSpaceName(String spaceName) {
        SpaceName = spaceName;
    }

    public String getSpaceAddress() {
        return SpaceAddress;
    }

    public void setSpaceAddress(String spaceAddress) {
        SpaceAddress = spaceAddress;
    }

    public int getSpaceIsScan() {
        return SpaceIsScan;
    }

    public void setSpaceIsScan(int spaceIsScan) {
        SpaceIsScan = spaceIsScan;
    }

    private int SpaceIsScan;

    public String getExecuteBeginTime() {
        return ExecuteBeginTime;
    }

    public void setExecuteBeginTime(String executeBeginTime) {
        ExecuteBeginTime = executeBeginTime;
    }

    public String getExecuteEndTime() {
        return ExecuteEndTime;
    }

    public void setExecuteEndTime(String executeEndTime) {
        ExecuteEndTime = executeEndTime;
    }

    public int getIsOverDue() {
        return IsOverDue;
    }

    public void setIsOverDue(int isOverDue) {
        IsOverDue = isOverDue;
    }

    public int getIsEntrust() {
        return IsEntrust;
    }

    public void setIsEntrust(int isEntrust) {
        IsEntrust = isEntrust;
    }

    public int getEquipmentIsPhotograph() {
        return EquipmentIsPhotograph;
    }

    public void setEquipmentIsPhotograph(int equipmentIsPhotograph) {
        EquipmentIsPhotograph = equipmentIsPhotograph;
    }

    public int getProblemEquipmentIsPhotograph() {
        return ProblemEquipmentIsPhotograph;
    }

    public void setProblemEquipmentIsPhotograph(int problemEquipmentIsPhotograph) {
        ProblemEquipmentIsPhotograph = problemEquipmentIsPhotograph;
    }

    public int getTaskStatue() {
        return TaskStatue;
    }

    public void setTaskStatue(int taskStatue) {
        TaskStatue = taskStatue;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public void setTaskRoleName(String taskRoleName) {
        TaskRoleName = taskRoleName;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String taskUserName) {
        TaskUserName = taskUserName;
    }

    public String getAddUserId() {
        return AddUserId;
    }

    public void setAddUserId(String addUserId) {
        AddUserId = addUserId;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    /**
     * A SpaceCount of zero is a valid stored value; anything dividing DidSpaceCount by it must
     * handle that case itself.
     */
    public int getSpaceCount() {
        return SpaceCount;
    }

    public void setSpaceCount(int spaceCount) {
        SpaceCount = spaceCount;
    }

    public int getDidSpaceCount() {
        return DidSpaceCount;
    }

    public void setDidSpaceCount(int didSpaceCount) {
        DidSpaceCount = didSpaceCount;
    }

    public int getEquipmentCount() {
        return EquipmentCount;
    }

    public void setEquipmentCount(int equipmentCount) {
        EquipmentCount = equipmentCount;
    }

    public int getDidEquipmentCount() {
        return DidEquipmentCount;
    }

    public void setDidEquipmentCount(int didEquipmentCount) {
        DidEquipmentCount = didEquipmentCount;
    }

    public int getCanClose() {
        return CanClose;
    }

    public void setCanClose(int canClose) {
        CanClose = canClose;
    }

    public int getRN() {
        return RN;
    }

    /**
     * Here the parameter has the same name as the field and shadows it, so this.RN is required;
     * the other setters differ from their fields only in case and assign directly.
     */
    public void setRN(int RN) {
        this.RN = RN;
    }
}
