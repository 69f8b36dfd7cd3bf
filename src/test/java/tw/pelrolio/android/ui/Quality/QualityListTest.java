/*
 * Tests of the quality filter screen and the task list it opens. They cover the extras the search
 * intent carries, narrowing by type, state, duty user, role and task number, urging a task, and a
 * task's point detail. Each list is built from the intent the filter screen starts, and rows are
 * read with the base class helpers once the expected count shows. Finished tasks are checked to
 * refuse urging both in the row's buttons and on the server.
 */
package tw.pelrolio.android.ui.Quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Quality.QualityDetailBean;

/** Quality task follow-up: the filter screen, the task list, urging and a task's points. */
@RunWith(RobolectricTestRunner.class)
public class QualityListTest extends QualityListTestBase {

    @Test
    public void searchOpensTheListOfTheChosenTypeAndState() {
        // With nothing changed, the filter asks for overdue 计划任务 with an empty number, user and
        // role.
        Intent open = searchIntent(filterScreen());
        assertEquals("品质任务跟进列表", open.getStringExtra("mTitle"));
        assertEquals("计划任务", open.getStringExtra("mTaskType"));
        assertEquals("已逾期", open.getStringExtra("mTaskState"));
        assertEquals("", open.getStringExtra("mTaskNO"));
        assertEquals("", open.getStringExtra("mUserCode"));
        assertEquals("", open.getStringExtra("mRoleCode"));
        // The two times are compared as strings, so this only checks that the start does not sort
        // after the end.
        assertTrue(open.getStringExtra("startTime").compareTo(open.getStringExtra("endTime")) <= 0);
        QualityListActivity list = Robolectric.buildActivity(QualityListActivity.class, open).setup().get();
        assertEquals(Arrays.asList("PZ20261201", "PZ20261202"), shown(list, 2));

        QualityActivity filter = filterScreen();
        // tv_type2 and rb_state_running switch to the other task type and state, which lists only
        // LS20261201.
        filter.findViewById(R.id.tv_type2).performClick();
        filter.findViewById(R.id.rb_state_running).performClick();
        QualityListActivity temporary = Robolectric.buildActivity(QualityListActivity.class, searchIntent(filter)).setup().get();
        assertEquals(Arrays.asList("LS20261201"), shown(temporary, 1));
    }

    @Test
    public void theDutyUserRoleAndNumberNarrowTheSearch() {
        QualityActivity byUser = filterScreen();
        // Index 0 picks the first duty user, and only that user's task is listed.
        pick(byUser.findViewById(R.id.tv_user), false, 0, "张三", "李四");
        assertEquals("张三", text(byUser, R.id.tv_user));
        QualityListActivity mine = Robolectric.buildActivity(QualityListActivity.class, searchIntent(byUser)).setup().get();
        assertEquals(Arrays.asList("PZ20261201"), shown(mine, 1));

        QualityActivity byRoleAndNo = filterScreen();
        pick(byRoleAndNo.findViewById(R.id.tv_roles), false, 1, "品质专员", "工程主管", "秩序主管");
        ((TextView) byRoleAndNo.findViewById(R.id.et_task_no)).setText("1202");
        Intent open = searchIntent(byRoleAndNo);
        // Index 1 of the role choice carries code R02 into the intent.
        assertEquals("R02", open.getStringExtra("mRoleCode"));
        QualityListActivity theirs = Robolectric.buildActivity(QualityListActivity.class, open).setup().get();
        assertEquals(Arrays.asList("PZ20261202"), shown(theirs, 1));
    }

    @Test
    public void urgingAnOpenTaskCountsAnUrge() {
        QualityListActivity list = overdueList().get();
        shown(list, 2);
        assertEquals("催办成功", toastAfter(row(list, "PZ20261201").findViewById(R.id.btn_press)));
        // Only the urged task's count rises, and the counts come back as strings.
        assertEquals("1", task("Q001", "UrgeCount"));
        assertEquals("0", task("Q002", "UrgeCount"));
    }

    @Test
    public void openingATaskShowsItsPointsAndScore() {
        QualityListActivity list = overdueList().get();
        shown(list, 2);
        QualityDetailActivity detail = open(list, row(list, "PZ20261201").findViewById(R.id.layout_item), QualityDetailActivity.class);
        // list lays out the points list on each call, so rows can appear while waiting.
        waitFor(() -> list(detail).getChildCount() == 2);
        RecyclerView points = list(detail);
        assertEquals(2, points.getChildCount());
        assertEquals("1栋大堂", text(points.getChildAt(0), R.id.tv_point_name));
        assertEquals("92.50", text(detail, R.id.tv_score));
        // The must-check counter shows checked and total; the other counter also shows how many
        // should be checked.
        assertEquals("已查1/总数2", text(detail, R.id.tv_must_check_point));
        assertEquals("已查2/应查2/总数3", text(detail, R.id.tv_other_check_point));

        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> list(detail).getChildCount() == 1);
        View done = list(detail).getChildAt(0);
        assertEquals("中心花园", text(done, R.id.tv_point_name));
        done.findViewById(R.id.layout_item).performClick();
        Intent toPoint = nextStarted(detail);
        assertEquals(FollowPointDetailActivity.class.getName(), toPoint.getComponent().getClassName());
        // The point's bean travels as a Serializable extra, and mIsScore marks the screen as
        // scoring.
        assertEquals("TP003", ((QualityDetailBean) toPoint.getSerializableExtra("mQualityDetailBean")).getTpId());
        assertEquals(1, toPoint.getIntExtra("mIsScore", 0));
    }

    @Test
    public void finishedTasksCannotBeUrgedClosedOrChanged() {
        QualityActivity filter = filterScreen();
        filter.findViewById(R.id.rb_state_done).performClick();
        QualityListActivity list = Robolectric.buildActivity(QualityListActivity.class, searchIntent(filter)).setup().get();
        assertEquals(Arrays.asList("PZ20261101"), shown(list, 1));
        View q003 = row(list, "PZ20261101");
        // A finished task hides its urge button and disables its close and change buttons.
        assertEquals(View.GONE, q003.findViewById(R.id.btn_press).getVisibility());
        assertFalse(q003.findViewById(R.id.btn_action_one).isEnabled());
        assertFalse(q003.findViewById(R.id.btn_action_two).isEnabled());
        // The server refuses the urge as well.
        assertEquals("任务已完成，无需催办", toastAfter(q003.findViewById(R.id.btn_press)));
        assertEquals("0", task("Q003", "UrgeCount"));
    }
}
