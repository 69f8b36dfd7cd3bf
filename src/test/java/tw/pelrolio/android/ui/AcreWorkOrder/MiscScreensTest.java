/*
 * Drives screens of the app against the server's data set. Each test starts the server fresh, logs
 * in as zhangsan, then builds an Activity with Robolectric, waits for its list to load, taps rows
 * and dialogs, and checks both the screen and the server records the action changed. Requests
 * answer on other threads, so every check on loaded data goes through waitFor or expect, which
 * idle the main looper between polls. Intents an Activity starts aren't followed on their own: the
 * test builds the next Activity from the intent, and when a result is needed it hands that result
 * back with receiveResult.
 */
package tw.pelrolio.android.ui.AcreWorkOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.Screens.rows;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.bean.AcreWorkOrder.AcreWorkOrderBean;
import tw.pelrolio.android.ui.Decorate.DecoratePlanActivity;
import tw.pelrolio.android.ui.DecoratePass.DecoratePassActivity;
import tw.pelrolio.android.ui.Main.HomeTilesTest;
import tw.pelrolio.android.ui.OnDuty.OnDutyActivity;
import tw.pelrolio.android.ui.Quality.QualityDetailActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportLineActivity;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Report.ReportTypeSelectActivity;
import tw.pelrolio.android.ui.Visit.VisitActivity;
import tw.pelrolio.android.ui.vacant.VacantActivity;

/** The misc screens of community C01: acre work orders and their public report, decoration, vacant rooms, visits, duty. */
@RunWith(RobolectricTestRunner.class)
public class MiscScreensTest extends StubServerTest {

    @Before
    public void login() {
        loginAs("zhangsan", "123456");
    }

    /**
     * Lays out 4000 px rather than the shared 1920, so more rows have child views. rows() lays the
     * list out at 1920 again, so call this after rows() before reading children.
     */
    private static RecyclerView list(Activity a) {
        RecyclerView r = a.findViewById(R.id.recycler_view);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 4000);
        return r;
    }

    /**
     * waitFor gives up after about 20 s without failing. This check then fails the test and
     * evaluates the condition once more, including any side effects such as a layout pass.
     */
    private static void expect(BooleanSupplier condition) {
        waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Types into the latest message dialog's field (when given) and presses its positive button; waits for the answer's toast. */
    private static String confirm(Dialog dialog, String input) {
        // A null input leaves the field alone, which tests use to submit an empty entry.
        if (input != null) {
            ((TextView) dialog.findViewById(R.id.message_dialog_input)).setText(input);
        }
        // Clears the last toast so an older one can't end the wait early. The result is null if no
        // toast appears within the wait.
        ShadowToast.reset();
        dialog.findViewById(R.id.message_dialog_positive).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps 生成物业单 on the row, picks 公区报事 and returns the intent of the public report form. */
    private static Intent toPublicReport(AcreWorkOrderActivity screen, int row) {
        // Position 1 in the choice list is the second entry, the public report choice.
        list(screen).getChildAt(row).findViewById(R.id.tv_incident).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent open = nextStarted(screen);
        assertEquals(ReportPublicActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    @Test
    public void acreOrdersNeedAReasonToGoBackAndOpenThePublicReport() {
        AcreWorkOrderActivity screen = Robolectric.setupActivity(AcreWorkOrderActivity.class);
        // Community C01 starts with two acre orders, one for each of the first two rows.
        waitFor(() -> rows(screen) == 2);
        assertEquals("DC20261201001", text(list(screen).getChildAt(0), R.id.tv_my_task_num));
        assertEquals("DC20261202001", text(list(screen).getChildAt(1), R.id.tv_my_task_num));
        list(screen).getChildAt(0).findViewById(R.id.tv_back).performClick();
        // With no reason given, the app only shows a toast, and the next line proves the server's
        // Returned flag is still 0.
        assertEquals("请输入退回原因", confirm(ShadowDialog.getLatestDialog(), null));
        assertEquals(0, server.data().first("acreWorkOrders", "MYIncidentID", "MY001").get("Returned").getAsInt());
        list(screen).getChildAt(0).findViewById(R.id.tv_back).performClick();
        // With a reason, the order is returned on the server, and after reloading the list drops
        // it, leaving only the second order.
        assertEquals("退回成功", confirm(ShadowDialog.getLatestDialog(), "重复工单"));
        expect(() -> rows(screen) == 1);
        assertEquals(1, server.data().first("acreWorkOrders", "MYIncidentID", "MY001").get("Returned").getAsInt());
        assertEquals("DC20261202001", text(list(screen).getChildAt(0), R.id.tv_my_task_num));
        // The remaining row is MY002, and the form receives it as the mAcreWorkOrderBean
        // parcelable.
        Intent open = toPublicReport(screen, 0);
        assertEquals("MY002", ((AcreWorkOrderBean) open.getParcelableExtra("mAcreWorkOrderBean")).getMYIncidentID());
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // After the tab switch the list reloads, so the first row's number is polled. That tab's
        // order shows no 生成物业单 action.
        expect(() -> "DC20261120001".equals(text(list(screen).getChildAt(0), R.id.tv_my_task_num)));
        assertEquals(1, rows(screen));
        assertEquals(View.GONE, list(screen).getChildAt(0).findViewById(R.id.tv_incident).getVisibility());
    }

    @Test
    public void publicReportFromAnAcreOrderIsDraftedNeedsATypeAndMarksTheOrder() {
        AcreWorkOrderActivity screen = Robolectric.setupActivity(AcreWorkOrderActivity.class);
        waitFor(() -> rows(screen) == 2);
        // The form opened from the second order, MY002, is filled from that order's person, phone
        // and content.
        ReportPublicActivity draft = Robolectric.buildActivity(ReportPublicActivity.class, toPublicReport(screen, 1)).setup().get();
        assertEquals("钱七", text(draft, R.id.et_report_person));
        assertEquals("13900000201", text(draft, R.id.et_report_phone));
        assertEquals("入户门锁损坏", text(draft, R.id.et_report_content));
        // The area list loads before its dialog shows, so the test waits for a dialog other than
        // the one already on screen.
        Dialog before = ShadowDialog.getLatestDialog();
        draft.findViewById(R.id.tv_area_name).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.lv_select);
        assertEquals(3, areas.getAdapter().getCount());
        areas.performItemClick(null, 0, 0);
        // Saving locally needs no type, unlike submitting.
        draft.findViewById(R.id.btn_local).performClick();
        assertEquals("本地保存成功", ShadowToast.getTextOfLatestToast());
        // the draft is reopened through 本地报事 of a new form
        ReportPublicActivity form = Robolectric.buildActivity(ReportPublicActivity.class, toPublicReport(screen, 1)).setup().get();
        // tv_right opens the drafts list for a result. The list shows each draft as area name, two
        // spaces, then content.
        form.findViewById(R.id.tv_right).performClick();
        Intent toDrafts = shadowOf(form).getNextStartedActivityForResult().intent;
        ReportLineActivity drafts = Robolectric.buildActivity(ReportLineActivity.class, toDrafts).setup().get();
        ListView saved = drafts.findViewById(R.id.lv_simple);
        assertEquals("东门广场  入户门锁损坏", saved.getAdapter().getItem(0));
        saved.performItemClick(null, 0, 0);
        // Tapping a draft sets the drafts screen's result, which is delivered to the new form
        // here, so the form gets back the saved area.
        shadowOf(form).receiveResult(toDrafts, shadowOf(drafts).getResultCode(), shadowOf(drafts).getResultIntent());
        assertEquals("东门广场", text(form, R.id.tv_area_name));
        form.findViewById(R.id.tv_area_position).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog positions = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The positions dialog is multi-choice: checking items 0 and 1 and pressing OK writes both
        // names joined by a comma.
        shadowOf(positions).clickOnItem(0);
        shadowOf(positions).clickOnItem(1);
        positions.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("东侧,西侧", text(form, R.id.tv_area_position));
        ShadowToast.reset();
        form.findViewById(R.id.btn_submit).performClick();
        // Without a type, submit stops at a toast before any request.
        assertEquals("请选择报事类别", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_report_big_type).performClick();
        Intent pick = nextStarted(form);
        assertEquals(ReportTypeSelectActivity.class.getName(), pick.getComponent().getClassName());
        ReportTypeSelectActivity picker = Robolectric.buildActivity(ReportTypeSelectActivity.class, pick).setup().get();
        RecyclerView types = picker.findViewById(R.id.rv_main);
        // The type list fills after a load, so it is laid out again on every poll until a row
        // exists.
        waitFor(() -> {
            types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            types.layout(0, 0, 1080, 4000);
            return types.getChildCount() > 0;
        });
        types.getChildAt(0).findViewById(R.id.text).performClick();
        // The first type's result fills the form, and the server's record later shows type BT01.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        form.findViewById(R.id.btn_submit).performClick();
        // Waits first for the server record, then moves the clock until the form finishes.
        waitFor(() -> !server.data().all("publicIncidents").isEmpty());
        // The form closes a second after the answer (postDelayed), so the clock is moved on.
        expect(() -> {
            // Each poll moves the looper's clock 500 ms, so the delayed close runs within a few
            // polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return form.isFinishing();
        });
        assertEquals("报事成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> incidents = server.data().all("publicIncidents");
        assertEquals(1, incidents.size());
        // The region comes from the first area picked and the type from the first type, and the
        // incident is linked back to MY002.
        assertEquals("R01", incidents.get(0).get("regionalId").getAsString());
        assertEquals("BT01", incidents.get(0).get("corpTypeId").getAsString());
        assertEquals("MY002", incidents.get(0).get("myIncidentId").getAsString());
        // Submitting also marks the acre order as having an incident.
        assertEquals(1, server.data().first("acreWorkOrders", "MYIncidentID", "MY002").get("IsGetIncident").getAsInt());
        // the order's detail, opened as the work-order list opens it
        Intent toDetail = new Intent(form, ReportDealDetailActivity.class).putExtra("IncidentID", incidents.get(0).get("IncidentID").getAsString()).putExtra("IsAll", false);
        ReportDealDetailActivity detail = Robolectric.buildActivity(ReportDealDetailActivity.class, toDetail).setup().get();
        View root = detail.getWindow().getDecorView();
        // Lays the detail out on each poll until its loaded text shows the two positions chosen on
        // the form.
        expect(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return text(detail, R.id.tv_info_detail).contains("报事位置:东侧,西侧");
        });
    }

    @Test
    public void decoratePlanThatMayEndIsCompleted() {
        DecoratePlanActivity screen = Robolectric.setupActivity(DecoratePlanActivity.class);
        // The second row's plan can be ended, so its action button reads 完成任务.
        waitFor(() -> rows(screen) == 3);
        TextView action = list(screen).getChildAt(1).findViewById(R.id.btn_action);
        assertEquals("完成任务", action.getText().toString());
        action.performClick();
        assertEquals("任务已完成", confirm(ShadowDialog.getLatestDialog(), null));
        // PlanState becomes 2 on the server, and after reloading the row's button shows the
        // completed label.
        assertEquals(2, server.data().first("decoratePlans", "TaskId", "ZX002").get("PlanState").getAsInt());
        expect(() -> "任务已完成".equals(text(list(screen).getChildAt(1), R.id.btn_action)));
    }

    @Test
    public void decoratePlanFromItsTileShowsItsRoomsToPatrolAndPatrolled() {
        // Built from the intent HomeTilesTest.openTile gives for the 装修巡查 tile, so the screen gets
        // that tile's extras.
        DecoratePlanActivity screen = Robolectric.buildActivity(DecoratePlanActivity.class, HomeTilesTest.openTile("装修巡查")).setup().get();
        waitFor(() -> rows(screen) == 3);
        list(screen).getChildAt(1).findViewById(R.id.item_layout).performClick();
        Intent open = nextStarted(screen);
        assertEquals(QualityDetailActivity.class.getName(), open.getComponent().getClassName());
        QualityDetailActivity detail = Robolectric.buildActivity(QualityDetailActivity.class, open).setup().get();
        // Each of the two tabs lists one room, and the room changes with the tab.
        expect(() -> rows(detail) == 1 && "3-2-402".equals(text(list(detail).getChildAt(0), R.id.tv_point_name)));
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        expect(() -> rows(detail) == 1 && "2-1-301".equals(text(list(detail).getChildAt(0), R.id.tv_point_name)));
    }

    @Test
    public void decoratePassCountsOneMoreRelease() {
        DecoratePassActivity screen = Robolectric.setupActivity(DecoratePassActivity.class);
        waitFor(() -> rows(screen) == 2);
        // The second room has been released 0 times. Confirming adds one on the server and, after
        // reload, on the row.
        assertEquals("0", text(list(screen).getChildAt(1), R.id.tv_pass_count));
        list(screen).getChildAt(1).findViewById(R.id.layout_item).performClick();
        assertEquals("放行成功", confirm(ShadowDialog.getLatestDialog(), null));
        assertEquals(1, server.data().first("decoratePassRooms", "TpId", "DP002").get("PassCount").getAsInt());
        expect(() -> "1".equals(text(list(screen).getChildAt(1), R.id.tv_pass_count)));
    }

    @Test
    public void vacantRoomIsPatrolledOnce() {
        VacantActivity screen = Robolectric.setupActivity(VacantActivity.class);
        waitFor(() -> rows(screen) == 5);
        // Five rows load, and the second one is room 1-1-101, record VR001.
        View room = list(screen).getChildAt(1);
        assertEquals("1-1-101", text(room, R.id.tv_room_name));
        // Two taps before confirming open two dialogs for the same unpatrolled room.
        room.performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        room.performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        // The first confirmation patrols VR001 and records state 1 and the user's name.
        assertEquals("巡查成功", confirm(first, null));
        JsonObject patrolled = server.data().first("vacantRooms", "TpId", "VR001");
        assertEquals(1, patrolled.get("PointState").getAsInt());
        assertEquals("张三", patrolled.get("DidUserName").getAsString());
        int blue = screen.getResources().getColor(R.color.text_blue_4e);
        // After reloading, the row's background turns the blue colour that marks a patrolled room.
        waitFor(() -> ((ColorDrawable) list(screen).getChildAt(1).findViewById(R.id.tv_room_name).getBackground()).getColor() == blue);
        ShadowToast.reset();
        // A patrolled room gives a toast naming who patrolled it instead of a dialog. The toast
        // text is also the assertion's message.
        list(screen).getChildAt(1).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("由张三巡查"));
        // Confirming the older, second dialog gets a different answer, so the room isn't patrolled
        // twice.
        assertEquals("该房屋已巡查", confirm(second, null));
    }

    @Test
    public void visitRecordTakesTheBookingOff() {
        VisitActivity screen = Robolectric.setupActivity(VisitActivity.class);
        waitFor(() -> rows(screen) == 1);
        list(screen).getChildAt(0).performClick();
        // An empty record is refused with a toast, and the next line shows the booking is still on
        // the server.
        assertEquals("请输入拜访记录", confirm(ShadowDialog.getLatestDialog(), null));
        assertEquals(1, server.data().whereEq("visitBespeaks", "CommId", "C01").size());
        list(screen).getChildAt(0).performClick();
        // Once a record is entered, the booking leaves both the list and the server, and one visit
        // record keeps its id, room and text.
        assertEquals("拜访记录已提交", confirm(ShadowDialog.getLatestDialog(), "业主满意"));
        expect(() -> rows(screen) == 0);
        assertEquals(0, server.data().whereEq("visitBespeaks", "CommId", "C01").size());
        List<JsonObject> records = server.data().all("visitRecords");
        assertEquals(1, records.size());
        assertEquals("BV001", records.get(0).get("IID").getAsString());
        assertEquals("R101", records.get(0).get("RoomID").getAsString());
        assertEquals("业主满意", records.get(0).get("Content").getAsString());
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The second tab lists past visits as room name, two spaces, then owner name.
        waitFor(() -> rows(screen) == 1);
        assertEquals("1-1-102  郑十一", text(list(screen).getChildAt(0), android.R.id.text1));
    }

    @Test
    public void dutyListsOnDutyOrHandoverRecords() {
        // The mIsOnDuty extra picks both the title and which records are loaded: two duty rows
        // when true, one handover row when false.
        OnDutyActivity duty = Robolectric.buildActivity(OnDutyActivity.class, new Intent().putExtra("mIsOnDuty", true)).setup().get();
        expect(() -> rows(duty) == 2);
        assertEquals("值班信息", text(duty, R.id.tv_title));
        // A duty row's first line is date, shift and person, each separated by two spaces.
        assertEquals("2026-12-18  夜班  李四", text(list(duty).getChildAt(0), android.R.id.text1));
        OnDutyActivity handover = Robolectric.buildActivity(OnDutyActivity.class, new Intent().putExtra("mIsOnDuty", false)).setup().get();
        expect(() -> rows(handover) == 1);
        assertEquals("交班信息", text(handover, R.id.tv_title));
        assertEquals("交接钥匙3把，对讲机2台", text(list(handover).getChildAt(0), android.R.id.text2));
    }
}
