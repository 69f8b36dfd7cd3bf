/*
 * Holds a car park's identifier, name and position as three strings with plain getters and
 * setters. Each field is null until its setter is called, and nothing is validated.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

public class ArrearsParkingBean {

    private String CarparkID;
    private String CarparkName;
    private String CarparkPosition;

    public String getCarparkID() {
        return CarparkID;
    }

    public void setCarparkID(String CarparkID) {
        this.CarparkID = CarparkID;
    }

    public String getCarparkName() {
        return CarparkName;
    }

    public void setCarparkName(String CarparkName) {
        this.CarparkName = CarparkName;
    }

    public String getCarparkPosition() {
        return CarparkPosition;
    }

    public void setCarparkPosition(String CarparkPosition) {
        this.CarparkPosition = CarparkPosition;
    }
}
