/*
 * Contract between the inspected-room detail screen and its presenter. init reads the Intent and
 * sets up the view. The right-hand text leads to showDialog, and confirmComplete marks the room
 * changed and closes the screen.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * One inspected room (drawings, objects, problems): the view of LineRoomInspectionDetailActivity
 * and its presenter.
 */
public interface LineRoomInspectionDetailContract {

    interface LineRoomInspectionDetailView extends BaseView {
        void initActionBar();

        void initTabLayout();

        void initListener();

        void setTvTitleText(String title);

        /**
         * Takes a View visibility constant; the presenter passes GONE for a room whose IsUpdate is
         * already 1.
         */
        void setTvRightTextVisible(int visible);

        void setFragment(RoomObjectStandardBean roomObjectStandardBean, InspectionRoomBean inspectionRoomBean);

        void exit();

        void showDialog();
    }

    interface LineRoomInspectionDetailPresenter {
        void init(Intent intent);

        void onRightTextClick();

        void confirmComplete();
    }
}
