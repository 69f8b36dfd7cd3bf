/*
 * Read-only search row for one space: id, name, number and area name. All are strings with no
 * setters, so each is null when absent.
 */
package tw.pelrolio.android.bean.SpaceSearch;

import java.io.Serializable;

/**
 * 空间查询结果: one space with its name, number and area.
 */
public class SpaceSearchBean implements Serializable {

    private String SpaceId;
    private String SpaceName;
    private String SpaceNo;
    private String AreaName;

    public String getSpaceId() {
        return SpaceId;
    }

    public String getSpaceName() {
        return SpaceName;
    }

    public String getSpaceNo() {
        return SpaceNo;
    }

    public String getAreaName() {
        return AreaName;
    }
}
