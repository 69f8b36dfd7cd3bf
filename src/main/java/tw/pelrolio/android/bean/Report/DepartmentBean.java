/*
 * DepName and DepCode exposed read-only; this class has no setter or constructor writing them.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class DepartmentBean implements Serializable {

    private String DepName;
    private String DepCode;

    public String getDepName() {
        return DepName;
    }

    public String getDepCode() {
        return DepCode;
    }
}
