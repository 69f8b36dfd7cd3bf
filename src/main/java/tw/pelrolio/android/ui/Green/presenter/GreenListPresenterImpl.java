/*
 * Drives the 绿化养护 task list over the tasks stored by GreenBeanModel. It uses the offline line
 * reports from LineReportModel only for the upload check. refresh reloads the whole list from
 * storage each time. Downloading and uploading only switch screens; the presenter itself sends
 * nothing.
 */
package tw.pelrolio.android.ui.Green.presenter;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Green.contract.GreenListContract;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 绿化养护 task list. The tasks are the ones downloaded and kept offline; a task starts when it
 * is first opened and is completed from the list or from its detail screen.
 */
public class GreenListPresenterImpl implements GreenListContract.GreenListPresenter {
    private final GreenListContract.GreenListView view;
    private final GreenBeanModel model;
    private final LineReportModel reportModel;

    public GreenListPresenterImpl(GreenListContract.GreenListView view) {
        this.view = view;
        model = new GreenBeanModel();
        reportModel = new LineReportModel();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }

    @Override
    public void refresh() {
        List<GreenBean> list = model.loadTaskList();
        view.setRlNoContentText("暂无任务，请先下载任务");
        // The empty-state text is set on every refresh but is visible only when no task is stored.
        view.setNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
        view.setPlanList(list);
    }

    @Override
    public void onToolClick() {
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
    public void itemClick(GreenBean bean) {
        // Only the first open stamps the start time; later opens keep the saved one, so reopening
        // a task does not move its begin time.
        if (StringUtils.isEmpty(bean.getDidBeginTime())) {
            bean.setDidBeginTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
            model.updateTask(bean);
        }
        view.toGreenDetailActivity(bean);
    }

    @Override
    public void completeTask(GreenBean bean) {
        bean.setPlanState("已完成");
        bean.setFinishTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
        model.updateTask(bean);
        // The list is reloaded from storage instead of being patched in place, so the row shows
        // the state just saved.
        refresh();
    }

    private boolean hasOfflineReport() {
        for (LinePublicBean report : reportModel.loadLinePublicList()) {
            // A report counts only when its task id is non-empty and names a task stored here. The
            // first match ends the scan.
            if (!StringUtils.isEmpty(report.getTaskId()) && model.getTask(report.getTaskId()) != null) {
                return true;
            }
        }
        return false;
    }
}
