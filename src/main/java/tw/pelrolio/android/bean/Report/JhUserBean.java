/*
 * Read-only UserName and UserCode pair; neither is assigned by any code in this class.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class JhUserBean implements Serializable {

    private String UserName;
    private String UserCode;

    public String getUserName() {
        return UserName;
    }

    public String getUserCode() {
        return UserCode;
    }
}
