/*
 * Splits a task-closing screen into a view and a presenter. The view fetches close reasons, shows
 * them in a dialog, shows user and plan text, sends the close request and exits. The presenter
 * handles the Intent and receives the reasons.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityReasonBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface TaskCloseContract {
    interface View2 extends BaseView {


        void getCloseReason();

        void setTvReasonText(String reasonText);

        /**
         * The two middle Strings carry no descriptive names, so their meaning is set by position
         * alone.
         */
        void getCloseTask(String instanceId, String s, String s1, String reasonBeanId);

        void setTvUsernameText(String username);

        void setTvPlanNumText(String planNumber);

        void setTvPlanNameText(String remark);

        void initListener();

        void exit();

        void showReasonDialog(List<QualityReasonBean> list, ArrayList<QualityReasonBean> beans);

        void initActionBar();

    }

    interface Presenter {

        void showLoading();

        void handleIntent(Intent intent);

        void showReasons(List<QualityReasonBean> body);

        void showText(String remark);

        void loadReasons(List<QualityReasonBean> reasons);
    }

}
