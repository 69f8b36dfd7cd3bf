package tw.pelrolio.android.ui.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.Screens.layout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import org.robolectric.RuntimeEnvironment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Report.ReportTypeSelectActivity;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.xys.libzxing.zxing.activity.CaptureActivity;

import tw.pelrolio.android.PictureStore;
import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;

@RunWith(RobolectricTestRunner.class)
public class SecureRouteTest extends StubServerTest {

    @Before
    public void loginWithNoTasksKept() {
        loginAs("zhangsan", "123456");
        new SecureBeanModel().deleteAll();
        new InspectionPlanModel().deleteAll();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a, int id) {
        layout(a);
        return a.findViewById(id);
    }

    /** The list's tool sheet choice (下载 / 上传) and the screen it opens, started. */
    private static <T extends Activity> T tool(SecureActivity list, int choice, Class<T> screen) {
        list.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        Intent open = nextStarted(list);
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    /** Downloads the tasks from the list's tool sheet; answers the list, reopened. */
    private static SecureActivity downloaded(String expected) {
        DownloadNewActivity download = tool(Robolectric.setupActivity(SecureActivity.class), R.id.tv_download, DownloadNewActivity.class);
        waitFor(() -> text(download, R.id.tv_download_state).startsWith("下载完成"));
        assertEquals(expected, text(download, R.id.tv_download_state));
        return Robolectric.setupActivity(SecureActivity.class);
    }

    private static SecureDetailActivity openTask(SecureActivity list, int row) {
        list(list, R.id.rv_main).getChildAt(row).performClick();
        return Robolectric.buildActivity(SecureDetailActivity.class, nextStarted(list)).setup().get();
    }

    private static Intent tapPoint(SecureDetailActivity detail, int row) {
        list(detail, R.id.rv_points).getChildAt(row).findViewById(R.id.layout_item).performClick();
        return nextStarted(detail);
    }

    private static SecureObjectActivity openFirstPoint(SecureDetailActivity detail) {
        SecureObjectActivity point = Robolectric.buildActivity(SecureObjectActivity.class, tapPoint(detail, 0)).setup().get();
        layout(point);
        return point;
    }

    /** Registers the first standard of the first point as 不正常 and completes the point. */
    private static SecureObjectActivity checkFirstPointUnqualified(SecureDetailActivity detail) {
        return completeUnqualified(openFirstPoint(detail));
    }

    private static SecureObjectActivity completeUnqualified(SecureObjectActivity point) {
        point.findViewById(R.id.layout_standard).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("不正常", choices.getAdapter().getItem(1));
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        point.findViewById(R.id.tv_right).performClick();
        confirm();
        return point;
    }

    private static Intent scanRequest(SecureDetailActivity detail) {
        list(detail, R.id.rv_points).getChildAt(0).findViewById(R.id.layout_item).performClick();
        Intent scan = shadowOf(detail).getNextStartedActivityForResult().intent;
        nextStarted(detail);
        return scan;
    }

    /** The state of the upload screen's first task row ("" before it is shown). */
    private static String state(UploadNewActivity upload) {
        layout(upload);
        TextView state = upload.findViewById(R.id.tv_state);
        return state == null ? "" : state.getText().toString();
    }

    /** The stand-in's history records of the point from task SEC001. */
    private List<JsonObject> checks(String pointId) {
        return server.data().where("routePointHistory", r -> "SEC001".equals(r.get("TaskId").getAsString()) && pointId.equals(r.get("PointId").getAsString()));
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
    }

    @Test
    public void downloadKeepsTheOpenTasksOfTheUsersCommunity() {
        SecureActivity list = downloaded("下载完成，共2条安全巡更任务");
        assertEquals(2, list(list, R.id.rv_main).getAdapter().getItemCount());
    }

    @Test
    public void aTaskShowsItsPointsAndOpensOneForRegistration() {
        SecureActivity list = downloaded("下载完成，共2条安全巡更任务");
        list(list, R.id.rv_main).getChildAt(0).performClick();
        Intent open = nextStarted(list);
        assertEquals("SEC001", open.getStringExtra(SecureDetailActivity.mTaskId));
        assertFalse(open.getBooleanExtra(SecureDetailActivity.mIsScan, true));
        SecureDetailActivity detail = Robolectric.buildActivity(SecureDetailActivity.class, open).setup().get();
        assertEquals("0/1", text(detail, R.id.tv_must_check_point));
        assertEquals(2, list(detail, R.id.rv_points).getAdapter().getItemCount());
        Intent point = tapPoint(detail, 0);
        assertEquals(SecureObjectActivity.class.getName(), point.getComponent().getClassName());
        assertEquals("SEC001", point.getStringExtra(SecureObjectActivity.mTaskId));
        assertEquals("SEC001-P1", point.getStringExtra(SecureObjectActivity.mPointId));
        assertFalse(point.getBooleanExtra(SecureObjectActivity.mIsScan, true));
    }

    @Test
    public void registeringAPointStoresItsCheckForUpload() {
        SecureActivity list = downloaded("下载完成，共2条安全巡更任务");
        list(list, R.id.rv_main).getChildAt(0).performClick();
        ActivityController<SecureDetailActivity> shown = Robolectric.buildActivity(SecureDetailActivity.class, nextStarted(list)).setup();
        SecureDetailActivity detail = shown.get();
        SecureObjectActivity point = checkFirstPointUnqualified(detail);
        assertEquals("东门岗亭", text(point, R.id.tv_title));
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_message);
        assertEquals("不合格项：1项，未检查项：1项", tip.getText().toString());
        assertTrue(point.isFinishing());
        SecurePoint stored = new SecureBeanModel().getTaskPoint("SEC001", "SEC001-P1");
        assertEquals(1, stored.getPointState());
        assertEquals(1, stored.getUnqualifiedCount());
        assertEquals(1, stored.getIsUpdate());
        assertEquals("张三", stored.getDidUserName());
        shown.pause().resume();
        assertEquals("1/1", text(detail, R.id.tv_must_check_point));
    }

    @Test
    public void aCompletedTaskIsUploadedAndLeavesTheServersOpenTasks() {
        SecureActivity list = downloaded("下载完成，共2条安全巡更任务");
        SecureDetailActivity detail = openTask(list, 0);
        checkFirstPointUnqualified(detail);
        detail.findViewById(R.id.bt_save).performClick();
        confirm();
        assertEquals("已完成", new SecureBeanModel().getTask("SEC001").getPlanState());
        assertTrue(detail.isFinishing());

        UploadNewActivity upload = tool(list, R.id.tv_upload, UploadNewActivity.class);
        JsonObject task = server.data().first("routeTasks", "TaskId", "SEC001");
        waitFor(() -> "已完成".equals(task.get("PlanState").getAsString()));
        assertEquals("已完成", task.get("PlanState").getAsString());
        JsonObject p1 = task.getAsJsonArray("Points").get(0).getAsJsonObject();
        assertEquals(1, p1.get("PointState").getAsInt());
        assertEquals(1, p1.get("UnqualifiedCount").getAsInt());
        waitFor(() -> "上传完成".equals(state(upload)));
        assertEquals(0, new SecureBeanModel().getTaskPoint("SEC001", "SEC001-P1").getIsUpdate());
        downloaded("下载完成，共1条安全巡更任务");
    }

    @Test
    public void uploadOfATaskTheServerNoLongerHasIsRefused() {
        SecureActivity list = downloaded("下载完成，共2条安全巡更任务");
        openTask(list, 0);
        server.data().remove("routeTasks", "TaskId", "SEC001");
        UploadNewActivity upload = tool(list, R.id.tv_upload, UploadNewActivity.class);
        waitFor(() -> "上传任务失败,点击重试".equals(state(upload)));
        assertEquals("上传任务失败,点击重试", state(upload));
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("任务失败原因", ((TextView) failed.findViewById(R.id.message_dialog_title)).getText().toString());
        assertEquals("任务不存在", ((TextView) failed.findViewById(R.id.message_dialog_message)).getText().toString());
    }

    @Test
    public void aPointOfAScanTaskOpensOnlyForItsOwnCode() {
        SecureActivity list = downloaded("下载完成，共2条安全巡更任务");
        list(list, R.id.rv_main).getChildAt(1).performClick();
        Intent open = nextStarted(list);
        assertEquals("SEC002", open.getStringExtra(SecureDetailActivity.mTaskId));
        assertTrue(open.getBooleanExtra(SecureDetailActivity.mIsScan, false));
        SecureDetailActivity detail = Robolectric.buildActivity(SecureDetailActivity.class, open).setup().get();
        Intent scan = scanRequest(detail);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        assertTrue(scanner.isFinishing());
        shadowOf(detail).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertNull(nextStarted(detail));
        ShadowToast.reset();
        shadowOf(detail).receiveResult(scanRequest(detail), Activity.RESULT_OK, new Intent().putExtra("result", "SEC001-P1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("扫描的二维码不是该点位", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(detail));
        shadowOf(detail).receiveResult(scanRequest(detail), Activity.RESULT_OK, new Intent().putExtra("result", "SEC002-P1"));
        Intent point = nextStarted(detail);
        assertEquals("SEC002-P1", point.getStringExtra(SecureObjectActivity.mPointId));
        assertTrue(point.getBooleanExtra(SecureObjectActivity.mIsScan, false));
    }

    @Test
    public void aPictureTakenAtAPointIsUploadedAndSentWithItsCheck() throws IOException {
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gate.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        PictureStore.withPicture(picture);
        SecureActivity list = downloaded("下载完成，共2条安全巡更任务");
        SecureObjectActivity point = openFirstPoint(openTask(list, 0));
        point.findViewById(R.id.btn_add_file).performClick();
        Intent pick = nextStarted(point);
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        ViewGroup sheet = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) sheet.getChildAt(0)).performItemClick(null, 0, 0);
        sheet.getChildAt(1).performClick();
        shadowOf(point).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        completeUnqualified(point);

        UploadNewActivity upload = tool(list, R.id.tv_upload, UploadNewActivity.class);
        waitFor(() -> "上传完成".equals(state(upload)));
        assertEquals("上传完成", state(upload));
        JsonObject file = server.data().all("uploadedFiles").get(0);
        assertEquals(3, file.get("size").getAsInt());
        assertEquals(file.get("url").getAsString(), new SecureBeanModel().loadPointFiles("SEC001", "SEC001-P1").get(0).getFilePath());
        assertEquals("\u0001\u0002\u0003", fetch(file.get("url").getAsString(), null));
        JsonObject record = checks("SEC001-P1").get(0);
        assertEquals(file.get("url").getAsString(), record.getAsJsonArray("Files").get(0).getAsJsonObject().get("FilePath").getAsString());
        JsonObject checked = record.getAsJsonArray("Standards").get(0).getAsJsonObject();
        assertEquals("SEC001-S1", checked.get("StandardId").getAsString());
        assertEquals("不正常", checked.get("TaskResult").getAsString());
    }

    @Test
    public void anIncidentIsSentThroughTheTypePickerAndKeptWithThePoint() {
        SecureActivity list = downloaded("下载完成，共2条安全巡更任务");
        SecureObjectActivity point = openFirstPoint(openTask(list, 0));
        ((TabLayout) point.findViewById(R.id.tab_layout)).getTabAt(2).select();
        layout(point);
        point.findViewById(R.id.btn_report).performClick();
        Intent report = nextStarted(point);
        ReportPublicActivity form = Robolectric.buildActivity(ReportPublicActivity.class, report).setup().get();
        assertEquals("东门广场", text(form, R.id.tv_area_name));
        form.findViewById(R.id.tv_report_big_type).performClick();
        Intent pick = nextStarted(form);
        ReportTypeSelectActivity picker = Robolectric.buildActivity(ReportTypeSelectActivity.class, pick).setup().get();
        waitFor(() -> list(picker, R.id.rv_main).getChildCount() > 0);
        list(picker, R.id.rv_main).getChildAt(0).findViewById(R.id.text).performClick();
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((TextView) form.findViewById(R.id.et_report_content)).setText("门禁刷卡无反应");
        form.findViewById(R.id.btn_submit).performClick();
        // The form hands the incident back a second after the answer (postDelayed), so the clock moves on.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return form.isFinishing();
        });
        JsonObject incident = server.data().all("publicIncidents").get(0);
        assertEquals("R01", incident.get("regionalId").getAsString());
        assertEquals("BT01", incident.get("corpTypeId").getAsString());
        shadowOf(point).receiveResult(report, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(text(point, R.id.tv_incidents).startsWith(incident.get("IncidentNum").getAsString()));
        completeUnqualified(point);
        assertEquals(1, new SecureBeanModel().getTaskPoint("SEC001", "SEC001-P1").getIncidentCount());
    }

    @Test
    public void downloadingAgainKeepsTheChecksNotUploaded() {
        SecureDetailActivity detail = openTask(downloaded("下载完成，共2条安全巡更任务"), 0);
        checkFirstPointUnqualified(detail);
        downloaded("下载完成，共2条安全巡更任务");
        assertEquals(1, new SecureBeanModel().getTaskPoint("SEC001", "SEC001-P1").getPointState());
        assertEquals(1, new InspectionPlanModel().loadUnStandardList("SEC001", "SEC001-P1", "不正常").size());
        assertEquals(2, new SecureBeanModel().loadPointList("SEC001").size());
    }

    @Test
    public void anUploadedTaskIsNotSentAgain() {
        SecureActivity list = downloaded("下载完成，共2条安全巡更任务");
        checkFirstPointUnqualified(openTask(list, 0));
        UploadNewActivity upload = tool(list, R.id.tv_upload, UploadNewActivity.class);
        waitFor(() -> "上传完成".equals(state(upload)));
        UploadNewActivity again = tool(list, R.id.tv_upload, UploadNewActivity.class);
        assertEquals(0, list(again, R.id.rv_upload).getAdapter().getItemCount());
        assertEquals(1, checks("SEC001-P1").size());
    }
}
