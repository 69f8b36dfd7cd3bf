/*
 * Declares the exit screen's view: it lists pending and auto uploads, reports whether uploading is
 * done, and shows messages and exit dialogs. Unlike the other views, it does not extend BaseView.
 */
package tw.pelrolio.android.ui.Main.view;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.bean.Upload.UploadBean;

public interface UploadView {
    void initRecyclerView(boolean isUpload);

    boolean isUploaded();

    void initActionBar();

    void exit();

    void showAutoExitDialog();

    void setUploadList(List<UploadBean> list);

    void showMsg(String msg);

    void setAutoUploadList(ArrayList<AutoUploadBean> list);

    void exitAutoUpload();

    void showExitDialog();
}
