/*
 * Holds one room record as five string fields, with getters and setters that store and return
 * values unchanged; nothing here checks that CustID and CustName belong together.
 */
package tw.pelrolio.android.bean.Linepayment;

/**
 * description：房屋详情bean
 */
public class RoomBean {

    /**
     * Every field is a String reference, so any field never set reads null.
     */
    private String RoomID;
    private String RoomName;
    private String RoomSign;
    private String CustID;
    private String CustName;


    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }
}
