/*
 * Routes the launch screen: permission checking is passed straight to the view, and
 * checkLoginState opens the main screen only when both a saved LoginUser and a stored UserInfo
 * exist, otherwise the login screen.
 */
package tw.pelrolio.android.ui.Main.presenter.impl;

import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Main.view.SplashView;
import tw.pelrolio.android.ui.Main.presenter.SplashPresenter;

/**
 * 启动页的Presenter实现类
 */
public class SplashPresenterImpl implements SplashPresenter {
    private final SplashView view;
    private final UserRepository userRepository;

    public SplashPresenterImpl(SplashView view) {
        this.view = view;
        userRepository = UserManagerProvider.getInstance();
    }

    @Override
    public void checkPermission() {
        view.checkPermission();
    }

    @Override
    public void checkLoginState() {
        LoginUser loginUser = userRepository.getLoginUser();
        UserInfo userInfo = userRepository.getUserInfo();
        // Either record missing, such as a stored UserInfo with no saved LoginUser, leads to the
        // login screen.
        if (loginUser != null && userInfo != null) {
            view.toMainActivity();
        } else {
            view.toLoginActivity();
        }
    }
}
