/*
 * Drives the 品质督查 plan list over the offline task table of QualityInspectorModel. refresh()
 * reloads every task and toggles the empty hint, and completing a task writes its state and then
 * refreshes. upload() first scans the offline line reports and shows a dialog instead of the
 * upload screen when any report belongs to a task still kept here. Item taps go straight to the
 * collect screen, where questions are recorded per standard.
 */
package tw.pelrolio.android.ui.QualityInspector.presenter;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.QualityInspector.contract.QualityInspectorContract;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 品质督查 plans kept offline (downloaded tasks); a task is completed from the list (TaskState 1 with the
 * time and the user) and so marked for upload.
 */
public class QualityInspectorPresenter implements QualityInspectorContract.Presenter {
    private final QualityInspectorContract.View2 view;
    private final QualityInspectorModel model;
    private final LineReportModel reportModel;

    public QualityInspectorPresenter(QualityInspectorContract.View2 view) {
        this.view = view;
        model = new QualityInspectorModel();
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
        List<QualityInspectorBean> list = model.loadTaskList();
        view.setRlNoContentText("暂无任务，请先下载任务");
        view.setNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
        view.setPlanList(list);
    }

    @Override
    public void onRightClick() {
        view.showToolDialog();
    }

    @Override
    public void download() {
        view.toDownloadNewActivity();
    }

    @Override
    public void upload() {
        // Offline reports written within one of these tasks are not part of the task upload.
        for (LinePublicBean report : reportModel.loadLinePublicList()) {
            // A report counts only when its task id is non-empty and that task is still found
            // offline. The first match ends the scan.
            if (!StringUtils.isEmpty(report.getTaskId()) && model.loadTaskBean(report.getTaskId()) != null) {
                view.showUpDialog();
                return;
            }
        }
        view.toUploadActivity();
    }

    @Override
    public void onItemClick(QualityInspectorBean bean) {
        view.QualityInspectorCollectActivity(bean);
    }

    @Override
    public void completeTask(QualityInspectorBean bean) {
        // A task already in state 1 is not completed again, so its first finish time and user are
        // kept.
        if (bean.getTaskState() == 1) {
            view.showMsg("任务已完成");
            return;
        }
        // The user code and name are read from the user repository at the moment of completion.
        UserInfo user = UserManagerProvider.provideUserRepository().getUserInfo();
        // Marks the task for upload (IsUpload 1), which the upload list takes.
        model.updateTaskUploadState(bean.getTaskId());
        // Both writes go by task id. refresh() then rereads the whole list, so the row shows its
        // new state.
        model.updateTaskState(bean.getTaskId(), 1, DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"), user.getUserCode(), user.getUserName());
        refresh();
    }
}
