/*
 * Holds one incident reported at a point of a task: place, content, type and region names, phone,
 * report type, urgency and the device ids it names. InspectionPlanModel.loadIncidentList finds
 * incidents by TaskId and PointId, and saveIncident writes one with insertOrReplace. Both fields
 * must be set for a stored incident to be listed under its point. InspectionPlanModel.deleteAll
 * clears every incident along with the tasks.
 */
package tw.pelrolio.android.bean.InspectionPlan.greendao;

import java.io.Serializable;

public class PointIncident implements Serializable {

    /**
     * Boxed so it can stay null; the no-argument constructor leaves it null along with every
     * String field.
     */
    private Long dbId;
    private String IncidentPlace;
    /**
     * Primitive int, so an incident built with the no-argument constructor has 0 here rather than
     * null; the same holds for EmergencyDegree.
     */
    private int DrClass;
    private String IncidentID;
    private String IncidentNum;
    private String IncidentContent;
    private int EmergencyDegree;
    private String RegionalName;
    private String TypeName;
    private String Phone;
    private String ReportType;
    private String TiId;
    /**
     * TaskId and PointId are the only fields the shown query filters on. An incident with either
     * one null or not matching exactly is still stored but never listed for its point.
     */
    private String TaskId;
    private String PointId;
    private String Title;
    /**
     * TaskEquipmentId and EquipmentId share their names with fields of EquipmentBean; nothing here
     * checks that they match a device.
     */
    private String TaskEquipmentId;
    private String EquipmentId;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String IncidentPlace) {
        this.IncidentPlace = IncidentPlace;
    }

    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int DrClass) {
        this.DrClass = DrClass;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String IncidentID) {
        this.IncidentID = IncidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String IncidentNum) {
        this.IncidentNum = IncidentNum;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String IncidentContent) {
        this.IncidentContent = IncidentContent;
    }

    public int getEmergencyDegree() {
        return EmergencyDegree;
    }

    public void setEmergencyDegree(int EmergencyDegree) {
        this.EmergencyDegree = EmergencyDegree;
    }

    public String getRegionalName() {
        return RegionalName;
    }

    public void setRegionalName(String RegionalName) {
        this.RegionalName = RegionalName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getReportType() {
        return ReportType;
    }

    public void setReportType(String ReportType) {
        this.ReportType = ReportType;
    }

    public String getTiId() {
        return TiId;
    }

    public void setTiId(String TiId) {
        this.TiId = TiId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String PointId) {
        this.PointId = PointId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTaskEquipmentId() {
        return TaskEquipmentId;
    }

    public void setTaskEquipmentId(String TaskEquipmentId) {
        this.TaskEquipmentId = TaskEquipmentId;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String EquipmentId) {
        this.EquipmentId = EquipmentId;
    }

    public PointIncident() {
    }

    /**
     * Assigns all seventeen values in parameter order. The two ints sit among fifteen other
     * values, and every other one except the Long dbId is a String, so swapping two string
     * arguments compiles without warning. Callers must keep this exact order.
     */
    public PointIncident(Long dbId, String IncidentPlace, int DrClass, String IncidentID, String IncidentNum, String IncidentContent, int EmergencyDegree, String RegionalName, String TypeName, String Phone, String ReportType, String TiId, String TaskId, String PointId, String Title, String TaskEquipmentId, String EquipmentId) {
        this.dbId = dbId;
        this.IncidentPlace = IncidentPlace;
        this.DrClass = DrClass;
        this.IncidentID = IncidentID;
        this.IncidentNum = IncidentNum;
        this.IncidentContent = IncidentContent;
        this.EmergencyDegree = EmergencyDegree;
        this.RegionalName = RegionalName;
        this.TypeName = TypeName;
        this.Phone = Phone;
        this.ReportType = ReportType;
        this.TiId = TiId;
        this.TaskId = TaskId;
        this.PointId = PointId;
        this.Title = Title;
        this.TaskEquipmentId = TaskEquipmentId;
        this.EquipmentId = EquipmentId;
    }
}
