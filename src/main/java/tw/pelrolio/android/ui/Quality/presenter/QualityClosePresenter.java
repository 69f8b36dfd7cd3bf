/*
 * Drives the close-task screen. It reads the task type and a parcelled QualityBean from the
 * launching Intent and fills in the plan name, plan number and responsible person. It then sends a
 * close request with the chosen reason codes and the entered text. Reason options are fetched once
 * through the view and cached in reasons, so later requests reopen the dialog from the cache.
 * loadReasons must run before showText, because showText refuses to submit while reasonCodes is
 * empty.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.QualityReasonBean;
import tw.pelrolio.android.ui.Quality.contract.TaskCloseContract;
import tw.pelrolio.android.util.StringUtils;

public class QualityClosePresenter implements TaskCloseContract.Presenter {

    private TaskCloseContract.View2 view;

    private String taskType;
    private QualityBean qualityBean;

    private List<QualityReasonBean> reasons;
    /**
     * Holds the codes of the selected reasons joined with no separator. It stays null until
     * loadReasons first runs.
     */
    private String reasonCodes;

    public QualityClosePresenter(TaskCloseContract.View2 view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        taskType = intent.getStringExtra("mTaskType");
        qualityBean = intent.getParcelableExtra("mQualityBean");


        view.initActionBar();
        view.initListener();

        // The action bar and listeners are set up before this check, so the screen is ready when
        // it shows the error and closes itself one second later.
        if (qualityBean == null) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        bindPlanInfo();
    }

    private void bindPlanInfo() {
        view.setTvPlanNameText(StringUtils.isEmpty(qualityBean.getPlanName()) ? "无" : qualityBean.getPlanName());
        view.setTvPlanNumText(StringUtils.isEmpty(qualityBean.getTaskNO()) ? "无" : qualityBean.getTaskNO());
        // Falls back from the user name to the role name, then to an empty string. Plan name and
        // number fall back to "无" instead.
        view.setTvUsernameText(StringUtils.isEmpty(qualityBean.getTaskUserName()) ? StringUtils.isEmpty(qualityBean.getTaskRoleName()) ? "" : qualityBean.getTaskRoleName() : qualityBean.getTaskUserName());
    }

    @Override
    public void showLoading() {
        // On the first call the view is asked to fetch the reasons. showReasons stores the result
        // and calls back here, so the dialog then opens with that list and an empty preselection.
        if (reasons == null)
            view.getCloseReason();
        else
            view.showReasonDialog(reasons, new ArrayList<QualityReasonBean>());
    }

    @Override
    public void showReasons(List<QualityReasonBean> reasons) {
        this.reasons = reasons;
        showLoading();
    }

    @Override
    public void loadReasons(List<QualityReasonBean> list) {
        if (list == null)
            list = new ArrayList<>();
        StringBuilder names = new StringBuilder("");
        // Resetting the codes here means each selection replaces the previous one instead of
        // extending it.
        reasonCodes = "";
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                QualityReasonBean bean = list.get(i);
                if (bean != null) {
                    // Names are joined with commas for display, but codes are joined with nothing.
                    // For example, names X,Y with codes 1,2 show "X,Y" and store "12".
                    names.append(bean.getTypeName());
                    reasonCodes += bean.getTypeCode();
                    if (i != size - 1)
                        names.append(",");
                }
            }
        }
        view.setTvReasonText(names.toString());
    }

    @Override
    public void showText(String content) {
        if (StringUtils.isEmpty(reasonCodes)) {
            view.showMsg("请选择关闭原因");
            return;
        }
        // The request is reached only when at least one reason code has been picked. It reuses the
        // task type and task id taken from the Intent.
        view.getCloseTask(taskType, qualityBean.getTaskId(), reasonCodes, content);
    }
}
