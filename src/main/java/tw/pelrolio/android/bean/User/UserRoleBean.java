package tw.pelrolio.android.bean.User;

/**
 * 用户角色: one role of the logged-in user, listed in the user centre.
 */
public class UserRoleBean {
    private String RoleName;

    public String getRoleName() {
        return RoleName;
    }
}
