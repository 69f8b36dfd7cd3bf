/*
 * Declares the screen operations the presenter drives: toggling the user, password and cleanup
 * sections, filling in account text and the role list, showing version and update controls,
 * reporting cache size, opening a file, going to login and handling push setup. The visibility
 * setters take android.view.View constants.
 */
package tw.pelrolio.android.ui.User.view;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface UserView extends BaseView {
    void setLlUserVisible(int visible);
    void setLlPasswordVisible(int visible);
    void setLlCleanVisible(int visible);
    void changePassword(String username, String oldPassword, String newPassword);
    void initActionBar();
    void setTvTitleText(String tvTitle);
    void initRecyclerView();
    void setUserRoleList(List<UserRoleBean> data);
    void loadUserRoleList();
    void setTvNameText(String text);
    void setTvUsernameText(String text);
    void setTvMobileText(String text);
    void update(UpdateInfo updateInfo);
    void toLogin();
    void initListener();
    void setNewVersion(String text);
    /**
     * Receives 0 when the presenter has no update to offer.
     */
    void initUpdateBtn(int version);
    void initResourceSize();
    void initVersionInfo();
    void openFile(File file);
    void initVersionTitle();

    void initJPush();
    void showJPushAliasAndTags();
}
