/*
 * Carries one charge line as plain fields: six strings, a double ChargeAmount and a BillType
 * string, each read and written through a getter and setter that store and return the value
 * unchanged, with no checks or derived values.
 */
package tw.pelrolio.android.bean.Linepayment;

public class CostItemBean {

    private String CommID;
    private String CustID;
    private String RoomID;
    private String CostID;
    private String YearMonth;
    private String CostName;
    /**
     * A primitive double, so an item whose amount was never set reads 0.0, the same as a real zero
     * charge.
     */
    private double ChargeAmount;

    private String BillType;

    public String getCommID() {
        return CommID;
    }

    /**
     * Field names start with a capital letter and parameter names do not, so the plain assignment
     * writes the field without needing this.
     */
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

    public String getCostID() {
        return CostID;
    }

    public void setCostID(String costID) {
        CostID = costID;
    }

    public String getYearMonth() {
        return YearMonth;
    }

    public void setYearMonth(String yearMonth) {
        YearMonth = yearMonth;
    }

    public String getCostName() {
        return CostName;
    }

    public void setCostName(String costName) {
        CostName = costName;
    }

    public double getChargeAmount() {
        return ChargeAmount;
    }

    public void setChargeAmount(double chargeAmount) {
        ChargeAmount = chargeAmount;
    }

    public String getBillType() {
        return BillType;
    }

    public void setBillType(String billType) {
        BillType = billType;
    }
}
