/*
 * Carries one incident record between Android components as a Parcelable. It holds fourteen
 * strings, four ints and a final IncidentMan string, written and read back in one fixed order.
 * writeToParcel is the writer and the protected Parcel constructor, called through CREATOR, is the
 * only reader, so the two must list fields identically. The only declared constructor takes a
 * Parcel, so there is no no-argument constructor; outside this package and its subclasses, new
 * instances come from CREATOR. Getters and setters copy values with no checks.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable lets it go into an Intent or Bundle; unlike BuildBean it is not Serializable.
 */
public class ReportBean implements Parcelable {

    /// <summary>
    /// 模块名称
    /// </summary>
    private String CommName;
    /// <summary>
    /// 事件单ID
    /// </summary>
    private String IncidentID;
    /// <summary>
    /// 事件单编号
    /// </summary>
    private String IncidentNum;
    /// <summary>
    /// 事件来源
    /// </summary>
    private String IncidentSource;
    /// <summary>
    /// 事件标题
    /// </summary>
    private String IncidentContent;
    /// <summary>
    /// 事件地点
    /// </summary>
    private String IncidentPlace;
    /// <summary>
    /// 事件发生时间 格式：yyyy-MM-dd HH:mm:ss
    /// </summary>
    private String IncidentDate;
    /// <summary>
    /// 业主预约时间 格式：yyyy-MM-dd HH:mm:ss
    /// </summary>
    private String ReserveDate;
    /// <summary>
    /// 联系电话
    /// </summary>
    private String Phone;
    /// <summary>
    /// 大类型ID
    /// </summary>
    private String BigCorpTypeID;
    /// <summary>
    /// 大类型名称
    /// </summary>
    private String BigTypeName;
    /// <summary>
    /// 房号或房号名称
    /// </summary>
    private String RoomSign;
    /// <summary>
    /// 房号名称或客户名称
    /// </summary>
    private String RoomName;
    /// <summary>
    /// 所属地区
    /// </summary>
    private String RegionalPlace;
    /// <summary>
    /// 工单类型，0：为上报工单；1：派工单；2：巡检；
    /// </summary>
    private int DrClass;
    /// <summary>
    /// 是否投诉，1：是；0：否
    /// </summary>
    private int IsTouSu;
    /// <summary>
    /// 是否正在抢单
    /// </summary>
    private int isRob;
    /// <summary>
    /// 是否正在派工
    /// </summary>
    private int isDispatch;

    /**
     * Written and read last, after the four ints; keep it at the end of both lists, or move it in
     * both together.
     */
    private String IncidentMan;


    public String getCommName() {
        return CommName;
    }

    public void setCommName(String commName) {
        CommName = commName;
    }

    public String getIncidentID() {
        return IncidentID;
    }

    public void setIncidentID(String incidentID) {
        IncidentID = incidentID;
    }

    public String getIncidentNum() {
        return IncidentNum;
    }

    public void setIncidentNum(String incidentNum) {
        IncidentNum = incidentNum;
    }

    public String getIncidentSource() {
        return IncidentSource;
    }

    public void setIncidentSource(String incidentSource) {
        IncidentSource = incidentSource;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public void setIncidentContent(String incidentContent) {
        IncidentContent = incidentContent;
    }

    public String getIncidentPlace() {
        return IncidentPlace;
    }

    public void setIncidentPlace(String incidentPlace) {
        IncidentPlace = incidentPlace;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public void setIncidentDate(String incidentDate) {
        IncidentDate = incidentDate;
    }

    public String getReserveDate() {
        return ReserveDate;
    }

    public void setReserveDate(String reserveDate) {
        ReserveDate = reserveDate;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getBigCorpTypeID() {
        return BigCorpTypeID;
    }

    public void setBigCorpTypeID(String bigCorpTypeID) {
        BigCorpTypeID = bigCorpTypeID;
    }

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String bigTypeName) {
        BigTypeName = bigTypeName;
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

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String regionalPlace) {
        RegionalPlace = regionalPlace;
    }

    /**
     * DrClass is a plain int with no enum or range check here, so any value passes through.
     */
    public int getDrClass() {
        return DrClass;
    }

    public void setDrClass(int drClass) {
        DrClass = drClass;
    }

    public int getIsTouSu() {
        return IsTouSu;
    }

    public void setIsTouSu(int isTouSu) {
        IsTouSu = isTouSu;
    }

    /**
     * isRob and isDispatch are ints, not booleans, so they are parcelled with writeInt and must be
     * tested against numbers.
     */
    public int getIsRob() {
        return isRob;
    }

    public void setIsRob(int isRob) {
        this.isRob = isRob;
    }

    public int getIsDispatch() {
        return isDispatch;
    }

    public void setIsDispatch(int isDispatch) {
        this.isDispatch = isDispatch;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }

    public void setIncidentMan(String incidentMan) {
        IncidentMan = incidentMan;
    }

    /**
     * Returns the CREATOR field below, for callers that prefer a getter.
     */
    public static Creator<ReportBean> getCREATOR() {
        return CREATOR;
    }


    /**
     * Android finds this field by the name CREATOR when rebuilding the object, so it must stay
     * public static and keep that name.
     */
    public static final Creator<ReportBean> CREATOR = new Creator<ReportBean>() {
        @Override
        public ReportBean createFromParcel(Parcel in) {
            return new ReportBean(in);
        }

        @Override
        public ReportBean[] newArray(int size) {
            return new ReportBean[size];
        }
    };

    /**
     * Reads strictly in writeToParcel's order. That is fourteen strings from CommName to
     * RegionalPlace, then DrClass, IsTouSu, isRob and isDispatch as ints, then IncidentMan. For
     * example, if IncidentMan were written before the ints but still read last, the first readInt
     * would consume its string data and each value after it would be wrong.
     */
    protected ReportBean(Parcel in) {
        this.CommName = in.readString();
        this.IncidentID = in.readString();
        this.IncidentNum = in.readString();
        this.IncidentSource = in.readString();
        this.IncidentContent = in.readString();
        this.IncidentPlace = in.readString();
        this.IncidentDate = in.readString();
        this.ReserveDate = in.readString();
        this.Phone = in.readString();
        this.BigCorpTypeID = in.readString();
        this.BigTypeName = in.readString();
        this.RoomSign = in.readString();
        this.RoomName = in.readString();
        this.RegionalPlace = in.readString();
        this.DrClass = in.readInt();
        this.IsTouSu = in.readInt();
        this.isRob = in.readInt();
        this.isDispatch = in.readInt();
        this.IncidentMan = in.readString();
    }

    /**
     * 0 means no file descriptors are in the written data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; each field is written the same way regardless. Null strings survive the
     * round trip because writeString stores null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CommName);
        dest.writeString(this.IncidentID);
        dest.writeString(this.IncidentNum);
        dest.writeString(this.IncidentSource);
        dest.writeString(this.IncidentContent);
        dest.writeString(this.IncidentPlace);
        dest.writeString(this.IncidentDate);
        dest.writeString(this.ReserveDate);
        dest.writeString(this.Phone);
        dest.writeString(this.BigCorpTypeID);
        dest.writeString(this.BigTypeName);
        dest.writeString(this.RoomSign);
        dest.writeString(this.RoomName);
        dest.writeString(this.RegionalPlace);
        dest.writeInt(this.DrClass);
        dest.writeInt(this.IsTouSu);
        dest.writeInt(this.isRob);
        dest.writeInt(this.isDispatch);
        dest.writeString(this.IncidentMan);
    }
}
