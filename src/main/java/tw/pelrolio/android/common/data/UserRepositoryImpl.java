/*
 * Keeps the signed-in user's data on the device. User info and the login user are stored as Gson
 * JSON strings under their own keys in one private SharedPreferences file, and the person list is
 * handed to JsonListStore under its own key. One instance is created lazily by getInstance.
 * prefs() looks the preferences up from App.getApplication() on every use, so the application
 * object must exist before the JSON entries are touched. isLoggedIn comes from stored user info,
 * and isUserSaved from a non-empty person list; clearUserData drops those two but leaves the login
 * user entry.
 */
package tw.pelrolio.android.common.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;

/**
 * 用户数据仓库实现: the logged-in user (with its token), the remembered account and the
 * downloaded persons, kept as JSON on the device.
 */
public class UserRepositoryImpl implements UserRepository {

    private static final String PREFS_NAME = "user_data";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_LOGIN_USER = "login_user";
    private static final String KEY_PERSONS = "persons";
    /**
     * Full generic type of List<Person>, needed because a plain Class object cannot carry the
     * element type when the list is loaded.
     */
    private static final Type PERSON_LIST = new TypeToken<List<Person>>() {
    }.getType();

    private static UserRepositoryImpl instance;
    private static final Object lock = new Object();

    private final Gson gson = new Gson();

    private UserRepositoryImpl() {
    }

    public static UserRepositoryImpl getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check under the
        // lock stops two first callers from both creating one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new UserRepositoryImpl();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return App.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private <T> T read(String key, Class<T> type) {
        String json = prefs().getString(key, null);
        // A missing key gives null from getString, and then null is returned without calling Gson.
        return json == null ? null : gson.fromJson(json, type);
    }

    /** Replaces the stored persons with this list. */
    @Override
    public void savePersons(List<Person> persons) {
        // A null list is passed on as an empty list.
        JsonListStore.save(KEY_PERSONS, persons == null ? new ArrayList<Person>() : persons);
    }

    @Override
    public void saveLoginUser(LoginUser loginUser) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later read in this process already sees the value.
        prefs().edit().putString(KEY_LOGIN_USER, gson.toJson(loginUser)).apply();
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        prefs().edit().putString(KEY_USER_INFO, gson.toJson(userInfo)).apply();
    }

    @Override
    public LoginUser getLoginUser() {
        return read(KEY_LOGIN_USER, LoginUser.class);
    }

    /**
     * Forgets the logged-in user and the downloaded persons. The remembered account stays, so
     * the login screen can fill it in again.
     */
    @Override
    public void clearUserData() {
        // Only the user_info entry goes, so isLoggedIn turns false while getLoginUser still
        // returns the stored value.
        prefs().edit().remove(KEY_USER_INFO).apply();
        clearUserCache();
    }

    /** Forgets the downloaded persons; the logged-in user stays. */
    @Override
    public void clearUserCache() {
        JsonListStore.remove(KEY_PERSONS);
    }

    @Override
    public UserInfo getUserInfo() {
        return read(KEY_USER_INFO, UserInfo.class);
    }

    @Override
    public boolean isUserSaved() {
        return !JsonListStore.load(KEY_PERSONS, PERSON_LIST).isEmpty();
    }

    @Override
    public boolean isLoggedIn() {
        return getUserInfo() != null;
    }

}
