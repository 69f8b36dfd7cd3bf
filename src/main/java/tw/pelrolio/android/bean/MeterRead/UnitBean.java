/*
 * Holds one unit of a building by its serial number, kept as a string, with the int number and the
 * name of the building it belongs to.
 */
package tw.pelrolio.android.bean.MeterRead;

import java.io.Serializable;

public class UnitBean implements Serializable {

    private String UnitSNum;
    private int BuildSNum;
    private String BuildName;

    public String getUnitSNum() {
        return UnitSNum;
    }

    public void setUnitSNum(String UnitSNum) {
        this.UnitSNum = UnitSNum;
    }

    public int getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(int BuildSNum) {
        this.BuildSNum = BuildSNum;
    }

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String BuildName) {
        this.BuildName = BuildName;
    }
}
