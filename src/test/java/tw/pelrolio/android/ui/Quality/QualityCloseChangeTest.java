package tw.pelrolio.android.ui.Quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;

/** Quality task follow-up: closing a task and handing it over, from the task list. */
@RunWith(RobolectricTestRunner.class)
public class QualityCloseChangeTest extends StubServerTest {

    @Before
    public void login() {
        loginAs("zhangsan", "123456");
    }

    private static RecyclerView list(Activity a) {
        RecyclerView r = a.findViewById(R.id.recycler_view);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 5000);
        return r;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The numbers of the tasks the list shows, once it shows that many. */
    private static List<String> shown(Activity a, int expected) {
        List<String> out = new ArrayList<>();
        waitFor(() -> list(a).getChildCount() == expected);
        RecyclerView r = list(a);
        for (int i = 0; i < r.getChildCount(); i++) {
            out.add(text(r.getChildAt(i), R.id.tv_task_no));
        }
        return out;
    }

    private static View row(Activity a, String taskNo) {
        RecyclerView r = list(a);
        for (int i = 0; i < r.getChildCount(); i++) {
            if (taskNo.equals(text(r.getChildAt(i), R.id.tv_task_no))) {
                return r.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + taskNo);
    }

    /** The filter screen as the home screen's 品质任务 tile opens it (HomeFragment.openTaskFollowUp). */
    private static QualityActivity filterScreen() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QualityActivity.class).putExtra("mTaskType", "品质任务跟进");
        return Robolectric.buildActivity(QualityActivity.class, open).setup().get();
    }

    private static Intent searchIntent(QualityActivity filter) {
        filter.findViewById(R.id.btn_search).performClick();
        Intent open = nextStarted(filter);
        assertEquals(QualityListActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /** The overdue 计划任务 list that the filter screen opens with its defaults. */
    private static ActivityController<QualityListActivity> overdueList() {
        return Robolectric.buildActivity(QualityListActivity.class, searchIntent(filterScreen())).setup();
    }

    /** Clicks the button and starts the screen that it opens. */
    private static <T extends Activity> T open(Activity from, View button, Class<T> screen) {
        button.performClick();
        Intent i = nextStarted(from);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Opens the choice dialog of the field, checks its items, picks one (and confirms a multi-choice one). */
    private static void pick(View field, boolean multi, int index, String... items) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        field.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter adapter = d.getListView().getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(adapter.getItem(i).toString());
        }
        assertEquals(Arrays.asList(items), labels);
        shadowOf(d).clickOnItem(index);
        if (multi) {
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The toast that the click brings. */
    private static String toastAfter(View button) {
        ShadowToast.reset();
        button.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private String task(String id, String field) {
        return server.data().first("qualityTasks", "TaskId", id).get(field).getAsString();
    }

    @Test
    public void closingATaskWithAReasonTakesItOffTheOverdueList() {
        ActivityController<QualityListActivity> controller = overdueList();
        QualityListActivity list = controller.get();
        shown(list, 2);
        QualityCloseActivity close = open(list, row(list, "PZ20261201").findViewById(R.id.btn_action_one), QualityCloseActivity.class);
        assertEquals("月度品质核查", text(close, R.id.tv_plan_name));
        pick(close.findViewById(R.id.tv_reason), false, 0, "计划调整", "点位撤销", "重复任务");
        assertEquals("计划调整", text(close, R.id.tv_reason));
        ((TextView) close.findViewById(R.id.et_note)).setText(" 计划调整，关闭 ");
        assertEquals("任务已关闭", toastAfter(close.findViewById(R.id.btn_finish)));
        assertEquals("已关闭", task("Q001", "TaskState"));
        assertEquals("C1", task("Q001", "CloseReasonCode"));
        assertEquals("计划调整，关闭", task("Q001", "CloseNote"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(close.isFinishing());

        controller.pause().resume();
        assertEquals(Arrays.asList("PZ20261202"), shown(list, 1));
    }

    @Test
    public void changingATaskHandsItToTheChosenRoleAndUser() {
        QualityListActivity list = overdueList().get();
        shown(list, 2);
        QualityChangeActivity change = open(list, row(list, "PZ20261202").findViewById(R.id.btn_action_two), QualityChangeActivity.class);
        assertEquals("工程主管", text(change, R.id.tv_old_duty));
        assertEquals("李四", text(change, R.id.tv_old_liable_user));
        pick(change.findViewById(R.id.tv_roles), true, 0, "品质专员", "工程主管", "秩序主管");
        // Only the holders of the chosen role are offered.
        pick(change.findViewById(R.id.tv_user), true, 0, "张三");
        assertEquals("品质专员", text(change, R.id.tv_roles));
        assertEquals("张三", text(change, R.id.tv_user));
        assertEquals("任务变更成功", toastAfter(change.findViewById(R.id.btn_confirm)));
        JsonObject q002 = server.data().first("qualityTasks", "TaskId", "Q002");
        assertEquals("R01", q002.get("TaskRoleCode").getAsString());
        assertEquals("品质专员", q002.get("TaskRoleName").getAsString());
        assertEquals("U1001", q002.get("TaskUserCode").getAsString());
        assertEquals("张三", q002.get("TaskUserName").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(change.isFinishing());
    }

    @Test
    public void closeAndChangeRefuseWhatTheyCannotDo() {
        QualityListActivity list = overdueList().get();
        shown(list, 2);
        QualityCloseActivity close = open(list, row(list, "PZ20261201").findViewById(R.id.btn_action_one), QualityCloseActivity.class);
        assertEquals("请选择关闭原因", toastAfter(close.findViewById(R.id.btn_finish)));
        assertEquals("已逾期", task("Q001", "TaskState"));

        // Q002 may not be closed: the list greys its close button, and the server refuses it too.
        View q002 = row(list, "PZ20261202");
        assertFalse(q002.findViewById(R.id.btn_action_one).isEnabled());
        QualityCloseActivity refused = open(list, q002.findViewById(R.id.btn_action_one), QualityCloseActivity.class);
        pick(refused.findViewById(R.id.tv_reason), false, 0, "计划调整", "点位撤销", "重复任务");
        assertEquals("该任务不允许关闭", toastAfter(refused.findViewById(R.id.btn_finish)));
        assertEquals("已逾期", task("Q002", "TaskState"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(refused.isFinishing());

        QualityChangeActivity change = open(list, q002.findViewById(R.id.btn_action_two), QualityChangeActivity.class);
        assertEquals("请选择新的岗位或责任人", toastAfter(change.findViewById(R.id.btn_confirm)));
        pick(change.findViewById(R.id.tv_roles), true, 0, "品质专员", "工程主管", "秩序主管");
        change.findViewById(R.id.btn_clear_roles).performClick();
        assertEquals("", text(change, R.id.tv_roles));
        assertEquals("请选择新的岗位或责任人", toastAfter(change.findViewById(R.id.btn_confirm)));
        assertEquals("R02", task("Q002", "TaskRoleCode"));
        assertFalse(change.isFinishing());
    }
}
