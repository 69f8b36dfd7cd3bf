/*
 * Drives the 公区巡查 list from the locally kept tasks. Opening a task stamps its start time once,
 * completing it marks it 已完成 with a finish time and reloads the list, and upload first checks for
 * offline reports tied to kept tasks.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.pubLick.contract.PubLickContract;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 公区巡查 task list. The tasks are the ones downloaded and kept offline; a task starts when it
 * is first opened and is completed from the list or from its detail screen.
 */
public class PubLickPresenter implements PubLickContract.Presenter {
    private final PubLickContract.View view;
    private final PubLickBeanModel model;
    private final LineReportModel reportModel;

    public PubLickPresenter(PubLickContract.View view) {
        this.view = view;
        model = new PubLickBeanModel();
        reportModel = new LineReportModel();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }

    @Override
    public void loadPlanList() {
        // The list is read from the local store only; no request is made.
        List<PubLickBean> list = model.loadTaskList();
        view.setRlNoContentText("暂无任务，请先下载任务");
        view.setNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
        view.setPlanList(list);
    }

    @Override
    public void toolClick() {
        view.showToolDialog();
    }

    @Override
    public void download() {
        view.toDownloadNewActivity();
    }

    @Override
    public void upload() {
        // Offline reports written at a point of one of these tasks are not part of the task upload.
        if (hasOfflineReport()) {
            view.showUpDialog();
        } else {
            view.toUploadActivity();
        }
    }

    @Override
    public void itemClick(PubLickBean bean) {
        // Only the first open stamps the start time and saves the task; later opens leave it
        // unchanged.
        if (StringUtils.isEmpty(bean.getDidBeginTime())) {
            bean.setDidBeginTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
            model.updateTask(bean);
        }
        view.toPublicDetailActivity(bean);
    }

    @Override
    public void completeTask(PubLickBean bean) {
        // Completes the task without checking its points and saves it locally.
        bean.setPlanState("已完成");
        bean.setFinishTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
        model.updateTask(bean);
        loadPlanList();
    }

    /**
     * Returns true at the first report whose task id is non-empty and matches a kept task. Reports
     * without a task id are skipped, and no reports gives false.
     */
    private boolean hasOfflineReport() {
        for (LinePublicBean report : reportModel.loadLinePublicList()) {
            if (!StringUtils.isEmpty(report.getTaskId()) && model.getTask(report.getTaskId()) != null) {
                return true;
            }
        }
        return false;
    }
}
