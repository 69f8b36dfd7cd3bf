/*
 * Holds a unit number with its floor labels; getFloors returns the stored array itself, not a
 * copy.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class UnitBean implements Serializable {

    private String UnitSNum;
    private String[] Floors;

    public String getUnitSNum() {
        return UnitSNum;
    }

    public String[] getFloors() {
        return Floors;
    }
}
