package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

/**
 * 对象标准: one inspection standard of a point object.
 */
public class PointStandardBean implements Serializable {
    private String StandardName;
    private String CheckMethod;

    public String getStandardName() {
        return StandardName;
    }

    public String getCheckMethod() {
        return CheckMethod;
    }
}
