package tw.pelrolio.android.bean.AcreWorkOrder;

import java.io.Serializable;

public class AcreWorkOrderBean implements Serializable {

    private String RoomID;
    private String RoomName;
    private String RoomSign;
    private String CustID;
    private String CustName;
    private String Phone;
    private String IncidentContent;
    private String MYIncidentID;
    private String MYIncidentNum;
    private String IncidentDate;
    private String MYRoomName;
    private String IncidentMan;

    public String getRoomID() {
        return RoomID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public String getCustID() {
        return CustID;
    }

    public String getCustName() {
        return CustName;
    }

    public String getPhone() {
        return Phone;
    }

    public String getIncidentContent() {
        return IncidentContent;
    }

    public String getMYIncidentID() {
        return MYIncidentID;
    }

    public String getMYIncidentNum() {
        return MYIncidentNum;
    }

    public String getIncidentDate() {
        return IncidentDate;
    }

    public String getMYRoomName() {
        return MYRoomName;
    }

    public String getIncidentMan() {
        return IncidentMan;
    }
}
