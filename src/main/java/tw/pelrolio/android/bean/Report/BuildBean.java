/*
 * Holds one building entry, made up of an ID, a name, a number string and its list of UnitBean
 * entries. It has a getter and setter per field and no checks.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;
import java.util.List;

/**
 * 巡检上报楼栋菜单Bean
 */
public class BuildBean implements Serializable {
    private String BuildID;//id
    private String BuildName;//楼栋名称
    private String BuildSNum;//楼
    /**
     * Java serialization of a BuildBean also writes this list and each UnitBean in it, so those
     * must be serializable as well.
     */
    private List<UnitBean> Unit;//本楼栋对应的单元

    public String getBuildID() {
        return BuildID;
    }

    public void setBuildID(String buildID) {
        BuildID = buildID;
    }

    public String getBuildName() {
        return BuildName;
    }

    public void setBuildName(String buildName) {
        BuildName = buildName;
    }

    public String getBuildSNum() {
        return BuildSNum;
    }

    public void setBuildSNum(String buildSNum) {
        BuildSNum = buildSNum;
    }

    public List<UnitBean> getUnit() {
        return Unit;
    }

    public void setUnit(List<UnitBean> unit) {
        Unit = unit;
    }
}
