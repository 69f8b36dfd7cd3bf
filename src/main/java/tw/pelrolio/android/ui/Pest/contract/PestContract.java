/*
 * Pairs the view and presenter of the pest-control task list. The presenter's calls cover setup,
 * loading the plan list, the tool menu, download, upload, item taps and task completion. The view
 * shows the list, the empty state and dialogs, and it opens the download, upload and detail
 * screens.
 */
package tw.pelrolio.android.ui.Pest.contract;

import java.util.List;

import tw.pelrolio.android.bean.Pest.PestBean;

/**
 * 四害消杀 task list: the view that PestActivity implements and the presenter that drives it.
 */
public interface PestContract {

    interface View2 {
        void initActionBar();

        void initRecycleView();

        void initListener();

        void showToolDialog();

        void setRlNoContentText(String text);

        void setNoContentVisible(int visibility);

        void setPlanList(List<PestBean> list);

        void toDownloadNewActivity();

        void showUpDialog();

        void toUploadActivity();

        void toPestDetailActivity(PestBean bean);
    }

    interface Presenter {
        void init();

        void loadPlanList();

        void onToolClick();

        void download();

        void upload();

        void onItemClick(PestBean bean);

        void completeTask(PestBean bean);
    }
}
