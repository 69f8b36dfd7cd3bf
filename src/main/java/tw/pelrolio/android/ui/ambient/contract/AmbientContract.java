/*
 * Declares both halves of the cleaning task list screen. The view methods let the presenter show
 * lists, dialogs, the empty text and navigation. The presenter methods let the view ask for
 * loading, download or upload, item taps and task completion.
 */
package tw.pelrolio.android.ui.ambient.contract;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;

/**
 * 环境保洁 task list: the view that AmbientActivity implements and the presenter that drives it.
 */
public interface AmbientContract {

    interface AmbientView {
        void initActionBar();

        void initRecycleView();

        void initListener();

        void showToolDialog();

        void setRlNoContentText(String text);

        void setNoContentVisible(int visibility);

        void setPlanList(List<AmbientBean> list);

        void toDownloadNewActivity();

        void showUpDialog();

        void toUploadActivity();

        void toAmbientDetailActivity(AmbientBean bean);
    }

    interface AmbientPresenter {
        void init();

        void loadPlanList();

        void onDownloadUploadClick();

        void downloadTask();

        void uploadTask();

        void onItemClick(AmbientBean bean);

        /**
         * This takes the task bean itself rather than an ID, as onItemClick does.
         */
        void completeTask(AmbientBean bean);
    }
}
