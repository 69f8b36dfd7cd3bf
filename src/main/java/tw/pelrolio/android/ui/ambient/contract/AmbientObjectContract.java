/*
 * View and presenter contract for registering one point. init resolves the point from the intent,
 * and completion first goes through showDialog with a summary text before completePoint is called.
 */
package tw.pelrolio.android.ui.ambient.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;

/**
 * 环境保洁 registration of one point: its tabs and completing the point.
 */
public interface AmbientObjectContract {

    interface AmbientObjectView {
        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void exit();

        void setTvToolbarTitleText(String text);

        void setFragmentData(AmbientPoint point, boolean isScan);

        void showDialog(String tipText);
    }

    interface AmbientObjectPresenter {
        void init(Intent intent);

        void onCompleteClick();

        void completePoint();
    }
}
