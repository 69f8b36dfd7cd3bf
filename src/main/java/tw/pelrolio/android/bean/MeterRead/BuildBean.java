/*
 * Holds one building of the meter reading data: its name, serial number and units. Each unit is a
 * UnitBean that repeats the building's number and name.
 */
package tw.pelrolio.android.bean.MeterRead;

import java.io.Serializable;
import java.util.List;

public class BuildBean implements Serializable {

    private String BuildName;
    private List<UnitBean> Unit;
    private int BuildSNum;

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String BuildName) {
        this.BuildName = BuildName;
    }

    public List<UnitBean> getUnit() {
        return Unit;
    }

    public void setUnit(List<UnitBean> Unit) {
        this.Unit = Unit;
    }

    public int getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(int BuildSNum) {
        this.BuildSNum = BuildSNum;
    }
}
