/*
 * Handles one 垃圾清运 point. init loads the point by the task and point ids in the intent.
 * onCompleteClick summarizes the point's standards for the confirm dialog. completePoint writes
 * the result to the point and sets the task's start time if it has none yet. The point is loaded
 * once in init and reused by both later calls, so those calls depend on init having found it.
 */
package tw.pelrolio.android.ui.Trash.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashObjectContract;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 垃圾清运 registration of one point. Completing it stores who checked it and when, with the
 * counts of unqualified standards, incidents and attachments, and marks it for upload.
 */
public class TrashObjectPresenterImpl implements TrashObjectContract.Presenter {
    private final TrashObjectContract.View view;
    private final TrashBeanModel model;
    private final InspectionPlanModel planModel;
    private TrashPoint point;

    public TrashObjectPresenterImpl(TrashObjectContract.View view) {
        this.view = view;
        model = new TrashBeanModel();
        planModel = new InspectionPlanModel();
    }

    @Override
    public void init(Intent intent) {
        // The action bar, tabs and listeners are set up even when no point is found; only the
        // title and fragment data are skipped.
        point = model.getTaskPoint(intent.getStringExtra(TrashObjectActivity.mTaskId), intent.getStringExtra(TrashObjectActivity.mPointId));
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();
        if (point == null) {
            view.exit();
            return;
        }
        view.setTvToolbarTitleText(point.getPointName());
        view.setFragmentData(point, intent.getBooleanExtra(TrashObjectActivity.mIsScan, false));
    }

    @Override
    public void onCompleteClick() {
        int unchecked = 0, unqualified = 0;
        for (TaskStandard standard : planModel.loadStandardList(point.getTaskId(), point.getPointId())) {
            // A standard with no result counts as unchecked, and any result other than 不正常 counts
            // as passed.
            if (StringUtils.isEmpty(standard.getTaskResult())) {
                unchecked++;
            } else if ("不正常".equals(standard.getTaskResult())) {
                unqualified++;
            }
        }
        // For example, 2 不正常 results and no empty ones show 不合格项：2项. If 3 results are also empty,
        // ，未检查项：3项 is appended.
        view.showDialog("不合格项：" + unqualified + "项" + (unchecked > 0 ? "，未检查项：" + unchecked + "项" : ""));
    }

    @Override
    public void completePoint() {
        // One timestamp serves both the point's done time and the task's start time, so the two
        // match when both are set here.
        String now = DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss");
        UserInfo user = UserManagerProvider.provideUserRepository().getUserInfo();
        point.setPointState(1);
        point.setDidTime(now);
        // Without a user the point is still completed; only the checker fields are left unchanged.
        if (user != null) {
            point.setDidUserCode(user.getUserCode());
            point.setDidUserName(user.getUserName());
        }
        // The counts are read from storage at this moment rather than taken from the dialog, so
        // they include anything added after the summary was shown.
        point.setUnqualifiedCount(planModel.loadUnStandardList(point.getTaskId(), point.getPointId(), "不正常").size());
        point.setIncidentCount(planModel.loadIncidentList(point.getTaskId(), point.getPointId()).size());
        point.setFileCount(model.loadPointFiles(point.getTaskId(), point.getPointId()).size());
        point.setIsUpdate(1);
        model.updateTaskPoint(point);
        TrashBean task = model.getTask(point.getTaskId());
        // Only a task with no start time gets one here. An existing value, such as the one set
        // when the task was opened from the list, is kept.
        if (task != null && StringUtils.isEmpty(task.getDidBeginTime())) {
            task.setDidBeginTime(now);
            model.updateTask(task);
        }
    }
}
