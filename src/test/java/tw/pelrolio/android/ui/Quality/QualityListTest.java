package tw.pelrolio.android.ui.Quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;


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
import tw.pelrolio.android.bean.Quality.QualityDetailBean;

/** Quality task follow-up: the filter screen, the task list, urging and a task's points. */
@RunWith(RobolectricTestRunner.class)
public class QualityListTest extends StubServerTest {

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
    public void searchOpensTheListOfTheChosenTypeAndState() {
        Intent open = searchIntent(filterScreen());
        assertEquals("品质任务跟进列表", open.getStringExtra("mTitle"));
        assertEquals("计划任务", open.getStringExtra("mTaskType"));
        assertEquals("已逾期", open.getStringExtra("mTaskState"));
        assertEquals("", open.getStringExtra("mTaskNO"));
        assertEquals("", open.getStringExtra("mUserCode"));
        assertEquals("", open.getStringExtra("mRoleCode"));
        assertTrue(open.getStringExtra("startTime").compareTo(open.getStringExtra("endTime")) <= 0);
        QualityListActivity list = Robolectric.buildActivity(QualityListActivity.class, open).setup().get();
        assertEquals(Arrays.asList("PZ20261201", "PZ20261202"), shown(list, 2));

        QualityActivity filter = filterScreen();
        filter.findViewById(R.id.tv_type2).performClick();
        filter.findViewById(R.id.rb_state_running).performClick();
        QualityListActivity temporary = Robolectric.buildActivity(QualityListActivity.class, searchIntent(filter)).setup().get();
        assertEquals(Arrays.asList("LS20261201"), shown(temporary, 1));
    }

    @Test
    public void theDutyUserRoleAndNumberNarrowTheSearch() {
        QualityActivity byUser = filterScreen();
        pick(byUser.findViewById(R.id.tv_user), false, 0, "张三", "李四");
        assertEquals("张三", text(byUser, R.id.tv_user));
        QualityListActivity mine = Robolectric.buildActivity(QualityListActivity.class, searchIntent(byUser)).setup().get();
        assertEquals(Arrays.asList("PZ20261201"), shown(mine, 1));

        QualityActivity byRoleAndNo = filterScreen();
        pick(byRoleAndNo.findViewById(R.id.tv_roles), false, 1, "品质专员", "工程主管", "秩序主管");
        ((TextView) byRoleAndNo.findViewById(R.id.et_task_no)).setText("1202");
        Intent open = searchIntent(byRoleAndNo);
        assertEquals("R02", open.getStringExtra("mRoleCode"));
        QualityListActivity theirs = Robolectric.buildActivity(QualityListActivity.class, open).setup().get();
        assertEquals(Arrays.asList("PZ20261202"), shown(theirs, 1));
    }

    @Test
    public void urgingAnOpenTaskCountsAnUrge() {
        QualityListActivity list = overdueList().get();
        shown(list, 2);
        assertEquals("催办成功", toastAfter(row(list, "PZ20261201").findViewById(R.id.btn_press)));
        assertEquals("1", task("Q001", "UrgeCount"));
        assertEquals("0", task("Q002", "UrgeCount"));
    }

    @Test
    public void openingATaskShowsItsPointsAndScore() {
        QualityListActivity list = overdueList().get();
        shown(list, 2);
        QualityDetailActivity detail = open(list, row(list, "PZ20261201").findViewById(R.id.layout_item), QualityDetailActivity.class);
        waitFor(() -> list(detail).getChildCount() == 2);
        RecyclerView points = list(detail);
        assertEquals(2, points.getChildCount());
        assertEquals("1栋大堂", text(points.getChildAt(0), R.id.tv_point_name));
        assertEquals("92.50", text(detail, R.id.tv_score));
        assertEquals("已查1/总数2", text(detail, R.id.tv_must_check_point));
        assertEquals("已查2/应查2/总数3", text(detail, R.id.tv_other_check_point));

        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> list(detail).getChildCount() == 1);
        View done = list(detail).getChildAt(0);
        assertEquals("中心花园", text(done, R.id.tv_point_name));
        done.findViewById(R.id.layout_item).performClick();
        Intent toPoint = nextStarted(detail);
        assertEquals(FollowPointDetailActivity.class.getName(), toPoint.getComponent().getClassName());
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
        assertEquals(View.GONE, q003.findViewById(R.id.btn_press).getVisibility());
        assertFalse(q003.findViewById(R.id.btn_action_one).isEnabled());
        assertFalse(q003.findViewById(R.id.btn_action_two).isEnabled());
        // The server refuses the urge as well.
        assertEquals("任务已完成，无需催办", toastAfter(q003.findViewById(R.id.btn_press)));
        assertEquals("0", task("Q003", "UrgeCount"));
    }
}
