/*
 * Read-only holder of four text fields: name, department, post and mobile number. It has no
 * setters or constructor, so values arrive only through reflection or deserialization, and unset
 * fields stay null.
 */
package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

/**
 * 通讯查询结果: one staff contact.
 */
public class CommunicationInfoBean implements Serializable {
    private String UserName;
    private String DepName;
    private String PostName;
    private String MobileTel;

    public String getUserName() {
        return UserName;
    }

    public String getDepName() {
        return DepName;
    }

    public String getPostName() {
        return PostName;
    }

    public String getMobileTel() {
        return MobileTel;
    }
}
