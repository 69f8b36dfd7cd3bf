package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class RoomSignBean implements Serializable {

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

    public String getCRM_RommID() {
        return CRM_RommID;
    }
}
