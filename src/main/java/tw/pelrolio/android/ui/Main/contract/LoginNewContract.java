/*
 * Defines the login screen's view and presenter. The presenter checks the entered name and asks
 * for confirmation through showNoticeDialog when the account differs from the saved one. It then
 * calls loginApi, and once the user list arrives it stores the user and sends the view home.
 */
package tw.pelrolio.android.ui.Main.contract;

import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface LoginNewContract {
    interface LoginNewView extends BaseView {
        void setUsername(String text);
        void setPassword(String text);
        void setAlias(String alias);
        void initListener();
        void toHome();
        void showNoticeDialog(String uname, String pwd, boolean isChecked);
        /**
         * doLogin passes the full prefixed name as empCode and passes "1" as net.
         */
        void loginApi(
            String organCode,
            String bizId,
            String empCode,
            final String pwd,
            String net);
    }

    interface LoginNewPresenter {
        void init();
        void login(String uname, String pwd, boolean isChecked);
        void doLogin(String uname, String pwd, boolean isChecked);
        void onUserListLoaded(List<UserInfo> list, String alias);
    }
}
