/*
 * Walks the line-room inspection and rectification screens end to end against the stub server. A
 * task list loads its rows from the server. Tapping a row opens a batch of rooms, and a room opens
 * a detail screen whose tabs hold fragments for drawings, check objects and problems. Work done
 * there is kept in the local database and reaches the server in one of two ways: through the list
 * row's submit or complete button, or through the upload screen reached from the list's tool
 * sheet. The assertions then read the task JSON the server holds. Helpers chain these steps:
 * openRoom goes from list row to batch to detail screen, and takePhoto goes from the drawing tab
 * to the image picker and back.
 */
package tw.pelrolio.android.ui.lineroominspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.Screens.layout;
import static tw.pelrolio.android.Screens.list;
import static tw.pelrolio.android.Screens.rows;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import tw.pelrolio.android.PictureStore;
import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.adapter.inspection.ImageAdapter;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.lineroominspection.fragment.DrawingFragment;
import tw.pelrolio.android.ui.lineroominspection.fragment.ObjectFragment;
import tw.pelrolio.android.ui.lineroominspection.fragment.PendingProblemFragment;
import tw.pelrolio.android.ui.lineroominspection.fragment.ProblemFragment;
import tw.pelrolio.android.ui.lineroominspection.fragment.ResolvedProblemFragment;
import tw.pelrolio.stubserver.Data;

@RunWith(RobolectricTestRunner.class)
public class LineRoomInspectionTest extends StubServerTest {
    /**
     * Holds the picture that PictureStore offers to the image picker; it is removed after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The app keeps its database in a static; each test's fresh application gets a fresh one. */
    @Before
    public void freshDatabaseAndLogin() throws Exception {
        Field instance = DaoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The first null is the receiver, which is ignored because the field is static, and the
        // second clears the stored instance.
        instance.set(null, null);
        loginAs("zhangsan", "123456");
    }

    /**
     * Reads a visible child of the list, so the row must already be laid out; rows(...) reaching
     * the expected count is awaited first.
     */
    private static String taskNo(Activity a, int row) {
        return ((TextView) list(a).getChildAt(row).findViewById(R.id.tv_task_no)).getText().toString();
    }

    /**
     * Compares the adapter item's string form, which gains a status suffix such as "  已查验" once a
     * room is done.
     */
    private static String roomLine(ListView rooms, int row) {
        return String.valueOf(rooms.getAdapter().getItem(row));
    }

    @Test
    public void inspectingARoomThenSubmittingTheTaskCompletesIt() {
        PictureStore.withOnePicture(folder.getRoot());
        LineRoomInspectionActivity plans = Robolectric.setupActivity(LineRoomInspectionActivity.class);
        // The plan list is filled from an asynchronous server call, so the row count is polled
        // before it is read.
        waitFor(() -> rows(plans) == 2);
        assertEquals(2, rows(plans));
        assertEquals("CY-2026-001", taskNo(plans, 0));
        assertEquals("CY-2026-002", taskNo(plans, 1));
        list(plans).getChildAt(0).performClick();
        Intent open = nextStarted(plans);
        assertEquals(InspectionBatchActivity.class.getName(), open.getComponent().getClassName());
        // Row 0 carries task HT1, and the IsInspection flag opens the batch in inspection rather
        // than rectification mode.
        assertEquals("HT1", open.getStringExtra("taskId"));
        assertTrue(open.getBooleanExtra("IsInspection", false));

        InspectionBatchActivity batch = Robolectric.buildActivity(InspectionBatchActivity.class, open).setup().get();
        ListView rooms = batch.findViewById(R.id.list_view);
        assertEquals(2, rooms.getCount());
        assertEquals("1-1-101", roomLine(rooms, 0));
        assertEquals("1-1-102", roomLine(rooms, 1));
        // Only the position and id are supplied; no row view is passed.
        rooms.performItemClick(null, 0, 0);
        Intent toRoom = nextStarted(batch);
        assertEquals(LineRoomInspectionDetailActivity.class.getName(), toRoom.getComponent().getClassName());
        assertEquals("1-1-101", ((InspectionRoomBean) toRoom.getSerializableExtra("mInspectionRoomBean")).getRoomId());

        LineRoomInspectionDetailActivity detail = Robolectric.buildActivity(LineRoomInspectionDetailActivity.class, toRoom).setup().get();
        takePhoto(detail);
        // The title bar's right action completes the room, but only after the confirmation dialog
        // checked next.
        detail.findViewById(R.id.tv_right).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定", ((TextView) confirm.findViewById(R.id.message_dialog_positive)).getText().toString());
        confirm.findViewById(R.id.message_dialog_positive).performClick();
        assertEquals("已完成", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // Rebuilding the batch from the same intent re-reads the local database, showing that the
        // completed state was stored and not just displayed.
        InspectionBatchActivity again = Robolectric.buildActivity(InspectionBatchActivity.class, open).setup().get();
        assertEquals("1-1-101  已查验", roomLine((ListView) again.findViewById(R.id.list_view), 0));

        // Submitting row 0 sends the whole task; the row leaves the list once the server accepts
        // it, leaving CY-2026-002 first.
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
        // Drawing index 1 is the photo appended after the room's existing drawing, and its
        // FilePath must equal the URL the upload returned.
        assertEquals(Data.text(server.data().all("uploadedFiles").get(0), "url"),
                Data.text(ht1.getAsJsonArray("Rooms").get(0).getAsJsonObject().getAsJsonArray("Drawings").get(1).getAsJsonObject(), "FilePath"));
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
        // The first attempt is cancelled with the negative button to show that declining leaves
        // the screen open; the second attempt confirms.
        detail.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_negative).performClick();
        assertFalse(detail.isFinishing());
        detail.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
        LineRoomInspectionDetailActivity reopened = Robolectric.buildActivity(LineRoomInspectionDetailActivity.class,
                nextStartedAfterRoomClick(open, 1)).setup().get();
        // Reopening the completed room 1-1-102 hides the complete action altogether.
        assertEquals(View.GONE, reopened.findViewById(R.id.tv_right).getVisibility());

        // Started without room extras, the detail screen reports the missing room and finishes at
        // once.
        LineRoomInspectionDetailActivity none = Robolectric.setupActivity(LineRoomInspectionDetailActivity.class);
        assertEquals("房间信息不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        // With HT2 gone from the server, submitting its row is refused, the error toast is shown
        // and both rows stay.
        server.data().remove("userlineHouseTasks", "TaskId", "HT2");
        list(plans).getChildAt(1).findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "任务不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("任务不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(plans));
    }

    private static String text(Activity a, int id) {
        // Lays out the screen first, because the view may only exist once its list rows are bound;
        // a missing view reads as "".
        layout(a);
        TextView view = a.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The list's tool sheet choice (下载 / 上传) and the screen it opens, started. */
    private static <T extends Activity> T tool(Activity list, int choice, Class<T> screen) {
        // Opens the tool sheet; the choice id then starts either the download or the upload
        // screen, whose class is checked before it is built.
        list.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        Intent open = nextStarted(list);
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    /** Downloads the list's tasks from its tool sheet. */
    private static void download(Activity list, String expected) {
        DownloadNewActivity download = tool(list, R.id.tv_download, DownloadNewActivity.class);
        // The state text changes while downloading, so only its prefix is polled; the full text,
        // including the task count, is asserted afterwards.
        waitFor(() -> text(download, R.id.tv_download_state).startsWith("下载完成"));
        assertEquals(expected, text(download, R.id.tv_download_state));
    }

    /** Opens the first room of the list's task at row: its batch, then the room's detail screen. */
    private static <T extends Activity> T openRoom(Activity list, int row, Class<T> screen) {
        // Always opens the room at position 0 of the chosen task's batch.
        list(list).getChildAt(row).performClick();
        InspectionBatchActivity batch = Robolectric.buildActivity(InspectionBatchActivity.class, nextStarted(list)).setup().get();
        ((ListView) batch.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        return Robolectric.buildActivity(screen, nextStarted(batch)).setup().get();
    }

    /** Selects the detail screen's tab and answers the page of the fragment of that type. */
    private static View tab(AppCompatActivity detail, int position, Class<? extends Fragment> type) {
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(position).select();
        // Idling the main looper lets the pager create and attach the selected page's fragment
        // before the fragment manager is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails with the fragment class name when no page of that type is attached.
        throw new AssertionError(type.getName());
    }

    private static Object line(View page, int row) {
        // Pages are list fragments, so their list is found under android.R.id.list.
        return ((ListView) page.findViewById(android.R.id.list)).getAdapter().getItem(row);
    }

    private static int lines(View page) {
        return ((ListView) page.findViewById(android.R.id.list)).getAdapter().getCount();
    }

    /** Takes the one picture of the store on the detail screen's drawing tab, through its picker. */
    private static View takePhoto(AppCompatActivity detail) {
        View drawings = tab(detail, 0, DrawingFragment.class);
        drawings.findViewById(R.id.btn_add_file).performClick();
        // The picker is started for a result, which Robolectric does not deliver by itself, so it
        // is handed back below with receiveResult.
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        ((ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0))
                .performItemClick(null, 0, 0);
        shadowOf(detail).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Returns the drawing page so callers can inspect the file list it now shows.
        return drawings;
    }

    private static void choose(int position) {
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicks through the list view so the dialog's item listener fires, using the visible
        // child at that position.
        choices.performItemClick(choices.getChildAt(position), position, position);
    }

    @Test
    public void aRoomsResultProblemAndPhotoAreRecordedAndUploaded() {
        PictureStore.withOnePicture(folder.getRoot());
        LineRoomInspectionActivity plans = Robolectric.setupActivity(LineRoomInspectionActivity.class);
        waitFor(() -> rows(plans) == 2);
        // Downloading first puts the tasks into the local database, which the detail screen edits.
        download(plans, "下载完成，共2条查验计划任务");
        LineRoomInspectionDetailActivity detail = openRoom(plans, 0, LineRoomInspectionDetailActivity.class);

        View objects = tab(detail, 1, ObjectFragment.class);
        assertEquals("墙面无空鼓开裂", line(objects, 0));
        ((ListView) objects.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        // Choice 1 marks the object as 不合格, and the row text then shows that result after two
        // spaces.
        choose(1);
        assertEquals("墙面无空鼓开裂  不合格", line(objects, 0));

        View problems = tab(detail, 2, ProblemFragment.class);
        assertEquals(0, lines(problems));
        // The add button opens a type list, then an input dialog; the new row reads as type,
        // full-width colon, then content.
        problems.findViewById(android.R.id.button1).performClick();
        assertEquals("墙面", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
        choose(0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_input)).setText("卫生间墙面空鼓");
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
        assertEquals("墙面：卫生间墙面空鼓", line(problems, 0));

        RecyclerView drawings = (RecyclerView) takePhoto(detail).findViewById(R.id.rv_files);
        // Two files are shown: the drawing already present and, at index 1, the newly picked
        // photo.
        assertEquals(2, drawings.getAdapter().getItemCount());
        assertTrue(((ImageAdapter) drawings.getAdapter()).paths.get(1).endsWith("photo.png"));
        // Layout is needed before the second row's image view exists and has a bitmap set.
        layout(detail);
        assertTrue(((ImageView) drawings.getChildAt(1).findViewById(R.id.iv_image)).getDrawable() != null);

        detail.findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
        UploadNewActivity upload = tool(plans, R.id.tv_upload, UploadNewActivity.class);
        waitFor(() -> "上传完成".equals(text(upload, R.id.tv_state)));
        assertEquals("上传完成", text(upload, R.id.tv_state));
        JsonObject room = server.data().first("userlineHouseTasks", "TaskId", "HT1").getAsJsonArray("Rooms").get(0).getAsJsonObject();
        assertEquals("不合格", Data.text(room, "Result"));
        JsonObject problem = room.getAsJsonArray("Problems").get(0).getAsJsonObject();
        assertEquals("墙面", Data.text(problem, "TypeName"));
        assertEquals("卫生间墙面空鼓", Data.text(problem, "Content"));
        // A newly recorded problem reaches the server in the 待验 state.
        assertEquals("待验", Data.text(problem, "State"));
        JsonObject photo = server.data().all("uploadedFiles").get(0);
        // The server stores the upload under a name ending in "_photo.png", keeping the local file
        // name as its suffix.
        assertTrue(Data.text(photo, "name").endsWith("_photo.png"));
        assertEquals(Data.text(photo, "url"), Data.text(room.getAsJsonArray("Drawings").get(1).getAsJsonObject(), "FilePath"));
    }

    @Test
    public void aRectifiedProblemMovesToTheVerifiedTabAndCompletingTheTaskSendsIt() {
        PictureStore.withOnePicture(folder.getRoot());
        LineRoomRectifyActivity tasks = Robolectric.setupActivity(LineRoomRectifyActivity.class);
        waitFor(() -> rows(tasks) == 1);
        assertEquals("ZG-2026-001", taskNo(tasks, 0));
        download(tasks, "下载完成，共1条查验整改任务");
        LineInspectionReformDetailActivity detail = openRoom(tasks, 0, LineInspectionReformDetailActivity.class);
        takePhoto(detail);
        View pending = tab(detail, 1, PendingProblemFragment.class);
        // The rectification room starts with two unresolved problems.
        assertEquals(2, lines(pending));
        assertEquals("墙面：客厅墙面开裂", line(pending, 0));
        ((ListView) pending.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        // Confirming the dialog on the first pending problem marks it rectified and moves it off
        // this tab.
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
        assertEquals("已整改", ShadowToast.getTextOfLatestToast());
        // The second problem moves up to row 0 of the pending list.
        assertEquals("门窗：卧室窗扇关闭不严", line(pending, 0));
        View resolved = tab(detail, 2, ResolvedProblemFragment.class);
        assertEquals("墙面：客厅墙面开裂", line(resolved, 0));

        // Completing the task sends it; once the server accepts, its row disappears and the list
        // is empty.
        list(tasks).getChildAt(0).findViewById(R.id.btn_complete).performClick();
        waitFor(() -> rows(tasks) == 0);
        assertEquals("整改完成", ShadowToast.getTextOfLatestToast());
        JsonObject hr1 = server.data().first("userlineHouseTasks", "TaskId", "HR1");
        assertEquals("已完成", Data.text(hr1, "TaskStatus"));
        JsonObject problem = hr1.getAsJsonArray("Rooms").get(0).getAsJsonObject().getAsJsonArray("Problems").get(0).getAsJsonObject();
        // The rectified problem reaches the server in the 已验 state.
        assertEquals("已验", Data.text(problem, "State"));
        // the photo taken there reaches the server as its served address, not this device's path
        assertEquals(Data.text(server.data().all("uploadedFiles").get(0), "url"),
                Data.text(hr1.getAsJsonArray("Rooms").get(0).getAsJsonObject().getAsJsonArray("Drawings").get(0).getAsJsonObject(), "FilePath"));
    }

    private static Intent nextStartedAfterClick(LineRoomInspectionActivity plans, int row) {
        list(plans).getChildAt(row).performClick();
        return nextStarted(plans);
    }

    private static Intent nextStartedAfterRoomClick(Intent batchIntent, int row) {
        InspectionBatchActivity batch = Robolectric.buildActivity(InspectionBatchActivity.class, batchIntent).setup().get();
        ListView rooms = batch.findViewById(R.id.list_view);
        // Before reopening, the batch must already list 1-1-102 as inspected, showing that the
        // completion was stored.
        assertEquals("1-1-102  已查验", roomLine(rooms, row));
        rooms.performItemClick(null, row, row);
        return nextStarted(batch);
    }
}
