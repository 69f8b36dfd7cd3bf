package tw.pelrolio.android.bean;

import java.io.Serializable;

public class NewPointSearchBean implements Serializable {

    private String PointId;
    private String SysPointId;

    public String getPointId() {
        return PointId;
    }

    public String getSysPointId() {
        return SysPointId;
    }
}
