package tw.pelrolio.android.ui.Trash.presenter;

import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Trash.contract.TrashContract;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 垃圾清运 task list. The tasks are the ones downloaded and kept offline; a task starts when it
 * is first opened and is completed from the list or from its detail screen.
 */
public class TrashPresenterImpl implements TrashContract.Presenter {
    private final TrashContract.View view;
    private final TrashBeanModel model;
    private final LineReportModel reportModel;

    public TrashPresenterImpl(TrashContract.View view) {
        this.view = view;
        model = new TrashBeanModel();
        reportModel = new LineReportModel();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }

    @Override
    public void loadTasks() {
        List<TrashBean> list = model.loadTaskList();
        view.setRlNoContentText("暂无任务，请先下载任务");
        view.setNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
        view.setPlanList(list);
    }

    @Override
    public void onToolClick() {
        view.showToolDialog();
    }

    @Override
    public void onDownloadClick() {
        view.toDownloadNewActivity();
    }

    @Override
    public void onUploadClick() {
        // Offline reports written at a point of one of these tasks are not part of the task upload.
        if (hasOfflineReport()) {
            view.showUpDialog();
        } else {
            view.toUploadActivity();
        }
    }

    @Override
    public void onItemClick(TrashBean bean) {
        if (StringUtils.isEmpty(bean.getDidBeginTime())) {
            bean.setDidBeginTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
            model.updateTask(bean);
        }
        view.toTrashDetailActivity(bean);
    }

    @Override
    public void completeTask(TrashBean bean) {
        bean.setPlanState("已完成");
        bean.setFinishTime(DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss"));
        model.updateTask(bean);
        loadTasks();
    }

    private boolean hasOfflineReport() {
        for (LinePublicBean report : reportModel.loadLinePublicList()) {
            if (!StringUtils.isEmpty(report.getTaskId()) && model.getTask(report.getTaskId()) != null) {
                return true;
            }
        }
        return false;
    }
}
