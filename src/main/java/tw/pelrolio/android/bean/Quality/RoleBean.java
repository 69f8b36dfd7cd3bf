/*
 * Exposes a RoleName and RoleCode through getters alone; no constructor or setter here sets them.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

public class RoleBean implements Serializable {

    private String RoleName;
    private String RoleCode;

    public String getRoleName() {
        return RoleName;
    }

    public String getRoleCode() {
        return RoleCode;
    }
}
