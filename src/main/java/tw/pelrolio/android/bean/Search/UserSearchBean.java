package tw.pelrolio.android.bean.Search;

import java.io.Serializable;

/**
 * 在线用户统计: users in all, users logged in, and the visits through the ERP and the app.
 */
public class UserSearchBean implements Serializable {
    private int Sum;
    private int LoginSum;
    private int ErpSum;
    private int AppSum;

    public int getSum() {
        return Sum;
    }

    public int getLoginSum() {
        return LoginSum;
    }

    public int getErpSum() {
        return ErpSum;
    }

    public int getAppSum() {
        return AppSum;
    }
}
