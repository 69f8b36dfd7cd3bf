package tw.pelrolio.android.ui.lineroominspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.stubserver.Data;

@RunWith(RobolectricTestRunner.class)
public class LineRoomInspectionTest extends StubServerTest {

    /** The app keeps its database in a static; each test's fresh application gets a fresh one. */
    @Before
    public void freshDatabaseAndLogin() throws Exception {
        Field instance = DaoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        loginAs("zhangsan", "123456");
    }

    private static RecyclerView list(Activity a) {
        RecyclerView r = a.findViewById(R.id.recycler_view);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    private static int rows(Activity a) {
        RecyclerView r = list(a);
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    private static String taskNo(Activity a, int row) {
        return ((TextView) list(a).getChildAt(row).findViewById(R.id.tv_task_no)).getText().toString();
    }

    private static String roomLine(ListView rooms, int row) {
        return String.valueOf(rooms.getAdapter().getItem(row));
    }

    @Test
    public void inspectingARoomThenSubmittingTheTaskCompletesIt() {
        LineRoomInspectionActivity plans = Robolectric.setupActivity(LineRoomInspectionActivity.class);
        waitFor(() -> rows(plans) == 2);
        assertEquals(2, rows(plans));
        assertEquals("CY-2026-001", taskNo(plans, 0));
        assertEquals("CY-2026-002", taskNo(plans, 1));
        list(plans).getChildAt(0).performClick();
        Intent open = nextStarted(plans);
        assertEquals(InspectionBatchActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("HT1", open.getStringExtra("taskId"));
        assertTrue(open.getBooleanExtra("IsInspection", false));

        InspectionBatchActivity batch = Robolectric.buildActivity(InspectionBatchActivity.class, open).setup().get();
        ListView rooms = batch.findViewById(R.id.list_view);
        assertEquals(2, rooms.getCount());
        assertEquals("1-1-101", roomLine(rooms, 0));
        assertEquals("1-1-102", roomLine(rooms, 1));
        rooms.performItemClick(null, 0, 0);
        Intent toRoom = nextStarted(batch);
        assertEquals(LineRoomInspectionDetailActivity.class.getName(), toRoom.getComponent().getClassName());
        assertEquals("1-1-101", ((InspectionRoomBean) toRoom.getSerializableExtra("mInspectionRoomBean")).getRoomId());

        LineRoomInspectionDetailActivity detail = Robolectric.buildActivity(LineRoomInspectionDetailActivity.class, toRoom).setup().get();
        detail.findViewById(R.id.tv_right).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定", ((TextView) confirm.findViewById(R.id.message_dialog_positive)).getText().toString());
        confirm.findViewById(R.id.message_dialog_positive).performClick();
        assertEquals("已完成", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        InspectionBatchActivity again = Robolectric.buildActivity(InspectionBatchActivity.class, open).setup().get();
        assertEquals("1-1-101  已查验", roomLine((ListView) again.findViewById(R.id.list_view), 0));

        list(plans).getChildAt(0).findViewById(R.id.btn_submit).performClick();
        waitFor(() -> rows(plans) == 1);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(plans));
        assertEquals("CY-2026-002", taskNo(plans, 0));
        JsonObject ht1 = server.data().first("userlineHouseTasks", "TaskId", "HT1");
        assertEquals("已完成", Data.text(ht1, "TaskStatus"));
        // Only the room done (IsUpdate 1) counts as inspected; 1-1-102 was sent with IsUpdate 0.
        assertTrue(ht1.getAsJsonArray("Rooms").get(0).getAsJsonObject().has("Inspected"));
        assertFalse(ht1.getAsJsonArray("Rooms").get(1).getAsJsonObject().has("Inspected"));
    }

    @Test
    public void aDoneRoomOffersNoCompleteAndARefusedSubmitKeepsTheTask() {
        LineRoomInspectionActivity plans = Robolectric.setupActivity(LineRoomInspectionActivity.class);
        waitFor(() -> rows(plans) == 2);
        Intent open = nextStartedAfterClick(plans, 0);
        InspectionBatchActivity batch = Robolectric.buildActivity(InspectionBatchActivity.class, open).setup().get();
        ((ListView) batch.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        Intent toRoom = nextStarted(batch);
        LineRoomInspectionDetailActivity detail = Robolectric.buildActivity(LineRoomInspectionDetailActivity.class, toRoom).setup().get();
        detail.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_negative).performClick();
        assertFalse(detail.isFinishing());
        detail.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
        LineRoomInspectionDetailActivity reopened = Robolectric.buildActivity(LineRoomInspectionDetailActivity.class,
                nextStartedAfterRoomClick(open, 1)).setup().get();
        assertEquals(View.GONE, reopened.findViewById(R.id.tv_right).getVisibility());

        LineRoomInspectionDetailActivity none = Robolectric.setupActivity(LineRoomInspectionDetailActivity.class);
        assertEquals("房间信息不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        server.data().remove("userlineHouseTasks", "TaskId", "HT2");
        list(plans).getChildAt(1).findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "任务不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("任务不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(plans));
    }

    private static Intent nextStartedAfterClick(LineRoomInspectionActivity plans, int row) {
        list(plans).getChildAt(row).performClick();
        return nextStarted(plans);
    }

    private static Intent nextStartedAfterRoomClick(Intent batchIntent, int row) {
        InspectionBatchActivity batch = Robolectric.buildActivity(InspectionBatchActivity.class, batchIntent).setup().get();
        ListView rooms = batch.findViewById(R.id.list_view);
        assertEquals("1-1-102  已查验", roomLine(rooms, row));
        rooms.performItemClick(null, row, row);
        return nextStarted(batch);
    }
}
