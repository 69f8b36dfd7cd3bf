/*
 * Holds one group of rooms under a building and unit, with a record for each room in a nested
 * type. VacantRoomBean carries the building serial, building name and unit serial, plus a list of
 * RoomsBean. Each RoomsBean repeats those building fields alongside its own floor, customer,
 * point, task and count data. Both types implement Serializable, so a bean and its room list can
 * go through Java serialization together, as long as every list element is a RoomsBean. No method
 * does more than read or write one field.
 */
package tw.pelrolio.android.bean.Vacant;

import java.io.Serializable;
import java.util.List;

public class VacantRoomBean implements Serializable {

    /**
     * These are building-level keys for the group. Each stays null until its setter runs, and none
     * is checked or trimmed here.
     */
    private String BuildSNum;
    private String BuildName;
    private String UnitSNum;

    /**
     * The list is null until setRooms is called, so callers must handle a missing list as well as
     * an empty one.
     */
    private List<RoomsBean> Rooms;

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing rooms through it changes
     * this bean.
     */
    public List<RoomsBean> getRooms() {
        return Rooms;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setRooms(List<RoomsBean> Rooms) {
        this.Rooms = Rooms;
    }

    /**
     * Static nested, so a RoomsBean can be built and serialized without an enclosing
     * VacantRoomBean, and it keeps no link back to its group.
     */
    public static class RoomsBean implements Serializable {

        private String CustID;
        private String CustName;
        //联系方式
        private String CustMobilePhone;
        /**
         * These copies of the building and unit keys are separate from the outer bean's fields.
         * Nothing in either class keeps the two sets equal when one of them is changed.
         */
        private String BuildSNum;
        private String BuildName;
        private String UnitSNum;
        private String FloorSNum;
        //是否必查
        private int IsMustCheck;
        //排序号
        private int Sort;
        //领域ID
        private String RegionalID;
        //领域名称
        private String RegionalPlace;
        //登入时间
        private String DidTime;
        //登入人工号
        private String DidUserCode;
        //登入人名称
        private String DidUserName;
        //event件数
        private int IncidentCount;
        //file件数
        private int FileCount;
        //Pass件数
        private int PassCount;
        /**
         * TpId, PointId and TaskId are String keys kept exactly as given, and no format is
         * enforced on them.
         */
        private String TpId;
        private String PointId;
        private String TaskId;
        private String PointName;
        /**
         * PointState is a plain int, so an unset state reads as 0 and cannot be told apart from a
         * state set to 0.
         */
        private int PointState;
        private String Addr;
        private String Map;
        /**
         * The time is stored as text and nothing here parses or validates it, so any comparison or
         * formatting has to happen in the caller.
         */
        private String RenovationApplyTime;
        /* 空间ID */
        private String SpaceId;
        //工程编号
        private String PointCode;

        public String getPointCode() {
            return PointCode;
        }

        public void setPointCode(String pointCode) {
            PointCode = pointCode;
        }


        public String getCustID() {
            return CustID;
        }

        public void setCustID(String custID) {
            CustID = custID;
        }

        public String getTpId() {
            return TpId;
        }

        public void setTpId(String tpId) {
            TpId = tpId;
        }

        public String getTaskId() {
            return TaskId;
        }

        public void setTaskId(String taskId) {
            TaskId = taskId;
        }

        public String getPointId() {
            return PointId;
        }

        public void setPointId(String pointId) {
            PointId = pointId;
        }

        public String getPointName() {
            return PointName;
        }

        public void setPointName(String pointName) {
            PointName = pointName;
        }

        public int getPointState() {
            return PointState;
        }

        public void setPointState(int pointState) {
            PointState = pointState;
        }

        public String getAddr() {
            return Addr;
        }

        public void setAddr(String addr) {
            Addr = addr;
        }

        public String getMap() {
            return Map;
        }

        public void setMap(String map) {
            Map = map;
        }

        /**
         * IsMustCheck is held as an int rather than a boolean, so any value may be stored, and an
         * unset bean reports 0.
         */
        public int getIsMustCheck() {
            return IsMustCheck;
        }

        public void setIsMustCheck(int isMustCheck) {
            IsMustCheck = isMustCheck;
        }

        /**
         * Sort is an int ordering key with no bounds check. Rooms left unset all share 0, so
         * sorting on it alone gives ties.
         */
        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public String getRegionalID() {
            return RegionalID;
        }

        public void setRegionalID(String regionalID) {
            RegionalID = regionalID;
        }

        public String getRegionalPlace() {
            return RegionalPlace;
        }

        public void setRegionalPlace(String regionalPlace) {
            RegionalPlace = regionalPlace;
        }

        /**
         * DidTime, DidUserCode and DidUserName are set one by one, so a record can hold a time
         * without a user, or the reverse.
         */
        public String getDidTime() {
            return DidTime;
        }

        public void setDidTime(String didTime) {
            DidTime = didTime;
        }

        public String getDidUserCode() {
            return DidUserCode;
        }

        public void setDidUserCode(String didUserCode) {
            DidUserCode = didUserCode;
        }

        public String getDidUserName() {
            return DidUserName;
        }

        public void setDidUserName(String didUserName) {
            DidUserName = didUserName;
        }

        /**
         * The event, file and pass counts are independent ints that default to 0. Nothing here
         * ties them to each other or rejects negative values.
         */
        public int getIncidentCount() {
            return IncidentCount;
        }

        public void setIncidentCount(int incidentCount) {
            IncidentCount = incidentCount;
        }

        public int getFileCount() {
            return FileCount;
        }

        public void setFileCount(int fileCount) {
            FileCount = fileCount;
        }

        public String getCustName() {
            return CustName;
        }

        public void setCustName(String custName) {
            CustName = custName;
        }

        public String getCustMobilePhone() {
            return CustMobilePhone;
        }

        public void setCustMobilePhone(String custMobilePhone) {
            CustMobilePhone = custMobilePhone;
        }

        public String getRenovationApplyTime() {
            return RenovationApplyTime;
        }

        public void setRenovationApplyTime(String renovationApplyTime) {
            RenovationApplyTime = renovationApplyTime;
        }
        public int getPassCount() {
            return PassCount;
        }

        public void setPassCount(int passCount) {
            PassCount = passCount;
        }


        public String getUnitSNum() {
            return UnitSNum;
        }

        public void setUnitSNum(String UnitSNum) {
            this.UnitSNum = UnitSNum;
        }

        public String getFloorSNum() {
            return FloorSNum;
        }

        public void setFloorSNum(String FloorSNum) {
            this.FloorSNum = FloorSNum;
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

        /**
         * SpaceId, like every field in this type, starts as null and stays null until its setter
         * is called.
         */
        public String getSpaceId() {
            return SpaceId;
        }

        public void setSpaceId(String spaceId) {
            SpaceId = spaceId;
        }
    }
}
