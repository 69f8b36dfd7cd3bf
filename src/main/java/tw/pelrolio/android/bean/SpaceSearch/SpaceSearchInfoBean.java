/*
 * Read-only base data of a space: name, number, floor, building code, name and area, cost name,
 * and owner code and name. Floor and BuildArea are strings, so they are shown as given and need
 * parsing before any arithmetic.
 */
package tw.pelrolio.android.bean.SpaceSearch;

import java.io.Serializable;

/**
 * 空间基础信息
 */
public class SpaceSearchInfoBean implements Serializable {
    private String SpaceName;
    private String SpaceNo;
    private String Floor;
    private String BuildCode;
    private String BuildName;
    private String BuildArea;
    private String CostName;
    private String OwnerCode;
    private String OwnerName;

    public String getSpaceName() {
        return SpaceName;
    }

    public String getSpaceNo() {
        return SpaceNo;
    }

    public String getFloor() {
        return Floor;
    }

    public String getBuildCode() {
        return BuildCode;
    }

    public String getBuildName() {
        return BuildName;
    }

    public String getBuildArea() {
        return BuildArea;
    }

    public String getCostName() {
        return CostName;
    }

    public String getOwnerCode() {
        return OwnerCode;
    }

    public String getOwnerName() {
        return OwnerName;
    }
}
