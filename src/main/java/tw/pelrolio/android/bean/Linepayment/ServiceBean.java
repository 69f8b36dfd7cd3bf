/*
 * Holds one fee entry for a room and customer as plain fields: seven strings and two double
 * amounts, each with a getter and setter that pass values through unchanged.
 */
package tw.pelrolio.android.bean.Linepayment;

public class ServiceBean {


    private String FeesID;
    private String CostName;
    private String CustName;
    private String RoomSign;
    private String CustID;
    /**
     * DueAmount and LateFeeAmount are kept apart and no total is computed here, so any sum must be
     * formed outside this class; each reads 0.0 when never set.
     */
    private double DueAmount;
    private double LateFeeAmount;
    private String RoomName;

    /**
     * RoomID is set separately from RoomName and RoomSign, and nothing keeps the three in step.
     */
    private String RoomID;

    public String getFeesID() {
        return FeesID;
    }

    public void setFeesID(String feesID) {
        FeesID = feesID;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public double getDueAmount() {
        return DueAmount;
    }

    public void setDueAmount(double dueAmount) {
        DueAmount = dueAmount;
    }

    public double getLateFeeAmount() {
        return LateFeeAmount;
    }

    public void setLateFeeAmount(double lateFeeAmount) {
        LateFeeAmount = lateFeeAmount;
    }


    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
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

    public String getRoomID() {
        return RoomID;
    }

    public void setRoomID(String roomID) {
        RoomID = roomID;
    }
}
