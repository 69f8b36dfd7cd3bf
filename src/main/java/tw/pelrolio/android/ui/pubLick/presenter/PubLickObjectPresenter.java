/*
 * Loads one point of a task in init, builds a summary of its standards for the confirm dialog, and
 * on completion stores the checker, the time and recomputed counts on the point. The first
 * completed point also stamps the task's start time when the task has none.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;
import tw.pelrolio.android.ui.pubLick.contract.PubLickObjectContract;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 公区巡查 registration of one point. Completing it stores who checked it and when, with the
 * counts of unqualified standards, incidents and attachments, and marks it for upload.
 */
public class PubLickObjectPresenter implements PubLickObjectContract.Presenter {
    private final PubLickObjectContract.View view;
    private final PubLickBeanModel model;
    private final InspectionPlanModel planModel;
    /**
     * Null when the ids in the intent match no point; init then exits. completeClick and
     * completePoint read it without a check, so they rely on a found point.
     */
    private PublicPointBean point;

    public PubLickObjectPresenter(PubLickObjectContract.View view) {
        this.view = view;
        model = new PubLickBeanModel();
        planModel = new InspectionPlanModel();
    }

    @Override
    public void init(Intent intent) {
        point = model.getTaskPoint(intent.getStringExtra(PubLickObjectActivity.mTaskId), intent.getStringExtra(PubLickObjectActivity.mPointId));
        view.initActionBar();
        view.initTabLayoutBar();
        view.initListener();
        if (point == null) {
            view.exit();
            return;
        }
        view.setTvToolbarTitleText(point.getPointName());
        view.setFragmentData(point, intent.getBooleanExtra(PubLickObjectActivity.mIsScan, false));
    }

    @Override
    public void completeClick() {
        int unchecked = 0, unqualified = 0;
        // The standards come from the inspection plan tables by the point's task and point ids.
        for (TaskStandard standard : planModel.loadStandardList(point.getTaskId(), point.getPointId())) {
            // An empty result counts as unchecked and only "不正常" counts as unqualified; any other
            // result counts as neither.
            if (StringUtils.isEmpty(standard.getTaskResult())) {
                unchecked++;
            } else if ("不正常".equals(standard.getTaskResult())) {
                unqualified++;
            }
        }
        // Example: one 不正常 and two empty results give "不合格项：1项，未检查项：2项"; with no unchecked
        // standards, the second part is left out.
        view.showDialog("不合格项：" + unqualified + "项" + (unchecked > 0 ? "，未检查项：" + unchecked + "项" : ""));
    }

    @Override
    public void completePoint() {
        // The same time stamp is used for DidTime and, where needed, the task's start time.
        String now = DateUtils.getNowTime("yyyy-MM-dd HH:mm:ss");
        UserInfo user = UserManagerProvider.provideUserRepository().getUserInfo();
        point.setPointState(1);
        point.setDidTime(now);
        // Without a logged-in user, the checker fields keep whatever the point already held.
        if (user != null) {
            point.setDidUserCode(user.getUserCode());
            point.setDidUserName(user.getUserName());
        }
        // The three counts are recounted from the stored rows each time the point is completed, so
        // repeating a completion overwrites them.
        point.setUnqualifiedCount(planModel.loadUnStandardList(point.getTaskId(), point.getPointId(), "不正常").size());
        point.setIncidentCount(planModel.loadIncidentList(point.getTaskId(), point.getPointId()).size());
        point.setFileCount(model.loadPointFiles(point.getTaskId(), point.getPointId()).size());
        point.setIsUpdate(1);
        model.updateTaskPoint(point);
        PubLickBean task = model.getTask(point.getTaskId());
        // The start time is filled only when it is empty, the same rule that
        // PubLickPresenter.itemClick follows.
        if (task != null && StringUtils.isEmpty(task.getDidBeginTime())) {
            task.setDidBeginTime(now);
            model.updateTask(task);
        }
    }
}
