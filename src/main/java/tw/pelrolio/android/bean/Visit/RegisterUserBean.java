/*
 * Holds a registered user's name and code; having no setters, it is filled through
 * deserialization.
 */
package tw.pelrolio.android.bean.Visit;

import java.io.Serializable;

public class RegisterUserBean implements Serializable {

    private String UserName;
    private String UserCode;

    public String getUserName() {
        return UserName;
    }

    public String getUserCode() {
        return UserCode;
    }
}
