/*
 * Robolectric test of the home screen's tiles against the stub server. It logs in through the
 * login screen, picks a community in the dialog the home screen shows, and then clicks tiles. The
 * three tables sort every tile into one of three groups: tiles that start a screen (web tiles also
 * give part of their address), tiles that hand off to the mini-program host and are checked
 * through the log, and tiles that only show a toast. Together the tables must account for the
 * number of tiles laid out. The helpers lay out the nested lists, find and click a tile through
 * Screens.tile, and return the next started intent; openTile is public so that other tests can
 * reach the screens behind the tiles. The test ends with the pages behind some tiles, a stored
 * news item, and how 能效通's address follows the chosen community or region.
 */
package tw.pelrolio.android.ui.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.Screens.pickCommunity;
import static tw.pelrolio.android.Screens.tile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URI;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.common.data.NewsManagerFactory;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.AcreWorkOrder.AcreWorkOrderActivity;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsSearchActivity;
import tw.pelrolio.android.ui.CoustInput.CoustInputActivity;
import tw.pelrolio.android.ui.Decorate.DecoratePlanActivity;
import tw.pelrolio.android.ui.DecoratePass.DecoratePassActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolActivity;
import tw.pelrolio.android.ui.Green.GreenActivity;
import tw.pelrolio.android.ui.Information.InformationActivity;
import tw.pelrolio.android.ui.MeterReader.MeterAreaActivity;
import tw.pelrolio.android.ui.MeterReader.MeterReaderRoomActivity;
import tw.pelrolio.android.ui.OnDuty.OnDutyActivity;
import tw.pelrolio.android.ui.Pest.PestActivity;
import tw.pelrolio.android.ui.QrCode.QrCodeActivity;
import tw.pelrolio.android.ui.Quality.QualityActivity;
import tw.pelrolio.android.ui.QualityInspector.QualityInspectorActivity;
import tw.pelrolio.android.ui.Report.ReportCloseActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportIndoorActivity;
import tw.pelrolio.android.ui.Report.ReportOrderPoolActivity;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Report.ReportWarningActivity;
import tw.pelrolio.android.ui.Search.CommunicationSearchActivity;
import tw.pelrolio.android.ui.Search.EquipmentSearchNewActivity;
import tw.pelrolio.android.ui.Search.ParkSearchActivity;
import tw.pelrolio.android.ui.Search.PointSearchActivity;
import tw.pelrolio.android.ui.Search.ReportSearchActivity;
import tw.pelrolio.android.ui.Search.UserSearchActivity;
import tw.pelrolio.android.ui.SpaceSearch.SpaceSearchActivity;
import tw.pelrolio.android.ui.TableBoxMeterRead.TableBoxMeterReadActivity;
import tw.pelrolio.android.ui.Trash.TrashActivity;
import tw.pelrolio.android.ui.Visit.VisitActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.ui.Web.WebViewNewActivity;
import tw.pelrolio.android.ui.ambient.AmbientActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanActivity;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionActivity;
import tw.pelrolio.android.ui.pubLick.PubLickActivity;
import tw.pelrolio.android.ui.secure.SecureActivity;
import tw.pelrolio.android.ui.vacant.VacantActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest extends StubServerTest {

    /** Each tile of the stand-in's module list that opens a screen, the screen and, for a web tile, a part of its address. */
    private static final Object[][] TILES = {
            {"信息公告", InformationActivity.class}, {"通讯查询", CommunicationSearchActivity.class},
            {"办公审批", WebViewNewActivity.class},
            {"户内报事", ReportIndoorActivity.class}, {"公区报事", ReportPublicActivity.class},
            {"工单池", ReportOrderPoolActivity.class}, {"超时工单", ReportOrderPoolActivity.class},
            {"地产工单", AcreWorkOrderActivity.class}, {"报事处理", ReportDealActivity.class},
            {"报事查询", ReportSearchActivity.class}, {"报事完结", ReportCloseActivity.class},
            {"报事预警", ReportWarningActivity.class},
            {"欠费管理", ArrearsSearchActivity.class}, {"拜访管理", VisitActivity.class},
            {"车位查询", ParkSearchActivity.class}, {"费用输入", CoustInputActivity.class},
            {"设备巡检", EquipmentPatrolActivity.class}, {"设备维保", EquipmentPatrolActivity.class},
            {"设备查询", EquipmentSearchNewActivity.class}, {"户内抄表", MeterReaderRoomActivity.class},
            {"表箱抄表", TableBoxMeterReadActivity.class}, {"公区抄表", MeterAreaActivity.class},
            {"空间查询", SpaceSearchActivity.class},
            {"安全巡更", SecureActivity.class}, {"消防巡检", EquipmentPatrolActivity.class},
            {"装修放行", DecoratePassActivity.class},
            {"环境保洁", AmbientActivity.class}, {"绿化养护", GreenActivity.class},
            {"四害消杀", PestActivity.class}, {"垃圾清运", TrashActivity.class},
            {"公区巡查", PubLickActivity.class}, {"空房巡查", VacantActivity.class},
            {"装修巡查", DecoratePlanActivity.class},
            {"品质核查", LineRoomInspectionActivity.class}, {"品质督查", QualityInspectorActivity.class},
            {"点位查询", PointSearchActivity.class}, {"验房计划", InspectionPlanActivity.class},
            {"值班信息", OnDutyActivity.class}, {"交班信息", OnDutyActivity.class},
            {"品质任务", QualityActivity.class}, {"设备任务", QualityActivity.class},
            {"巡查任务", QualityActivity.class}, {"安全任务", QualityActivity.class},
            {"环境任务", QualityActivity.class}, {"督查任务", QualityActivity.class},
            {"信息提示", MyWebViewActivity.class},
            {"在线客户查询", UserSearchActivity.class}, {"客户推广", QrCodeActivity.class},
            {"个人工单", ReportSearchActivity.class},
            {"OA", MyWebViewActivity.class, "sso.html?user=zhangsan&"},
            {"待办计划", WebViewNewActivity.class, "PlanList.html?UserCode=U1001"},
            {"已办事项", WebViewNewActivity.class, "loadurl=/mobile/task-completed"},
            {"报账申请", WebViewNewActivity.class, "Reimburse.html?UserCode=U1001"},
            {"业务审批", WebViewNewActivity.class, "OAAuditList.aspx?CorpID=1000&CommID=C01&LoginCode=zhangsan"},
            {"库存查询", MyWebViewActivity.class, "https://dashboard.example/dash/"},
            {"报事审核", MyWebViewActivity.class, "Incident/auditlist.aspx?CorpID=1000&CommID=C01&LoginCode=zhangsan"},
            {"装修审核", MyWebViewActivity.class, "Renovation/auditlist.aspx?CorpID=1000&CommID=C01&LoginCode=zhangsan"},
            {"设备监控", MyWebViewActivity.class, "/property/monitor"},
            {"巡检管理", MyWebViewActivity.class, "supervision/?CommID=C01&UserCode=U1001"},
            {"合同预警", MyWebViewActivity.class, "DiversifiedManage/AppPage/Contract/List.html?CommID=C01"},
            {"费用预警", MyWebViewActivity.class, "DiversifiedManage/AppPage/Fees/List.html?CommID=C01"},
            {"资源查询", MyWebViewActivity.class, "Point/List.html?CommID=C01"},
            {"客户列表", MyWebViewActivity.class, "Merchants/List.html?CommID=C01&UserCode=U1001"},
            {"租控查询", MyWebViewActivity.class, "RentControlTable/List.html?CommID=C01&UserCode=U1001"},
            {"合同信息", MyWebViewActivity.class, "Renting/AppPage/Contract/List.html?CommID=C01&UserCode=U1001"},
            {"费用信息", MyWebViewActivity.class, "Renting/AppPage/Fees/List.html?CommID=C01&UserCode=U1001"},
            {"能效通", MyWebViewActivity.class, "deviceindex.html?accesstoken=YOUR_ACCESS_TOKEN&projectCode=P-C01"},
    };

    /** The mini-program tiles and the app id that each hands to the mini-program host. */
    private static final String[][] MINI_PROGRAMS = {
            {"内部验房", "__UNI__2DC1A65"}, {"预验房", "__UNI__2DC1A65"}, {"正式验房", "__UNI__2DC1A65"},
            {"验房整改", "__UNI__2DC1A65"}, {"交付办理", "__UNI__2DC1A65"}, {"客户查询", "__UNI__B09B871"},
            {"物品放行", "__UNI__EDAA7AB"}, {"访客放行", "__UNI__EDAA7AB"},
    };

    /** The tiles whose job is not open yet. */
    private static final String[] NOT_OPEN = {"请假申请", "工作日志"};

    /**
     * Measures at exactly 1080 px wide and at most 40000 px high so that every module row is laid
     * out and gets a child view; a smaller height limit would leave later rows unbound, and their
     * tiles would go uncounted.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /**
     * Sums the child counts of each module row's inner rv_tiles list after the outer list is laid
     * out; for example, modules with 3 and 5 tiles give 8.
     */
    private static int tiles(MainActivity main) {
        RecyclerView modules = main.findViewById(R.id.rv_modules);
        layOut(modules);
        int n = 0;
        for (int i = 0; i < modules.getChildCount(); i++) {
            n += ((RecyclerView) modules.getChildAt(i).findViewById(R.id.rv_tiles)).getChildCount();
        }
        return n;
    }

    private static MainActivity home() {
        // The user is expected to be logged in already, for example by loginAs in the calling
        // test, so the home screen can load its modules.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The 客户推广 tile serves as the sign that the module list from the server is on screen.
        waitFor(() -> tile(main, "客户推广") != null);
        return main;
    }

    private static Intent click(MainActivity main, String name) {
        // Fails the test with the tile's name when the tile is absent. Otherwise it clicks the
        // tile and returns the intent started from main, or null when the click started nothing,
        // as the mini-program and unopened tiles expect.
        View t = tile(main, name);
        assertNotNull(name, t);
        t.performClick();
        return nextStarted(main);
    }

    /**
     * Opens the home screen of the logged-in user and clicks the tile: the intent of the screen that
     * it started, for the tests of the screens behind the tiles.
     */
    public static Intent openTile(String name) {
        return click(home(), name);
    }

    /** Picks 示例物业集团 → 华南区域 → the community in the list that the home screen shows. */
    private static void pickInList(String community) {
        // The picker dialog appears asynchronously; pickCommunity works on the latest dialog's
        // lv_list, so the wait holds until that list exists.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_list) != null);
        // Each call walks one level down the organisation tree: the group, then the region, then
        // the community.
        pickCommunity("示例物业集团");
        pickCommunity("华南区域");
        pickCommunity(community);
    }

    @Test
    public void everyTileFromTheServerOpensItsScreen() {
        // A first login through the login screen: the home screen asks for the community.
        LoginNewActivity login = Robolectric.setupActivity(LoginNewActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("zhangsan");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        // Login is asynchronous and only starts the home screen once the server has answered.
        login.findViewById(R.id.btn_login).performClick();
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted(login)) != null);
        UserInfo user = UserManagerProvider.provideUserRepository().getUserInfo();
        // The home screen is built from the login's own intent, so it starts as after a first
        // login and asks for a community.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
        pickInList("阳光小区");
        waitFor(() -> tile(main, "客户推广") != null);
        // Each tile laid out must appear in exactly one of the three tables; adding a tile on the
        // server without a table row makes this count fail.
        assertEquals(TILES.length + MINI_PROGRAMS.length + NOT_OPEN.length, tiles(main));
        for (Object[] t : TILES) {
            Intent open = click(main, (String) t[0]);
            assertNotNull((String) t[0], open);
            assertEquals((String) t[0], ((Class<?>) t[1]).getName(), open.getComponent().getClassName());
            // Setting the screen up from the click's intent proves that the target screen accepts
            // the extras the tile gives it.
            Activity screen = Robolectric.buildActivity(((Class<?>) t[1]).asSubclass(Activity.class), open).setup().get();
            assertNotNull((String) t[0], screen.getWindow().getDecorView());
            if (t.length > 2) {
                // WebViewNewActivity reads its address from the "mUrl" extra and MyWebViewActivity
                // from "Url", so the key follows the class in the table row.
                String url = open.getStringExtra(t[1] == WebViewNewActivity.class ? "mUrl" : "Url");
                assertTrue(url, url.contains((String) t[2]));
            }
        }
        // A mini-program starts no screen: its app id, its job and the user's data go to the host's stand-in (its log).
        for (String[] t : MINI_PROGRAMS) {
            assertNull(t[0], click(main, t[0]));
            List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("DCUniMPSDK");
            // Every earlier mini-program click also logged under this tag, so only the last entry
            // belongs to the tile just clicked.
            String sent = log.get(log.size() - 1).msg;
            assertTrue(sent, sent.contains("starting " + t[1] + " with ") && sent.contains("\"openName\":\"" + t[0] + "\"")
                    && sent.contains("\"CommID\":\"C01\"") && sent.contains("\"UserCode\":\"U1001\""));
        }
        for (String name : NOT_OPEN) {
            // The toast is cleared first so that the wait sees this click's toast and not the one
            // left by the previous tile.
            ShadowToast.reset();
            assertNull(name, click(main, name));
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(name, "功能暂未开放", ShadowToast.getTextOfLatestToast());
        }
        // The web view sends the page's address with its words percent-encoded, and the token in it.
        String todo = click(main, "办公审批").getStringExtra("mUrl");
        // The page is fetched without a token (null) and must list 采购申请审批 and 请假审批 but not 报销审批.
        String page = fetch(URI.create(todo.replace("待办事项", Uri.encode("待办事项"))).toString(), null);
        assertTrue(page, page.contains("采购申请审批") && page.contains("请假审批") && !page.contains("报销审批"));
        // 信息提示 is a MyWebViewActivity tile, so its address is in "Url"; that page is fetched with
        // the user's API token.
        String info = click(main, "信息提示").getStringExtra("Url");
        assertTrue(fetch(info, user.getApiToken()).contains("采购申请审批"));
        // A news item opened by its id alone shows the content that the home screen stored.
        waitFor(() -> NewsManagerFactory.getInstance().getNewsById(1) != null);
        // The news screen gets an id and no address; it shows the stored content through
        // loadDataWithBaseURL, which the shadow records.
        MyWebViewActivity news = Robolectric.buildActivity(MyWebViewActivity.class, new Intent().putExtra("", 1)).setup().get();
        String shown = shadowOf((WebView) news.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("中心花园绿化改造已完成"));
        // After 切换机构, 能效通 opens the new community's project.
        main.findViewById(R.id.btn_switch_organ).performClick();
        // Confirming the warning is what opens the community picker again.
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
        pickInList("翠湖花园");
        // Waits both for the stored user's community to become C02 and for the tiles to be
        // rebuilt, so that the next click uses the new community.
        waitFor(() -> "C02".equals(UserManagerProvider.provideUserRepository().getUserInfo().getCommID()) && tile(main, "能效通") != null);
        String energy = click(main, "能效通").getStringExtra("Url");
        // The project code follows the community: P-C01 for C01 before the switch, P-C02 for C02
        // after it.
        assertTrue(energy, energy.endsWith("projectCode=P-C02"));
        // A long press on 华南区域 switches to the region: 能效通 asks for a community.
        main.findViewById(R.id.btn_switch_organ).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lv_list) != null);
        pickCommunity("示例物业集团");
        // After the group is picked, the same dialog list holds that group's regions.
        ListView regions = ShadowDialog.getLatestDialog().findViewById(R.id.lv_list);
        for (int i = 0; i < regions.getCount(); i++) {
            if ("华南区域".equals(((Community) regions.getItemAtPosition(i)).getOrganName())) {
                // The listener is called directly with position i as both position and id; the
                // long press picks the region itself rather than a community under it.
                regions.getOnItemLongClickListener().onItemLongClick(regions, null, i, i);
            }
        }
        // A region choice is expected to leave the user with community id "0".
        waitFor(() -> "0".equals(UserManagerProvider.provideUserRepository().getUserInfo().getCommID()) && tile(main, "能效通") != null);
        ShadowToast.reset();
        // With community "0", 能效通 starts nothing and only shows a toast.
        assertNull(click(main, "能效通"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先切换到具体小区", ShadowToast.getTextOfLatestToast());
    }
}
