/*
 * Holds the offline completion draft of one incident, stored through a greenDAO DAO and looked up
 * by incident ID. ReportDealModel.updateAccomplishData fills it through the setters and saves it,
 * and the getters return what was stored. Serializable lets a loaded draft be put in a Bundle.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class ReportDealBean implements Serializable {

    /**
     * Row key in the local database, boxed so that a bean from the no-argument constructor carries
     * null; ReportDealModel never sets it, so an existing row is replaced only when the bean was
     * loaded from that row.
     */
    private Long dbId;
    private String IncidentID;
    private String AccomplishFilePath;
    /**
     * DealInfo, OverDue and SignUserPath are overwritten on every updateAccomplishData call, even
     * with null.
     */
    private String DealInfo;
    private String OverDue;
    private String SignUserPath;
    /**
     * The three small-type fields are set together from one JhReportTypeBean and only when one is
     * passed, so a save without a type keeps the earlier values.
     */
    private String SmallTypeName;
    private String SmallCorpTypeCode;
    private String SmallCorpTypeID;
    private String SignatoryConfirmImg;
    private String ReceivingDate;
    private String ArriveData;
    private String Phone;
    /**
     * IncidentNum and IncidentContent have getters but no setters and are not constructor
     * parameters, so on a newly built bean they stay null.
     */
    private String IncidentNum;
    private String IncidentContent;

    public String getIncidentNum() {
        return IncidentNum;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String IncidentID) {
        this.IncidentID = IncidentID;
    }

    public String getAccomplishFilePath() {
        return AccomplishFilePath;
    }

    public void setAccomplishFilePath(String AccomplishFilePath) {
        this.AccomplishFilePath = AccomplishFilePath;
    }

    public String getDealInfo() {
        return DealInfo;
    }

    public void setDealInfo(String DealInfo) {
        this.DealInfo = DealInfo;
    }

    public String getOverDue() {
        return OverDue;
    }

    public void setOverDue(String OverDue) {
        this.OverDue = OverDue;
    }

    public String getSignUserPath() {
        return SignUserPath;
    }

    public void setSignUserPath(String SignUserPath) {
        this.SignUserPath = SignUserPath;
    }

    public String getSmallTypeName() {
        return SmallTypeName;
    }

    public void setSmallTypeName(String SmallTypeName) {
        this.SmallTypeName = SmallTypeName;
    }

    public String getSmallCorpTypeCode() {
        return SmallCorpTypeCode;
    }

    public void setSmallCorpTypeCode(String SmallCorpTypeCode) {
        this.SmallCorpTypeCode = SmallCorpTypeCode;
    }

    public String getSmallCorpTypeID() {
        return SmallCorpTypeID;
    }

    public void setSmallCorpTypeID(String SmallCorpTypeID) {
        this.SmallCorpTypeID = SmallCorpTypeID;
    }

    public String getSignatoryConfirmImg() {
        return SignatoryConfirmImg;
    }

    public void setSignatoryConfirmImg(String SignatoryConfirmImg) {
        this.SignatoryConfirmImg = SignatoryConfirmImg;
    }

    public String getReceivingDate() {
        return ReceivingDate;
    }

    public void setReceivingDate(String ReceivingDate) {
        this.ReceivingDate = ReceivingDate;
    }

    public String getArriveData() {
        return ArriveData;
    }

    public void setArriveData(String ArriveData) {
        this.ArriveData = ArriveData;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public ReportDealBean() {
    }

    /**
     * Takes every stored field in declaration order except IncidentNum and IncidentContent; all
     * but dbId are Strings, so swapped arguments still compile.
     */
    public ReportDealBean(Long dbId, String IncidentID, String AccomplishFilePath, String DealInfo, String OverDue, String SignUserPath, String SmallTypeName, String SmallCorpTypeCode, String SmallCorpTypeID, String SignatoryConfirmImg, String ReceivingDate, String ArriveData, String Phone) {
        this.dbId = dbId;
        this.IncidentID = IncidentID;
        this.AccomplishFilePath = AccomplishFilePath;
        this.DealInfo = DealInfo;
        this.OverDue = OverDue;
        this.SignUserPath = SignUserPath;
        this.SmallTypeName = SmallTypeName;
        this.SmallCorpTypeCode = SmallCorpTypeCode;
        this.SmallCorpTypeID = SmallCorpTypeID;
        this.SignatoryConfirmImg = SignatoryConfirmImg;
        this.ReceivingDate = ReceivingDate;
        this.ArriveData = ArriveData;
        this.Phone = Phone;
    }
}
