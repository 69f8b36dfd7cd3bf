/*
 * Pairs the rectified-room detail screen with its presenter, which starts the screen from an
 * Intent. The presenter reads the room and its standard, then has the view build its action bar,
 * tabs and listeners and pass both beans to the fragments, or close.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * One rectified room (drawings, pending and resolved problems): the view of
 * LineInspectionReformDetailActivity and its presenter.
 */
public interface LineInspectionReformContract {

    interface LineInspectionReformView extends BaseView {
        void initActionBar(String title);

        void initTabLayout();

        void initListener();

        void exit();

        /**
         * Receives the standard and the room that the tab fragments read from their arguments.
         */
        void setFragment(RectifyRoomStandardBean bean, RectifyRoomBean bean1);
    }

    interface LineInspectionReformPresenterI {
        void init(Intent intent);
    }
}
