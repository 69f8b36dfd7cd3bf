/*
 * Defines the view and presenter for registering one 绿化养护 point. The presenter loads the point
 * from the intent's ids and fills the title and tabs. Before completion it sums up the point's
 * standards in the dialog text.
 */
package tw.pelrolio.android.ui.Green.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Green.GreenPoint;

/**
 * 绿化养护 registration of one point: its tabs and completing the point.
 */
public interface GreenObjectContract {

    interface GreenObjectView {
        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void exit();

        void setTvToolbarTitleText(String text);

        /**
         * isScan comes from the launching intent and is false when the extra is absent.
         */
        void setFragmentData(GreenPoint point, boolean isScan);

        void showDialog(String tipText);
    }

    interface GreenObjectPresenter {
        void init(Intent intent);

        void onCompleteClick();

        void completePoint();
    }
}
