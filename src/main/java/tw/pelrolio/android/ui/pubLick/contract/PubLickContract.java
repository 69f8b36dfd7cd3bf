/*
 * Declares the calls the 公区巡查 list screen offers its presenter (bars, empty state, task list,
 * navigation and an upload prompt) and the user actions that the screen passes back.
 */
package tw.pelrolio.android.ui.pubLick.contract;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PubLickBean;

/**
 * 公区巡查 task list: the view that PubLickActivity implements and the presenter that drives it.
 */
public interface PubLickContract {

    interface View {
        void initActionBar();

        void initRecycleView();

        void initListener();

        void showToolDialog();

        void setRlNoContentText(String text);

        void setNoContentVisible(int visibility);

        void setPlanList(List<PubLickBean> list);

        void toDownloadNewActivity();

        /**
         * PubLickPresenter.upload shows this instead of opening the upload screen when an offline
         * report belongs to a kept task.
         */
        void showUpDialog();

        void toUploadActivity();

        void toPublicDetailActivity(PubLickBean bean);

        void toCurrencyPointActivity(String taskId);
    }

    interface Presenter {
        void init();

        void loadPlanList();

        void toolClick();

        void download();

        void upload();

        void itemClick(PubLickBean bean);

        /**
         * PubLickPresenter marks the task 已完成 locally with a finish time and then reloads the
         * list.
         */
        void completeTask(PubLickBean bean);
    }
}
