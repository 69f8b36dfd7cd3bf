/*
 * Declares the calls of one point's registration screen and the presenter steps that check and
 * complete the point.
 */
package tw.pelrolio.android.ui.pubLick.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Publick.PublicPointBean;

/**
 * 公区巡查 registration of one point: its tabs and completing the point.
 */
public interface PubLickObjectContract {

    interface View {
        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void exit();

        void setTvToolbarTitleText(String text);

        void setFragmentData(PublicPointBean point, boolean isScan);

        /**
         * Receives the unqualified and unchecked summary that completeClick builds.
         */
        void showDialog(String tipText);
    }

    interface Presenter {
        void init(Intent intent);

        void completeClick();

        /**
         * Writes the point's result; it relies on init having found the point.
         */
        void completePoint();
    }
}
