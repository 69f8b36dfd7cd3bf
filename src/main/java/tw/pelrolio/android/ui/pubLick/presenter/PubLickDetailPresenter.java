/*
 * Counts a task's offline points for the detail screen and completes the task locally. init stores
 * the task id from the intent, and loadData, currencyPointClick and completeTask all read it.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.ui.pubLick.PubLickDetailActivity;
import tw.pelrolio.android.ui.pubLick.contract.PubLickDetailContract;
import tw.pelrolio.android.util.DateUtils;

/**
 * 公区巡查 task detail: counts the must-check and spot-check points done, and the pending and
 * completed points shown on the tabs.
 */
public class PubLickDetailPresenter implements PubLickDetailContract.Presenter {
    private final PubLickDetailContract.View view;
    private final PubLickBeanModel model;
    /**
     * Set only in init, so init must run before the other methods.
     */
    private String taskId;

    public PubLickDetailPresenter(PubLickDetailContract.View view) {
        this.view = view;
        model = new PubLickBeanModel();
    }

    @Override
    public void init(Intent intent) {
        taskId = intent.getStringExtra(PubLickDetailActivity.mTaskId);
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
        for (PublicPointBean point : model.loadPointList(taskId)) {
            // A point is done only when its state is exactly 1.
            boolean done = point.getPointState() == 1;
            // Any IsMustCheck value other than 1 counts the point as a spot-check point.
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
        // Example: 3 must-check points with 2 done and 2 others with 1 done give "2/3" and "1/2",
        // then pending 5−3=2 and completed 3.
        view.setTabSumView(must + other - mustDone - otherDone, mustDone + otherDone);
    }

    @Override
    public void currencyPointClick() {
        view.toCurrencyPointActivity(taskId);
    }

    @Override
    public void completeTask() {
        // When the task is not found, nothing is stored, but the screen still exits.
        PubLickBean task = model.getTask(taskId);
        if (task != null) {
            task.setPlanState("已完成");
            task.setFinishTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
            model.updateTask(task);
        }
        view.exit();
    }
}
