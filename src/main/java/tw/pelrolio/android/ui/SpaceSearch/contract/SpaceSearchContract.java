/*
 * Declares the two sides of the space record detail screen: a presenter that is fed by the
 * launching Intent and by a fetched detail bean, and a view that it drives to load, show or exit.
 */
package tw.pelrolio.android.ui.SpaceSearch.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordDetailBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface SpaceSearchContract {
    interface Presenter {
        void initFromIntent(Intent intent);
        void showDetail(SpaceRecordDetailBean bean);

    }

    interface View2 extends BaseView {

        void exit();

        void getSpaceRecordDetail(String spaceId, String taskId);

        void setDetailData(SpaceRecordDetailBean bean);
        void initListener();

        void initActionBar(boolean isXj);
    }
}
