/*
 * Pairs the task detail view and presenter. The presenter starts from the launching Intent, loads
 * the counts, and keeps the submit click separate from the submit itself. The view builds the tabs
 * and fragments for a task id and shows point counts, a score line and tab totals.
 */
package tw.pelrolio.android.ui.Pest.contract;

import android.content.Intent;

/**
 * 四害消杀 task detail: counts, tabs of pending and completed points, and completing the task.
 */
public interface PestDetailContract {

    interface View2 {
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

    interface Presenter {
        void init(Intent intent);

        void loadData();

        void onSubmitClick();

        void submitTask();
    }
}
