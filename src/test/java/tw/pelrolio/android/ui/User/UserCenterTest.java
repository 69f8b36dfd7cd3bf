/*
 * Exercises the user screens with Robolectric against the stub server. The tests change the
 * password on UserCenterActivity, show the promotion QR code, and, from the main screen's user
 * tab, pick a new avatar and log out. The password tests read the stored password straight from
 * the stub server's users data to prove whether a change reached it. The change path needs a login
 * saved in the user repository first, and rememberLogin writes one. Native graphics mode gives
 * bitmaps real pixels, so the avatar's colour can be checked.
 */
package tw.pelrolio.android.ui.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.stubserver.StubServer;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.PictureStore;
import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Main.LoginNewActivity;
import tw.pelrolio.android.ui.QrCode.QrCodeActivity;
import tw.pelrolio.stubserver.Data;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCenterTest extends StubServerTest {

    @Before
    public void login() {
        loginAs("zhangsan", "123456");
    }

    /** Stores the account as the login screen does. */
    private static void rememberLogin() {
        LoginUser user = new LoginUser();
        // Without this saved login, the page reports the login as expired and makes no request.
        user.setUsername("local-zhangsan");
        user.setPassword("123456");
        user.setEnablePassword("123456");
        UserManagerProvider.provideUserRepository().saveLoginUser(user);
    }

    /** The password page as the user tab opens it. */
    private static UserCenterActivity passwordPage() {
        // The title extra selects which page UserCenterActivity shows.
        return Robolectric.buildActivity(UserCenterActivity.class, new Intent().putExtra("title", "密码")).setup().get();
    }

    /**
     * Fills all three fields and taps change. Checks the page makes without the server show their
     * toast at once, so callers assert them without waiting.
     */
    private static void change(UserCenterActivity page, String old, String fresh, String again) {
        ((TextView) page.findViewById(R.id.et_old_password)).setText(old);
        ((TextView) page.findViewById(R.id.et_new_password)).setText(fresh);
        ((TextView) page.findViewById(R.id.et_confirm_password)).setText(again);
        page.findViewById(R.id.btn_change_password).performClick();
    }

    private String password() {
        // Reads the password the stub server holds for the account, not the app's own copy.
        return Data.text(server.data().first("users", "username", "zhangsan"), "password");
    }

    @Test
    public void passwordChangeChecksTheOldOneSetsTheNewOneAndLogsOut() {
        rememberLogin();
        UserCenterActivity page = passwordPage();
        change(page, "bad", "654321", "654321");
        // A wrong old password only raises a toast, and the server's password stays at its first
        // value.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", password());
        change(page, "123456", "654321", "654321");
        waitFor(() -> "654321".equals(password()));
        assertEquals("654321", password());
        Intent[] next = new Intent[1];
        // Advances the main looper by 200 ms on each check, so a delayed move to the login screen
        // gets to run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (next[0] = nextStarted(page)) != null;
        });
        assertEquals(LoginNewActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void passwordChangeNeedsEveryFieldAMatchingConfirmationAndAStoredLogin() {
        UserCenterActivity page = passwordPage();
        change(page, "123456", "654321", "654321");
        // With no stored login, the page refuses before it looks at the fields.
        assertEquals("登录信息已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        rememberLogin();
        change(page, "123456", "", "654321");
        assertEquals("填写错误,密码不能为空", ShadowToast.getTextOfLatestToast());
        change(page, "123456", "654321", "111111");
        assertEquals("填写错误,两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // One second of looper time lets any delayed navigation run, and none may have been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(nextStarted(page));
        assertEquals("123456", password());
    }

    @Test
    public void promotionQrCodeShowsTheUsersLink() {
        QrCodeActivity qr = Robolectric.setupActivity(QrCodeActivity.class);
        ImageView image = qr.findViewById(R.id.iv_qr_code);
        // The QR bitmap appears later, so the image is waited for before its drawable is read.
        waitFor(() -> image.getDrawable() != null);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        // The stub recorded exactly one promotion request, and it carries the user's code.
        List<JsonObject> asked = server.data().all("userlinePromotions");
        assertEquals(1, asked.size());
        assertEquals("U1001", Data.text(asked.get(0), "code"));
    }

    @Test
    public void theUserTabShowsANewAvatarFromTheServerAndLogsOut() throws Exception {
        // Prepares a red avatar.png in the cache directory, and the colour check at the end
        // expects red.
        PictureStore.withPicture(new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png"), Color.RED);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // This click comes before the user tab's name and version views are read.
        main.findViewById(R.id.tv_exit).performClick();
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("当前版本号:V 1.0.0", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
        main.findViewById(R.id.iv_head).performClick();
        Intent pick = nextStarted(main);
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        // The image list is the first child of the first child of the picker's content view, and
        // its row 0 is picked.
        ListView images = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        images.performItemClick(images.getAdapter().getView(0, null, images), 0, 0);
        // Hands the picker's result code and intent back to the main screen, as though the picker
        // had returned.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ImageView head = main.findViewById(R.id.iv_head);
        // The image loader hands its results over in batches after 200 ms of the device's clock.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // The new avatar is recognised by a 40-pixel-wide bitmap, rather than by the first
            // drawable that appears.
            return head.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 40;
        });
        String url = Data.text(server.data().first("users", "username", "zhangsan"), "headImg");
        // The avatar was uploaded under the stub server's files path, and the app's stored user
        // info holds the same URL.
        assertTrue(url, url.startsWith(StubServer.BASE + "/files/"));
        assertEquals(url, UserManagerProvider.provideUserRepository().getUserInfo().getHeadImg());
        Bitmap shown = ((BitmapDrawable) head.getDrawable()).getBitmap();
        // The pixel at (20, 20) is the middle of the 40-wide image. It must be mostly red, with
        // red above 200 and green below 60.
        assertTrue(Color.red(shown.getPixel(20, 20)) > 200 && Color.green(shown.getPixel(20, 20)) < 60);

        main.findViewById(R.id.btn_logout).performClick();
        // Logging out asks for confirmation, and the positive button accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
        assertEquals(LoginNewActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // After logout, the repository no longer holds user info.
        assertNull(UserManagerProvider.provideUserRepository().getUserInfo());
    }
}
