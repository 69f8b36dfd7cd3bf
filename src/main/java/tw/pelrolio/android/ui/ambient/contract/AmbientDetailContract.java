/*
 * View and presenter contract for one task's detail screen. The presenter is given the launch
 * intent once through init, then fills the counts and the tab sums whenever loadPlanDetail runs.
 */
package tw.pelrolio.android.ui.ambient.contract;

import android.content.Intent;

/**
 * 环境保洁 task detail: counts, tabs of pending and completed points, and completing the task.
 */
public interface AmbientDetailContract {

    interface AmbientDetailView {
        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void exit();

        void setLlScoreVisible(int visibility);

        void setFragment(String taskId);

        void setTvMustCheckPointText(String text);

        void setTvOtherCheckPointText(String text);

        void setTvScoreText(String text);

        void setTabSumView(int pendingSum, int completedSum);

        void showDialog();
    }

    interface AmbientDetailPresenter {
        void init(Intent intent);

        void loadPlanDetail();

        void onCompleteClick();

        /**
         * Runs after the view's dialog is confirmed; onCompleteClick only asks the view for that
         * dialog.
         */
        void completeTask();
    }
}
