/*
 * Robolectric tests of the home screen and push handling against the stub server, each starting
 * with zhangsan logged in. They check that switching community reloads the tile badges and the
 * header name, and that locally saved quality work leads to UploadActivity instead of the picker.
 * They also check that saved push settings make PushSetingService post a notification before a
 * downloaded task ends. Finally, they check that an opened push notification starts the incident
 * screen for its command. State passes between app and test through the user repository,
 * QualityManagerFactory, the greenDAO task table and the server's data.
 */
package tw.pelrolio.android.ui.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.Screens.pickCommunity;
import static tw.pelrolio.android.Screens.tile;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.common.data.QualityManagerFactory;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.service.JpushReceiver;
import tw.pelrolio.android.service.pushSeting.PushSetingService;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends StubServerTest {

    @Before
    public void login() {
        // Runs before each test, so every test starts with a stored user and token from the
        // server.
        loginAs("zhangsan", "123456");
    }

    /** The badge a tile shows, "" when it shows none. */
    private static String badge(MainActivity main, String name) {
        // A missing tile, or a badge view that is absent or not visible, gives "", so badge can be
        // polled before the tiles have loaded.
        View t = tile(main, name);
        TextView b = t == null ? null : t.findViewById(R.id.tv_badge);
        return b == null || b.getVisibility() != View.VISIBLE ? "" : b.getText().toString();
    }

    /** 切换机构, confirmed in its warning. */
    private static void switchOrgan(MainActivity main) {
        main.findViewById(R.id.btn_switch_organ).performClick();
        // The positive button confirms the warning; what follows depends on whether local work is
        // pending.
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
    }

    @Test
    public void aSwitchedCommunityReloadsTheTilesAndTheirBadges() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // In C01 the server gives 报事处理 a badge of 3 and 工单池 a badge of 2.
        waitFor(() -> "3".equals(badge(main, "报事处理")));
        assertEquals("2", badge(main, "工单池"));
        switchOrgan(main);
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lv_list) != null);
        pickCommunity("示例物业集团");
        pickCommunity("华南区域");
        pickCommunity("翠湖花园");
        // Runs the posted main-thread work so that the switch's toast has been shown before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("切换机构为：翠湖花园"));
        assertEquals("C02", UserManagerProvider.provideUserRepository().getUserInfo().getCommID());
        waitFor(() -> "1".equals(badge(main, "报事处理")));
        assertEquals("1", badge(main, "报事处理"));
        // In C02, 工单池 has no visible badge, so badge gives "".
        assertEquals("", badge(main, "工单池"));
        assertEquals("翠湖花园", ((TextView) main.findViewById(R.id.tv_head_name)).getText().toString());
    }

    @Test
    public void pendingWorkIsUploadedFromTaskUploadBeforeASwitch() {
        // Even an empty QualityImprovement saved locally counts as work not yet uploaded, which
        // diverts the switch to the upload screen.
        QualityImprovement improvement = new QualityImprovement();
        QualityManagerFactory.getInstance().saveQualityImprovement(improvement);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> tile(main, "报事处理") != null);
        switchOrgan(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("检测到有任务还没有上传,即将跳转到上传页面"));
        // The jump to the upload screen comes after a delay; advancing the main looper by one
        // second lets it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent open = nextStarted(main);
        assertEquals(UploadActivity.class.getName(), open.getComponent().getClassName());
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, open).setup().get();
        // The upload runs asynchronously; the wait holds until the server has recorded an upload
        // and the local store is empty.
        waitFor(() -> !server.data().all("userlineUploads").isEmpty()
                && QualityManagerFactory.getInstance().getAllQualityImprovements().isEmpty());
        assertEquals("UploadQualityImprovement", server.data().all("userlineUploads").get(0).get("kind").getAsString());
        assertTrue(QualityManagerFactory.getInstance().getAllQualityImprovements().isEmpty());
        upload.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(upload.isFinishing());
    }

    @Test
    public void savedPushSettingsWarnBeforeATaskEndsAndAReceivedPushOpensItsScreen() throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Setting up the home screen starts PushSetingService; the intent is kept so that the
        // service can be created later under the test's control.
        Intent service = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(PushSetingService.class.getName(), service.getComponent().getClassName());
        main.findViewById(R.id.tv_exit).performClick();
        main.findViewById(R.id.ll_push_setting).performClick();
        PushSetingActivity settings = Robolectric.buildActivity(PushSetingActivity.class, nextStarted(main)).setup().get();
        // Turns on the sw_pz switch with a lead time of 15 minutes and saves it; the task below
        // ends exactly that far ahead.
        settings.findViewById(R.id.sw_pz).performClick();
        ((TextView) settings.findViewById(R.id.et_pz_value)).setText("15");
        settings.findViewById(R.id.btn_save).performClick();
        // A downloaded quality task that ends in 15 minutes: the service warns now. It compares to
        // the minute, so the task is made early in a minute, for its first check to fall in the same.
        long intoMinute = System.currentTimeMillis() % 60000L;
        if (intoMinute > 50000L) {
            Thread.sleep(60000L - intoMinute);
        }
        TaskBean task = new TaskBean();
        // The end time is kept only to the minute, the same precision at which the service
        // compares.
        task.setEndTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 15 * 60000L)));
        DaoManager.getInstance(App.getApplication()).getDaoSession().getTaskBeanDao().insert(task);
        PushSetingService running = Robolectric.buildService(PushSetingService.class, service).create().get();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // 1001001 is the notification id under which the warning is expected.
        waitFor(() -> shadowOf(notifications).getNotification(1001001) != null);
        // Destroys the service once the notification has been seen.
        running.onDestroy();
        assertNotNull(shadowOf(notifications).getNotification(1001001));

        Context app = RuntimeEnvironment.getApplication();
        // setPackage restricts the broadcast to this app's receivers.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"command\":\"INCIDENT_ASSIGN\",\"IncidentID\":\"I9\",\"CommID\":\"C01\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main.getApplication()).getNextStartedActivity();
        // Skips started intents that name no component until the one for the opened screen.
        while (opened != null && opened.getComponent() == null) {
            opened = shadowOf(main.getApplication()).getNextStartedActivity();
        }
        assertEquals(ReportDispatchSingleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("I9", opened.getStringExtra("IncidentID"));
        // Opening the incident screen from the push shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anOpenedProcessingPushWithoutAClassOpensTheIncidentDetail() {
        Application app = RuntimeEnvironment.getApplication();
        // The receiver is called directly, with no class in the extras; the INCIDENT_PROCESSING
        // command alone must open the incident detail screen.
        new JpushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"command\":\"INCIDENT_PROCESSING\",\"IncidentID\":\"I7\",\"CommID\":\"C01\"}"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ReportDealDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("I7", opened.getStringExtra("IncidentID"));
    }
}
