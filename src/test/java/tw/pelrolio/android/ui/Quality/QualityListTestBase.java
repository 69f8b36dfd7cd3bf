/*
 * Shared steps for the quality task tests. Before each test a user logs in. The filter screen is
 * built as the home tile opens it, a search click is turned into the list's intent, and rows are
 * read from the RecyclerView. Each activity is built from the intent its predecessor started, via
 * nextStarted. Every read of the list goes through list, which measures and lays it out first so
 * its rows exist as child views.
 */
package tw.pelrolio.android.ui.Quality;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;

/** The quality task list tests' shared steps: the filter screen, the list and its rows, dialogs and toasts. */
public abstract class QualityListTestBase extends StubServerTest {

    @Before
    public void login() {
        loginAs("zhangsan", "123456");
    }

    static RecyclerView list(Activity a) {
        RecyclerView r = a.findViewById(R.id.recycler_view);
        // Views are not laid out here unless asked, and a RecyclerView adds child rows only during
        // layout. The fixed 1080 by 5000 pixel frame binds only the rows that fit in it.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 5000);
        return r;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The numbers of the tasks the list shows, once it shows that many. */
    static List<String> shown(Activity a, int expected) {
        List<String> out = new ArrayList<>();
        // The wait is for an exact count, so a list showing more rows than expected keeps waiting.
        waitFor(() -> list(a).getChildCount() == expected);
        RecyclerView r = list(a);
        for (int i = 0; i < r.getChildCount(); i++) {
            out.add(text(r.getChildAt(i), R.id.tv_task_no));
        }
        return out;
    }

    static View row(Activity a, String taskNo) {
        RecyclerView r = list(a);
        for (int i = 0; i < r.getChildCount(); i++) {
            if (taskNo.equals(text(r.getChildAt(i), R.id.tv_task_no))) {
                return r.getChildAt(i);
            }
        }
        // A missing task number fails the test with that number in the message.
        throw new AssertionError("no row " + taskNo);
    }

    /** The filter screen as the home screen's 品质任务 tile opens it (HomeFragment.openTaskFollowUp). */
    static QualityActivity filterScreen() {
        // The mTaskType extra is what the home tile passes to open this screen.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QualityActivity.class).putExtra("mTaskType", "品质任务跟进");
        return Robolectric.buildActivity(QualityActivity.class, open).setup().get();
    }

    static Intent searchIntent(QualityActivity filter) {
        filter.findViewById(R.id.btn_search).performClick();
        Intent open = nextStarted(filter);
        // Fails at once if the search opened some other screen.
        assertEquals(QualityListActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /** The overdue 计划任务 list that the filter screen opens with its defaults. */
    static ActivityController<QualityListActivity> overdueList() {
        // Returns the controller rather than the activity, so callers can pause and resume the
        // list.
        return Robolectric.buildActivity(QualityListActivity.class, searchIntent(filterScreen())).setup();
    }

    /** Clicks the button and starts the screen that it opens. */
    static <T extends Activity> T open(Activity from, View button, Class<T> screen) {
        button.performClick();
        Intent i = nextStarted(from);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Opens the choice dialog of the field, checks its items, picks one (and confirms a multi-choice one). */
    static void pick(View field, boolean multi, int index, String... items) {
        // The previous dialog is remembered, so the wait ends only when a new dialog is showing,
        // not on an old one.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        field.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter adapter = d.getListView().getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            labels.add(adapter.getItem(i).toString());
        }
        // The items must match in both order and labels, which also fixes what each index picks.
        assertEquals(Arrays.asList(items), labels);
        shadowOf(d).clickOnItem(index);
        if (multi) {
            // A multi-choice dialog applies the choice only when its positive button is pressed.
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Idling the main looper runs the work posted by the choice before the caller reads the
        // field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The toast that the click brings. */
    static String toastAfter(View button) {
        // Without the reset, a toast left from an earlier step would end the wait at once.
        ShadowToast.reset();
        button.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    String task(String id, String field) {
        // Reads the field as a string from the stub server's record; a missing field throws a
        // NullPointerException.
        return server.data().first("qualityTasks", "TaskId", id).get(field).getAsString();
    }

}
