/*
 * Drives the 绿化养护 task detail screen from the points stored for one task. init must run first,
 * because it reads the task id that refresh and completeTask use for every model lookup. refresh
 * recounts the points on each call instead of keeping running totals. completeTask stamps the
 * stored task and closes the screen.
 */
package tw.pelrolio.android.ui.Green.presenter;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.ui.Green.GreenDetailActivity;
import tw.pelrolio.android.ui.Green.contract.GreenDetailContract;
import tw.pelrolio.android.util.DateUtils;

/**
 * 绿化养护 task detail: counts the must-check and spot-check points done, and the pending and
 * completed points shown on the tabs.
 */
public class GreenDetailPresenterImpl implements GreenDetailContract.GreenDetailPresenter {
    private final GreenDetailContract.GreenDetailView view;
    private final GreenBeanModel model;
    /**
     * Set only by init, so init must come before refresh and completeTask.
     */
    private String taskId;

    public GreenDetailPresenterImpl(GreenDetailContract.GreenDetailView view) {
        this.view = view;
        model = new GreenBeanModel();
    }

    @Override
    public void init(Intent intent) {
        taskId = intent.getStringExtra(GreenDetailActivity.mTaskId);
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();
        // The offline points carry no score, so the score line stays hidden.
        view.setLlScoreVisible(View.GONE);
        view.setFragment(taskId);
    }

    @Override
    public void refresh() {
        int must = 0, mustDone = 0, other = 0, otherDone = 0;
        for (GreenPoint point : model.loadPointList(taskId)) {
            // A point is done only when its state is exactly 1; any other value counts as pending.
            boolean done = point.getPointState() == 1;
            if (point.getIsMustCheck() == 1) {
                must++;
                mustDone += done ? 1 : 0;
            } else {
                other++;
                otherDone += done ? 1 : 0;
            }
        }
        // Example: 5 must-check points with 3 done give "3/5", and 2 others with none done give
        // "0/2". The tabs then get 4 pending and 3 completed.
        view.setTvMustCheckPointText(mustDone + "/" + must);
        view.setTvOtherCheckPointText(otherDone + "/" + other);
        view.setTabSumView(must + other - mustDone - otherDone, mustDone + otherDone);
    }

    @Override
    public void onCompleteClick() {
        view.showDialog();
    }

    @Override
    public void completeTask() {
        GreenBean task = model.getTask(taskId);
        // For an unknown task id nothing is written, but the screen still closes.
        if (task != null) {
            task.setPlanState("已完成");
            task.setFinishTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
            model.updateTask(task);
        }
        view.exit();
    }
}
