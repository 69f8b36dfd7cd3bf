package tw.pelrolio.android.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * 确认对话框: a title, a text and confirm/cancel buttons; the listener hears which one was pressed
 * (the dialog is closed first).
 */
public class ConfirmDialog {

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    private static ConfirmDialog instance;

    public static synchronized ConfirmDialog getInstance() {
        if (instance == null) {
            instance = new ConfirmDialog();
        }
        return instance;
    }

    /**
     * @param title        the question, e.g. "你确定要完成任务"
     * @param content      the text under it (e.g. the point's name); hidden when empty
     * @param confirmColor colour resource of the confirm button's text
     * @param confirmOnly  true shows the confirm button alone
     * @param confirmText  the confirm button's text; "" for "确定"
     * @param cancelText   the cancel button's text; "" for "取消"
     */
    public void show(Context context, final ConfirmListener listener, String title, String content,
                     int confirmColor, boolean confirmOnly, String confirmText, String cancelText) {
        MessageDialog dialog = new MessageDialog(context).builder().setTitle(title);
        if (!TextUtils.isEmpty(content)) {
            dialog.setMessage(content);
        }
        if (!confirmOnly) {
            dialog.setNegativeButton(cancelText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        }
        dialog.setPositiveButton(confirmText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        dialog.setPositiveColor(confirmColor);
        dialog.show();
    }
}
