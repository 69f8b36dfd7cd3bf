/*
 * Pairs the view and presenter of one 垃圾清运 point. init loads the point or exits, onCompleteClick
 * shows a summary dialog, and completePoint saves the point's result.
 */
package tw.pelrolio.android.ui.Trash.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Trash.TrashPoint;

/**
 * 垃圾清运 registration of one point: its tabs and completing the point.
 */
public interface TrashObjectContract {

    interface View {
        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void exit();

        void setTvToolbarTitleText(String text);

        void setFragmentData(TrashPoint point, boolean isScan);

        void showDialog(String tipText);
    }

    interface Presenter {
        void init(Intent intent);

        void onCompleteClick();

        void completePoint();
    }
}
