package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

/**
 * 点位对象: an object checked at a point; its standards are listed by SysObjID.
 */
public class PointObjectBean implements Serializable {
    private String SysObjID;
    private String ObjName;
    private String ObjCode;

    public String getSysObjID() {
        return SysObjID;
    }

    public String getObjName() {
        return ObjName;
    }

    public String getObjCode() {
        return ObjCode;
    }
}
