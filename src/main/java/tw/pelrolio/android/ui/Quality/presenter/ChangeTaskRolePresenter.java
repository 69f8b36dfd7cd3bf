/*
 * Drives a screen that reassigns a quality task's role and its responsible users, and keeps the
 * chosen role codes and user codes as comma-joined strings for submission. handleIntent reads the
 * task type and the QualityBean, prepares the view and shows the current role and user names; if
 * there is no bean, it shows a message and exits after one second. Both pickers fetch and then
 * cache: showLoading and hideLoading ask the view to fetch when their cache is null. The view
 * hands the result back through showRoles or showUsers, which cache it and call back to open the
 * dialog. Choosing roles drops the cached users.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Quality.contract.TaskRoleChangeContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * 设备异常 的 修改岗位责任人 逻辑处理者
 */
public class ChangeTaskRolePresenter implements TaskRoleChangeContract.Presenter {
    private TaskRoleChangeContract.View2 view;
    /**
     * These hold the comma-separated codes built by loadUsers and loadRoles. They stay null until
     * one of those methods or a reset runs, and showEmpty passes them to the view unchanged.
     */
    private String taskType, userCodes, roleCodes;
    private QualityBean quality;
    /**
     * These cache the last non-empty lists the view delivered. A null value means the next picker
     * request fetches again instead of opening the dialog.
     */
    private List<RoleBean> roles;
    private List<RegisterUserBean> users;

    /**
     * 构造函数
     */
    public ChangeTaskRolePresenter(TaskRoleChangeContract.View2 view) {
        this.view = view;
    }

    /**
     * 处理界面参数
     */
    @Override
    public void handleIntent(Intent intent) {
        // 任务类型
        taskType = intent.getStringExtra("mTaskType");
        // 质检对象
        quality = (QualityBean) intent.getParcelableExtra("mQualityBean");
        // These calls run before the null check, so they happen even when the screen is about to
        // close.
        view.initActionBar();
        view.initListener();
        if (quality == null) {
            view.showMsg("参数错误");
            // The call to view.exit() is delayed by 1000 ms, leaving the message on screen for a
            // second. The return stops showOldDuty from reading a null quality.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        showOldDuty();
    }

    @Override
    public void showRoles(List<RoleBean> roles) {
        // A null or empty list only shows a message and leaves the cache as it was, so a null
        // cache still triggers a fetch on the next showLoading.
        if (StringUtils.isEmpty(roles)) {
            view.showMsg("没有岗位可以选择");
        } else {
            this.roles = roles;
            showLoading();
        }
    }

    /**
     * 加载岗位
     */
    @Override
    public void showLoading() {
        // If nothing is cached yet, the view is asked to fetch roles, and it is expected to answer
        // through showRoles, which calls this method again with the cache filled.
        if (roles == null) {
            view.getNewDutyList();
        } else {
            view.showRolesDialog(roles, new ArrayList<RoleBean>());
        }
    }

    /**
     * 显示选中的岗位
     */
    @Override
    public void loadRoles(List<RoleBean> roles) {
        if (roles == null) {
            roles = new ArrayList<>();
        }
        // 显示岗位
        StringBuilder s1 = new StringBuilder("");
        StringBuilder s2 = new StringBuilder("");
        roleCodes = "";
        // Changing roles discards the cached users, so hideLoading calls getUserInfo with the new
        // roleCodes instead of reusing users fetched for the old roles.
        this.users = null;
        if (roles.size() > 0) {
            int size = roles.size();
            for (int i = 0; i < size; i++) {
                RoleBean role = roles.get(i);
                if (role != null) {
                    s1.append(role.getRoleName());
                    s2.append(role.getRoleCode());
                    // A separator is added after every index except the last. For example, roles A
                    // (code 1) and B (code 2) give the names "A,B" and the codes "1,2".
                    if (i != size - 1) {
                        s1.append(",");
                        s2.append(",");
                    }
                }
            }
            // When the list is null or empty, roleCodes stays "".
            roleCodes = s2.toString();
        }
        view.setTvRolesText(s1.toString());
    }

    @Override
    public void loadUsers(List<RegisterUserBean> users) {
        if (users == null) {
            users = new ArrayList<>();
        }
        // 显示责任人
        StringBuilder s1 = new StringBuilder("");
        StringBuilder s2 = new StringBuilder("");
        userCodes = "";
        if (users.size() > 0) {
            int size = users.size();
            for (int i = 0; i < size; i++) {
                RegisterUserBean role = users.get(i);
                if (role != null) {
                    s1.append(role.getUserName());
                    s2.append(role.getUserCode());
                    // The list is joined the same way as the roles. For example, users Li (code 7)
                    // and Wang (code 9) give the text "Li,Wang" and the userCodes "7,9".
                    if (i != size - 1) {
                        s1.append(",");
                        s2.append(",");
                    }
                }
            }
            userCodes = s2.toString();
        }
        view.setTvUserText(s1.toString());
    }

    /**
     * 提交岗位责任人修改
     */
    @Override
    public void showEmpty() {
        // The task id comes from the QualityBean and the task type from the intent. The code
        // strings are "" after a reset or an empty selection.
        view.toChangeTaskRole(quality.getTaskId(), taskType, roleCodes, userCodes);
    }

    /**
     * 重置已选岗位
     */
    @Override
    public void hideEmpty() {
        // Clearing the roles cache makes the next showLoading fetch roles again. The cached users
        // are left untouched here.
        roleCodes = "";
        roles = null;
        view.setTvRolesText("");
    }

    /**
     * 重置已选责任人
     */
    @Override
    public void finishView() {
        // This clears only the user selection and cache; the roles and roleCodes stay as they
        // were.
        userCodes = "";
        users = null;
        view.setTvUserText("");
    }

    /**
     * 加载人员
     */
    @Override
    public void hideLoading() {
        if (users == null) {
            // Users are fetched for whatever roleCodes holds at this moment, so the roles should
            // be chosen first.
            view.getUserInfo(roleCodes);
        } else {
            view.showUserDialog(users, new ArrayList<RegisterUserBean>());
        }
    }

    @Override
    public void showUsers(List<RegisterUserBean> users) {
        if (StringUtils.isEmpty(users)) {
            view.showMsg("没有责任人可以选择");

        } else {
            this.users = users;
            hideLoading();
        }
    }

    /***
     * 显示原岗位和原责任人
     */
    private void showOldDuty() {
        // A task role name or user name that is null or empty is shown as "".
        view.setOldDutyText(StringUtils.isEmpty(quality.getTaskRoleName()) ? "" : quality.getTaskRoleName());
        view.setOldLiableUserText(StringUtils.isEmpty(quality.getTaskUserName()) ? "" : quality.getTaskUserName());
    }
}
