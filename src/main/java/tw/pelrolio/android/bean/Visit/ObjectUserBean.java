/*
 * Groups one customer's details with a list of holders linked to that customer. Unlike the other
 * beans here, neither this class nor its nested types implement Serializable. HoldInfo is a static
 * nested type and can be created on its own. CustInfo is an inner class, so creating one in code
 * needs an existing ObjectUserBean instance.
 */
package tw.pelrolio.android.bean.Visit;

import java.util.List;

public class ObjectUserBean {

    /**
     * The field shares its name with its type, but in type positions the name still means the
     * nested class.
     */
    private CustInfo CustInfo;

    private List<HoldInfo> HoldInfo;

    public CustInfo getCustInfo() {
        return CustInfo;
    }

    public void setCustInfo(CustInfo CustInfo) {
        this.CustInfo = CustInfo;
    }

    /**
     * Returns the stored list, not a copy, and it is null until setHoldInfo runs.
     */
    public List<HoldInfo> getHoldInfo() {
        return HoldInfo;
    }

    public void setHoldInfo(List<HoldInfo> HoldInfo) {
        this.HoldInfo = HoldInfo;
    }

    /**
     * No field ties a holder entry back to CustInfo, so the link exists only through the entry's
     * place in this bean's list.
     */
    public static class HoldInfo {
        /**
         * HoldName : 持有人姓名
         * HoldID : 持有人ID
         * HoldMobile : 持有人联系电话
         * RelationShip : 与业主关系
         */

        private String HoldName;
        private String HoldID;
        private String HoldMobile;
        private String RelationShip;

        public String getHoldID() {
            return HoldID;
        }

        public void setHoldID(String holdID) {
            HoldID = holdID;
        }

        public String getHoldName() {
            return HoldName;
        }

        public void setHoldName(String holdName) {
            HoldName = holdName;
        }

        public String getHoldMobile() {
            return HoldMobile;
        }

        public void setHoldMobile(String holdMobile) {
            HoldMobile = holdMobile;
        }

        public String getRelationShip() {
            return RelationShip;
        }

        public void setRelationShip(String relationShip) {
            RelationShip = relationShip;
        }

    }


    /**
     * This class is non-static, so each instance keeps a hidden reference to the ObjectUserBean it
     * was created with.
     */
    public class CustInfo {
        /**
         * CustID : 业主ID
         * CustName : 业主姓名
         * CustMobile : 业主联系电话
         */

        private String CustID;
        private String CustName;
        private String CustMobile;

        public String getCustID() {
            return CustID;
        }

        public void setCustID(String CustID) {
            this.CustID = CustID;
        }

        public String getCustName() {
            return CustName;
        }

        public void setCustName(String custName) {
            CustName = custName;
        }

        public String getCustMobile() {
            return CustMobile;
        }

        public void setCustMobile(String custMobile) {
            CustMobile = custMobile;
        }
    }
}
