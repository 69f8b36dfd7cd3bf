/*
 * Declares the 安全巡更 list screen's calls and the user actions its presenter handles. It matches
 * PubLickContract member for member, with onToolClick, onPlanClick and completePlan in place of
 * toolClick, itemClick and completeTask, and without the point-coverage navigation.
 */
package tw.pelrolio.android.ui.secure.contract;

import java.util.List;

import tw.pelrolio.android.bean.Secure.SecureBean;

/**
 * 安全巡更 task list: the view that SecureActivity implements and the presenter that drives it.
 */
public interface SecureContract {

    interface SecureView {
        void initActionBar();

        void initRecycleView();

        void initListener();

        void showToolDialog();

        void setRlNoContentText(String text);

        /**
         * Takes a View visibility value, for example View.VISIBLE or View.GONE.
         */
        void setNoContentVisible(int visibility);

        void setPlanList(List<SecureBean> list);

        void toDownloadNewActivity();

        void showUpDialog();

        void toUploadActivity();

        void toSecureDetailActivity(SecureBean bean);
    }

    interface SecurePresenter {
        void init();

        void loadPlanList();

        void onToolClick();

        void download();

        void upload();

        void onPlanClick(SecureBean bean);

        /**
         * Receives the whole task bean, so the presenter can change it in place.
         */
        void completePlan(SecureBean bean);
    }
}
