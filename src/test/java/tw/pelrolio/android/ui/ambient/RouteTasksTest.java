/*
 * Runs one parameterised test per route type. Each row gives the type word shown in messages, the
 * list activity the tile opens, and the task id the stub server holds. The test walks the whole
 * cycle: download through the list's tool sheet, open the task and its first point, record a
 * result, complete the task, then upload and check the stub server's record. Before each run every
 * local task table is emptied, so the download count and the list's first row come only from that
 * run.
 */
package tw.pelrolio.android.ui.ambient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Green.GreenActivity;
import tw.pelrolio.android.ui.Pest.PestActivity;
import tw.pelrolio.android.ui.Trash.TrashActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.pubLick.CurrencyPointActivity;
import tw.pelrolio.android.ui.pubLick.PubLickActivity;

/** The routes that run through the same shared code as 安全巡更, each from its home tile's screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RouteTasksTest extends StubServerTest {

    /**
     * The name pattern labels each run with its type word.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> routes() {
        return Arrays.asList(new Object[][]{
                {"环境保洁", AmbientActivity.class, "AMB001"},
                {"公区巡查", PubLickActivity.class, "PUB001"},
                {"绿化养护", GreenActivity.class, "GRN001"},
                {"四害消杀", PestActivity.class, "PST001"},
                {"垃圾清运", TrashActivity.class, "TRS001"},
        });
    }

    private final String type;
    private final Class<? extends Activity> tile;
    private final String taskId;

    public RouteTasksTest(String type, Class<? extends Activity> tile, String taskId) {
        this.type = type;
        this.tile = tile;
        this.taskId = taskId;
    }

    @Before
    public void loginWithNoTasksKept() {
        loginAs("zhangsan", "123456");
        // Empties the kept tasks of every route type and the inspection plans, so rows from
        // another type or run cannot change the count or the first row.
        new AmbientBeanModel().deleteAll();
        new PubLickBeanModel().deleteAll();
        new GreenBeanModel().deleteAll();
        new PestBeanModel().deleteAll();
        new TrashBeanModel().deleteAll();
        new InspectionPlanModel().deleteAll();
    }

    /**
     * Lays out the whole window at 1080×1920, then runs the main looper's pending work, so lists
     * have bound rows before they are read.
     */
    private static <T extends Activity> T layout(T a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static View row(Activity a, int list, int row) {
        return ((RecyclerView) layout(a).findViewById(list)).getChildAt(row);
    }

    /** The started screen, set up with the intent it was started with. */
    private static Activity opened(Activity from) {
        Intent open = nextStarted(from);
        try {
            // Looking the class up by name lets one helper follow any screen. An unknown name
            // fails the test as an AssertionError.
            return Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The list's tool sheet choice (下载 / 上传) and the screen it opens. */
    private static Activity tool(Activity list, int choice) {
        // tv_right opens the tool sheet, and choice is the id of the option to tap in it.
        list.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return opened(list);
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
    }

    @Test
    public void aTaskIsDownloadedCheckedCompletedAndUploaded() {
        Activity download = tool(Robolectric.setupActivity(tile), R.id.tv_download);
        assertEquals(DownloadNewActivity.class, download.getClass());
        TextView state = download.findViewById(R.id.tv_download_state);
        // The state text starts with the done phrase when the download ends, and it must count
        // exactly one task of this type.
        waitFor(() -> state.getText().toString().startsWith("下载完成"));
        assertEquals("下载完成，共1条" + type + "任务", state.getText().toString());

        // A fresh list screen loads the task that was just downloaded.
        Activity list = Robolectric.setupActivity(tile);
        row(list, R.id.recycler_view, 0).performClick();
        Activity detail = opened(list);
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        // Shifting right by 24 bits leaves the alpha of the selected tab text colour, which must
        // be 0xFF, fully opaque.
        assertEquals(0xFF, tabs.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, 0) >>> 24);
        row(detail, R.id.rv_points, 0).findViewById(R.id.layout_item).performClick();
        Activity point = layout(opened(detail));
        point.findViewById(R.id.layout_standard).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks position 1 in the standard's choice list, and the server later reports that
        // standard's result as 不正常.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        // tv_right on the point screen asks to save, and confirm() accepts.
        point.findViewById(R.id.tv_right).performClick();
        confirm();
        View coverage = detail.findViewById(R.id.ll_currency_point);
        // The layout may lack the coverage view, so its two-point list is checked only where it
        // exists.
        if (coverage != null) {
            coverage.performClick();
            Activity covered = opened(detail);
            assertEquals(CurrencyPointActivity.class, covered.getClass());
            assertEquals(2, ((RecyclerView) layout(covered).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        }
        detail.findViewById(R.id.btn_complete).performClick();
        confirm();

        Activity upload = tool(list, R.id.tv_upload);
        assertEquals(UploadNewActivity.class, upload.getClass());
        // The record is fetched once and then read inside the condition until its plan state shows
        // 已完成.
        JsonObject task = server.data().first("routeTasks", "TaskId", taskId);
        waitFor(() -> "已完成".equals(task.get("PlanState").getAsString()));
        assertEquals("已完成", task.get("PlanState").getAsString());
        JsonObject p1 = task.getAsJsonArray("Points").get(0).getAsJsonObject();
        // The first point's PointState must be 1, and its first standard must carry the choice
        // made earlier.
        assertEquals(1, p1.get("PointState").getAsInt());
        assertEquals("不正常", p1.getAsJsonArray("Standards").get(0).getAsJsonObject().get("TaskResult").getAsString());
    }
}
