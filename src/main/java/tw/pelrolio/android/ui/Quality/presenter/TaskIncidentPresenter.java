/*
 * Loads the incidents tied to one task. restoreArguments reads the task type label and the task
 * id, toggles the loading view, and calls the private loader. The loader chooses a service class,
 * command and token by task type and asks the view for page 1, up to 100 rows. The view returns
 * results through the public loadIncidents overload, which switches the empty-state view and shows
 * the list.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Base.InterfaceBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.ui.Quality.FollowPointDetailActivity;
import tw.pelrolio.android.ui.Quality.contract.PointIncidentContract;

/**
 * 任务 明细 的 任务相关事故 逻辑处理者
 */
public class TaskIncidentPresenter implements PointIncidentContract.Presenter {
    private final PointIncidentContract.View2 view;
    private String tpId; // 任务Id
    private String taskType; // 任务类型

    public TaskIncidentPresenter(PointIncidentContract.View2 view) {
        this.view = view;
    }


    @Override
    public void restoreArguments(Bundle args) {

        this.taskType = args.getString("mTaskType");
        this.tpId = args.getString(FollowPointDetailActivity.mTpId);
        // 展示事故
        view.showLoading();
        // The loading view is hidden right after it is shown, before the query is sent.
        view.hideLoading();
        loadIncidents();
    }

    /**
     * 加载事故
     */
    private void loadIncidents() {

        InterfaceBean interfaceBean = new InterfaceBean();
        // taskType must be non-null for this switch. A label with no matching case still queries,
        // using an InterfaceBean with nothing set.
        switch (taskType) {
            // Plan and temporary tasks use the _Cp incident command.
            case "计划任务":
            case "临时任务":
                interfaceBean.setmToken("20190306ComprehensiveInspectionManage_bl");
                interfaceBean.setmClass("ComprehensiveInspectionManage_bl");
                interfaceBean.setmCommand("FollowUp_TaskIncident_Cp");
                break;
            // The three patrol labels share the _Patrol command.
            case "公区巡查":
            case "空房巡查":
            case "装修巡查":
                interfaceBean.setmToken("20190320ComprehensiveInspectionPatrolManage_bl");
                interfaceBean.setmClass("ComprehensiveInspectionPatrolManage_bl");
                interfaceBean.setmCommand("FollowUp_TaskIncident_Patrol");
                break;
            // The four environment labels share the _Ambient command.
            case "环境保洁":
            case "绿化养护":
            case "四害消杀":
            case "垃圾清运":
                interfaceBean.setmToken("20190505ComprehensiveInspectionEnvironmentManage_bl");
                interfaceBean.setmClass("ComprehensiveInspectionEnvironmentManage_bl");
                interfaceBean.setmCommand("FollowUp_TaskIncident_Ambient");
                break;
            case "安全巡更":
                interfaceBean.setmToken("20190428ComprehensiveInspectionSafeManage_bl");
                interfaceBean.setmClass("ComprehensiveInspectionSafeManage_bl");
                interfaceBean.setmCommand("FollowUp_TaskIncident_Safe");
                break;
        }

        // This asks for one page of at most 100 incidents.
        view.queryIncidents(interfaceBean, tpId, 1, 100);
    }

    @Override
    public void loadIncidents(List<PointIncident> pointIncidents) {

        if (pointIncidents == null) {
            pointIncidents = new ArrayList<>();
        }
        // An empty list shows the tab-position view and a non-empty one hides it, the opposite of
        // the device list presenter.
        view.setTabPosition(pointIncidents.size() == 0 ? View.VISIBLE : View.GONE);
        view.showIncidents(pointIncidents);
    }

}
