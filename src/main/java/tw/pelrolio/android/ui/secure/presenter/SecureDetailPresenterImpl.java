/*
 * Backs the task detail screen. init reads the task id from the intent and sets up the view.
 * loadData tallies the task's stored points into done/total labels and tab counts, and
 * completeTask marks the stored task finished and closes the screen. taskId is set only by init
 * and read by the other two methods, so init must run first.
 */
package tw.pelrolio.android.ui.secure.presenter;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.SecureDetailActivity;
import tw.pelrolio.android.ui.secure.contract.SecureDetailContract;
import tw.pelrolio.android.util.DateUtils;

/**
 * 安全巡更 task detail: counts the must-check and spot-check points done, and the pending and
 * completed points shown on the tabs.
 */
public class SecureDetailPresenterImpl implements SecureDetailContract.SecureDetailPresenter {
    private final SecureDetailContract.SecureDetailView view;
    private final SecureBeanModel model;
    private String taskId;

    public SecureDetailPresenterImpl(SecureDetailContract.SecureDetailView view) {
        this.view = view;
        model = new SecureBeanModel();
    }

    @Override
    public void init(Intent intent) {
        taskId = intent.getStringExtra(SecureDetailActivity.mTaskId);
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();
        // The offline points carry no score, so the score line stays hidden.
        view.setLlScoreVisible(View.GONE);
        view.setFragment(taskId);
    }

    @Override
    public void loadData() {
        int must = 0, mustDone = 0, other = 0, otherDone = 0;
        for (SecurePoint point : model.loadPointList(taskId)) {
            // A point counts as done only when its state is exactly 1, the value that completing a
            // point stores.
            boolean done = point.getPointState() == 1;
            if (point.getIsMustCheck() == 1) {
                must++;
                mustDone += done ? 1 : 0;
            } else {
                other++;
                otherDone += done ? 1 : 0;
            }
        }
        // Example: 3 must-check points with 2 done and 5 other points with 1 done show "2/3" and
        // "1/5", and the tabs get 5 pending and 3 completed.
        view.setTvMustCheckPointText(mustDone + "/" + must);
        view.setTvOtherCheckPointText(otherDone + "/" + other);
        view.setTabSumView(must + other - mustDone - otherDone, mustDone + otherDone);
    }

    @Override
    public void completeTask() {
        // A task missing from the local store is left alone, but the screen still exits.
        SecureBean task = model.getTask(taskId);
        if (task != null) {
            task.setPlanState("已完成");
            task.setFinishTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
            model.updateTask(task);
        }
        view.exit();
    }
}
