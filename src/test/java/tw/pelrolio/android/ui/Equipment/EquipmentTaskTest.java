/*
 * Covers equipment and supervision task screens against the stub server. It checks the follow-up
 * lists that QualityActivity's filter opens, a task's device tabs in EquipmentDetailActivity, the
 * offline patrol flow of download, recording and upload, and the 验房计划 download. Each test builds
 * the next activity from the intent the previous screen started. The helpers lay out RecyclerViews
 * at a fixed size so their rows exist as child views. The patrol and plan tests reopen screens
 * with pause and resume so they show what was downloaded. The patrol test reads back what the
 * upload wrote into the stub server's tables.
 */
package tw.pelrolio.android.ui.Equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.Main.DownloadActivity;
import tw.pelrolio.android.ui.Quality.EquipmentDetailActivity;
import tw.pelrolio.android.ui.Quality.QualityActivity;
import tw.pelrolio.android.ui.Quality.QualityListActivity;
import tw.pelrolio.android.ui.Quality.fragment.EquipmentDeviceFragment;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionPlanActivity;

/** Equipment and supervision follow-up, offline equipment patrols, and the task download of 验房计划. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentTaskTest extends StubServerTest {

    @Before
    public void login() {
        loginAs("zhangsan", "123456");
    }

    private static RecyclerView laidOut(RecyclerView r) {
        // Exact specs of 1080 by 5000 lay out every row these short lists hold, so getChildAt can
        // reach any of them.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 5000);
        return r;
    }

    private static RecyclerView list(Activity a, int id) {
        return laidOut((RecyclerView) a.findViewById(id));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the intent targets the expected activity before building it, so a wrong
     * navigation fails here instead of later.
     */
    private static <T extends Activity> T start(Intent i, Class<T> screen) {
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** The follow-up list that the home tile's filter screen (HomeFragment.openTaskFollowUp) opens with its defaults. */
    private static QualityListActivity followUpList(String tileType) {
        // The tile type travels as mTaskType; searching with the filter's defaults then has to
        // list exactly 1 task.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QualityActivity.class).putExtra("mTaskType", tileType);
        QualityActivity filter = Robolectric.buildActivity(QualityActivity.class, open).setup().get();
        filter.findViewById(R.id.btn_search).performClick();
        QualityListActivity list = start(nextStarted(filter), QualityListActivity.class);
        waitFor(() -> list(list, R.id.recycler_view).getChildCount() == 1);
        return list;
    }

    /** Picks the item of the dialog that the button opens; returns the dialog shown next, if any. */
    private static AlertDialog chooseFromDialog(View button, int item) {
        // The current dialog is remembered so the wait ends only when a different dialog becomes
        // the latest.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        button.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog items = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(items).clickOnItem(item);
        // A wait whose condition already holds, run as a single pass through waitFor before the
        // next dialog is read.
        waitFor(() -> true);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The upload screen that the task list's 上传任务 opens once confirmed. */
    private static UploadNewActivity upload(EquipmentPatrolActivity patrol) {
        // Item 1 of the menu asks for confirmation, and the positive button of that dialog starts
        // the upload screen.
        chooseFromDialog(patrol.findViewById(R.id.tv_right), 1).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        return start(nextStarted(patrol), UploadNewActivity.class);
    }

    /** The title and state of the upload screen's task row. */
    private static String uploadRow(UploadNewActivity upload) {
        RecyclerView rows = list(upload, R.id.rv_upload);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only the task row has a tv_state view. An empty string is returned until it exists,
            // so waits keep polling.
            if (rows.getChildAt(i).findViewById(R.id.tv_state) != null) {
                return text(rows.getChildAt(i), R.id.tv_title) + "|" + text(rows.getChildAt(i), R.id.tv_state);
            }
        }
        return "";
    }

    private JsonObject row(String table, String field, String value) {
        return server.data().first(table, field, value);
    }

    @Test
    public void theEquipmentAndSupervisionTilesListTheirTasks() {
        View equipment = list(followUpList("设备任务跟进"), R.id.recycler_view).getChildAt(0);
        assertEquals("SB20261201", text(equipment, R.id.tv_task_no));
        // One of the task's 2 devices has been checked.
        assertEquals("已查1/总数2", text(equipment, R.id.tv_equipment));

        View supervision = list(followUpList("督查任务跟进"), R.id.recycler_view).getChildAt(0);
        assertEquals("DC20261201", text(supervision, R.id.tv_task_no));
        // Supervision tasks hide the device count.
        assertEquals(View.GONE, supervision.findViewById(R.id.tv_equipment).getVisibility());
    }

    @Test
    public void anEquipmentTaskShowsItsOpenAndDoneDevices() {
        QualityListActivity list = followUpList("设备任务跟进");
        list(list, R.id.recycler_view).getChildAt(0).findViewById(R.id.layout_item).performClick();
        EquipmentDetailActivity detail = start(nextStarted(list), EquipmentDetailActivity.class);
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        assertEquals("未完成设备", tabs.getTabAt(2).getText().toString());
        // Selecting tabs 2 and 3, with the looper idled after each, creates their fragments so
        // they can be inspected.
        for (int tab = 2; tab <= 3; tab++) {
            tabs.getTabAt(tab).select();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof EquipmentDeviceFragment) {
                RecyclerView devices = (RecyclerView) f.getView().findViewById(R.id.recycler_view);
                waitFor(() -> laidOut(devices).getChildCount() == 1);
                // The mIscomplete argument says which list a fragment shows: 1 for done devices,
                // otherwise open ones. Each list must hold its one device, and its empty view must
                // be hidden.
                boolean done = f.getArguments().getInt("mIscomplete", 0) == 1;
                assertEquals(done ? "1号变压器" : "2号变压器", text(devices.getChildAt(0), R.id.tv_equipment_name));
                assertEquals(View.GONE, f.getView().findViewById(R.id.empty_container).getVisibility());
            }
        }
    }

    @Test
    public void aPatrolTaskIsDownloadedRecordedAndUploaded() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EquipmentPatrolActivity.class).putExtra("taskType", "1");
        ActivityController<EquipmentPatrolActivity> controller = Robolectric.buildActivity(EquipmentPatrolActivity.class, open).setup();
        EquipmentPatrolActivity patrol = controller.get();
        // Item 0 of the menu opens the download for the 设备巡检 type.
        chooseFromDialog(patrol.findViewById(R.id.tv_right), 0);
        Intent toDownload = nextStarted(patrol);
        assertEquals("设备巡检", toDownload.getStringExtra("mTypeName"));
        DownloadNewActivity download = start(toDownload, DownloadNewActivity.class);
        waitFor(() -> text(download.getWindow().getDecorView(), R.id.tv_download_state).startsWith("下载完成"));
        assertEquals("下载完成，共1条设备巡检任务", text(download.getWindow().getDecorView(), R.id.tv_download_state));

        // Pausing and resuming makes the patrol screen show the downloaded task. It falls under
        // the later period, counted as 1, and clicking that period lists it.
        controller.pause().resume();
        assertEquals("以后 1", text(patrol.getWindow().getDecorView(), R.id.tv_period_more));
        patrol.findViewById(R.id.tv_period_more).performClick();
        View task = list(patrol, R.id.rv_tasks).getChildAt(0);
        assertTrue(((TextView) task).getText().toString().startsWith("任务：SB20261201"));
        task.performClick();
        EquipmentActivity devices = start(nextStarted(patrol), EquipmentActivity.class);
        // The task has 2 devices, and the second is still unfinished.
        assertEquals(2, list(devices, R.id.rv_equipments).getChildCount());
        View second = list(devices, R.id.rv_equipments).getChildAt(1);
        assertEquals("BYQ-002  未完成", text(second, R.id.tv_equipment_no));

        // Clicking the device shows its check lines in the same list. The first line comes filled
        // with 正常 and is uploaded unchanged.
        second.performClick();
        RecyclerView lines = list(devices, R.id.rv_equipments);
        assertEquals("变压器运行声音", text(lines.getChildAt(0), R.id.tv_check_content));
        assertEquals("正常", text(lines.getChildAt(0), R.id.tv_value));
        ((TextView) lines.getChildAt(1).findViewById(R.id.et_value)).setText("油位偏低");
        // Marking the device abnormal with a note and saving it updates its row to show the
        // result.
        devices.findViewById(R.id.rb_false).performClick();
        ((TextView) devices.findViewById(R.id.et_note)).setText("有异响");
        devices.findViewById(R.id.btn_save).performClick();
        assertEquals("BYQ-002  已完成：不正常", text(list(devices, R.id.rv_equipments).getChildAt(1), R.id.tv_equipment_no));

        UploadNewActivity upload = upload(patrol);
        waitFor(() -> "设备巡检：SB20261201|上传完成".equals(uploadRow(upload)));
        assertEquals("设备巡检：SB20261201|上传完成", uploadRow(upload));
        // The upload wrote the device result and note, both line values, and the finished task
        // state into the server's tables.
        JsonObject te02 = row("qualityEquipments", "TaskEquipmentId", "TE02");
        assertEquals("不正常", te02.get("Result").getAsString());
        assertEquals("有异响", te02.get("ResultDescribe").getAsString());
        assertEquals("正常", row("qualityDeviceLines", "TaskEquipmentLineId", "L21").get("Value").getAsString());
        assertEquals("油位偏低", row("qualityDeviceLines", "TaskEquipmentLineId", "L22").get("Value").getAsString());
        assertEquals("已完成", row("qualityTasks", "TaskId", "E001").get("TaskState").getAsString());

        // The upload screen sends the recorded devices again the next time it opens.
        UploadNewActivity again = upload(patrol);
        // The second upload has to finish as well.
        waitFor(() -> uploadRow(again).endsWith("上传完成"));
        assertEquals("设备巡检：SB20261201|上传完成", uploadRow(again));
    }

    @Test
    public void aDownloadedInspectionPlanIsShown() {
        ActivityController<InspectionPlanActivity> controller = Robolectric.buildActivity(InspectionPlanActivity.class).setup();
        InspectionPlanActivity plans = controller.get();
        // Before any download the empty text is shown.
        assertEquals(View.VISIBLE, plans.findViewById(R.id.tv_no_content).getVisibility());
        plans.findViewById(R.id.tv_right).performClick();
        DownloadActivity download = start(nextStarted(plans), DownloadActivity.class);
        // The wait lasts until the local model holds 1 task and the download screen reports it is
        // done.
        waitFor(() -> new InspectionPlanModel().loadTaskList().size() == 1 && download.isDownloaded());
        // Each row is read as text1|text2, and containsAll ignores both the row order and any
        // extra rows.
        List<String> rows = new ArrayList<>();
        RecyclerView downloads = list(download, R.id.recycler_view);
        for (int i = 0; i < downloads.getChildCount(); i++) {
            rows.add(text(downloads.getChildAt(i), android.R.id.text1) + "|" + text(downloads.getChildAt(i), android.R.id.text2));
        }
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("物管人员信息|下载完成", "设备维保(共1条)(1~1)|下载完成",
                "设备巡检(共1条)(1~1)|下载完成", "核查计划(共1条)(1)|下载完成")));

        // Resuming reloads the plan list from what the download stored, so the empty text goes
        // away.
        controller.pause().resume();
        View plan = list(plans, R.id.rv_points).getChildAt(0);
        assertEquals("任务编号：YF20261201", text(plan, R.id.tv_task_no));
        assertEquals(View.GONE, plans.findViewById(R.id.tv_no_content).getVisibility());
        // Clicking the plan opens it in the same list, which then holds 2 rows.
        plan.performClick();
        assertEquals(2, list(plans, R.id.rv_points).getChildCount());
    }
}
