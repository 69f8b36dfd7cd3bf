package tw.pelrolio.android.ui.Report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

@RunWith(RobolectricTestRunner.class)
public class ReportTest extends StubServerTest {

    @Before
    public void login() {
        loginAs("zhangsan", "123456");
    }

    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(Activity a) {
        layout(a);
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static void awaitRows(Activity a, int n) {
        waitFor(() -> rows(a) == n);
        assertEquals(n, rows(a));
    }

    private static String rowText(Activity a, int row, int id) {
        return ((TextView) ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types each text into the view of the id before it. */
    private static void type(Activity a, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** Taps the view and answers the picker that it starts for a result. */
    private static void pick(Activity a, int id, Intent answer) {
        a.findViewById(id).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
    }

    private Intent reportType(String id) {
        return new Intent().putExtra("ReportTypeBean", new Gson().fromJson(server.data().first("reportTypes", "CorpTypeID", id), JhReportTypeBean.class));
    }

    private static Intent room102() {
        return new Intent().putExtra("JhRoomSignBean", new Gson().fromJson("{\"RoomID\":\"R1-102\",\"RoomSign\":\"1-1-102\",\"RoomName\":\"1-1-102室\",\"CustID\":\"F1021\"}", RoomSignBean.class));
    }

    /** The screen closes itself a moment after the server's answer. */
    private static void assertFinishes(Activity a) {
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); return a.isFinishing(); });
        assertTrue(a.isFinishing());
    }

    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** RI1 opened from "我的工单" of the list, with its info tab loaded. */
    private static ReportDealDetailActivity detailOfMine() {
        ReportDealActivity list = Robolectric.setupActivity(ReportDealActivity.class);
        awaitRows(list, 1);
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.layout_order).performClick();
        Intent open = nextStarted(list);
        assertEquals(ReportDealDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("RI1", open.getStringExtra("IncidentID"));
        assertFalse(open.getBooleanExtra("IsAll", true));
        ReportDealDetailActivity detail = Robolectric.buildActivity(ReportDealDetailActivity.class, open).setup().get();
        waitFor(() -> { layout(detail); return text(detail, R.id.tv_info_detail).startsWith("报事编号:"); });
        return detail;
    }

    private static <T extends Activity> T openFromInfo(ReportDealDetailActivity detail, int button, Class<T> screen) {
        detail.findViewById(button).performClick();
        Intent open = nextStarted(detail);
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    @Test
    public void listShowsMyOralAndAllOrdersAndSearchesMine() {
        ReportDealActivity screen = Robolectric.setupActivity(ReportDealActivity.class);
        awaitRows(screen, 1);
        assertEquals("报事编号:BS202612150001", rowText(screen, 0, R.id.tv_incident_num));
        TabLayout tabs = screen.findViewById(R.id.tab_order);
        tabs.getTabAt(1).select();
        awaitRows(screen, 1);
        assertEquals("报事编号:BS202612160002", rowText(screen, 0, R.id.tv_incident_num));
        tabs.getTabAt(2).select();
        awaitRows(screen, 3);
        tabs.getTabAt(0).select();
        awaitRows(screen, 1);
        type(screen, R.id.et_search, "客厅");
        screen.findViewById(R.id.btn_search).performClick();
        waitFor(() -> screen.findViewById(R.id.include_no_content).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(screen));
    }

    @Test
    public void openingAnOrderShowsItsDetail() {
        String info = text(detailOfMine(), R.id.tv_info_detail);
        assertTrue(info, info.startsWith("报事编号:BS202612150001"));
        assertTrue(info, info.contains("报事内容:厨房水管漏水"));
    }

    @Test
    public void indoorReportAddsAnOrderThatIsListedAsMine() {
        ReportIndoorActivity screen = Robolectric.setupActivity(ReportIndoorActivity.class);
        pick(screen, R.id.tv_room_sign, room102());
        pick(screen, R.id.tv_report_big_type, reportType("BT01"));
        type(screen, R.id.et_report_person, "赵业主", R.id.et_report_phone, "13900000012", R.id.et_report_content, "卫生间地漏堵塞");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> server.data().first("reportIncidents", "IncidentID", "RI4") != null);
        JsonObject order = server.data().first("reportIncidents", "IncidentID", "RI4");
        assertEquals("R1-102", order.get("RoomID").getAsString());
        assertEquals("BT01", order.get("BigCorpTypeID").getAsString());
        assertEquals("卫生间地漏堵塞", order.get("IncidentContent").getAsString());
        assertEquals("处理中", order.get("State").getAsString());
        assertFinishes(screen);
        ReportDealActivity list = Robolectric.setupActivity(ReportDealActivity.class);
        awaitRows(list, 2);
        assertEquals("报事内容:卫生间地漏堵塞", rowText(list, 0, R.id.tv_incident_content));
    }

    @Test
    public void dealingAnOrderCompletesIt() {
        ReportAccomplishActivity deal = openFromInfo(detailOfMine(), R.id.btn_info_complete, ReportAccomplishActivity.class);
        pick(deal, R.id.tv_report_small_type, reportType("BT0101"));
        type(deal, R.id.tv_deal_info, "已更换水管接头", R.id.tv_over_due_reason, "等待配件");
        deal.findViewById(R.id.btn_submit).performClick();
        JsonObject order = server.data().first("reportIncidents", "IncidentID", "RI1");
        waitFor(() -> "已完成".equals(order.get("State").getAsString()));
        assertEquals("已完成", order.get("State").getAsString());
        assertEquals("已更换水管接头", order.get("DealSituation").getAsString());
        assertEquals("等待配件", order.get("OverdueReason").getAsString());
        assertFinishes(deal);
    }

    @Test
    public void closingAnOrderRecordsItOnceOnly() {
        server.data().first("reportIncidents", "IncidentID", "RI1")
                .addProperty("ReserveDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        ReportDealDetailActivity detail = detailOfMine();
        ReportCloseDetailActivity close = openFromInfo(detail, R.id.btn_info_close, ReportCloseDetailActivity.class);
        assertEquals("是否逾期:否", text(close, R.id.tv_overdue));
        type(close, R.id.ed_report_situation, "已修复，业主确认");
        close.findViewById(R.id.btn_close).performClick();
        JsonObject order = server.data().first("reportIncidents", "IncidentID", "RI1");
        waitFor(() -> "已关闭".equals(order.get("State").getAsString()));
        assertEquals("已关闭", order.get("State").getAsString());
        assertEquals("已修复，业主确认", order.get("CloseSituation").getAsString());
        assertEquals("正常关闭", order.get("CloseType").getAsString());

        ReportCloseDetailActivity again = openFromInfo(detail, R.id.btn_info_close, ReportCloseDetailActivity.class);
        type(again, R.id.ed_report_situation, "再次关闭");
        again.findViewById(R.id.btn_close).performClick();
        waitFor(() -> "工单已关闭".equals(toast()));
        assertEquals("工单已关闭", toast());
    }

    @Test
    public void missingInputsAreRefusedBeforeAnythingIsSent() {
        ReportIndoorActivity report = Robolectric.setupActivity(ReportIndoorActivity.class);
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择房屋名称", toast());
        pick(report, R.id.tv_room_sign, room102());
        type(report, R.id.et_report_person, "赵业主", R.id.et_report_phone, "13900000012");
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入报事内容", toast());
        type(report, R.id.et_report_content, "卫生间地漏堵塞");
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择报事类别", toast());
        assertEquals(3, server.data().all("reportIncidents").size());

        ReportAccomplishActivity deal = openFromInfo(detailOfMine(), R.id.btn_info_complete, ReportAccomplishActivity.class);
        type(deal, R.id.tv_deal_info, "已更换水管接头");
        pick(deal, R.id.tv_report_small_type, reportType("BT0101"));
        deal.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入逾期原因", toast());
        assertEquals("处理中", server.data().first("reportIncidents", "IncidentID", "RI1").get("State").getAsString());
    }

    @Test
    public void closingNeedsASituationAndForAnOverdueOrderIsAnApplicationWithAReason() {
        ReportCloseDetailActivity close = openFromInfo(detailOfMine(), R.id.btn_info_close, ReportCloseDetailActivity.class);
        assertEquals("是否逾期:是", text(close, R.id.tv_overdue));
        assertEquals("申请", text(close, R.id.btn_close));
        close.findViewById(R.id.btn_close).performClick();
        assertEquals("请输入关闭情况", toast());
        type(close, R.id.ed_report_situation, "业主不在家");
        close.findViewById(R.id.btn_close).performClick();
        assertEquals("请输入非正常关闭原因", toast());
        type(close, R.id.tv_report_improper_close, "业主长期外出");
        close.findViewById(R.id.btn_close).performClick();
        waitFor(() -> !server.data().all("reportCloseApplies").isEmpty());
        JsonObject apply = server.data().first("reportCloseApplies", "IncidentID", "RI1");
        assertEquals("业主长期外出", apply.get("Reason").getAsString());
        assertEquals("待审核", apply.get("AuditState").getAsString());
        assertEquals("处理中", server.data().first("reportIncidents", "IncidentID", "RI1").get("State").getAsString());
    }
}
