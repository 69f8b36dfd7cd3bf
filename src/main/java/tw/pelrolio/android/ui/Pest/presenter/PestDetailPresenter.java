/*
 * init reads the task id from the Intent, sets up the view and passes the id to the fragments.
 * loadData recounts from the stored points each time it is called. submitTask marks the stored
 * task 已完成, stamps the current time and closes the screen. taskId is state set by init, so
 * loadData and submitTask depend on init having run first.
 */
package tw.pelrolio.android.ui.Pest.presenter;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.ui.Pest.PestDetailActivity;
import tw.pelrolio.android.ui.Pest.contract.PestDetailContract;
import tw.pelrolio.android.util.DateUtils;

/**
 * 四害消杀 task detail: counts the must-check and spot-check points done, and the pending and
 * completed points shown on the tabs.
 */
public class PestDetailPresenter implements PestDetailContract.Presenter {
    private final PestDetailContract.View2 view;
    private final PestBeanModel model;
    private String taskId;

    public PestDetailPresenter(PestDetailContract.View2 view) {
        this.view = view;
        model = new PestBeanModel();
    }

    @Override
    public void init(Intent intent) {
        taskId = intent.getStringExtra(PestDetailActivity.mTaskId);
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
        for (PestPoint point : model.loadPointList(taskId)) {
            // A point counts as done only when its state is exactly 1. Points whose IsMustCheck is
            // anything other than 1 go to the second count.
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
        // Example: 3 must-check points with 2 done and 4 others with 1 done give "2/3" and "1/4",
        // with tabs of 4 pending and 3 completed.
        view.setTabSumView(must + other - mustDone - otherDone, mustDone + otherDone);
    }

    @Override
    public void onSubmitClick() {
        view.showDialog();
    }

    @Override
    public void submitTask() {
        PestBean task = model.getTask(taskId);
        // A task missing from the store is left unchanged, but the screen still closes.
        if (task != null) {
            task.setPlanState("已完成");
            task.setFinishTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
            model.updateTask(task);
        }
        view.exit();
    }
}
