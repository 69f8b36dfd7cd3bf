/*
 * Mutable report record carrying all of LineIndoorBean's 27 fields plus TaskId, TpId and PointId,
 * a regional id and place, an equipment name and id, and boolean IsRegional and IsEquipment flags.
 * Every field has a getter and setter, and the 36-argument constructor assigns each in declaration
 * order. Because shared fields keep the same names and types as in LineIndoorBean, a
 * LineIndoorBean's values can be copied across through matching getter and setter pairs, leaving
 * the nine extra fields at their defaults.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class LinePublicBean implements Serializable {

    /**
     * Nullable Long; getDbId() returns null until set, and unboxing it throws
     * NullPointerException.
     */
    private Long dbId;
    /**
     * Title comes second here but last in LineIndoorBean, so argument lists for the two
     * constructors cannot be reused in the same order.
     */
    private String Title;
    /**
     * TaskId, TpId and PointId are independent strings; nothing here requires any of them, and
     * LineIndoorBean has no counterpart for them.
     */
    private String TaskId;
    private String TpId;
    private String PointId;
    /**
     * ReportFrom, ReportType and IsComplaints are ints with no range check, defaulting to 0 after
     * the no-argument constructor.
     */
    private int ReportFrom;
    private int ReportType;
    private int IsComplaints;
    /**
     * RegionalID and RegionalPlace are not tied to IsRegional; setting the boolean false leaves
     * these strings as they were.
     */
    private String RegionalID;
    private String RegionalPlace;
    /**
     * EquipmentName and EquipmentId are likewise independent of IsEquipment, so a record may hold
     * equipment data while that flag is false.
     */
    private String EquipmentName;
    private String EquipmentId;
    /**
     * Room and customer ids sit beside the regional and equipment fields with no rule here
     * choosing among them.
     */
    private String RoomName;
    /**
     * A separate string from RoomName, so a record may carry one without the other.
     */
    private String RoomID;
    private String CustID;
    /**
     * Date kept as text, so ordering by compareTo is by characters, not by time, unless the format
     * keeps the two in step.
     */
    private String ContSubDate;
    private String UserName;
    /**
     * Stored as given, with no format or length check.
     */
    private String UserPhone;
    /**
     * Free text with no length limit applied here.
     */
    private String Content;
    private String ReportResponsible;
    /**
     * TypeName, CorpTypeID and TypeCode change only through their own setters; updating one does
     * not refresh the others.
     */
    private String TypeName;
    private String CorpTypeID;
    private String TypeCode;
    /**
     * SmallTypeName and SmallCorpTypeID have no code field, unlike TypeName with TypeCode.
     */
    private String SmallTypeName;
    private String SmallCorpTypeID;
    private String ReserveDate;
    /**
     * Single String, not a list of file beans, so any structure inside it belongs to callers.
     */
    private String FileStr;
    /**
     * IsFees and IsCanDis are ints while IsRegional and IsEquipment are booleans, so the two kinds
     * of marker are read and set with different types.
     */
    private int IsFees;
    private int IsCanDis;
    /**
     * DealMan, DealManUserCode, AssistantMan and Assistant are four separate strings; setting one
     * never changes another.
     */
    private String DealMan;
    private String DealManUserCode;
    private String AssistantMan;
    private String Assistant;
    private String Remark;
    /**
     * Primitive boolean, so it is false after the no-argument constructor and cannot be null,
     * unlike dbId.
     */
    private boolean IsRegional;
    private boolean IsEquipment;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public String getTpId() {
        return TpId;
    }

    public void setTpId(String TpId) {
        this.TpId = TpId;
    }

    public String getPointId() {
        return PointId;
    }

    public void setPointId(String PointId) {
        this.PointId = PointId;
    }

    public int getReportFrom() {
        return ReportFrom;
    }

    public void setReportFrom(int ReportFrom) {
        this.ReportFrom = ReportFrom;
    }

    public int getReportType() {
        return ReportType;
    }

    public void setReportType(int ReportType) {
        this.ReportType = ReportType;
    }

    public int getIsComplaints() {
        return IsComplaints;
    }

    public void setIsComplaints(int IsComplaints) {
        this.IsComplaints = IsComplaints;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String RegionalID) {
        this.RegionalID = RegionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String RegionalPlace) {
        this.RegionalPlace = RegionalPlace;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String EquipmentName) {
        this.EquipmentName = EquipmentName;
    }

    public String getEquipmentId() {
        return EquipmentId;
    }

    public void setEquipmentId(String EquipmentId) {
        this.EquipmentId = EquipmentId;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String RoomID) {
        this.RoomID = RoomID;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String CustID) {
        this.CustID = CustID;
    }

    public String getContSubDate() {
        return ContSubDate;
    }

    public void setContSubDate(String ContSubDate) {
        this.ContSubDate = ContSubDate;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserPhone() {
        return UserPhone;
    }

    public void setUserPhone(String UserPhone) {
        this.UserPhone = UserPhone;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getReportResponsible() {
        return ReportResponsible;
    }

    public void setReportResponsible(String ReportResponsible) {
        this.ReportResponsible = ReportResponsible;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getCorpTypeID() {
        return CorpTypeID;
    }

    public void setCorpTypeID(String CorpTypeID) {
        this.CorpTypeID = CorpTypeID;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String TypeCode) {
        this.TypeCode = TypeCode;
    }

    public String getSmallTypeName() {
        return SmallTypeName;
    }

    public void setSmallTypeName(String SmallTypeName) {
        this.SmallTypeName = SmallTypeName;
    }

    public String getSmallCorpTypeID() {
        return SmallCorpTypeID;
    }

    public void setSmallCorpTypeID(String SmallCorpTypeID) {
        this.SmallCorpTypeID = SmallCorpTypeID;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String ReserveDate) {
        this.ReserveDate = ReserveDate;
    }

    public String getFileStr() {
        return FileStr;
    }

    public void setFileStr(String FileStr) {
        this.FileStr = FileStr;
    }

    public int getIsFees() {
        return IsFees;
    }

    public void setIsFees(int IsFees) {
        this.IsFees = IsFees;
    }

    public int getIsCanDis() {
        return IsCanDis;
    }

    public void setIsCanDis(int IsCanDis) {
        this.IsCanDis = IsCanDis;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String DealMan) {
        this.DealMan = DealMan;
    }

    public String getDealManUserCode() {
        return DealManUserCode;
    }

    public void setDealManUserCode(String DealManUserCode) {
        this.DealManUserCode = DealManUserCode;
    }

    public String getAssistantMan() {
        return AssistantMan;
    }

    public void setAssistantMan(String AssistantMan) {
        this.AssistantMan = AssistantMan;
    }

    public String getAssistant() {
        return Assistant;
    }

    public void setAssistant(String Assistant) {
        this.Assistant = Assistant;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * Returns the primitive field, so callers get false when it was never set.
     */
    public boolean getIsRegional() {
        return IsRegional;
    }

    public void setIsRegional(boolean IsRegional) {
        this.IsRegional = IsRegional;
    }

    public boolean getIsEquipment() {
        return IsEquipment;
    }

    public void setIsEquipment(boolean IsEquipment) {
        this.IsEquipment = IsEquipment;
    }

    public LinePublicBean() {
    }

    /**
     * 36 positional parameters, 28 of them Strings; swapping two neighbours such as RoomName and
     * RoomID compiles yet stores each in the other's field.
     */
    public LinePublicBean(Long dbId, String Title, String TaskId, String TpId, String PointId, int ReportFrom, int ReportType, int IsComplaints, String RegionalID, String RegionalPlace, String EquipmentName, String EquipmentId, String RoomName, String RoomID, String CustID, String ContSubDate, String UserName, String UserPhone, String Content, String ReportResponsible, String TypeName, String CorpTypeID, String TypeCode, String SmallTypeName, String SmallCorpTypeID, String ReserveDate, String FileStr, int IsFees, int IsCanDis, String DealMan, String DealManUserCode, String AssistantMan, String Assistant, String Remark, boolean IsRegional, boolean IsEquipment) {
        this.dbId = dbId;
        this.Title = Title;
        this.TaskId = TaskId;
        this.TpId = TpId;
        this.PointId = PointId;
        this.ReportFrom = ReportFrom;
        this.ReportType = ReportType;
        this.IsComplaints = IsComplaints;
        this.RegionalID = RegionalID;
        this.RegionalPlace = RegionalPlace;
        this.EquipmentName = EquipmentName;
        this.EquipmentId = EquipmentId;
        this.RoomName = RoomName;
        this.RoomID = RoomID;
        this.CustID = CustID;
        this.ContSubDate = ContSubDate;
        this.UserName = UserName;
        this.UserPhone = UserPhone;
        this.Content = Content;
        this.ReportResponsible = ReportResponsible;
        this.TypeName = TypeName;
        this.CorpTypeID = CorpTypeID;
        this.TypeCode = TypeCode;
        this.SmallTypeName = SmallTypeName;
        this.SmallCorpTypeID = SmallCorpTypeID;
        this.ReserveDate = ReserveDate;
        this.FileStr = FileStr;
        this.IsFees = IsFees;
        this.IsCanDis = IsCanDis;
        this.DealMan = DealMan;
        this.DealManUserCode = DealManUserCode;
        this.AssistantMan = AssistantMan;
        this.Assistant = Assistant;
        this.Remark = Remark;
        this.IsRegional = IsRegional;
        this.IsEquipment = IsEquipment;
    }
}
