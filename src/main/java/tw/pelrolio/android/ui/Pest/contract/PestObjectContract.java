/*
 * Pairs the point registration view and presenter: init reads the launching Intent, and the
 * complete click is kept separate from the completion itself. The view sets the title, hands the
 * point and a scan flag to its tabs, and shows a tip dialog.
 */
package tw.pelrolio.android.ui.Pest.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Pest.PestPoint;

/**
 * 四害消杀 registration of one point: its tabs and completing the point.
 */
public interface PestObjectContract {

    interface View2 {
        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void exit();

        void setTvToolbarTitleText(String text);

        void setFragmentData(PestPoint point, boolean isScan);

        void showDialog(String tipText);
    }

    interface Presenter {
        void init(Intent intent);

        void onCompleteClick();

        void completePoint();
    }
}
