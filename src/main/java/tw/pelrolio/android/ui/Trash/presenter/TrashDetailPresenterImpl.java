/*
 * Drives one 垃圾清运 task's detail screen from locally stored data. init takes the task id from the
 * intent, and loadData recounts the task's points each time it runs. completeTask stamps the task
 * 已完成 with the current time and then closes the screen. taskId is set only by init, so init must
 * run before the other calls.
 */
package tw.pelrolio.android.ui.Trash.presenter;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.TrashDetailActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashDetailContract;
import tw.pelrolio.android.util.DateUtils;

/**
 * 垃圾清运 task detail: counts the must-check and spot-check points done, and the pending and
 * completed points shown on the tabs.
 */
public class TrashDetailPresenterImpl implements TrashDetailContract.Presenter {
    private final TrashDetailContract.View view;
    private final TrashBeanModel model;
    private String taskId;

    public TrashDetailPresenterImpl(TrashDetailContract.View view) {
        this.view = view;
        model = new TrashBeanModel();
    }

    @Override
    public void init(Intent intent) {
        taskId = intent.getStringExtra(TrashDetailActivity.mTaskId);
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
        for (TrashPoint point : model.loadPointList(taskId)) {
            // A point counts as done only when its state is exactly 1. Every other value counts as
            // pending.
            boolean done = point.getPointState() == 1;
            // Any IsMustCheck value other than 1 places the point in the other group.
            if (point.getIsMustCheck() == 1) {
                must++;
                mustDone += done ? 1 : 0;
            } else {
                other++;
                otherDone += done ? 1 : 0;
            }
        }
        view.setTvMustCheckPointText(mustDone + "/" + must);
        view.setTvOtherCheckPointText(otherDone + "/" + other);
        // Pending is the total minus the done points. For example, 3 must-check points with 2 done
        // and 4 others with 1 done give 2/3, 1/4, and tabs of 4 pending and 3 completed.
        view.setTabSumView(must + other - mustDone - otherDone, mustDone + otherDone);
    }

    @Override
    public void onCompleteClick() {
        view.showDialog();
    }

    @Override
    public void completeTask() {
        // A task that is missing from storage is skipped without a message, and the screen still
        // closes.
        TrashBean task = model.getTask(taskId);
        if (task != null) {
            task.setPlanState("已完成");
            task.setFinishTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
            model.updateTask(task);
        }
        view.exit();
    }
}
