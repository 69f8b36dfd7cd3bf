/*
 * Chooses the point source from the task type in the intent and fills the list once, in init,
 * showing the empty view when the chosen source has no points for the task.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

import android.content.Intent;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.ui.pubLick.CurrencyPointActivity;
import tw.pelrolio.android.ui.pubLick.contract.CurrencyPointContract;

/**
 * Shows the points of one task: those of a 公区巡查 task from its offline points, those of any
 * other task type from the inspection plan points.
 */
public class CurrencyPointPresenter implements CurrencyPointContract.Presenter {
    private final CurrencyPointContract.View view;

    public CurrencyPointPresenter(CurrencyPointContract.View view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        // The task type selects the point table; the task id is passed on to the list so its rows
        // know their task.
        String taskType = intent.getStringExtra(CurrencyPointActivity.mTaskType);
        String taskId = intent.getStringExtra(CurrencyPointActivity.mTaskId);
        view.initActionBar();
        view.initRecycleView();
        // With the literal first, a missing task type does not throw and falls through to the
        // inspection plan points.
        if ("公区巡查".equals(taskType)) {
            List<PublicPointBean> list = new PubLickBeanModel().loadPointList(taskId);
            // An empty list shows the no-content view; the list is set either way.
            view.setNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
            view.setPublicList(list, taskId);
        } else {
            List<TaskPoint> list = new InspectionPlanModel().loadPointList(taskId);
            view.setNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
            view.setInspList(list, taskId);
        }
    }
}
