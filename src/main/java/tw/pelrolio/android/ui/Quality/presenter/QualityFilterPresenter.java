/*
 * Sets up the filter screen for one task category and then opens the task list with the chosen
 * conditions. handleIntent reads the category, fills in a default date range, and sets the
 * sub-type labels, their visibility and the default targetType for that category. The user picker
 * and the role picker follow the same pattern. showLoading and hideLoading fetch the list through
 * the view once. showUsers and showRoles cache it and re-enter to open the dialog. loadUsers and
 * loadRoles turn the selection into display names plus concatenated codes. showThreeFields hands
 * all of this stored state to the list screen.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Quality.contract.QualityListContract;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

public class QualityFilterPresenter implements QualityListContract.Presenter {

    private QualityListContract.View2 view;

    private String taskType;

    private List<RegisterUserBean> users;
    private List<RoleBean> roles;

    private String targetType;
    private String status;// 任务执行情况
    private String userCodes;// 责任人
    private String roleCodes;// 责任人角色

    public QualityFilterPresenter(QualityListContract.View2 view) {
        this.view = view;

        // These defaults let the list open without the user touching any filter: status is "已逾期"
        // and no user or role codes are set.
        status = "已逾期";
        userCodes = "";
        roleCodes = "";
    }

    @Override
    public void handleIntent(Intent intent) {
        taskType = intent.getStringExtra("mTaskType");

        view.initActionBar(taskType);
        view.initListener();
        initTypeViews();
    }

    /**
     * The end date is today. The start date comes from DateUtils.getStartDate in the same
     * yyyy-MM-dd form.
     */
    private void initTypeViews() {//根据任务类型初始化筛选条件
        view.setTvStartTimeText(DateUtils.getStartDate("yyyy-MM-dd"));
        view.setTvEndTimeText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));

        // taskType comes straight from the Intent. A switch on a null String throws
        // NullPointerException. An unknown category leaves targetType null and the layout
        // unchanged.
        switch (taskType) {
            case "品质任务跟进":
                targetType = "计划任务";
                view.setType1Text("计划任务");
                view.setType2Text("临时任务");
                view.setLlType2Visible(View.GONE);
                view.setType3Text("");
                view.setType3Visible(View.GONE);
                view.setType4Visible(View.GONE);
                break;
            case "设备任务跟进":
                targetType = "设备巡检";
                view.setType1Text("设备巡检");
                view.setType2Text("设备维保");
                view.setLlType2Visible(View.GONE);
                view.setType3Text("");
                view.setType3Visible(View.GONE);
                view.setType4Visible(View.GONE);
                break;
            case "巡查任务跟进":
                targetType = "公区巡查";
                view.setType1Text("公区巡查");
                view.setType2Text("空房巡查");
                view.setType3Text("装修巡查");
                // Unlike the other cases, this one leaves LlType2 visibility alone. It sets type4
                // to INVISIBLE, which keeps its layout space while hiding it.
                view.setType3Visible(View.VISIBLE);
                view.setType4Visible(View.INVISIBLE);
                break;
            case "安全任务跟进":
                targetType = "安全巡更";
                view.setType1Text("安全巡更");
                view.setType2Text("消防巡检");
                view.setLlType2Visible(View.GONE);
                view.setType3Text("");
                view.setType3Visible(View.GONE);
                view.setType4Visible(View.GONE);
                break;
            case "环境任务跟进":
                targetType = "环境保洁";
                view.setType1Text("环境保洁");
                view.setType2Text("绿化养护");
                view.setLlType2Visible(View.VISIBLE);
                view.setType3Text("四害消杀");
                view.setType3Visible(View.VISIBLE);
                view.setType4Visible(View.VISIBLE);
                break;
            case "督查任务跟进":
                targetType = "品质督查";
                // For supervision the whole sub-type group is hidden and no labels are set, so
                // only the default target type is sent.
                view.setLLTypeVisible(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showText(String status) {
        // This only stores the chosen status. Nothing is reloaded until showThreeFields builds the
        // list request.
        this.status = status;
    }

    @Override
    public void showSelectedText(String targetType) {
        // Replaces the category default set in initTypeViews with the sub-type the user picked.
        this.targetType = targetType;
    }

    @Override
    public void showLoading() {
        // A null users field means the list has never been fetched. After showUsers it is never
        // null again, so later calls reuse the cache with an empty preselection.
        if (users == null)
            view.getUserInfo();
        else
            view.showUserDialog(users, new ArrayList<RegisterUserBean>());
    }

    @Override
    public void hideLoading() {
        // Same pattern as showLoading, but for community roles, using the roles cache and
        // showRoles.
        if (roles == null)
            view.getCommunityRoles();
        else
            view.showRolesDialog(roles, new ArrayList<RoleBean>());
    }

    @Override
    public void showUsers(List<RegisterUserBean> users) {
        // Empty input is stored as an empty list. This keeps users non-null, so the following
        // showLoading opens the dialog instead of asking the view to fetch again.
        this.users = StringUtils.isEmpty(users) ? new ArrayList<RegisterUserBean>() : users;

        showLoading();
    }

    @Override
    public void showRoles(List<RoleBean> roles) {
        this.roles = StringUtils.isEmpty(roles) ? new ArrayList<RoleBean>() : roles;

        hideLoading();
    }

    @Override
    public void loadUsers(List<RegisterUserBean> list) {
        if (list == null)
            list = new ArrayList<>();
        StringBuilder names = new StringBuilder("");
        // Codes are reset and then concatenated with no separator, while names are comma-joined.
        // For example, users A(01) and B(02) show "A,B" and store "0102".
        userCodes = "";
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                RegisterUserBean bean = list.get(i);
                if (bean != null) {
                    names.append(bean.getUserName());
                    userCodes += bean.getUserCode();
                    if (i != size - 1)
                        names.append(",");
                }
            }
        }
        view.setTvUserText(names.toString());
    }

    @Override
    public void loadRoles(List<RoleBean> list) {
        if (list == null)
            list = new ArrayList<>();
        StringBuilder names = new StringBuilder("");
        // Same reset-and-concatenate rule as loadUsers, applied to role names and role codes.
        roleCodes = "";
        if (list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                RoleBean bean = list.get(i);
                if (bean != null) {
                    names.append(bean.getRoleName());
                    roleCodes += bean.getRoleCode();
                    if (i != size - 1)
                        names.append(",");
                }
            }
        }
        view.setTvRolesText(names.toString());
    }

    @Override
    public void showThreeFields(String taskNo, String startTime, String endTime) {//跳转列表，条件
        // The title passed is the category plus "列表", for example "设备任务跟进列表". The list presenter
        // in this document picks its data source by checking the title for "督查" or "设备".
        view.toQualityListActivity(taskType + "列表", targetType, status, taskNo, userCodes, roleCodes, startTime, endTime);
    }
}
