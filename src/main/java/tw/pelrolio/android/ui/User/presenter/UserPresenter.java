/*
 * Declares what the user screen's presenter offers: showing account details and roles, validating
 * a password change, logging out, checking for and applying an app update, sizing and clearing
 * cached files and local data, and reacting to push connection changes.
 */
package tw.pelrolio.android.ui.User.presenter;

import android.content.Intent;

import java.io.File;
import java.util.List;

import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;

public interface UserPresenter {
    void start(Intent intent);
    void changePassword(String oldPassword, String newPassword, String againPassword);
    void logout();
    void showNewVersion(List<UpdateInfo> updates);
    void update();
    void clearFiles(File file);
    long getCacheSize(File file);
    void clearData();
    void showUserRoles(List<UserRoleBean> data);
    void openUploadLog();
    void initVersion();
    void onJPushConnected(boolean connected);
}
