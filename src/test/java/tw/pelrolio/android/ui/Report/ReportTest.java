/*
 * Robolectric tests that drive the report work-order screens against a stub server, logged in
 * before each test. Each screen is built from the intent the previous one fired. The tests type
 * into fields and click, then check the rows shown, the toasts, or the records the server keeps
 * under server.data(). The pick, opened and openFromInfo helpers chain screens by reading the next
 * started intent, building that activity and, for pickers, passing the result back. waitFor polls
 * until asynchronous loads land. Some tests change a server record before opening a screen, to
 * steer it into a branch such as a fee-bearing or a not yet overdue order.
 */
package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.Screens.layout;
import static tw.pelrolio.android.Screens.pickCommunity;
import static tw.pelrolio.android.Screens.tile;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.io.ByteStreams;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import tw.pelrolio.android.PictureStore;
import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.adapter.report.RoomSignAdapter;
import tw.pelrolio.android.app.AppSession;
import tw.pelrolio.android.bean.Report.ReportFollowBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Search.ReportSearchActivity;
import tw.pelrolio.android.ui.Search.ReportSearchDetailActivity;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;

/**
 * server, loginAs, waitFor and nextStarted are not imported, so they come through StubServerTest.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends StubServerTest {

    @Before
    public void login() {
        // Runs before every test, so each screen in the test opens with this account's session in
        // place.
        loginAs("zhangsan", "123456");
    }

    private static int rows(Activity a) {
        // Counts adapter items rather than laid-out children, so rows that would sit off screen
        // still count; the layout pass first lets pending adapter updates reach the RecyclerView.
        layout(a);
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static void awaitRows(Activity a, int n) {
        // The assert after the wait reports the expected and actual counts if the wait ended
        // without the count reaching n.
        waitFor(() -> rows(a) == n);
        assertEquals(n, rows(a));
    }

    private static String rowText(Activity a, int row, int id) {
        // row indexes laid-out children, not adapter positions, so call this only after rows or
        // awaitRows has laid the list out; a row beyond the visible children gives a
        // NullPointerException.
        return ((TextView) ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Throws a ClassCastException if the id is not a TextView, or a NullPointerException if
        // the screen has no such view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types each text into the view of the id before it. */
    private static void type(Activity a, Object... idsAndTexts) {
        // Steps two at a time over id/text pairs: type(a, id1, "x", id2, "y") sets id1 at i=0 and
        // id2 at i=2; an odd-length argument list fails at i + 1 with an index error.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /**
     * Taps the view, starts the picker from the intent that the screen fired, lets choose pick from
     * the picker's own list and hands the picker's answer back to the screen.
     */
    private static <P extends Activity> void pick(Activity screen, int id, Class<P> picker, Consumer<P> choose) {
        // The tap must start the picker for result, or getNextStartedActivityForResult is null and
        // the next line throws.
        screen.findViewById(id).performClick();
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), open.getComponent().getClassName());
        // Building the picker from the same intent hands it whatever extras the screen put in.
        P p = Robolectric.buildActivity(picker, open).setup().get();
        choose.accept(p);
        // If choose never finishes the picker, no result is set, so this assert stops the test
        // before an empty result reaches the screen.
        assertTrue(p.isFinishing());
        // Passing the original intent lets the shadow match the request code the screen used, so
        // the screen's onActivityResult sees the picker's code and data.
        shadowOf(screen).receiveResult(open, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    /** In the type picker: taps the types of those names, level by level, and takes the last where it has sub-types. */
    private static Consumer<ReportTypeSelectActivity> type(String... names) {
        // Overloads type(Activity, Object...) by its first parameter; this one returns a callback
        // for pick rather than typing anything.
        return picker -> {
            for (String name : names) {
                // Each level's rows load after the previous tap, so every name is awaited before
                // it is tapped.
                waitFor(() -> typeRow(picker, name) != null);
                typeRow(picker, name).performClick();
            }
            // Idling runs whatever the last tap posted, so a dialog it opens is showing before
            // alert() looks for it.
            shadowOf(Looper.getMainLooper()).idle();
            if (alert() != null) {
                // Clicking the negative button of that dialog is how the test takes the tapped
                // level itself, as the comment above says.
                alert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        };
    }

    /** The alert dialog on show, or null. */
    private static AlertDialog alert() {
        // Only the support AlertDialog class matches here; framework android.app.AlertDialog
        // instances are skipped, which is why the search test reads those through
        // ShadowDialog.getLatestDialog instead.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    private static View typeRow(Activity picker, String name) {
        // Matches only laid-out children by exact text and returns the TextView, so the click
        // lands on the text view. It returns null until the level's rows are on screen, which is
        // what type() waits on.
        layout(picker);
        RecyclerView list = picker.findViewById(R.id.rv_main);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.text);
            if (name.equals(t.getText().toString())) {
                return t;
            }
        }
        return null;
    }

    /** In the room-sign picker: taps the room of that sign. */
    private static Consumer<ReportRoomSignSelectActivity> room(String sign) {
        return picker -> {
            ListView list = picker.findViewById(R.id.lv_simple);
            // The adapter is filled asynchronously; waiting for a count above zero also keeps the
            // cast below from working on an empty list.
            waitFor(() -> list.getAdapter().getCount() > 0);
            RoomSignAdapter rooms = (RoomSignAdapter) list.getAdapter();
            for (int i = 0; i < rooms.getCount(); i++) {
                if (sign.equals(rooms.getRoomSign(i).getRoomSign())) {
                    // Clicks with a null view and the index as both position and id. If no sign
                    // matches, nothing is clicked and pick's isFinishing assert fails.
                    list.performItemClick(null, i, i);
                    return;
                }
            }
        };
    }

    /** The screen closes itself a moment after the server's answer. */
    private static void assertFinishes(Activity a) {
        // Each poll moves the main looper's clock on by 300 ms, so a finish posted with a delay
        // after the server's answer gets to run.
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); return a.isFinishing(); });
        assertTrue(a.isFinishing());
    }

    private static String toast() {
        // Idling first lets pending toast posts show. The latest toast stays latest until another
        // appears, so a repeated message cannot be told from a stale one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** RI1 opened from "我的工单" of the list, with its info tab loaded. */
    private static ReportDealDetailActivity detailOfMine() {
        // The list opens on its first tab, where the tests expect exactly one row, RI1.
        ReportDealActivity list = Robolectric.setupActivity(ReportDealActivity.class);
        awaitRows(list, 1);
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.layout_order).performClick();
        Intent open = nextStarted(list);
        assertEquals(ReportDealDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("RI1", open.getStringExtra("IncidentID"));
        // The default of true means a missing IsAll extra also fails, so the detail must be opened
        // explicitly as the user's own order.
        assertFalse(open.getBooleanExtra("IsAll", true));
        ReportDealDetailActivity detail = Robolectric.buildActivity(ReportDealDetailActivity.class, open).setup().get();
        // The info text gains its "报事编号:" prefix only once the order has loaded, which marks the
        // info tab as ready.
        waitFor(() -> { layout(detail); return text(detail, R.id.tv_info_detail).startsWith("报事编号:"); });
        return detail;
    }

    private static <T extends Activity> T openFromInfo(ReportDealDetailActivity detail, int button, Class<T> screen) {
        // Unlike pick, the button starts a plain activity, so nothing is handed back to the detail
        // screen.
        detail.findViewById(button).performClick();
        Intent open = nextStarted(detail);
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    @Test
    public void listShowsMyOralAndAllOrdersAndSearchesMine() {
        // Tab 0 holds the user's orders, tab 1 the oral orders and tab 2 all orders; the counts 1,
        // 1 and 3 are checked in that order.
        ReportDealActivity screen = Robolectric.setupActivity(ReportDealActivity.class);
        awaitRows(screen, 1);
        assertEquals("报事编号:BS202612150001", rowText(screen, 0, R.id.tv_incident_num));
        // For this overdue order the tv_incident_place field carries the "已逾期" label, not a place.
        assertEquals("已逾期", rowText(screen, 0, R.id.tv_incident_place));
        TabLayout tabs = screen.findViewById(R.id.tab_order);
        tabs.getTabAt(1).select();
        awaitRows(screen, 1);
        assertEquals("报事编号:BS202612160002", rowText(screen, 0, R.id.tv_incident_num));
        tabs.getTabAt(2).select();
        awaitRows(screen, 3);
        // Back on tab 0 before searching, so the keyword and type filters apply to the user's own
        // orders.
        tabs.getTabAt(0).select();
        awaitRows(screen, 1);
        type(screen, R.id.et_search, "客厅");
        screen.findViewById(R.id.btn_search).performClick();
        // A keyword that matches nothing shows the no-content view; rows is checked after that to
        // confirm the adapter is empty, not merely still loading.
        waitFor(() -> screen.findViewById(R.id.include_no_content).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(screen));
        // Filters by a second-level type and clears the keyword, so the single row left is matched
        // by type alone.
        pick(screen, R.id.tv_type, ReportTypeSelectActivity.class, type("水电维修", "水管漏水"));
        type(screen, R.id.et_search, "");
        screen.findViewById(R.id.btn_search).performClick();
        awaitRows(screen, 1);
        assertEquals("报事编号:BS202612150001", rowText(screen, 0, R.id.tv_incident_num));
    }

    @Test
    public void openingAnOrderShowsItsDetailAndItsMoreMenu() {
        // detailOfMine has already waited for the info text, so it can be read at once.
        ReportDealDetailActivity detail = detailOfMine();
        String info = text(detail, R.id.tv_info_detail);
        assertTrue(info, info.startsWith("报事编号:BS202612150001"));
        assertTrue(info, info.contains("报事内容:厨房水管漏水"));
        assertEquals("签字:暂无", text(detail, R.id.tv_info_no_sign));
        detail.findViewById(R.id.tv_right).performClick();
        ListView more = alert().findViewById(R.id.lv_select);
        // The more menu of the user's own order has five entries; the fifth, at index 4, opens the
        // state-check screen. Compare the single entry for an order opened from the warnings.
        assertEquals(5, more.getAdapter().getCount());
        more.performItemClick(null, 4, 4);
        assertEquals(CheckStateActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void indoorReportAddsAnOrderThatIsListedAsMine() {
        // A fresh indoor report; the room and type are chosen through pickers before the text
        // fields are filled in.
        ReportIndoorActivity screen = Robolectric.setupActivity(ReportIndoorActivity.class);
        pick(screen, R.id.tv_room_num, ReportRoomSignSelectActivity.class, room("1-1-102"));
        pick(screen, R.id.tv_report_big_type, ReportTypeSelectActivity.class, type("水电维修"));
        type(screen, R.id.et_report_person, "赵业主", R.id.et_report_phone, "13900000012", R.id.et_report_content, "卫生间地漏堵塞");
        screen.findViewById(R.id.btn_submit).performClick();
        // The server holds four orders before this (see
        // missingInputsAreRefusedBeforeAnythingIsSent), so the new one is expected as RI5.
        waitFor(() -> server.data().first("reportIncidents", "IncidentID", "RI5") != null);
        JsonObject order = server.data().first("reportIncidents", "IncidentID", "RI5");
        // The screen sends the room's id, which the server record shows as R1-102 for the sign
        // picked above, not the sign itself.
        assertEquals("R1-102", order.get("RoomID").getAsString());
        assertEquals("BT01", order.get("BigCorpTypeID").getAsString());
        assertEquals("卫生间地漏堵塞", order.get("IncidentContent").getAsString());
        assertEquals("处理中", order.get("State").getAsString());
        // The screen must close after the server answers before the list is reopened, so the list
        // reads the new state.
        assertFinishes(screen);
        ReportDealActivity list = Robolectric.setupActivity(ReportDealActivity.class);
        // The user's tab now has two rows, with the new order first.
        awaitRows(list, 2);
        assertEquals("报事内容:卫生间地漏堵塞", rowText(list, 0, R.id.tv_incident_content));
    }

    @Test
    public void dealingAnOrderCompletesIt() {
        // Completing RI1: the sub-type is picked through the type picker, and an overdue reason is
        // typed because RI1 is overdue and the screen would refuse it otherwise.
        ReportAccomplishActivity deal = openFromInfo(detailOfMine(), R.id.btn_info_complete, ReportAccomplishActivity.class);
        pick(deal, R.id.tv_report_small_type, ReportTypeSelectActivity.class, type("水管漏水"));
        type(deal, R.id.tv_deal_info, "已更换水管接头", R.id.tv_over_due_reason, "等待配件");
        deal.findViewById(R.id.btn_submit).performClick();
        // The JsonObject is the server's live record, so polling its State sees the update once
        // the request lands.
        JsonObject order = server.data().first("reportIncidents", "IncidentID", "RI1");
        waitFor(() -> "已完成".equals(order.get("State").getAsString()));
        assertEquals("已完成", order.get("State").getAsString());
        assertEquals("已更换水管接头", order.get("DealSituation").getAsString());
        assertEquals("等待配件", order.get("OverdueReason").getAsString());
        assertFinishes(deal);
        // A freshly opened detail shows the sub-type chosen while completing.
        String info = text(detailOfMine(), R.id.tv_info_detail);
        assertTrue(info, info.contains("原因细类:水管漏水"));
    }

    @Test
    public void closingAnOrderRecordsItOnceOnly() throws IOException {
        // Puts a picture where the album picker can list it, so attachFromAlbum has a first item
        // to pick.
        PictureStore.withPicture(new File(RuntimeEnvironment.getApplication().getFilesDir(), "fixed.png"), Color.GREEN);
        server.data().first("reportIncidents", "IncidentID", "RI1")
                .addProperty("ReserveDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        ReportDealDetailActivity detail = detailOfMine();
        ReportCloseDetailActivity close = openFromInfo(detail, R.id.btn_info_close, ReportCloseDetailActivity.class);
        assertEquals("是否逾期:否", text(close, R.id.tv_overdue));
        // 添加图片 → 相册 → the picker → the editor: the picture is listed and sent with the close
        String attached = attachFromAlbum(close, R.id.btn_camera);
        assertEquals(1, ((RecyclerView) close.findViewById(R.id.rv_main)).getAdapter().getItemCount());
        assertEquals("添加图片(1)", text(close, R.id.btn_camera));
        type(close, R.id.ed_report_situation, "已修复，业主确认");
        close.findViewById(R.id.btn_close).performClick();
        JsonObject order = server.data().first("reportIncidents", "IncidentID", "RI1");
        waitFor(() -> "已关闭".equals(order.get("State").getAsString()));
        assertEquals("已关闭", order.get("State").getAsString());
        assertEquals("已修复，业主确认", order.get("CloseSituation").getAsString());
        assertEquals("正常关闭", order.get("CloseType").getAsString());
        // CloseFiles is stored without a leading slash, so one is added before it is joined to the
        // image base.
        assertServes(attached, "/" + order.get("CloseFiles").getAsString());

        // Reopens close from the same detail, whose info still predates the close, so the refusal
        // has to come from the server's answer as a toast.
        ReportCloseDetailActivity again = openFromInfo(detail, R.id.btn_info_close, ReportCloseDetailActivity.class);
        type(again, R.id.ed_report_situation, "再次关闭");
        again.findViewById(R.id.btn_close).performClick();
        waitFor(() -> "工单已关闭".equals(toast()));
        assertEquals("工单已关闭", toast());
    }

    @Test
    public void missingInputsAreRefusedBeforeAnythingIsSent() {
        ReportIndoorActivity report = Robolectric.setupActivity(ReportIndoorActivity.class);
        // Submitting with nothing set: the checks run in the order room, content, type, each
        // stopping the submit with its own toast.
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择房屋名称", toast());
        pick(report, R.id.tv_room_num, ReportRoomSignSelectActivity.class, room("1-1-102"));
        type(report, R.id.et_report_person, "赵业主", R.id.et_report_phone, "13900000012");
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入报事内容", toast());
        type(report, R.id.et_report_content, "卫生间地漏堵塞");
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择报事类别", toast());
        // Still four orders: none of the refused submits reached the server.
        assertEquals(4, server.data().all("reportIncidents").size());

        ReportAccomplishActivity deal = openFromInfo(detailOfMine(), R.id.btn_info_complete, ReportAccomplishActivity.class);
        type(deal, R.id.tv_deal_info, "已更换水管接头");
        pick(deal, R.id.tv_report_small_type, ReportTypeSelectActivity.class, type("水管漏水"));
        deal.findViewById(R.id.btn_submit).performClick();
        // The deal info and sub-type are set but the overdue reason is not, so the submit stops
        // there and RI1 stays in its earlier state.
        assertEquals("请输入逾期原因", toast());
        assertEquals("处理中", server.data().first("reportIncidents", "IncidentID", "RI1").get("State").getAsString());
    }

    @Test
    public void closingNeedsASituationAndForAnOverdueOrderIsAnApplicationWithAReason() {
        // Without the reserve date change RI1 counts as overdue, so the button reads "申请" and the
        // close becomes an application.
        ReportCloseDetailActivity close = openFromInfo(detailOfMine(), R.id.btn_info_close, ReportCloseDetailActivity.class);
        assertEquals("是否逾期:是", text(close, R.id.tv_overdue));
        assertEquals("申请", text(close, R.id.btn_close));
        close.findViewById(R.id.btn_close).performClick();
        assertEquals("请输入关闭情况", toast());
        type(close, R.id.ed_report_situation, "业主不在家");
        close.findViewById(R.id.btn_close).performClick();
        // After the situation is given, an overdue close also needs the improper-close reason.
        assertEquals("请输入非正常关闭原因", toast());
        type(close, R.id.tv_report_improper_close, "业主长期外出");
        close.findViewById(R.id.btn_close).performClick();
        waitFor(() -> !server.data().all("reportCloseApplies").isEmpty());
        JsonObject apply = server.data().first("reportCloseApplies", "IncidentID", "RI1");
        assertEquals("业主长期外出", apply.get("Reason").getAsString());
        assertEquals("待审核", apply.get("AuditState").getAsString());
        // The application waits for review, so the order itself stays in its earlier state.
        assertEquals("处理中", server.data().first("reportIncidents", "IncidentID", "RI1").get("State").getAsString());
    }

    private static String rowTexts(Activity a, int list) {
        // Joins each laid-out row's title with ";": one row gives "title;", and an empty list
        // gives "", which is what results waits past.
        layout(a);
        RecyclerView rv = a.findViewById(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.append(((TextView) rv.getChildAt(i).findViewById(R.id.tv_line_title)).getText()).append(";");
        }
        return out.toString();
    }

    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Builds the next started screen from its intent, after checking it is the expected class.
        Intent open = nextStarted(from);
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    /** Runs the search form's search and reads the rows of the results screen that it opens. */
    private static String results(ReportSearchActivity form) {
        // Every search opens a new results screen, so each call reads the rows of that search
        // only.
        form.findViewById(R.id.btn_search).performClick();
        ReportSearchDetailActivity found = opened(form, ReportSearchDetailActivity.class);
        waitFor(() -> rowTexts(found, R.id.recycler_view).length() > 0);
        return rowTexts(found, R.id.recycler_view);
    }

    @Test
    public void aFeeBearingOrderIsCompletedOnceItsFeeIsEntered() {
        // Marks RI1 as fee-bearing before it opens, so the completion screen loads with fee fields
        // and a zero total.
        server.data().first("reportIncidents", "IncidentID", "RI1").addProperty("IsFee", 1);
        ReportDealDetailActivity detail = detailOfMine();
        detail.findViewById(R.id.btn_info_complete).performClick();
        ActivityController<ReportAccomplishActivity> control = Robolectric.buildActivity(ReportAccomplishActivity.class, nextStarted(detail)).setup();
        ReportAccomplishActivity deal = control.get();
        waitFor(() -> text(deal, R.id.tv_due_amount).equals("金额合计：0.0"));
        assertEquals("额定工时：2小时", text(deal, R.id.tv_rated_work_hour));
        deal.findViewById(R.id.tv_sign_user).performClick();
        // Signing is refused with a toast until a fee has been entered.
        assertEquals("收费工单，请录入费用", toast());

        deal.findViewById(R.id.btn_amount).performClick();
        ReportDealServiceFeeAddActivity fee = opened(deal, ReportDealServiceFeeAddActivity.class);
        type(fee, R.id.et_fee_name, "上门服务费", R.id.et_fee_amount, "30");
        fee.findViewById(R.id.btn_fee_submit).performClick();
        waitFor(fee::isFinishing);
        // Pausing and resuming runs the screen's resume path again, after which the total is
        // expected to show the 30 just added.
        control.pause().resume();
        waitFor(() -> text(deal, R.id.tv_due_amount).equals("金额合计：30.0"));
        assertEquals("金额合计：30.0", text(deal, R.id.tv_due_amount));

        pick(deal, R.id.tv_report_small_type, ReportTypeSelectActivity.class, type("水管漏水"));
        type(deal, R.id.tv_deal_info, "已更换水管接头", R.id.tv_over_due_reason, "等待配件");
        deal.findViewById(R.id.btn_submit).performClick();
        JsonObject order = server.data().first("reportIncidents", "IncidentID", "RI1");
        waitFor(() -> "已完成".equals(order.get("State").getAsString()));
        assertEquals("已完成", order.get("State").getAsString());
    }

    @Test
    public void theCustomerSignsInLandscapeAndTheSignatureIsSaved() {
        ReportAccomplishActivity deal = openFromInfo(detailOfMine(), R.id.btn_info_complete, ReportAccomplishActivity.class);
        deal.findViewById(R.id.tv_sign_user).performClick();
        Intent open = shadowOf(deal).getNextStartedActivityForResult().intent;
        ActivityController<ReportSignUserActivity> control = Robolectric.buildActivity(ReportSignUserActivity.class, open).setup();
        ReportSignUserActivity sign = control.get();
        // Copies the current configuration and changes only the orientation, so the change is a
        // rotation alone.
        Configuration landscape = new Configuration(sign.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        control.configurationChange(landscape);
        // The controller keeps the same instance, so the rotation must not recreate the signing
        // screen; the drawing area still has its one child afterwards.
        assertTrue(control.get() == sign);
        assertEquals(1, ((ViewGroup) sign.findViewById(R.id.sign_area)).getChildCount());
        // The sign area is laid out before saving, so the saved image has a size.
        layout(sign);
        sign.findViewById(R.id.btn_save).performClick();
        // The screen finishes a moment after the upload, so the looper's clock is advanced on
        // every poll.
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); return sign.isFinishing(); });
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        String path = shadowOf(sign).getResultIntent().getStringExtra("result_path");
        // The returned path is the name under which the server stored the first upload.
        assertEquals(server.data().all("uploadedFiles").get(0).get("name").getAsString(), path);
        shadowOf(deal).receiveResult(open, Activity.RESULT_OK, shadowOf(sign).getResultIntent());
        assertEquals("点击重签", text(deal, R.id.tv_sign_user));

        pick(deal, R.id.tv_report_small_type, ReportTypeSelectActivity.class, type("水管漏水"));
        type(deal, R.id.tv_deal_info, "已更换水管接头", R.id.tv_over_due_reason, "等待配件");
        deal.findViewById(R.id.btn_submit).performClick();
        JsonObject order = server.data().first("reportIncidents", "IncidentID", "RI1");
        waitFor(() -> "已完成".equals(order.get("State").getAsString()));
        // The stored signatory image is the uploaded path under "/web/".
        assertTrue(order.get("SignatoryImg").getAsString().endsWith("/web/" + path));
        ReportDealDetailActivity detail = detailOfMine();
        // With a signature present the info text drops its signature line and the picture shows in
        // iv_info_sign instead.
        assertFalse(text(detail, R.id.tv_info_detail).contains("签字"));
        ImageView shown = detail.findViewById(R.id.iv_info_sign);
        // the picture loader hands its results over after 200 ms of the device's clock
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); return shown.getDrawable() != null; });
        assertTrue(shown.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void thePoolsOrderIsGrabbedDispatchedToAnOfferedPersonAndAbandoned() {
        ReportOrderPoolActivity pool = Robolectric.setupActivity(ReportOrderPoolActivity.class);
        // Waits for exactly one laid-out row on the pool's first tab before tapping it.
        waitFor(() -> { layout(pool); return ((RecyclerView) pool.findViewById(R.id.rv_close)).getChildCount() == 1; });
        ((RecyclerView) pool.findViewById(R.id.rv_close)).getChildAt(0).findViewById(R.id.layout_order).performClick();
        ReportRobSingleDetailActivity rob = opened(pool, ReportRobSingleDetailActivity.class);
        waitFor(() -> text(rob, R.id.tv_dispatch_info).contains("BS202612160002"));
        // Grabbing makes the current user both the dealer and the grabber of RI2.
        rob.findViewById(R.id.btn_dispatch_rob).performClick();
        JsonObject order = server.data().first("reportIncidents", "IncidentID", "RI2");
        waitFor(() -> "U1001".equals(order.get("DealManCode").getAsString()));
        assertEquals("U1001", order.get("RobUserCode").getAsString());

        ((TabLayout) pool.findViewById(R.id.tab_close)).getTabAt(1).select();
        waitFor(() -> { layout(pool); return ((RecyclerView) pool.findViewById(R.id.rv_close)).getChildCount() == 1; });
        ((RecyclerView) pool.findViewById(R.id.rv_close)).getChildAt(0).findViewById(R.id.layout_order).performClick();
        ReportDispatchSingleDetailActivity dispatch = opened(pool, ReportDispatchSingleDetailActivity.class);
        // The dispatch button is shown only after the order has loaded, so both the button and the
        // info text are awaited.
        waitFor(() -> dispatch.findViewById(R.id.btn_dispatch).getVisibility() == View.VISIBLE
                && text(dispatch, R.id.tv_dispatch_info).contains("BS202612160002"));
        dispatch.findViewById(R.id.tv_dispatch_user).performClick();
        waitFor(() -> alert() != null);
        AlertDialog people = alert();
        // Chooses the first offered person and confirms with the positive button; the idle lets
        // the chosen name reach the field.
        people.getListView().performItemClick(null, 0, 0);
        people.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("赵六", text(dispatch, R.id.tv_dispatch_user));
        dispatch.findViewById(R.id.btn_dispatch).performClick();
        waitFor(() -> "U1004".equals(order.get("DealManCode").getAsString()));
        assertEquals("赵六", order.get("DealMan").getAsString());

        // Abandoning goes through a separate screen with a reason field; the order's state becomes
        // "已废弃".
        dispatch.findViewById(R.id.btn_dispatch_del).performClick();
        ReportDelActivity del = opened(dispatch, ReportDelActivity.class);
        type(del, R.id.et_simple_input, "业主取消");
        del.findViewById(R.id.btn_simple_submit).performClick();
        waitFor(() -> "已废弃".equals(order.get("State").getAsString()));
        assertEquals("业主取消", order.get("AbandonReason").getAsString());
    }

    @Test
    public void theCloseListOpensACompletedOrderForClosing() {
        ReportCloseActivity list = Robolectric.setupActivity(ReportCloseActivity.class);
        // The wait compares the whole joined title string, so it also checks that exactly one row
        // is shown.
        waitFor(() -> rowTexts(list, R.id.rv_close).equals("BS202612170003  可关闭;"));
        assertEquals("BS202612170003  可关闭;", rowTexts(list, R.id.rv_close));
        ((RecyclerView) list.findViewById(R.id.rv_close)).getChildAt(0).performClick();
        ReportCloseDetailActivity close = opened(list, ReportCloseDetailActivity.class);
        // the screen loads the order before it takes clicks
        waitFor(() -> close.findViewById(R.id.btn_close).hasOnClickListeners());
        type(close, R.id.ed_report_situation, "业主确认", R.id.tv_report_improper_close, "超时完成");
        close.findViewById(R.id.btn_close).performClick();
        // The close of this completed order is recorded as an application, with the improper-close
        // text as its reason.
        waitFor(() -> server.data().first("reportCloseApplies", "IncidentID", "RI3") != null);
        assertEquals("超时完成", server.data().first("reportCloseApplies", "IncidentID", "RI3").get("Reason").getAsString());
    }

    @Test
    public void warningsShowTheOverdueOrdersAndOpenThemAsAllOrders() {
        ReportWarningActivity warnings = Robolectric.setupActivity(ReportWarningActivity.class);
        ListView list = warnings.findViewById(R.id.lv_simple);
        waitFor(() -> list.getAdapter() != null);
        // The header counts two overdue orders; row index 1 is RI1.
        assertEquals("逾期工单:2", text(warnings, R.id.tv_simple_info));
        String row = list.getAdapter().getItem(1).toString();
        assertTrue(row, row.startsWith("BS202612150001  厨房水管漏水\n处理人:张三  处理时限:2026-12-16 14:00:00  已逾期"));
        list.performItemClick(null, 1, 1);
        Intent open = nextStarted(warnings);
        // An order opened from the warnings is shown as one of all orders, not the user's own.
        assertTrue(open.getBooleanExtra("IsAll", false));
        ReportDealDetailActivity detail = Robolectric.buildActivity(ReportDealDetailActivity.class, open).setup().get();
        waitFor(() -> { layout(detail); return text(detail, R.id.tv_info_warning).equals("该工单已预警"); });
        assertEquals("该工单已预警", text(detail, R.id.tv_info_warning));
        // A warned order cannot be completed from here, and its more menu has only the state-check
        // entry.
        assertFalse(detail.findViewById(R.id.btn_info_complete).isEnabled());
        detail.findViewById(R.id.tv_right).performClick();
        ListView more = alert().findViewById(R.id.lv_select);
        assertEquals(1, more.getAdapter().getCount());
        more.performItemClick(null, 0, 0);
        assertEquals(CheckStateActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    @Test
    public void theSearchTileFindsOrdersByTypeKeywordDealerAndOwnOrders() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The main screen builds its tiles after loading, so the tile is awaited before the click.
        waitFor(() -> tile(main, "报事查询") != null);
        tile(main, "报事查询").performClick();
        ReportSearchActivity search = opened(main, ReportSearchActivity.class);
        pick(search, R.id.tv_big_type, ReportTypeSelectActivity.class, type("水电维修", "水管漏水"));
        type(search, R.id.et_search, "厨房");
        // A second-level type plus a keyword leaves RI1 as the only result.
        assertEquals("BS202612150001  处理中;", results(search));
        // an order with no "0" in its number, content, room or reporter, found with no keyword
        server.data().first("reportIncidents", "IncidentID", "RI1").addProperty("IncidentNum", "BS2612151111");
        server.data().first("reportIncidents", "IncidentID", "RI1").addProperty("RoomSign", "1-1-111");
        type(search, R.id.et_search, "");
        assertEquals("BS2612151111  处理中;", results(search));

        // 处理人 李四: the orders he deals with
        tile(main, "报事查询").performClick();
        ReportSearchActivity byDealer = opened(main, ReportSearchActivity.class);
        byDealer.findViewById(R.id.tv_select_deal_user).performClick();
        // This dialog is a framework AlertDialog, which alert() does not match, so it is read
        // through ShadowDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog people = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("李四", people.getListView().getAdapter().getItem(1).toString());
        shadowOf(people).clickOnItem(1);
        people.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the second person leaves one completed order as the result.
        assertEquals("BS202612170003  已完成;", results(byDealer));

        // 项目 翠湖花园: that project's orders; then, with no project, 报事方式 口派报事: the oral order
        tile(main, "报事查询").performClick();
        ReportSearchActivity byProject = opened(main, ReportSearchActivity.class);
        byProject.findViewById(R.id.tv_project).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_list) != null);
        // Picks the community level by level through the shared Screens helper.
        pickCommunity("示例物业集团");
        pickCommunity("翠湖花园");
        assertEquals("BS202612180004  处理中;", results(byProject));
        // Clearing the project before choosing the report type, item 2 of that dialog, keeps the
        // project filter out of the second search.
        byProject.findViewById(R.id.iv_clear_project).performClick();
        byProject.findViewById(R.id.tv_report_type).performClick();
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("BS202612160002  处理中;", results(byProject));

        // 个人工单: the user's own orders only
        tile(main, "个人工单").performClick();
        ReportSearchActivity own = opened(main, ReportSearchActivity.class);
        // The own-orders tile shows RI1 under the number changed earlier in this test.
        assertEquals("BS2612151111  处理中;", results(own));
    }

    /** The button → 相册 → the first picture in the app's picker → the picture editor's 保存: the attached picture. */
    private static String attachFromAlbum(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // The attach button opens a popup window whose album button starts the image picker for
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_album).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        ((ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).performItemClick(null, 0, 0);
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // After the picked result the screen starts the picture editor for result.
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        // visible() attaches the editor's window, so its views are laid out before saving.
        PictureEditerActivity editor = Robolectric.buildActivity(PictureEditerActivity.class, edit).setup().visible().get();
        editor.findViewById(R.id.btn_save).performClick();
        waitFor(editor::isFinishing);
        shadowOf(screen).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The editor's saved path is what the screen attaches, so tests compare the served file
        // against it.
        return shadowOf(editor).getResultIntent().getStringExtra(PictureEditerActivity.KEY_IMAGE_PATH);
    }

    /** The stored file at this path under the image base serves exactly the picture's bytes. */
    private static void assertServes(String picture, String path) throws IOException {
        // Fetches the stored file through the session's image base URL and compares it byte for
        // byte with the local picture.
        String address = AppSession.getInstance().getImageBaseUrl() + path;
        assertArrayEquals(Files.readAllBytes(new File(picture).toPath()), ByteStreams.toByteArray(new URL(address).openStream()));
    }

    @Test
    public void anOverdueFollowUpNeedsItsReasonAndSendsItWithAPhoto() throws IOException {
        PictureStore.withPicture(new File(RuntimeEnvironment.getApplication().getFilesDir(), "leak.png"), Color.BLUE);
        // 报事处理: a long press on the overdue RI1, then 跟进
        ReportDealActivity list = Robolectric.setupActivity(ReportDealActivity.class);
        awaitRows(list, 1);
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.layout_order).performLongClick();
        alert().getListView().performItemClick(null, 0, 0);
        Intent open = nextStarted(list);
        ReportFollowActivity follow = Robolectric.buildActivity(ReportFollowActivity.class, open).setup().get();
        // The overdue-reason field is visible because RI1 is overdue.
        assertEquals(View.VISIBLE, follow.findViewById(R.id.et_simple_over_due).getVisibility());
        // 跟进类型: the stand-in's types, 关闭跟进 picked
        Dialog menu = ShadowDialog.getLatestDialog();
        follow.findViewById(R.id.tv_simple_info).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != menu);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("跟进类型:关闭跟进", text(follow, R.id.tv_simple_info));
        type(follow, R.id.et_simple_input, "已联系业主");
        follow.findViewById(R.id.btn_simple_submit).performClick();
        // The overdue reason is required for an overdue order, so the submit stops there.
        assertEquals("请输入逾期原因", toast());

        String attached = attachFromAlbum(follow, R.id.btn_simple_photo);
        RecyclerView pictures = follow.findViewById(R.id.rv_simple_images);
        assertEquals(1, pictures.getAdapter().getItemCount());

        type(follow, R.id.et_simple_over_due, "等待配件");
        follow.findViewById(R.id.btn_simple_submit).performClick();
        waitFor(() -> !server.data().all("reportFollows").isEmpty());
        JsonObject sent = server.data().all("reportFollows").get(0);
        assertEquals("已联系业主", sent.get("FollowInfo").getAsString());
        assertEquals("等待配件", sent.get("OverdueReason").getAsString());
        assertEquals("关闭跟进", sent.get("DisposeType").getAsString());
        // FollowImgs is used as stored, with no slash added, unlike CloseFiles in the close test.
        assertServes(attached, server.data().first("reportIncidents", "IncidentID", "RI1").get("FollowImgs").getAsString());
        assertFinishes(follow);
    }

    @Test
    public void anOfflineFollowUpIsSavedOnTheDevice() {
        // the extras with which the list opens an order, its offline flag set
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReportDealDetailActivity.class).putExtra("IncidentID", "RI1").putExtra("IsAll", false).putExtra("isOffLine", true);
        ReportDealDetailActivity detail = Robolectric.buildActivity(ReportDealDetailActivity.class, open).setup().get();
        waitFor(() -> { layout(detail); return text(detail, R.id.tv_info_detail).startsWith("报事编号:"); });
        ReportFollowActivity follow = openFromInfo(detail, R.id.btn_info_follow, ReportFollowActivity.class);
        assertEquals(View.VISIBLE, follow.findViewById(R.id.btn_simple_save).getVisibility());
        type(follow, R.id.et_simple_input, "已联系业主");
        follow.findViewById(R.id.btn_simple_save).performClick();
        assertEquals("保存成功", toast());
        // Reads the saved follow back for RI1 through ReportDealModel; the empty reportFollows
        // list shows nothing was sent to the server.
        ReportFollowBean saved = new ReportDealModel().loadFollowBean("C01", "RI1");
        assertEquals("已联系业主", saved.getFollowInfo());
        assertTrue(server.data().all("reportFollows").isEmpty());
    }
}
