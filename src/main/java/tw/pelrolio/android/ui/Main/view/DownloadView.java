package tw.pelrolio.android.ui.Main.view;

import java.util.List;

import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/** The task download screen (DownloadActivity) as its presenter drives it. */
public interface DownloadView extends BaseView {
    void initActionBar();

    void initRecyclerView();

    void initDownloadWork();

    void setDownloadWork(List<DownloadBean> downloads);

    boolean isDownloaded();

    void showExitDialog();

    void exit();
}
