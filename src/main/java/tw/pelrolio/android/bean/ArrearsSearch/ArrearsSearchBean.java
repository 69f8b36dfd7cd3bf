/*
 * Query criteria held in private fields with getters only. Being Serializable lets the whole
 * object go into an Intent extra.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.io.Serializable;

/**
 * 欠费查询条件: the customer, room, car park, date range and exclusions of an arrears list query;
 * passed as the "ArrearsSearchBean" extra.
 */
public class ArrearsSearchBean implements Serializable {

    private String CustId;
    private String CustName;
    private String RoomID;
    private String RoomSign;
    private String CarparkID;
    private String CarparkName;
    /**
     * The dates are plain strings, so nothing here checks their format or that FromDate comes
     * before ToDate.
     */
    private String FromDate;
    private String ToDate;
    /**
     * ExcludeUrged and ExcludeLetter are ints, so a criteria object that never set them reads 0
     * for both.
     */
    private int ExcludeUrged;
    private int ExcludeLetter;

    public String getCustId() {
        return CustId;
    }

    public String getCustName() {
        return CustName;
    }

    public String getRoomID() {
        return RoomID;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public String getCarparkID() {
        return CarparkID;
    }

    public String getCarparkName() {
        return CarparkName;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public int getExcludeUrged() {
        return ExcludeUrged;
    }

    public int getExcludeLetter() {
        return ExcludeLetter;
    }
}
