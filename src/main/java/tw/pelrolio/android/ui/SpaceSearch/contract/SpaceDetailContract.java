package tw.pelrolio.android.ui.SpaceSearch.contract;

import android.content.Intent;
import android.os.Bundle;

import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * Contract for the space detail screen with its three tabs.
 */
public interface SpaceDetailContract {

    interface Presenter {
        void initFromIntent(Intent intent);

        void switchTab(int position);
    }

    interface View2 extends BaseView {
        void initActionBar();

        void initTablayout();

        void initListener();

        /** The arguments of all three tabs. */
        void setFragment(Bundle bundle);

        /** The arguments of the inspection tab, marked as inspection records. */
        void setXunJianFragment(Bundle bundle);
    }
}
