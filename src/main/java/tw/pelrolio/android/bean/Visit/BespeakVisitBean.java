/*
 * Carries one appointment record for a visit to a room, linking the customer, the room, the person
 * who made the booking, the booking time and the visit way with its ID. It is a flat Serializable
 * holder in which each field has a plain getter and setter and nothing is computed. Every field is
 * a String that stays null until it is set.
 */
package tw.pelrolio.android.bean.Visit;

import java.io.Serializable;

public class BespeakVisitBean implements Serializable {

    private String CustID;
    private String IID;
    private String RoomID;
    private String RoomSign;
    private String RoomName;

    private String CustName;
    private String Mobile;

    /**
     * The booking person's code and name are set independently, and nothing keeps them matched.
     */
    private String AppointmentUserCode;
    private String AppointmentUserName;
    //预约对象
    private String AppointmentObject;
    //预约时间
    private String AppointmentTime;
    //回访方式
    private String VisitWay;
    /**
     * The visit way is kept twice, as display text in VisitWay and as VisitWayID, and the setters
     * do not keep the two consistent.
     */
    private String VisitWayID;

    /**
     * RN is set and read only through its own accessors, and no other member uses it.
     */
    private String RN;

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getIID() {
        return IID;
    }

    public void setIID(String IID) {
        this.IID = IID;
    }

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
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

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getAppointmentUserCode() {
        return AppointmentUserCode;
    }

    public void setAppointmentUserCode(String appointmentUserCode) {
        AppointmentUserCode = appointmentUserCode;
    }

    public String getAppointmentUserName() {
        return AppointmentUserName;
    }

    public void setAppointmentUserName(String appointmentUserName) {
        AppointmentUserName = appointmentUserName;
    }

    public String getAppointmentObject() {
        return AppointmentObject;
    }

    public void setAppointmentObject(String appointmentObject) {
        AppointmentObject = appointmentObject;
    }

    /**
     * Returns the time as the exact text that was stored, with no parsing or time zone handling.
     */
    public String getAppointmentTime() {
        return AppointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        AppointmentTime = appointmentTime;
    }

    public String getVisitWay() {
        return VisitWay;
    }

    public void setVisitWay(String visitWay) {
        VisitWay = visitWay;
    }

    public String getVisitWayID() {
        return VisitWayID;
    }

    public void setVisitWayID(String visitWayID) {
        VisitWayID = visitWayID;
    }

    public String getRN() {
        return RN;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }
}
