/*
 * Holds an arrears search result: overall totals for the search plus a list of per-customer
 * Details, each of which lists that customer's Rooms. The counts and amounts are stored as given
 * and are not recomputed from the nested lists, so ArrearageRoomCount need not match the number of
 * rooms held. Details and Rooms are inner, non-static classes. Each instance is therefore tied to
 * an enclosing ArrearsSearchFruitBean, and from outside this class it must be created through one,
 * as in outer.new Details().
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.util.List;

/**
 * 欠费搜索结果
 */

public class ArrearsSearchFruitBean {

    /**
     * Stored as a long, while RoomCount in Details is an int. Arithmetic that mixes the two widens
     * to long.
     */
    private long ArrearageRoomCount;
    private double DebtsAmountCount;
    private double DebtsLateAmountCount;
    /**
     * The field shares its name with the inner type Details. In declarations the name resolves to
     * the type, and in expressions it resolves to the field.
     */
    private List<Details> Details;

    public long getArrearageRoomCount() {
        return ArrearageRoomCount;
    }

    public void setArrearageRoomCount(long ArrearageRoomCount) {
        this.ArrearageRoomCount = ArrearageRoomCount;
    }

    public double getDebtsAmountCount() {
        return DebtsAmountCount;
    }

    public void setDebtsAmountCount(double DebtsAmountCount) {
        this.DebtsAmountCount = DebtsAmountCount;
    }

    public double getDebtsLateAmountCount() {
        return DebtsLateAmountCount;
    }

    public void setDebtsLateAmountCount(double DebtsLateAmountCount) {
        this.DebtsLateAmountCount = DebtsLateAmountCount;
    }

    public List<Details> getDetails() {
        return Details;
    }

    public void setDetails(List<Details> Details) {
        this.Details = Details;
    }

    public class Details {

        private String CustID;
        private String CustName;
        private String MobilePhone;
        /**
         * Per-customer figures are held as longs and doubles and read 0 when never set.
         */
        private long ArrearageNum;
        private long MaxFeesAging;
        private double DebtsTotalAmount;
        private double PrecBalance;
        private long IncidentCount;
        private long ComplainCount;
        /**
         * RoomCount below is a separate int and is not tied to the size of this list, so either
         * can be set without the other.
         */
        private List<Rooms> Rooms;
        private int RoomCount;

        public String getCustID() {
            return CustID;
        }

        public void setCustID(String CustID) {
            this.CustID = CustID;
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

        public long getArrearageNum() {
            return ArrearageNum;
        }

        public void setArrearageNum(long ArrearageNum) {
            this.ArrearageNum = ArrearageNum;
        }

        public long getMaxFeesAging() {
            return MaxFeesAging;
        }

        public void setMaxFeesAging(long MaxFeesAging) {
            this.MaxFeesAging = MaxFeesAging;
        }

        public double getDebtsTotalAmount() {
            return DebtsTotalAmount;
        }

        public void setDebtsTotalAmount(double DebtsTotalAmount) {
            this.DebtsTotalAmount = DebtsTotalAmount;
        }

        public double getPrecBalance() {
            return PrecBalance;
        }

        public void setPrecBalance(double PrecBalance) {
            this.PrecBalance = PrecBalance;
        }

        public long getIncidentCount() {
            return IncidentCount;
        }

        public void setIncidentCount(long IncidentCount) {
            this.IncidentCount = IncidentCount;
        }

        public long getComplainCount() {
            return ComplainCount;
        }

        public void setComplainCount(long ComplainCount) {
            this.ComplainCount = ComplainCount;
        }

        public List<Rooms> getRooms() {
            return Rooms;
        }

        public void setRooms(List<Rooms> Rooms) {
            this.Rooms = Rooms;
        }

        public int getRoomCount() {
            return RoomCount;
        }

        public void setRoomCount(int roomCount) {
            RoomCount = roomCount;
        }
    }

    /**
     * One room in a customer's list, identified by RoomID and labelled by RoomSign and RoomName.
     */
    public class Rooms {

        private String RoomID;
        private String RoomSign;
        private String RoomName;

        public String getRoomID() {
            // String.valueOf resolves to its Object overload here. A room whose RoomID was never
            // set therefore returns the four-letter text "null" rather than null, while any set
            // value comes back as the same string.
            return String.valueOf(this.RoomID);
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
    }
}
