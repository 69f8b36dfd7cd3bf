package tw.pelrolio.android.app;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.service.ServiceUrls;

/**
 * 会话数据: login name and password, chosen organisation, cached home modules and switches,
 * kept in SharedPreferences so they survive a restart.
 */
public class AppSession {

    private static final String KEY_PASSWORD = "password";
    private static final String KEY_ORGAN_NAME = "organ_name";
    private static final String KEY_MODULES = "modules";
    private static final String KEY_SHOW_PUSH_ALIAS = "show_push_alias";
    private static final String KEY_SWITCH = "switch_enabled";
    private static final String KEY_CONFIG = "config_enabled";

    private static AppSession instance;

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppSettings.prefs();
    }

    public String getString(String key) {
        return prefs().getString(key, "");
    }

    public String getLoginName() {
        return prefs().getString(AppSettings.KEY_LOGIN_NAME, "");
    }

    public void setLoginName(String loginName) {
        prefs().edit().putString(AppSettings.KEY_LOGIN_NAME, loginName).apply();
    }

    public String getPassword() {
        return prefs().getString(KEY_PASSWORD, "");
    }

    public void setPassword(String password) {
        prefs().edit().putString(KEY_PASSWORD, password).apply();
    }

    public void setOrganName(String organName) {
        prefs().edit().putString(KEY_ORGAN_NAME, organName).apply();
    }

    /**
     * @return the chosen organisation's name, or defaultTitle while none is chosen
     */
    public String getTitle(String defaultTitle) {
        String organName = prefs().getString(KEY_ORGAN_NAME, "");
        return TextUtils.isEmpty(organName) ? defaultTitle : organName;
    }

    /** The logged-in user's corporation id, "" when nobody is logged in. */
    public String getCorpId() {
        UserInfo userInfo = UserManagerProvider.provideUserRepository().getUserInfo();
        return userInfo == null || userInfo.getCorpID() == null ? "" : userInfo.getCorpID();
    }

    public boolean isLogin() {
        return UserManagerProvider.provideUserRepository().isLoggedIn();
    }

    /** Base that relative image paths of the web service are resolved against. */
    public String getImageBaseUrl() {
        return ServiceUrls.getInstance().getWebUrl();
    }

    /** Keeps the home modules as JSON for use while the network is down. */
    public void saveModules(List<?> modules) {
        prefs().edit().putString(KEY_MODULES, new Gson().toJson(modules)).apply();
    }

    public String getModulesJson() {
        return prefs().getString(KEY_MODULES, "[]");
    }

    public boolean isShowPushAlias() {
        return prefs().getBoolean(KEY_SHOW_PUSH_ALIAS, false);
    }

    public void setShowPushAlias(boolean show) {
        prefs().edit().putBoolean(KEY_SHOW_PUSH_ALIAS, show).apply();
    }

    public boolean isSwitchEnabled() {
        return prefs().getBoolean(KEY_SWITCH, false);
    }

    public void setSwitchEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_SWITCH, enabled).apply();
    }

    public void setConfigEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_CONFIG, enabled).apply();
    }
}
