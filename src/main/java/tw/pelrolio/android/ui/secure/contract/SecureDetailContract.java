/*
 * Declares the 安全巡更 detail screen's calls and actions. It matches PubLickDetailContract except
 * that it has no point-coverage navigation or click.
 */
package tw.pelrolio.android.ui.secure.contract;

import android.content.Intent;

/**
 * 安全巡更 task detail: counts, tabs of pending and completed points, and completing the task.
 */
public interface SecureDetailContract {

    interface SecureDetailView {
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
         * The pending count comes first and the completed count second.
         */
        void setTabSumView(int pendingSum, int completedSum);
    }

    interface SecureDetailPresenter {
        void init(Intent intent);

        void loadData();

        void completeTask();
    }
}
