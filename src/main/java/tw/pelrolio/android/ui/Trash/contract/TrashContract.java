/*
 * Pairs the view and presenter of a 垃圾清运 task list. The presenter fills the list or the empty
 * state from stored tasks and routes tool, download and upload taps. It also stamps a task as
 * started when it is opened and as finished when it is completed from the list.
 */
package tw.pelrolio.android.ui.Trash.contract;

import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashBean;

/**
 * 垃圾清运 task list: the view that TrashActivity implements and the presenter that drives it.
 */
public interface TrashContract {

    interface View {
        void initActionBar();

        void initRecycleView();

        void initListener();

        void showToolDialog();

        void setRlNoContentText(String text);

        void setNoContentVisible(int visibility);

        void setPlanList(List<TrashBean> list);

        void toDownloadNewActivity();

        void showUpDialog();

        void toUploadActivity();

        void toTrashDetailActivity(TrashBean bean);
    }

    interface Presenter {
        void init();

        void loadTasks();

        void onToolClick();

        void onDownloadClick();

        void onUploadClick();

        void onItemClick(TrashBean bean);

        /**
         * Marks the given task 已完成 with the current time, then reloads the list.
         */
        void completeTask(TrashBean bean);
    }
}
