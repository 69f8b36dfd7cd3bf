/*
 * Lists the rooms of one building unit that are candidates for a visit. The outer bean carries the
 * building and unit keys, and RoomsBean carries per-room customer, contact and location data. Both
 * types implement Serializable, so a unit and its room list can be serialized as one object graph.
 * ThisYearHasVisited on each room is the only field that is not a String, and every method just
 * reads or writes one field.
 */
package tw.pelrolio.android.bean.Visit;

import java.io.Serializable;
import java.util.List;

public class UnVisitBean implements Serializable {

    /**
     * These fields are null until set. The same keys also appear on each RoomsBean, and nothing
     * keeps the two copies in step.
     */
    private String BuildSNum;
    private String BuildName;
    private String UnitSNum;
    private String UnitName;

    private List<RoomsBean> Rooms;

    /**
     * Returns the live list reference, or null if setRooms was never called.
     */
    public List<RoomsBean> getRooms() {
        return Rooms;
    }

    public String getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(String BuildSNum) {
        this.BuildSNum = BuildSNum;
    }

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String BuildName) {
        this.BuildName = BuildName;
    }

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String UnitSNum) {
        this.UnitSNum = UnitSNum;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    /**
     * Stores the caller's list as it is, so later edits to that list are visible through getRooms.
     */
    public void setRooms(List<RoomsBean> Rooms) {
        this.Rooms = Rooms;
    }

    /**
     * Static nested, so a RoomsBean can be created and serialized apart from any UnVisitBean.
     */
    public static class RoomsBean implements Serializable {

        private String CustID;
        private String CustName;
        private String RoomSign;
        private String RoomName;
        private String RoomID;

        /**
         * The phone number here is named MobilePhone, unlike CustMobilePhone in the vacant-room
         * room type, so code copying between the two must map the names by hand.
         */
        private String MobilePhone;

        private String BuildSNum;
        private String BuildName;
        private String UnitSNum;
        private String UnitName;
        private String FloorSNum;

        /**
         * Stored as an int rather than a boolean, so an unset room reads 0, the same as one
         * explicitly set to 0.
         */
        private int ThisYearHasVisited;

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

        public String getMobilePhone() {
            return MobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            MobilePhone = mobilePhone;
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

        public String getBuildSNum() {
            return BuildSNum;
        }

        public void setBuildSNum(String BuildSNum) {
            this.BuildSNum = BuildSNum;
        }

        public String getBuildName() {
            return BuildName;
        }

        public void setBuildName(String BuildName) {
            this.BuildName = BuildName;
        }

        public String getUnitSNum() {
            return UnitSNum;
        }

        public void setUnitSNum(String UnitSNum) {
            this.UnitSNum = UnitSNum;
        }

        public String getUnitName() {
            return UnitName;
        }

        public void setUnitName(String UnitName) {
            this.UnitName = UnitName;
        }

        public String getFloorSNum() {
            return FloorSNum;
        }

        public void setFloorSNum(String FloorSNum) {
            this.FloorSNum = FloorSNum;
        }

        /**
         * Returns whatever int was stored, with no range check limiting it to two values.
         */
        public int getThisYearHasVisited() {
            return ThisYearHasVisited;
        }

        public void setThisYearHasVisited(int thisYearHasVisited) {
            ThisYearHasVisited = thisYearHasVisited;
        }
    }
}
