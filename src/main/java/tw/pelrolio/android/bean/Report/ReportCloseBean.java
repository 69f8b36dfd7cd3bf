/*
 * Holds one incident record with a wider field set than ReportBean. Beside the incident, room and
 * type fields, it has Duty, DealMan and DealManCode, a Fine type triple next to the Big one, and
 * CustID and RoomID. It also has IsTouSuName as text and a CanClose int. It declares no
 * constructor and no serialization interface, so it is built with the default constructor and
 * filled through setters, which copy values without checks.
 */
package tw.pelrolio.android.bean.Report;

/**
 * Unlike ReportBean it is neither Parcelable nor Serializable, so it cannot be put into an Intent
 * or Bundle as it is; only its field values can be copied out.
 */
public class ReportCloseBean {

    private String IncidentID;
    private String IncidentNum;
    /**
     * Ints default to 0 on a new instance, so an unset DrClass, IsTouSu or CanClose reads as 0
     * rather than null.
     */
    private int DrClass;
    private String Duty;
    private String IncidentPlace;
    private String IncidentContent;
    private String IncidentDate;
    private String ReserveDate;
    private String Phone;
    private String DealMan;
    private String DealManCode;
    /**
     * The int flag and the IsTouSuName string are stored apart; setting one does not update the
     * other, so the caller must keep them in step.
     */
    private int IsTouSu;
    private String IsTouSuName;
    /**
     * Type data comes in two parallel triples, Big and Fine, each with an ID, a code and a name;
     * the setters do not keep a triple consistent.
     */
    private String BigCorpTypeID;
    private String BigCorpTypeCode;
    private String BigTypeName;
    private String FineCorpTypeID;
    private String FineCorpTypeCode;
    private String FineTypeName;
    private String RegionalPlace;
    private String CustID;
    /**
     * RoomID and CustID sit beside RoomSign and RoomName, with no link between them enforced here.
     */
    private String RoomID;
    private String RoomSign;
    private String RoomName;
    private String IncidentSource;
    /**
     * CanClose is a plain int with no meaning fixed here; any value is stored as given.
     */
    private int CanClose;
    private String IncidentMan;

    public String getIncidentID() {
        return IncidentID;
    }

    /**
     * Parameters share the field names, so the this. prefix is what makes each setter store the
     * value.
     */
    public void setIncidentID(String IncidentID) {
        this.IncidentID = IncidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String IncidentNum) {
        this.IncidentNum = IncidentNum;
    }

    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int DrClass) {
        this.DrClass = DrClass;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String Duty) {
        this.Duty = Duty;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String IncidentPlace) {
        this.IncidentPlace = IncidentPlace;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String IncidentContent) {
        this.IncidentContent = IncidentContent;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String IncidentDate) {
        this.IncidentDate = IncidentDate;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String ReserveDate) {
        this.ReserveDate = ReserveDate;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getDealMan() {
        return DealMan;
    }

    public void setDealMan(String DealMan) {
        this.DealMan = DealMan;
    }

    public String getDealManCode() {
        return DealManCode;
    }

    public void setDealManCode(String DealManCode) {
        this.DealManCode = DealManCode;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int IsTouSu) {
        this.IsTouSu = IsTouSu;
    }

    public String getIsTouSuName() {
        return IsTouSuName;
    }

    public void setIsTouSuName(String IsTouSuName) {
        this.IsTouSuName = IsTouSuName;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String BigCorpTypeID) {
        this.BigCorpTypeID = BigCorpTypeID;
    }

    public String getBigCorpTypeCode() {
        return BigCorpTypeCode;
    }

    public void setBigCorpTypeCode(String BigCorpTypeCode) {
        this.BigCorpTypeCode = BigCorpTypeCode;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String BigTypeName) {
        this.BigTypeName = BigTypeName;
    }

    public String getFineCorpTypeID() {
        return FineCorpTypeID;
    }

    public void setFineCorpTypeID(String FineCorpTypeID) {
        this.FineCorpTypeID = FineCorpTypeID;
    }

    public String getFineCorpTypeCode() {
        return FineCorpTypeCode;
    }

    public void setFineCorpTypeCode(String FineCorpTypeCode) {
        this.FineCorpTypeCode = FineCorpTypeCode;
    }

    public String getFineTypeName() {
        return FineTypeName;
    }

    public void setFineTypeName(String FineTypeName) {
        this.FineTypeName = FineTypeName;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String RegionalPlace) {
        this.RegionalPlace = RegionalPlace;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String CustID) {
        this.CustID = CustID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String RoomID) {
        this.RoomID = RoomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String RoomSign) {
        this.RoomSign = RoomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String IncidentSource) {
        this.IncidentSource = IncidentSource;
    }

    public int getCanClose() {
        return CanClose;
    }

    public void setCanClose(int CanClose) {
        this.CanClose = CanClose;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }

    /**
     * Unlike the other setters, this one has a lowercase parameter, so no this. is needed.
     */
    public void setIncidentMan(String incidentMan) {
        IncidentMan = incidentMan;
    }
}
