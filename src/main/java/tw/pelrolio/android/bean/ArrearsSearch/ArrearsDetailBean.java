/*
 * Models one customer's arrears detail as a four-level tree: the bean holds the customer and
 * totals, each DetailsBean is a room, each room holds CostsBean entries, and each cost holds
 * FeesBean items with their own amounts. The room, cost and fee levels also carry boolean flags
 * that start false and change only through their setters, so selection state lives in the same
 * objects as the data. The totals and counts are stored values set by callers. Nothing here
 * computes them from the fee items or keeps them in step.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.util.List;

/**
 * 欠费详情bean类
 */

public class ArrearsDetailBean {

    private String CustName;
    private String MobilePhone;
    /**
     * Rooms in arrears for this customer. No default list is created, so this stays null until
     * setDetails is called.
     */
    private List<DetailsBean> Details;

    /**
     * The debt total and the late-charge total are kept as separate fields, and each reads 0.0 if
     * never set.
     */
    private double DebtsAmountCount;
    private double DebtsLateAmountCount;

    /**
     * The count is held as given and is not derived from the size of Details, so a caller can set
     * a value that disagrees with the list.
     */
    private int ArrearageNum;

    private PaymentCycleBean PaymentCycleSetting;

    /**
     * A list of strings, null by default, that is stored and returned without copying.
     */
    private List<String> BindCostList;

    public List<String> getBindCostList() {
        return BindCostList;
    }

    public void setBindCostList(List<String> bindCostList) {
        BindCostList = bindCostList;
    }

    public PaymentCycleBean getPaymentCycleSetting() {
        return PaymentCycleSetting;
    }

    public void setPaymentCycleSetting(PaymentCycleBean paymentCycleSetting) {
        PaymentCycleSetting = paymentCycleSetting;
    }

    public int getArrearageNum() {
        return ArrearageNum;
    }

    public void setArrearageNum(int arrearageNum) {
        ArrearageNum = arrearageNum;
    }

    public double getDebtsAmountCount() {
        return DebtsAmountCount;
    }

    public void setDebtsAmountCount(double debtsAmountCount) {
        DebtsAmountCount = debtsAmountCount;
    }

    public double getDebtsLateAmountCount() {
        return DebtsLateAmountCount;
    }

    public void setDebtsLateAmountCount(double debtsLateAmountCount) {
        DebtsLateAmountCount = debtsLateAmountCount;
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

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsBean> Details) {
        this.Details = Details;
    }


    /**
     * Static nested, so it can be created without an ArrearsDetailBean instance. It holds three
     * int settings that default to 0.
     */
    public static class PaymentCycleBean {

        private int MonthNum;
        private int Type;
        /**
         * This field name starts in lower case, so its accessors are getIsHis and setIsHis, unlike
         * the capitalised pattern of the other fields.
         */
        private int isHis;

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getMonthNum() {
            return MonthNum;
        }

        public void setMonthNum(int MonthNum) {
            this.MonthNum = MonthNum;
        }

        public int getIsHis() {
            return isHis;
        }

        public void setIsHis(int isHis) {
            this.isHis = isHis;
        }
    }

    /**
     * One room's entry, keyed by RoomID, with the costs charged to it. Like the other nested types
     * here, it is static.
     */
    public static class DetailsBean {

        private String RoomID;
        private String RoomSign;
        private String RoomName;
        private List<CostsBean> Costs;

        /**
         * Both flags begin false on each new instance. isSelect shares its name with its getter,
         * which Java allows because fields and methods live in separate namespaces.
         */
        private boolean isSelect = false;
        private boolean imState = false;

        public String getRoomID() {
            return RoomID;
        }

        public void setRoomID(String RoomID) {
            this.RoomID = RoomID;
        }

        public String getRoomSign() {
            return RoomSign;
        }

        public void setRoomSign(String RoomSign) {
            this.RoomSign = RoomSign;
        }

        public String getRoomName() {
            return RoomName;
        }

        public void setRoomName(String RoomName) {
            this.RoomName = RoomName;
        }

        public List<CostsBean> getCosts() {
            return Costs;
        }

        public void setCosts(List<CostsBean> Costs) {
            this.Costs = Costs;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isImState() {
            return imState;
        }

        public void setImState(boolean imState) {
            this.imState = imState;
        }
    }

    /**
     * A cost line under a room that groups the individual fee items of that cost in Fees.
     */
    public static class CostsBean {
        private String CostID;
        private String CostName;
        /**
         * Click and imState start false and are independent of the flags on the owning room and on
         * the fees below. No code here carries one level's flag to another.
         */
        private boolean Click = false;
        private boolean imState = false;
        private List<FeesBean> Fees;

        public String getCostID() {
            return CostID;
        }

        public void setCostID(String CostID) {
            this.CostID = CostID;
        }

        public String getCostName() {
            return CostName;
        }

        public void setCostName(String CostName) {
            this.CostName = CostName;
        }

        public List<FeesBean> getFees() {
            return Fees;
        }

        public void setFees(List<FeesBean> Fees) {
            this.Fees = Fees;
        }

        public boolean isClick() {
            return Click;
        }

        public void setClick(boolean click) {
            Click = click;
        }

        public boolean isImState() {
            return imState;
        }

        public void setImState(boolean imState) {
            this.imState = imState;
        }
    }

    /**
     * A single fee item with its own amounts and counters. Its CostName is a separate field from
     * the owning CostsBean's and is not kept equal to it.
     */
    public static class FeesBean {
        private String ParkName;
        private String FeesID;
        private String CostName;
        /**
         * The due date is kept as text, so any ordering or comparison needs the caller to parse
         * it.
         */
        private String FeesDueDate;

        private double DebtsAmount;
        private double DebtsLateAmount;

        /**
         * Both counters are ints that read 0 when never set.
         */
        private int SendLetterCount;
        private int UrgeFeesCount;
        private String ArrearsTypeName;
        private boolean Click = false;

        public String getParkName() {
            return ParkName;
        }

        public void setParkName(String parkName) {
            ParkName = parkName;
        }

        public boolean isClick() {
            return Click;
        }

        public void setClick(boolean click) {
            Click = click;
        }

        public String getFeesID() {
            return FeesID;
        }

        public void setFeesID(String FeesID) {
            this.FeesID = FeesID;
        }

        public String getCostName() {
            return CostName;
        }

        public void setCostName(String CostName) {
            this.CostName = CostName;
        }

        public String getFeesDueDate() {
            return FeesDueDate;
        }

        public void setFeesDueDate(String FeesDueDate) {
            this.FeesDueDate = FeesDueDate;
        }

        public double getDebtsAmount() {
            return DebtsAmount;
        }

        public void setDebtsAmount(double DebtsAmount) {
            this.DebtsAmount = DebtsAmount;
        }

        public double getDebtsLateAmount() {
            return DebtsLateAmount;
        }

        public void setDebtsLateAmount(double DebtsLateAmount) {
            this.DebtsLateAmount = DebtsLateAmount;
        }

        public int getSendLetterCount() {
            return SendLetterCount;
        }

        public void setSendLetterCount(int SendLetterCount) {
            this.SendLetterCount = SendLetterCount;
        }

        public int getUrgeFeesCount() {
            return UrgeFeesCount;
        }

        public void setUrgeFeesCount(int UrgeFeesCount) {
            this.UrgeFeesCount = UrgeFeesCount;
        }

        public String getArrearsTypeName() {
            return ArrearsTypeName;
        }

        public void setArrearsTypeName(String ArrearsTypeName) {
            this.ArrearsTypeName = ArrearsTypeName;
        }
    }
}
