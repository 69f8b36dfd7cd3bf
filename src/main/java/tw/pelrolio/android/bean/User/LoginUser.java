/*
 * Plain holder of one remembered login: a username, a password, an enablePassword string, an int
 * net value and a long id. Unlike most beans here it is not Serializable.
 */
package tw.pelrolio.android.bean.User;

/**
 * 登录帐号记录 (remembered account of the login screen)
 */
public class LoginUser {
    /**
     * id is a primitive long, so it reads 0 until setId runs.
     */
    private long id;
    private String username;
    private String password;
    private String enablePassword;
    private int net;

    public void setId(long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEnablePassword(String enablePassword) {
        this.enablePassword = enablePassword;
    }

    public int getNet() {
        return net;
    }

    public void setNet(int net) {
        this.net = net;
    }
}
