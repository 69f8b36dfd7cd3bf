package tw.pelrolio.android.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用设置, kept in the app's SharedPreferences (the same file as AppSession).
 */
public class AppSettings {

    static final String PREFS_NAME = "app_settings";
    static final String KEY_LOGIN_NAME = "login_name";
    private static final String KEY_PUSH_SOUND = "push_sound";

    private static AppSettings instance;

    public static synchronized AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    static SharedPreferences prefs() {
        return App.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The user group is the organisation prefix of the login name ("2204-name"); the login
     * screen stores that name through AppSession.setLoginName.
     */
    public String getUserGroup() {
        String loginName = prefs().getString(KEY_LOGIN_NAME, "");
        int dash = loginName.indexOf('-');
        return dash >= 0 ? loginName.substring(0, dash) : loginName;
    }

    public boolean isPushSoundEnabled() {
        return prefs().getBoolean(KEY_PUSH_SOUND, true);
    }
}
