/*
 * Holds one customer's ID, name and mobile number together with the rooms tied to that customer,
 * as plain fields behind getters and setters with no checks or logic.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * 欠费搜索---按欠费客户\按欠费资源
 */

public class ArrearsCustBean {

    private String CustID;
    private String CustName;
    private String MobilePhone;
    /**
     * The list is stored and returned by reference, so changing the returned list changes this
     * bean's rooms as well.
     */
    private List<RoomSignBean> Rooms;


    public List<RoomSignBean> getRooms() {
        return Rooms;
    }

    public void setRooms(List<RoomSignBean> rooms) {
        Rooms = rooms;
    }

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
}
