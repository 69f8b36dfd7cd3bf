/*
 * Declares the login screen's view callbacks: navigation home, listener setup, the login call,
 * field setters and the notice or update dialog.
 */
package tw.pelrolio.android.ui.Main.view;

import tw.pelrolio.android.ui.Base.mvp.BaseView;

public interface LoginView extends BaseView {
    void toHome();

    void  initListener();

    void loginApi(String Account,String pwd,String dyPwd,String addr);

    void setPassword(String s);

    void setAlias(String Alias);

    void setUsername(String Username);

    void showNoticeDialog(String message,String url,int type,boolean IsUpdate);

}
