/*
 * Loads the check standards of one task. restoreArguments reads the task type label, the score
 * flag and the task id, toggles the loading view, and calls the private loader. The loader chooses
 * a service class, command and token by task type and asks the view for page 1, up to 100 rows.
 * Results return through the public loadStandards overload, which turns an empty result into an
 * empty list and shows it together with the score flag.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Base.InterfaceBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.ui.Quality.FollowPointDetailActivity;
import tw.pelrolio.android.ui.Quality.contract.TaskStandardContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * 任务 明细 的 检查标准 逻辑处理者
 */
public class TaskStandardPresenter implements TaskStandardContract.Presenter {
    private final TaskStandardContract.View2 view;
    private String tpId; // 任务Id
    private String taskType; // 任务类型
    private int isScore; // 是否已评价

    public TaskStandardPresenter(TaskStandardContract.View2 view) {
        this.view = view;
    }

    /**
     * 获取传入参数
     */
    @Override
    public void restoreArguments(Bundle args) {
        // 根据参数传递的任务类型，进行接口请求
        this.taskType = args.getString("mTaskType");
        // getInt without a default returns 0 when the key is absent.
        this.isScore = args.getInt("mIsScore");
        this.tpId = args.getString(FollowPointDetailActivity.mTpId);
        view.showLoading();
        // The loading view is hidden right after it is shown, before the query is sent.
        view.hideLoading();
        loadStandards();

    }

    /***
     * 加载检查标准
     */
    private void loadStandards() {

        InterfaceBean interfaceBean = new InterfaceBean();
        // taskType must be non-null for this switch. An unmatched label still sends a query with
        // an empty InterfaceBean.
        switch (taskType) {
            // Plan and temporary tasks share the _Cp standards command.
            case "计划任务":
            case "临时任务":
                interfaceBean.setmToken("20190306ComprehensiveInspectionManage_bl");
                interfaceBean.setmClass("ComprehensiveInspectionManage_bl");
                interfaceBean.setmCommand("FollowUp_TaskStandard_Cp");
                break;
            // The three patrol labels share the _Patrol command.
            case "公区巡查":
            case "空房巡查":
            case "装修巡查":
                interfaceBean.setmToken("20190320ComprehensiveInspectionPatrolManage_bl");
                interfaceBean.setmClass("ComprehensiveInspectionPatrolManage_bl");
                interfaceBean.setmCommand("FollowUp_TaskStandard_Patrol");
                break;
            // The four environment labels share the _Ambient command.
            case "环境保洁":
            case "绿化养护":
            case "四害消杀":
            case "垃圾清运":
                interfaceBean.setmToken("20190505ComprehensiveInspectionEnvironmentManage_bl");
                interfaceBean.setmClass("ComprehensiveInspectionEnvironmentManage_bl");
                interfaceBean.setmCommand("FollowUp_TaskStandard_Ambient");
                break;
            case "安全巡更":
                interfaceBean.setmToken("20190428ComprehensiveInspectionSafeManage_bl");
                interfaceBean.setmClass("ComprehensiveInspectionSafeManage_bl");
                interfaceBean.setmCommand("FollowUp_TaskStandard_Safe");
                break;
        }

        // This asks for one page of at most 100 standards for the task id.
        view.queryStandards(interfaceBean, tpId, 1, 100);
    }

    @Override
    public void loadStandards(List<TaskStandard> taskStandards) {

        if (StringUtils.isEmpty(taskStandards)) {
            taskStandards = new ArrayList<>();
        }
        // The score flag read at restore time is passed along, so the view can show the standards
        // differently depending on whether the task has been scored.
        view.showStandards(isScore, taskStandards);
    }
}
