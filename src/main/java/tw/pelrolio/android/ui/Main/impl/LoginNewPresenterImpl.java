/*
 * Checks and completes the login name, points every API client at the current service URL, and
 * leaves the network login to the view. The name has the form company-account. login checks the
 * name and compares the account with the stored user; doLogin splits the name and optionally saves
 * the credentials. onUserListLoaded stores the returned user, clearing local data first when the
 * login code differs from the saved one.
 */
package tw.pelrolio.android.ui.Main.impl;

import com.chainstrong.httpmodel.HttpManager;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppSession;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.ServiceRequestBuilder;
import tw.pelrolio.android.service.ServiceUrls;
import tw.pelrolio.android.ui.Main.contract.LoginNewContract;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.StringUtils;

public class LoginNewPresenterImpl implements LoginNewContract.LoginNewPresenter {
    private final LoginNewContract.LoginNewView view;
    /**
     * The store used for the remembered login and the current user, and for clearing user data
     * when the account changes.
     */
    private final UserRepository userStorage;

    public LoginNewPresenterImpl(LoginNewContract.LoginNewView view) {
        this.view = view;
        userStorage = UserManagerProvider.getInstance();
    }

    @Override
    public void init() {
        view.initListener();
        view.setUsername(AppSession.getInstance().getLoginName());
        view.setPassword(AppSession.getInstance().getPassword());
        // The alias starts empty each time the screen opens; after login it is set from the user's
        // mobile number.
        view.setAlias("");
    }

    @Override
    public void login(String uname, String pwd, boolean isChecked) {
        if (StringUtils.isEmpty(uname)) {
            view.showMsg("用户名不能为空!");
        } else if (StringUtils.isEmpty(pwd)) {
            view.showMsg("密码不能为空!");
        } else {
            String memLogin = App.getApplication().getString(R.string.login_corp);
            // Example: with login_corp set to "6008", typing "tw" becomes "6008-tw". A name that
            // already contains "-" is left as typed.
            if (!StringUtils.isEmpty(memLogin) && !uname.contains("-")) {
                uname = memLogin + "-" + uname;
            }
            // A name without "-", such as "tw" when login_corp is empty, splits into one part and
            // is refused.
            if (uname.split("-").length < 2) {
                view.showMsg("请输入对用公司编码及账号，例如：6008-tw");
            } else {
                AppSession.getInstance().setLoginName(uname);
                // The base URL and each API's URLs are refreshed before any request, so a changed
                // service address applies to this login.
                String url = ServiceUrls.getInstance().getServiceUrl() + "/";
                HttpManager.http().setBaseUrl(url);
                BusinessApi.reloadUrls();
                ReportApi.reloadUrls();
                InspectionPlanApi.refreshBaseUrl();
                ServiceRequestBuilder.getInstance().refreshUrls();

                String username = uname.split("-")[1];
                UserInfo user = userStorage.getUserInfo();
                if (user != null) {
                    String loginCode = user.getLoginCode();
                    // 登录账号变了
                    if (!loginCode.toLowerCase().equals(username.toLowerCase())) {
                        view.showNoticeDialog(uname, pwd, isChecked);
                        return;
                    }
                }
                doLogin(uname, pwd, isChecked);
            }
        }
    }

    @Override
    public void doLogin(String uname, String pwd, boolean isChecked) {
        // Only the first two "-" parts are used: "6008-tw-x" gives organ code "6008" and biz id
        // "tw".
        String organCode = uname.split("-")[0];
        String bizId = uname.split("-")[1];
        // When the box is checked, the full name and password are saved in a LoginUser with id 0
        // and net 1.
        if (isChecked) {
            LoginUser loginUser = new LoginUser();
            loginUser.setId(0);
            loginUser.setUsername(uname);
            loginUser.setEnablePassword(pwd);
            loginUser.setPassword(pwd);
            loginUser.setNet(1);
            userStorage.saveLoginUser(loginUser);
        }
        view.loginApi(organCode, bizId, uname, pwd, String.valueOf(1));
    }

    @Override
    public void onUserListLoaded(List<UserInfo> list, String alias) {
        // An empty list fails with "(1)" and a null first entry fails with "(2)". Only the first
        // entry is ever used.
        if (StringUtils.isEmptyList(list)) {
            view.showMsg("登录失败(1)");
            return;
        }
        UserInfo user = list.get(0);
        if (user == null) {
            view.showMsg("登录失败(2)");
            return;
        }
        saveUserInfo(user, alias);
    }

    private void saveUserInfo(UserInfo user, String alias) {

        // 首次登录或换了账号
        UserInfo userInfo = userStorage.getUserInfo();
        // Unlike the check in login, this comparison is case-sensitive, so a difference only in
        // case also clears user data. In that case the new user's id and organ code are reset.
        if (userInfo == null || !userInfo.getLoginCode().equals(user.getLoginCode())) {
            userStorage.clearUserData();
            user.setId(0);
            user.setOrganCode("");
        }

        // The alias the view passes in is stored in the user's apiToken field before saving.
        user.setApiToken(alias);

        userStorage.saveUserInfo(user);

        // 设置推送
        view.setAlias(user.getMobileTel());
        // set up main program entrance
        view.toHome();
    }
}
