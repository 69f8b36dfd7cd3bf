/*
 * Tests of closing and reassigning quality tasks from the overdue list that QualityListTestBase
 * builds, checking the stub server's qualityTasks records afterwards. Each test opens a screen
 * from a row's action button, fills it through pick and text fields, and reads the reply with
 * toastAfter. Screens that succeed finish after a delay, so the main looper is moved forward one
 * second before isFinishing is checked. Refusals must leave both the stored task and the open
 * screen as they were.
 */
package tw.pelrolio.android.ui.Quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tw.pelrolio.android.R;

/** Quality task follow-up: closing a task and handing it over, from the task list. */
@RunWith(RobolectricTestRunner.class)
public class QualityCloseChangeTest extends QualityListTestBase {

    @Test
    public void closingATaskWithAReasonTakesItOffTheOverdueList() {
        // The controller is kept so the list can be paused and resumed later, which makes it load
        // again.
        ActivityController<QualityListActivity> controller = overdueList();
        QualityListActivity list = controller.get();
        shown(list, 2);
        // btn_action_one on a row opens the close screen for that task.
        QualityCloseActivity close = open(list, row(list, "PZ20261201").findViewById(R.id.btn_action_one), QualityCloseActivity.class);
        assertEquals("月度品质核查", text(close, R.id.tv_plan_name));
        // A single-choice pick, so no confirm button is pressed.
        pick(close.findViewById(R.id.tv_reason), false, 0, "计划调整", "点位撤销", "重复任务");
        assertEquals("计划调整", text(close, R.id.tv_reason));
        ((TextView) close.findViewById(R.id.et_note)).setText(" 计划调整，关闭 ");
        assertEquals("任务已关闭", toastAfter(close.findViewById(R.id.btn_finish)));
        assertEquals("已关闭", task("Q001", "TaskState"));
        // The server stores a code for the chosen reason, not its label.
        assertEquals("C1", task("Q001", "CloseReasonCode"));
        // The note typed with spaces around it is stored trimmed.
        assertEquals("计划调整，关闭", task("Q001", "CloseNote"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(close.isFinishing());

        controller.pause().resume();
        // After reloading, the closed Q001 is gone and only one row remains.
        assertEquals(Arrays.asList("PZ20261202"), shown(list, 1));
    }

    @Test
    public void changingATaskHandsItToTheChosenRoleAndUser() {
        QualityListActivity list = overdueList().get();
        shown(list, 2);
        QualityChangeActivity change = open(list, row(list, "PZ20261202").findViewById(R.id.btn_action_two), QualityChangeActivity.class);
        assertEquals("工程主管", text(change, R.id.tv_old_duty));
        assertEquals("李四", text(change, R.id.tv_old_liable_user));
        // A multi-choice pick, so pick also presses the dialog's positive button.
        pick(change.findViewById(R.id.tv_roles), true, 0, "品质专员", "工程主管", "秩序主管");
        // Only the holders of the chosen role are offered.
        pick(change.findViewById(R.id.tv_user), true, 0, "张三");
        assertEquals("品质专员", text(change, R.id.tv_roles));
        assertEquals("张三", text(change, R.id.tv_user));
        assertEquals("任务变更成功", toastAfter(change.findViewById(R.id.btn_confirm)));
        JsonObject q002 = server.data().first("qualityTasks", "TaskId", "Q002");
        // The server stores the codes of the chosen role and user next to their names.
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
        // Finishing with no reason is refused, and the task stays overdue.
        assertEquals("请选择关闭原因", toastAfter(close.findViewById(R.id.btn_finish)));
        assertEquals("已逾期", task("Q001", "TaskState"));

        // Q002 may not be closed: the list greys its close button, and the server refuses it too.
        View q002 = row(list, "PZ20261202");
        assertFalse(q002.findViewById(R.id.btn_action_one).isEnabled());
        // performClick runs the click listener even on a disabled view, so the close screen still
        // opens and the server's own refusal can be checked.
        QualityCloseActivity refused = open(list, q002.findViewById(R.id.btn_action_one), QualityCloseActivity.class);
        pick(refused.findViewById(R.id.tv_reason), false, 0, "计划调整", "点位撤销", "重复任务");
        assertEquals("该任务不允许关闭", toastAfter(refused.findViewById(R.id.btn_finish)));
        assertEquals("已逾期", task("Q002", "TaskState"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A refused close leaves the screen open, unlike a successful one.
        assertFalse(refused.isFinishing());

        QualityChangeActivity change = open(list, q002.findViewById(R.id.btn_action_two), QualityChangeActivity.class);
        // Confirming with neither role nor user chosen is refused.
        assertEquals("请选择新的岗位或责任人", toastAfter(change.findViewById(R.id.btn_confirm)));
        pick(change.findViewById(R.id.tv_roles), true, 0, "品质专员", "工程主管", "秩序主管");
        // btn_clear_roles empties the chosen role, so the later confirm is refused again.
        change.findViewById(R.id.btn_clear_roles).performClick();
        assertEquals("", text(change, R.id.tv_roles));
        assertEquals("请选择新的岗位或责任人", toastAfter(change.findViewById(R.id.btn_confirm)));
        // The task keeps its old role code after both refusals.
        assertEquals("R02", task("Q002", "TaskRoleCode"));
        assertFalse(change.isFinishing());
    }
}
