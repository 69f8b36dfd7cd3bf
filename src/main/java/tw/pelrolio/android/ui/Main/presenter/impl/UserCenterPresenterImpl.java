/*
 * Presents the user center: it shows the stored user's avatar, name, phone and login code,
 * compresses an image chosen in the picker and asks the view to upload it, and saves a new avatar
 * URL. showUserInfo caches the user in currentUser, which updateHeadImg edits and saves. logout
 * deletes the base dictionary and user data, clears the push alias, then goes to login.
 */
package tw.pelrolio.android.ui.Main.presenter.impl;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Main.view.UserView;
import tw.pelrolio.android.ui.Main.presenter.UserCenterPresenter;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 用户中心的Presenter实现类
 */
public class UserCenterPresenterImpl implements UserCenterPresenter {
    private final UserView view;
    private final UserRepository userRepository;
    private final BaseInfoBeanModel baseInfoModel;
    /**
     * Null until showUserInfo finds a stored user; reloaded from the repository each time it runs.
     */
    private UserInfo currentUser;

    public UserCenterPresenterImpl(UserView view) {
        this.view = view;
        userRepository = UserManagerProvider.getInstance();
        baseInfoModel = new BaseInfoBeanModel();
    }

    @Override
    public void initUserCenter() {
        view.setListeners();
        showUserInfo();
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo() {
        currentUser = userRepository.getUserInfo();
        if (currentUser != null) {
            view.showAvatar(currentUser.getHeadImg());
            view.setUserName(currentUser.getUserName());
            // A missing phone number is shown as an empty string.
            view.setPhone(StringUtils.isEmpty(currentUser.getMobileTel()) ? "" : currentUser.getMobileTel());
            view.setCompany(currentUser.getLoginCode());
        }
    }

    @Override
    public void logout() {
        baseInfoModel.deleteAll();
        userRepository.clearUserData();

        view.setPushAlias("");
        view.goToLogin();
    }

    @Override
    public void onResume() {
        view.openImagePicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Handled only for request code 9 with RESULT_OK and non-null data; anything else is
        // ignored.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK && data != null) {
            view.run(new Runnable() {
                @Override
                public void run() {
                    // 图片选择结果回调
                    ArrayList<String> selectResult = data.getStringArrayListExtra("select_result");
                    // Exactly one selected path is required; none, several, or a missing extra
                    // shows the failure message.
                    if (selectResult != null && selectResult.size() == 1) {
                        String imgUrl = selectResult.get(0);
                        String out_uri = ImageUtils.compress(App.getApplication(), ImageUtils.load(imgUrl));
                        view.uploadAvatar(out_uri);
                    } else {
                        view.showMsg("选择图片失败!");
                    }
                }
            });
        }
    }

    @Override
    public void showHeadImg(String avatar) {
        view.updatePassword(avatar);
    }

    @Override
    public void updateHeadImg(String fileUrl) {
        // Does nothing if no user was loaded; otherwise saves the new URL and redisplays the user
        // from storage.
        if (currentUser != null) {
            currentUser.setHeadImg(fileUrl);
            userRepository.saveUserInfo(currentUser);
            showUserInfo();
        }
    }

    @Override
    public void showUserName(String name) {
        view.openUserCenter(name);
    }

    @Override
    public void showLogoutDialog() {
        view.openPushSettings();
    }
}
