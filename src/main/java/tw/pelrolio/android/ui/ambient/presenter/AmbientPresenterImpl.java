/*
 * Backs the offline task list. loadPlanList rereads every stored task and toggles the empty
 * notice. An item click stamps a begin time before opening the detail screen, and completing a
 * task from the list rewrites it and reloads the list. The download and upload actions only route
 * to other screens, except that upload first checks the offline report store for reports tied to a
 * stored task.
 */
package tw.pelrolio.android.ui.ambient.presenter;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.ambient.contract.AmbientContract;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 环境保洁 task list. The tasks are the ones downloaded and kept offline; a task starts when it
 * is first opened and is completed from the list or from its detail screen.
 */
public class AmbientPresenterImpl implements AmbientContract.AmbientPresenter {
    private final AmbientContract.AmbientView view;
    private final AmbientBeanModel model;
    private final LineReportModel reportModel;

    public AmbientPresenterImpl(AmbientContract.AmbientView view) {
        this.view = view;
        model = new AmbientBeanModel();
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
        List<AmbientBean> list = model.loadTaskList();
        // The empty notice text is set on every load, whether or not it is shown.
        view.setRlNoContentText("暂无任务，请先下载任务");
        view.setNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
        view.setPlanList(list);
    }

    @Override
    public void onDownloadUploadClick() {
        view.showToolDialog();
    }

    @Override
    public void downloadTask() {
        view.toDownloadNewActivity();
    }

    @Override
    public void uploadTask() {
        // Offline reports written at a point of one of these tasks are not part of the task upload.
        if (hasOfflineReport()) {
            view.showUpDialog();
        } else {
            view.toUploadActivity();
        }
    }

    @Override
    public void onItemClick(AmbientBean bean) {
        // The begin time is written only once; reopening a started task keeps its first time.
        if (StringUtils.isEmpty(bean.getDidBeginTime())) {
            bean.setDidBeginTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
            model.updateTask(bean);
        }
        view.toAmbientDetailActivity(bean);
    }

    @Override
    public void completeTask(AmbientBean bean) {
        bean.setPlanState("已完成");
        bean.setFinishTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
        model.updateTask(bean);
        // Reloaded so that the changed task is read again from the store.
        loadPlanList();
    }

    private boolean hasOfflineReport() {
        for (LinePublicBean report : reportModel.loadLinePublicList()) {
            // A report counts only when its task id is non-empty and names a task in this store.
            // The first match ends the scan, and with no reports the result is false.
            if (!StringUtils.isEmpty(report.getTaskId()) && model.getTask(report.getTaskId()) != null) {
                return true;
            }
        }
        return false;
    }
}
