/*
 * Handles the login screen: it pre-fills saved credentials, validates the typed user name, adds
 * the company prefix when missing, and stores the result of a successful login. checkLogin runs
 * first and shows a notice dialog when a different user is already stored; otherwise it calls
 * doLogin, which validates and calls the view's loginApi. onLoginResult receives the server reply
 * and, through saveLoginInfo, replaces or updates the stored user, keeps the token and sends the
 * view home.
 */
package tw.pelrolio.android.ui.Main.presenter.impl;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppSession;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Main.view.LoginView;
import tw.pelrolio.android.ui.Main.presenter.LoginPresenter;
import tw.pelrolio.android.util.StringUtils;

/**
 * 登录页面的Presenter实现类
 */
public class LoginPresenterImpl implements LoginPresenter {
    private final LoginView view;

    private final UserRepository userManager;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        userManager = UserManagerProvider.getInstance();
    }
    @Override
    public void initView() {
        view.initListener(); // 初始化监听

        // 获取LoginUser
        LoginUser lu = userManager.getLoginUser();
        if (lu != null) {
            // A saved name containing the login_corp string is shown with its prefix removed,
            // keeping the part after the first "-".
            if (lu.getUsername().contains(App.getApplication().getString(R.string.login_corp))) {
                view.setUsername(lu.getUsername().split("-")[1]);
            } else {
                view.setUsername(lu.getUsername());
            }
            // The password comes from AppSession, not from the saved LoginUser.
            view.setPassword(AppSession.getInstance().getPassword());
        }
        view.setAlias("");
    }

    @Override
    public void checkLogin(String userName, String password, int loginId, boolean isle) {
        if (StringUtils.isEmpty(userName)) {
            view.showMsg("用户名不能为空!");
            return;
        }

        // 是否去掉公司代码
        String loginCode;
        // The compared code is the text between the first and second "-": "0001-tw" gives "tw",
        // and "0001-tw-x" also gives "tw".
        if (userName.contains("-")) {
            String[] userNameStrings = userName.split("-", -1);
            loginCode = userNameStrings[1];
        } else {
            loginCode = userName;
        }

        UserInfo currentUser = userManager.getUserInfo();
        // A stored user whose login code differs, compared case-insensitively, gets the notice
        // dialog instead of an immediate login.
        if (currentUser != null && !currentUser.getLoginCode().toLowerCase().equals(loginCode.toLowerCase())) {
            view.showNoticeDialog(userName, password, loginId, isle);
        } else {
            doLogin(userName, password, loginId, isle);
        }
    }

    @Override
    public void doLogin(String userName, String password, int loginId, boolean isle) {
        // 公司代码
        String corp = App.getApplication().getString(R.string.login_corp) + "-";
        // 验证公司代码条款的正则表达式
        Pattern pattern = Pattern.compile("^\\d{4}-.*");
        // 定义一个用户名变量，后面接收corp公司代码或用户名
        String user = userName;
        Matcher matcher = pattern.matcher(user);
        // A name not already in that form and not containing the corp prefix gets the prefix
        // prepended, and the match is retried on the new string; if it still fails the name is
        // rejected with an example.
        if (!StringUtils.isEmpty(corp) && !matcher.matches() && !userName.contains(corp)) {
            user = corp + userName;
            matcher = pattern.matcher(user);
        }

        if (!matcher.matches()) {
            view.showMsg("用户名格式不对(例:" + corp + "tw)!");
            return;
        }

        if (StringUtils.isEmpty(user)) {
            view.showMsg("用户名不能为空!");
            return;
        }

        if (StringUtils.isEmpty(password)) {
            view.showMsg("密码不能为空!");
            return;
        }

        // Only when isle is true are the credentials stored as a LoginUser with id 0, network flag
        // 1 and the password in both password fields.
        if (isle) {
            LoginUser loginUser = new LoginUser();
            loginUser.setId(0);
            loginUser.setUsername(user);
            loginUser.setEnablePassword(password);
            loginUser.setPassword(password);
            loginUser.setNet(1);
            userManager.saveLoginUser(loginUser);
        }
        // The view receives both the name as typed and the prefixed form.
        view.loginApi(userName, user, password, String.valueOf(1));
    }

    @Override
    public void onLoginResult(List<UserInfo> info, String token) {
        // Only the first user in the list is used; an empty list and a null first entry report
        // different codes, (1) and (2).
        if (StringUtils.isEmpty(info)) {
            view.showMsg("登录失败(1)");
            return;
        }
        UserInfo userInfo = info.get(0);
        if (userInfo == null) {
            view.showMsg("登录失败(2)");
            return;
        }
        saveLoginInfo(userInfo, token);
    }

    /**
     * 保存登录信息
     */
    private void saveLoginInfo(UserInfo en, String token) {
        UserInfo uu = userManager.getUserInfo();
        // When no user is stored or the login code differs (exact, case-sensitive match), all user
        // data is cleared and id and organ code are reset before saving.
        if (uu == null || !uu.getLoginCode().equals(en.getLoginCode())) {
            userManager.clearUserData();
            en.setId(0);
            en.setOrganCode("");
        }
        en.setApiToken(token);
        userManager.saveUserInfo(en);
        // The push alias is set to the mobile number before going home.
        view.setAlias(en.getMobileTel());
        view.toHome();
    }
}
