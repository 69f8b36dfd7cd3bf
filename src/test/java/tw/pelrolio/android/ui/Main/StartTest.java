/*
 * Robolectric tests of app start and login against the stub server. The splash screen asks for
 * permissions; once they are granted and four seconds pass, it starts LoginNewActivity. The login
 * tests check that a correct password opens MainActivity and stores the user and token. They also
 * check the toasts given for empty fields, a wrong password and a company code without an account,
 * none of which starts a screen.
 */
package tw.pelrolio.android.ui.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.data.UserManagerProvider;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends StubServerTest {

    private LoginNewActivity openLoginFromSplash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The splash screen waits for the permission answer before moving on, so the request is
        // answered first.
        grantAsked(splash);
        // Advances the main looper four seconds so that the splash screen's delayed start of the
        // login screen has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = nextStarted(splash);
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginNewActivity.class, next).setup().get();
    }

    /** Grants every permission of the screen's request and answers the request as the system does. */
    private static void grantAsked(Activity screen) {
        // Robolectric records the permission request as a started activity; its names extra lists
        // the permissions asked for.
        Intent ask = shadowOf(screen).getNextStartedActivity();
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission is answered as granted.
        int[] results = new int[names.length];
        shadowOf(screen.getApplication()).grantPermissions(names);
        // Clears toasts before the answer, so that a toast found later comes from the answer or
        // from a login and not from earlier startup.
        ShadowToast.reset();
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    private static void login(LoginNewActivity screen, String name, String password) {
        ((TextView) screen.findViewById(R.id.et_username)).setText(name);
        ((TextView) screen.findViewById(R.id.et_password)).setText(password);
        // Clears the previous attempt's toast so that each assertion sees only this attempt's
        // message.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void splashOpensLoginAndTheRightPasswordOpensTheMainScreen() {
        LoginNewActivity screen = openLoginFromSplash();
        assertNull(ShadowToast.getTextOfLatestToast());
        login(screen, "zhangsan", "123456");
        Intent[] main = new Intent[1];
        waitFor(() -> (main[0] = nextStarted(screen)) != null);
        assertEquals("tw.pelrolio.android.ui.Main.MainActivity", main[0].getComponent().getClassName());
        UserInfo user = UserManagerProvider.provideUserRepository().getUserInfo();
        // The token stored on the device must map to zhangsan in the server's data.
        assertEquals("zhangsan", server.data().userOfToken(user.getApiToken()));
        assertEquals("张三", user.getUserName());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordGiveTheirMessages() {
        LoginNewActivity screen = openLoginFromSplash();
        login(screen, "", "123456");
        // Empty fields are rejected at once with a toast and no wait, unlike the wrong password.
        assertEquals("用户名不能为空!", ShadowToast.getTextOfLatestToast());
        login(screen, "zhangsan", "");
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        login(screen, "zhangsan", "wrong");
        // A wrong password is checked by the server, so its message arrives asynchronously.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户不存在/密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(screen));
    }

    @Test
    public void aCompanyCodeWithoutAnAccountAsksForTheFormat() {
        LoginNewActivity screen = openLoginFromSplash();
        login(screen, "6008-", "123456");
        assertEquals("请输入对用公司编码及账号，例如：6008-tw", ShadowToast.getTextOfLatestToast());
        // Idling two seconds shows that no screen starts later either; no user is stored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(nextStarted(screen));
        assertNull(UserManagerProvider.provideUserRepository().getUserInfo());
    }
}
