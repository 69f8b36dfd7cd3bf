/*
 * Carries one incident record as mutable fields behind plain getters and setters, with no
 * validation or logic. Every field name is capitalized, and each setter assigns its field directly
 * from a lowercase parameter; the difference in case is what stops the parameter from shadowing
 * the field. Most values, dates included, are Strings. DrClass, ReserveLimit, DispType, IsTouSu
 * and IsFee are ints and DealLimit is a float. Unset ints read as 0 and unset Strings as null, so
 * a caller cannot tell an absent flag from an explicit 0.
 */
package tw.pelrolio.android.bean.Report;

public class ReportRobSingleDetailBean {

    private String IncidentID;
    private String CommID;
    private String CustID;
    private String RoomID;
    private int DrClass;
    private String IncidentNum;
    private String IncidentPlace;
    private String IncidentMan;
    /**
     * Stored as text with no format checked here. Ordering incidents by date needs the caller to
     * parse it, because String comparison matches chronological order only when every value uses
     * one fixed-width, year-first format.
     */
    private String IncidentDate;
    /**
     * The only float in the class. Values pass through without rounding or range checks, and a
     * float holds about seven significant digits, so a limit like 1.1 is stored approximately.
     */
    private float DealLimit;
    private String IncidentContent;
    private String ReserveDate;
    /**
     * An int kept next to the String ReserveDate. The class does not relate the two, so any check
     * that a reservation falls within this limit belongs to the caller.
     */
    private int ReserveLimit;
    private String Phone;
    private int DispType;
    private String DispMan;
    private String DispDate;
    private String CoordinateNum;
    private String DealSituation;
    private String DealState;
    private String IncidentMemo;
    private String RegionalID;
    private String RegionalPlace;
    private String DeviceID;
    /**
     * A String flag, unlike the int flags IsTouSu and IsFee, so callers compare it with equals
     * rather than ==. It reads as null, not 0, when unset.
     */
    private String IsReceipt;
    private String ReceiptUserName;
    /**
     * A single String holds whatever images value is supplied. This class does no splitting, so if
     * the value lists several images, parsing them falls to the caller.
     */
    private String IncidentImgs;
    private String IncidentSource;
    /**
     * BigCorpTypeID and BigTypeName, like FineCorpTypeID and FineTypeName, are stored
     * independently. Nothing here keeps an id and its name in step when only one of them is set.
     */
    private String BigCorpTypeID;
    private String FineCorpTypeID;
    private String BigTypeName;
    private String FineTypeName;
    private String ReceivingDate;
    /**
     * Its getter and setter keep the same spelling, getArriveData and setArriveData, so any code
     * that binds by name must use it as written.
     */
    private String ArriveData;
    private String RoomSign;
    private String RoomName;
    private String CustName;
    /**
     * An int flag whose values have no meaning defined in this class. It is stored and returned
     * unchanged.
     */
    private int IsTouSu;
    private String Duty;
    private String EquipmentName;
    private String LocalePosition;
    private String LocaleFunction;
    /**
     * Has no boolean accessor, so callers compare the returned int against whatever value they
     * expect rather than testing it directly.
     */
    private int IsFee;

    public String getIncidentID() {
        return IncidentID;
    }

    /**
     * Assigns without this because the lowercase first letter makes the parameter a different name
     * from the field. Renaming the parameter to IncidentID would make this line assign the
     * parameter to itself and leave the field unchanged.
     */
    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getCommID() {
        return CommID;
    }

    public void setCommID(String commID) {
        CommID = commID;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int drClass) {
        DrClass = drClass;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }

    public void setIncidentMan(String incidentMan) {
        IncidentMan = incidentMan;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public float getDealLimit() {
        return DealLimit;
    }

    /**
     * Takes a float, so a double argument needs an explicit cast, while an int widens
     * automatically; for example, 3 is stored as 3.0f.
     */
    public void setDealLimit(float dealLimit) {
        DealLimit = dealLimit;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public int getReserveLimit() {
        return ReserveLimit;
    }

    public void setReserveLimit(int reserveLimit) {
        ReserveLimit = reserveLimit;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getDispType() {
        return DispType;
    }

    public void setDispType(int dispType) {
        DispType = dispType;
    }

    public String getDispMan() {
        return DispMan;
    }

    public void setDispMan(String dispMan) {
        DispMan = dispMan;
    }

    public String getDispDate() {
        return DispDate;
    }

    public void setDispDate(String dispDate) {
        DispDate = dispDate;
    }

    public String getCoordinateNum() {
        return CoordinateNum;
    }

    public void setCoordinateNum(String coordinateNum) {
        CoordinateNum = coordinateNum;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String dealSituation) {
        DealSituation = dealSituation;
    }

    public String getDealState() {
        return DealState;
    }

    public void setDealState(String dealState) {
        DealState = dealState;
    }

    public String getIncidentMemo() {
        return IncidentMemo;
    }

    public void setIncidentMemo(String incidentMemo) {
        IncidentMemo = incidentMemo;
    }

    public String getRegionalID() {
        return RegionalID;
    }

    public void setRegionalID(String regionalID) {
        RegionalID = regionalID;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getIsReceipt() {
        return IsReceipt;
    }

    public void setIsReceipt(String isReceipt) {
        IsReceipt = isReceipt;
    }

    public String getReceiptUserName() {
        return ReceiptUserName;
    }

    public void setReceiptUserName(String receiptUserName) {
        ReceiptUserName = receiptUserName;
    }

    public String getIncidentImgs() {
        return IncidentImgs;
    }

    public void setIncidentImgs(String incidentImgs) {
        IncidentImgs = incidentImgs;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String bigCorpTypeID) {
        BigCorpTypeID = bigCorpTypeID;
    }

    public String getFineCorpTypeID() {
        return FineCorpTypeID;
    }

    public void setFineCorpTypeID(String fineCorpTypeID) {
        FineCorpTypeID = fineCorpTypeID;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
    }

    public String getFineTypeName() {
        return FineTypeName;
    }

    public void setFineTypeName(String fineTypeName) {
        FineTypeName = fineTypeName;
    }

    public String getReceivingDate() {
        return ReceivingDate;
    }

    public void setReceivingDate(String receivingDate) {
        ReceivingDate = receivingDate;
    }

    public String getArriveData() {
        return ArriveData;
    }

    public void setArriveData(String arriveData) {
        ArriveData = arriveData;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public String getLocalePosition() {
        return LocalePosition;
    }

    public void setLocalePosition(String localePosition) {
        LocalePosition = localePosition;
    }

    public String getLocaleFunction() {
        return LocaleFunction;
    }

    public void setLocaleFunction(String localeFunction) {
        LocaleFunction = localeFunction;
    }

    public int getIsFee() {
        return IsFee;
    }

    /**
     * Accepts any int, negative values included. Nothing limits it to particular flag values.
     */
    public void setIsFee(int isFee) {
        IsFee = isFee;
    }
}
