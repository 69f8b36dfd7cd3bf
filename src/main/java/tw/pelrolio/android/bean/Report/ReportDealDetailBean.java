/*
 * Holds the read-only detail of one work order and passes between Android components as a
 * Parcelable. Writing to a Parcel turns the whole object into one JSON string, and reading runs
 * that string back through Gson, so the parcel form follows the field list without extra code.
 * There are no setters and no constructor beyond the default one, so within this class Gson is
 * what fills the fields.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class ReportDealDetailBean implements android.os.Parcelable {
    /** Screens hand the bean on as a Parcelable extra; it travels as its JSON text. */
    public static final Creator<ReportDealDetailBean> CREATOR = new Creator<ReportDealDetailBean>() {
        // Reads the one string written by writeToParcel and parses it; Gson ignores keys the class
        // lacks, and fields missing from the text keep their defaults (null, 0 or 0.0). A null
        // string gives a null bean.
        @Override
        public ReportDealDetailBean createFromParcel(android.os.Parcel in) {
            return new com.google.gson.Gson().fromJson(in.readString(), ReportDealDetailBean.class);
        }

        // Returns an empty array of the requested size for the framework to fill.
        @Override
        public ReportDealDetailBean[] newArray(int size) {
            return new ReportDealDetailBean[size];
        }
    };

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly one string, so createFromParcel must read exactly one. A new Gson is built on
     * every call; by default it leaves null fields out of the text, and they read back as null.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(new com.google.gson.Gson().toJson(this));
    }


    /**
     * Field names are the JSON keys Gson reads and writes, so renaming one changes the key both in
     * parsed data and in the parcel text.
     */
    private String IncidentNum;
    private String ReserveDate;
    /**
     * DealLimit, IsTouSu, IsFee and FinishMustTaskPhoto are primitive ints, so an absent or
     * JSON-null value leaves 0 and a missing value cannot be told from a real 0.
     */
    private int DealLimit;
    private String BigCorpTypeID;
    private String IncidentID;
    private String CommID;
    private String Phone;
    private String CommName;
    private String Duty;
    private String IncidentMan;
    private String IncidentContent;
    private String IncidentDate;
    private String DispRemarks;
    private String DealMan;
    private String FinishDate;
    private String DealSituation;
    private String IncidentPlace;
    private String RoomSign;
    private String RoomName;
    private String RegionalPlace;
    private String LocalePosition;
    private String LocaleFunction;
    private String EquipmentName;
    private String IncidentImgs;
    private String ProcessIncidentImgs;
    private String CustID;
    private String RoomID;
    private String CoordinateNum;
    private int IsTouSu;
    private String IncidentSource;
    private String BigTypeName;
    private String DispDate;
    private String ReceivingDate;
    private String ArriveData;
    private String Assistant;
    private String FineTypeName;
    private String OverdueReason;
    private String CloseUserName;
    private String CloseType;
    private String CloseSituation;
    private String CloseTime;
    private String SignatoryImg;
    private String FollowImgs;
    private String EqId;
    private String RatedWorkHour;
    private String KPIRatio;
    /**
     * DueAmount likewise reads 0.0 when absent, and as a binary double it holds amounts such as
     * 0.1 only approximately.
     */
    private double DueAmount;
    private int IsFee;
    private String IncidentDealSelectImgMode;
    private String BigCorpTypeCode;
    private int FinishMustTaskPhoto;

    public String getIncidentNum() {
        return IncidentNum;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public int getDealLimit() {
        return DealLimit;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public String getCommID() {
        return CommID;
    }

    public String getPhone() {
        return Phone;
    }

    public String getCommName() {
        return CommName;
    }

    public String getDuty() {
        return Duty;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public String getDispRemarks() {
        return DispRemarks;
    }

    public String getDealMan() {
        return DealMan;
    }

    public String getFinishDate() {
        return FinishDate;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public String getRoomName() {
        return RoomName;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public String getLocalePosition() {
        return LocalePosition;
    }

    public String getLocaleFunction() {
        return LocaleFunction;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    public String getIncidentImgs() {
        return IncidentImgs;
    }

    public String getProcessIncidentImgs() {
        return ProcessIncidentImgs;
    }

    public String getCustID() {
        return CustID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public String getCoordinateNum() {
        return CoordinateNum;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public String getDispDate() {
        return DispDate;
    }

    public String getReceivingDate() {
        return ReceivingDate;
    }

    public String getArriveData() {
        return ArriveData;
    }

    public String getAssistant() {
        return Assistant;
    }

    public String getFineTypeName() {
        return FineTypeName;
    }

    public String getOverdueReason() {
        return OverdueReason;
    }

    public String getCloseUserName() {
        return CloseUserName;
    }

    public String getCloseType() {
        return CloseType;
    }

    public String getCloseSituation() {
        return CloseSituation;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public String getSignatoryImg() {
        return SignatoryImg;
    }

    public String getFollowImgs() {
        return FollowImgs;
    }

    public String getEqId() {
        return EqId;
    }

    public String getRatedWorkHour() {
        return RatedWorkHour;
    }

    public String getKPIRatio() {
        return KPIRatio;
    }

    public double getDueAmount() {
        return DueAmount;
    }

    public int getIsFee() {
        return IsFee;
    }

    public String getIncidentDealSelectImgMode() {
        return IncidentDealSelectImgMode;
    }

    public String getBigCorpTypeCode() {
        return BigCorpTypeCode;
    }

    public int getFinishMustTaskPhoto() {
        return FinishMustTaskPhoto;
    }
}
