/*
 * Supports changing a task's duty role and liable user. The view fetches roles, and users by room
 * type, shows selection dialogs and the old values, and sends the change with task id, type, new
 * duty person and reason. The presenter handles the Intent and receives roles and users.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface TaskRoleChangeContract {
    interface View2 extends BaseView {


        void getNewDutyList();

        void setTvRolesText(String rolesName);

        void getUserInfo(String roomType);

        void setTvUserText(String loginName);

        /**
         * Each dialog takes the candidate list plus an ArrayList of current selections.
         */
        void showRolesDialog(List<RoleBean> rolesFilter, ArrayList<RoleBean> roleSelect);

        void showUserDialog(List<RegisterUserBean> filteredUsers, ArrayList<RegisterUserBean> selected);

        void toChangeTaskRole(String taskId, String type, String dutyManNew, String reason);

        void initListener();

        void exit();

        void setOldDutyText(String roleName);

        void setOldLiableUserText(String loginName);

        void initActionBar();

    }

    interface Presenter {


        void showLoading();

        void handleIntent(Intent intent);

        void showRoles(List<RoleBean> bean);

        /**
         * Loading and empty states each have their own show and hide call.
         */
        void hideLoading();

        void loadRoles(List<RoleBean> bean);

        void showEmpty();

        void showUsers(List<RegisterUserBean> beans);

        void hideEmpty();

        void loadUsers(List<RegisterUserBean> beans);

        /**
         * Clears the chosen new user.
         */
        void finishView();


    }

}
