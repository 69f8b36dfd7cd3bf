package tw.pelrolio.android.ui.Upload.view;

import java.util.List;

import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/** The task upload screen (UploadNewActivity) as its presenter drives it. */
public interface UploadNewView extends BaseView {
    void initActionBar();

    void initRecycleView();

    void setList(List<UploadNewBean> list);

    void setNnoContentVisible(int visibility);

    /** 0 nothing to upload, 1 some row not done, 2 all done (UploadAdapter.checkUploadState). */
    int isUploaded();

    void showExitDialog();

    void exit();
}
