/*
 * Declares the detail screen's calls (bars, tabs, point counts, score line, navigation) and the
 * actions its presenter handles.
 */
package tw.pelrolio.android.ui.pubLick.contract;

import android.content.Intent;

/**
 * 公区巡查 task detail: counts, tabs of pending and completed points, and completing the task.
 */
public interface PubLickDetailContract {

    interface View {
        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void exit();

        /**
         * PubLickDetailPresenter.init always hides the score line.
         */
        void setLlScoreVisible(int visibility);

        void setFragment(String taskId);

        void setTvMustCheckPointText(String text);

        void setTvOtherCheckPointText(String text);

        void setTvScoreText(String text);

        /**
         * Pending counts the points whose state is not 1, and completed counts those whose state
         * is 1, as loadData computes them.
         */
        void setTabSumView(int pendingSum, int completedSum);

        void toCurrencyPointActivity(String taskId);
    }

    interface Presenter {
        void init(Intent intent);

        void loadData();

        void currencyPointClick();

        void completeTask();
    }
}
