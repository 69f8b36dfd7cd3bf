/*
 * Defines the 绿化养护 task list screen and its presenter. The presenter loads the stored tasks into
 * the view and sends the tool dialog's download and upload choices to other screens. It also
 * stamps a task as started or completed before handing it back to the view.
 */
package tw.pelrolio.android.ui.Green.contract;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;

/**
 * 绿化养护 task list: the view that GreenActivity implements and the presenter that drives it.
 */
public interface GreenListContract {

    interface GreenListView {
        void initActionBar();

        void initRecycleView();

        void initListener();

        void showToolDialog();

        void setRlNoContentText(String text);

        void setNoContentVisible(int visibility);

        void setPlanList(List<GreenBean> list);

        void toDownloadNewActivity();

        /**
         * The presenter shows this dialog instead of calling toUploadActivity when offline reports
         * belong to stored tasks.
         */
        void showUpDialog();

        void toUploadActivity();

        void toGreenDetailActivity(GreenBean bean);
    }

    interface GreenListPresenter {
        void init();

        void refresh();

        void onToolClick();

        void download();

        void upload();

        void itemClick(GreenBean bean);

        void completeTask(GreenBean bean);
    }
}
