/*
 * An end-to-end test of the quality supervision flow. It downloads one task, records a problem
 * with a photo on the task's first standard, marks the task complete, uploads it, and checks what
 * the stub server received. Before the test a user logs in and the locally kept tasks are deleted,
 * so the list shows only what this download brings. A temporary folder backs the single picture
 * the image picker offers. Screens are built from started intents, and results such as the
 * picker's are passed back by hand.
 */
package tw.pelrolio.android.ui.QualityInspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.Screens.layout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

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
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;

@RunWith(RobolectricTestRunner.class)
public class QualityInspectorTest extends StubServerTest {
    /**
     * A new folder for each test, removed afterwards, holds the picture the picker lists.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void loginWithNoTasksKept() {
        loginAs("zhangsan", "123456");
        // Deleting every kept task makes the download the only source of the list's rows.
        new QualityInspectorModel().deleteAll();
    }

    private static String text(Activity a, int id) {
        // Laying out first makes sure views filled during layout, such as RecyclerView rows, exist
        // before they are read.
        layout(a);
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, int list, int row) {
        layout(a);
        // getChildAt returns null for a row not laid out, and the caller then fails with a
        // NullPointerException.
        return ((RecyclerView) a.findViewById(list)).getChildAt(row);
    }

    /** The list's tool sheet choice (下载 / 上传) and the screen it opens, started. */
    private static <T extends Activity> T tool(QualityInspectorActivity list, int choice, Class<T> screen) {
        list.findViewById(R.id.tv_right).performClick();
        // The tool sheet is the latest dialog, and choice is the id of its download or upload
        // entry.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        Intent open = nextStarted(list);
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    private static void choose(int position) {
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Passes the row view along with its position, for listeners that read the clicked view.
        choices.performItemClick(choices.getChildAt(position), position, position);
    }

    private static String line(QualityInspectorCollectActivity collect, int row) {
        // String.valueOf turns each list item into its display text as the adapter holds it.
        return String.valueOf(((ListView) collect.findViewById(R.id.list_view)).getAdapter().getItem(row));
    }

    @Test
    public void aTaskIsDownloadedAQuestionWithAPhotoRecordedAndTheCompletedTaskUploaded() {
        // The image picker needs a picture in the store to offer one.
        PictureStore.withOnePicture(folder.getRoot());
        DownloadNewActivity download = tool(Robolectric.setupActivity(QualityInspectorActivity.class), R.id.tv_download, DownloadNewActivity.class);
        waitFor(() -> text(download, R.id.tv_download_state).startsWith("下载完成"));
        assertEquals("下载完成，共1条品质督查任务", text(download, R.id.tv_download_state));

        // A new list screen reads the downloaded task from local storage.
        QualityInspectorActivity list = Robolectric.setupActivity(QualityInspectorActivity.class);
        assertEquals("DC-2026-001", ((TextView) row(list, R.id.rv_plan, 0).findViewById(R.id.tv_task_no)).getText().toString());
        row(list, R.id.rv_plan, 0).performClick();
        QualityInspectorCollectActivity collect = Robolectric.buildActivity(QualityInspectorCollectActivity.class, nextStarted(list)).setup().get();
        assertEquals("大堂地面干净无污渍", line(collect, 0));
        ((ListView) collect.findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        choose(0);
        assertEquals("清洁不到位", ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getItem(0));
        choose(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
        // Confirming without a description is refused and the dialog stays, so the same dialog is
        // filled in next.
        assertEquals("请填写问题描述", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_input)).setText("大堂地面有污渍");
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
        // Once it has a problem, the standard drops below the unchecked one, and its line adds the
        // count of problems found.
        assertEquals("电梯轿厢无张贴物", line(collect, 0));
        assertEquals("大堂地面干净无污渍  已检查，问题1条", line(collect, 1));

        // Recording the problem starts the image picker for a result from the collect screen.
        Intent pick = shadowOf(collect).getNextStartedActivityForResult().intent;
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        // The picker's list and confirm button are the first two children of its content view's
        // root layout.
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) pickerRoot.getChildAt(0)).performItemClick(null, 0, 0);
        pickerRoot.getChildAt(1).performClick();
        // The picker's result code and intent are handed back to the collect screen, which
        // attaches the photo to the problem.
        shadowOf(collect).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The task is completed from the first list screen, and the dialog that follows confirms
        // it.
        row(list, R.id.rv_plan, 0).findViewById(R.id.btn_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.message_dialog_positive).performClick();
        UploadNewActivity upload = tool(list, R.id.tv_upload, UploadNewActivity.class);
        waitFor(() -> "上传完成".equals(text(upload, R.id.tv_state)));
        assertEquals("上传完成", text(upload, R.id.tv_state));

        JsonObject sent = server.data().first("userlineSupervisionUploads", "TaskId", "QS1");
        // The upload carries the task state as a string, while the stored task keeps it as a
        // number.
        assertEquals("1", sent.get("TaskState").getAsString());
        JsonObject standard = sent.getAsJsonArray("Standards").get(0).getAsJsonObject();
        assertEquals("QS1-S1", standard.get("TaskStandardId").getAsString());
        JsonObject question = standard.getAsJsonArray("Deductions").get(0).getAsJsonObject();
        assertEquals("清洁不到位", question.get("ProblemName").getAsString());
        assertEquals("大堂地面有污渍", question.get("Content").getAsString());
        assertTrue(question.getAsJsonArray("Files").get(0).getAsJsonObject().get("FilePath").getAsString().endsWith("_photo.png"));
        assertEquals(1, server.data().first("userlineSupervisionTasks", "TaskId", "QS1").get("TaskState").getAsInt());
    }
}
