/*
 * Declares the contracts for the point search detail tabs; the presenter reads the Intent and the
 * view builds its tabs from a QR-code text and an organ ID.
 */
package tw.pelrolio.android.ui.Search.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface PointSearchDetailContract {

    interface SearchTabView extends BaseView {

        //初始化actionbar
        void initActionBar();

        //初始化tab
        void initTab(String EwmInfo, String organID);

        //退出
        void exit();
    }

    interface SearchTabPresenter {
        //解析intent
        void init(Intent intent);
    }
}
