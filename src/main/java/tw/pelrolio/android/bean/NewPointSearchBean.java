/*
 * One point returned by a point search: its ids, name and code. No setter or constructor sets
 * these, so they are filled only by reflection.
 */
package tw.pelrolio.android.bean;

import java.io.Serializable;

public class NewPointSearchBean implements Serializable {

    private String PointId;
    private String SysPointId;
    private String PointName;
    private String PointCode;

    public String getPointId() {
        return PointId;
    }

    public String getSysPointId() {
        return SysPointId;
    }

    public String getPointName() {
        return PointName;
    }

    public String getPointCode() {
        return PointCode;
    }
}
