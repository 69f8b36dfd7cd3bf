/*
 * Splits a filter screen that leads on to a quality list into a view and a presenter. The view
 * shows start and end times, user and role text, type rows and selection dialogs. The presenter
 * handles the Intent and receives users and roles to show or load.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface QualityListContract {
    interface View2 extends BaseView {


        void setTvStartTimeText(String startTime);

        void setTvEndTimeText(String endTime);

        void getUserInfo();

        void setTvUserText(String username);

        void getCommunityRoles();

        void setTvRolesText(String roles);


        /**
         * Each dialog takes the full list plus a separate ArrayList of those already selected.
         */
        void showUserDialog(List<RegisterUserBean> filteredUsers, ArrayList<RegisterUserBean> selected);

        void showRolesDialog(List<RoleBean> rolesBeans, ArrayList<RoleBean> selected);


        void initActionBar(String type);

        void initListener();

        /**
         * Takes eight String arguments in a fixed order, and swapping any two still compiles.
         */
        void toQualityListActivity(String type, String visibility, String flowstate, String timeStart,String timeEnd,
                                   String username, String roleName, String instanceId);

        void setType1Text(String type);

        void setType2Text(String planName);

        void setType3Text(String loginName);

        /**
         * These visibility setters take an int, not a boolean.
         */
        void setLlType2Visible(int visible);

        void setLLTypeVisible(int visible);

        void setType3Visible(int visible);

        void setType4Visible(int visible);
    }

    interface Presenter {
        void showLoading();

        void handleIntent(Intent intent);

        void showUsers(List<RegisterUserBean> body);

        void showText(String realname);

        void showThreeFields(String textOne, String textTwo, String textThree);

        void hideLoading();

        void showRoles(List<RoleBean> body);

        void showSelectedText(String planName);

        void loadUsers(List<RegisterUserBean> users);

        void loadRoles(List<RoleBean> roles);

    }

}
