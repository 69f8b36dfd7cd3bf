/*
 * Defines the view and presenter of the 绿化养护 task detail screen. The presenter sets the view up
 * from the launching intent, feeds it check counts and tab totals, and asks it to confirm before
 * the task is completed.
 */
package tw.pelrolio.android.ui.Green.contract;

import android.content.Intent;

/**
 * 绿化养护 task detail: counts, tabs of pending and completed points, and completing the task.
 */
public interface GreenDetailContract {

    interface GreenDetailView {
        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void exit();

        void setLlScoreVisible(int visibility);

        void setFragment(String taskId);

        void setTvMustCheckPointText(String text);

        void setTvOtherCheckPointText(String text);

        void setTvScoreText(String text);

        /**
         * Both values are counts of points: pendingSum goes to the pending tab and completedSum to
         * the completed tab.
         */
        void setTabSumView(int pendingSum, int completedSum);

        void showDialog();
    }

    interface GreenDetailPresenter {
        void init(Intent intent);

        void refresh();

        void onCompleteClick();

        void completeTask();
    }
}
