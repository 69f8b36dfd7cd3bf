/*
 * The server's first update entry is compared with the installed version code inside the request's
 * success callback. A newer entry travels as a message through a handler on the main looper, which
 * shows the dialog. A failure, an empty list or a version that is not newer ends silently.
 */
package tw.pelrolio.android.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * 版本更新提示. checkUpdate() asks the server for the published version (the same request as the
 * user centre) and, when it is newer than the installed one, posts it to the handler; a message
 * with what = MSG_UPDATE and an UpdateInfo as obj shows the "new version" dialog, whose "更新"
 * opens the app's store page.
 */
public class MessageHelper {

    /**
     * The only message type the handler acts on; any other what is ignored.
     */
    public static final int MSG_UPDATE = 2;

    private final BaseActivity activity;

    /**
     * Public and bound to the main looper, so the dialog is built on the main thread whichever
     * thread posts MSG_UPDATE.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE && msg.obj instanceof UpdateInfo) {
                showUpdateDialog((UpdateInfo) msg.obj);
            }
        }
    };

    public MessageHelper(BaseActivity activity) {
        this.activity = activity;
    }

    public void checkUpdate() {
        activity.addRequest(ReportApi.getUpdateInfo(), new RxSimpleObserver() {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String message) {
                // No answer means no prompt; the user centre can still check by hand.
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onSuccess(Object result) {
                // This check guards the unchecked cast below against any other result type.
                if (!(result instanceof BaseResponse)) {
                    return;
                }
                List<UpdateInfo> updates = ((BaseResponse<List<UpdateInfo>>) result).getData();
                // Only the first list entry is compared, so the server's order decides which
                // version counts.
                UpdateInfo latest = updates == null || updates.isEmpty() ? null : updates.get(0);
                // For example, a Version of "12" against an installed code of 11 sends the
                // message; 11 against 11 sends nothing.
                if (latest != null && versionCode(latest) > AppInfoUtil.getVersionCode(activity)) {
                    handler.sendMessage(handler.obtainMessage(MSG_UPDATE, latest));
                }
            }
        });
    }

    private static int versionCode(UpdateInfo info) {
        try {
            // A null Version becomes "null" through String.valueOf and fails to parse, so it
            // yields 0 like any other non-numeric value, which is not newer than a positive
            // installed code.
            return Integer.parseInt(String.valueOf(info.Version).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showUpdateDialog(UpdateInfo info) {
        // The message may arrive after the activity started finishing, when attaching a dialog to
        // its window could fail.
        if (activity.isFinishing()) {
            return;
        }
        new MessageDialog(activity).builder()
                .setTitle(activity.getString(R.string.util_update_title))
                .setMessage(activity.getString(R.string.util_update_message, info.Name == null ? "" : info.Name))
                .setNegativeButton(activity.getString(R.string.util_update_later), null)
                .setPositiveButton(activity.getString(R.string.util_update_now), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openStorePage();
                    }
                }).show();
    }

    private void openStorePage() {
        // The market scheme is answered by whichever store app is installed; without one,
        // startActivity throws and the toast below is shown instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.util_update_no_store, Toast.LENGTH_SHORT).show();
        }
    }
}
