package tw.pelrolio.android.ui.Main.view;

import tw.pelrolio.android.ui.Base.mvp.BaseView;

/**
 * 用户中心视图: the user tab of the main screen, driven by UserCenterPresenterImpl.
 */
public interface UserView extends BaseView {
    void setListeners();

    void setPushAlias(String alias);

    void goToLogin();

    void setUserName(String userName);

    void setPhone(String phone);

    void setCompany(String company);

    void openImagePicker();

    void showAvatar(String url);

    void uploadAvatar(String imagePath);

    /**
     * Sends the uploaded head image address to the user service (ReportApi.changePassword).
     */
    void updatePassword(String headImg);

    void openUserCenter(String label);

    void openPushSettings();

    void run(Runnable runnable);
}
