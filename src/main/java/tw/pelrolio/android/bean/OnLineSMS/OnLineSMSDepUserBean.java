package tw.pelrolio.android.bean.OnLineSMS;

import java.io.Serializable;

/**
 * 部门人员: a person that an online message reply can go to.
 */
public class OnLineSMSDepUserBean implements Serializable {
    private String UserCode;
    private String UserName;

    public String getUserCode() {
        return UserCode;
    }

    public String getUserName() {
        return UserName;
    }
}
