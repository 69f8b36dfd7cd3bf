/*
 * Presents one offline task's detail from the points kept by AmbientBeanModel. init must run first
 * because it stores the task id that loadPlanDetail and completeTask both read. loadPlanDetail
 * recounts everything from the store on each call, and completeTask stamps the task as finished
 * before closing the screen.
 */
package tw.pelrolio.android.ui.ambient.presenter;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.ui.ambient.AmbientDetailActivity;
import tw.pelrolio.android.ui.ambient.contract.AmbientDetailContract;
import tw.pelrolio.android.util.DateUtils;

/**
 * 环境保洁 task detail: counts the must-check and spot-check points done, and the pending and
 * completed points shown on the tabs.
 */
public class AmbientDetailPresenterImpl implements AmbientDetailContract.AmbientDetailPresenter {
    private final AmbientDetailContract.AmbientDetailView view;
    private final AmbientBeanModel model;
    /**
     * Null until init runs; it is read from the intent extra named by
     * AmbientDetailActivity.mTaskId.
     */
    private String taskId;

    public AmbientDetailPresenterImpl(AmbientDetailContract.AmbientDetailView view) {
        this.view = view;
        model = new AmbientBeanModel();
    }

    @Override
    public void init(Intent intent) {
        taskId = intent.getStringExtra(AmbientDetailActivity.mTaskId);
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();
        // The offline points carry no score, so the score line stays hidden.
        view.setLlScoreVisible(View.GONE);
        view.setFragment(taskId);
    }

    @Override
    public void loadPlanDetail() {
        // Points are split by getIsMustCheck() == 1 into must-check and other, and pointState 1
        // counts as done. Example: three must-check points with two done and one other point not
        // done give 2/3 and 0/1, and tabs of 2 pending and 2 completed.
        int must = 0, mustDone = 0, other = 0, otherDone = 0;
        for (AmbientPoint point : model.loadPointList(taskId)) {
            boolean done = point.getPointState() == 1;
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
        view.setTabSumView(must + other - mustDone - otherDone, mustDone + otherDone);
    }

    @Override
    public void onCompleteClick() {
        view.showDialog();
    }

    @Override
    public void completeTask() {
        AmbientBean task = model.getTask(taskId);
        // A task missing from the store is not updated, but the screen still exits.
        if (task != null) {
            task.setPlanState("已完成");
            task.setFinishTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
            model.updateTask(task);
        }
        view.exit();
    }
}
