/*
 * Read-only row of a parking search with twelve text fields. They cover the car park and space,
 * the parked car's sign and fee end date, and the customer with room, property right and phone.
 * The rest describe the car: its sign, type, FacBrands and colour.
 */
package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

public class ParkSearchBean implements Serializable {

    private String CarparkName;
    private String ParkName;
    private String ParkingCarSign;
    /**
     * FeesEndDate stays an unparsed string, so comparing it with a date needs parsing first.
     */
    private String FeesEndDate;
    private String CustName;
    private String RoomSign;
    private String PropertyRight;
    private String Phone;
    private String CarSign;
    private String CarType;
    private String FacBrands;
    private String CarColor;

    public String getCarparkName() {
        return CarparkName;
    }

    public String getParkName() {
        return ParkName;
    }

    public String getParkingCarSign() {
        return ParkingCarSign;
    }

    public String getFeesEndDate() {
        return FeesEndDate;
    }

    public String getCustName() {
        return CustName;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public String getPropertyRight() {
        return PropertyRight;
    }

    public String getPhone() {
        return Phone;
    }

    public String getCarSign() {
        return CarSign;
    }

    public String getCarType() {
        return CarType;
    }

    public String getFacBrands() {
        return FacBrands;
    }

    public String getCarColor() {
        return CarColor;
    }
}
