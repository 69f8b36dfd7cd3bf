/*
 * Carries a room and its customer contact between Android components as a Parcelable.
 * writeToParcel writes eight strings in a fixed order and the Parcel constructor reads them back
 * in that same order. Parcel stores no field names, so the two lists must stay aligned.
 */
package tw.pelrolio.android.bean.Report;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomSignBean implements Parcelable {

    private String RoomSign;
    private String RoomID;
    private String CustID;
    private String ContSubDate;
    private String CustName;
    private String MobilePhone;
    private String RoomName;
    private String CRM_RommID;

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String RoomSign) {
        this.RoomSign = RoomSign;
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

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String RoomName) {
        this.RoomName = RoomName;
    }

    /**
     * CRM_RommID has no setter; within this class's code it is filled only from a Parcel.
     */
    public String getCRM_RommID() {
        return CRM_RommID;
    }

    public RoomSignBean() {
    }

    /**
     * Reads in the order writeToParcel writes; adding or moving a field on one side only shifts
     * every later value into the wrong field, with no error raised.
     */
    protected RoomSignBean(Parcel in) {
        RoomSign = in.readString();
        RoomID = in.readString();
        CustID = in.readString();
        ContSubDate = in.readString();
        CustName = in.readString();
        MobilePhone = in.readString();
        RoomName = in.readString();
        CRM_RommID = in.readString();
    }

    /**
     * writeString accepts null, so unset fields round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(RoomSign);
        dest.writeString(RoomID);
        dest.writeString(CustID);
        dest.writeString(ContSubDate);
        dest.writeString(CustName);
        dest.writeString(MobilePhone);
        dest.writeString(RoomName);
        dest.writeString(CRM_RommID);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The framework uses this to rebuild beans from a Parcel; it delegates to the protected
     * constructor.
     */
    public static final Creator<RoomSignBean> CREATOR = new Creator<RoomSignBean>() {
        @Override
        public RoomSignBean createFromParcel(Parcel in) {
            return new RoomSignBean(in);
        }

        @Override
        public RoomSignBean[] newArray(int size) {
            return new RoomSignBean[size];
        }
    };
}
