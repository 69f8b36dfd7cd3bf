/*
 * Declares the two halves of the point registration screen. The presenter's init drives the view's
 * setup calls and then either exits or fills the title and the fragments. checkComplete asks the
 * view for a dialog, and completePoint stores the point.
 */
package tw.pelrolio.android.ui.secure.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Secure.SecurePoint;

/**
 * 安全巡更 registration of one point: its tabs and completing the point.
 */
public interface SecureObjectContract {

    interface SecureObjectView {
        void initActionBar();

        void initTabLayoutBar();

        void initListener();

        void exit();

        void setTvToolbarTitleText(String text);

        void setFragmentData(SecurePoint point, boolean isScan);

        void showDialog(String tipText);
    }

    interface SecureObjectPresenter {
        void init(Intent intent);

        void checkComplete();

        void completePoint();
    }
}
