/*
 * Contract for the read-only standard guide. The presenter reads one standard from the Intent and
 * pushes each of its six fields to the view through its own setter. When there is no standard it
 * shows a message and calls exit.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * Read-only guide of one inspection standard: the view of LineRoomInspectionGuideActivity and its
 * presenter.
 */
public interface LineRoomInspectionGuideContract {

    interface LineRoomInspectionGuideView extends BaseView {
        void initActionBar();

        void exit();

        void setTvStandardCodeText(String text);

        void setTvBelongProfessionText(String text);

        void setTvImportanceText(String text);

        void setTvStandardContentText(String text);

        void setTvInspectionMethodText(String text);

        void setTvAllowDeviationText(String text);
    }

    interface LineRoomInspectionGuidePresenter {
        void init(Intent intent);
    }
}
