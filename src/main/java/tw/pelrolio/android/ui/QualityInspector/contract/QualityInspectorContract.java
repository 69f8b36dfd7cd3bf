/*
 * Declares the 品质督查 plan list. The presenter decides what to show and where to go, and the view
 * performs the navigation and dialogs. refresh() fills the list and the empty text, onItemClick
 * opens the collect screen through QualityInspectorCollectActivity(bean), and upload ends in
 * either showUpDialog or toUploadActivity.
 */
package tw.pelrolio.android.ui.QualityInspector.contract;

import java.util.List;

import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/** 品质督查 plan list: the view that QualityInspectorActivity implements and its presenter. */
public interface QualityInspectorContract {

    interface View2 extends BaseView {
        void initActionBar();

        void initRecycleView();

        void initListener();

        void setRlNoContentText(String RlNoContentText);

        void setNoContentVisible(int NoContentVisible);

        void setPlanList(List<QualityInspectorBean> PlanList);

        void QualityInspectorCollectActivity(QualityInspectorBean mQualityInspectorBean);

        void showToolDialog();

        void toDownloadNewActivity();

        void showUpDialog();

        void toUploadActivity();
    }

    interface Presenter {
        void init();

        void refresh();

        void onRightClick();

        void download();

        void upload();

        void onItemClick(QualityInspectorBean bean);

        void completeTask(QualityInspectorBean bean);
    }
}
