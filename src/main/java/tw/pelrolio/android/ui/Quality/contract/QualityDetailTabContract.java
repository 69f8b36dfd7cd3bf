/*
 * A presenter handles the starting Intent. The view builds its action bar and tabs and sets a
 * fragment from an instance id, an int source type and a detail bean.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Quality.QualityDetailBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface QualityDetailTabContract {

    interface View2 extends BaseView {
        void initActionBar();

        void initTabLayout();

        void setFragment(String instanceId, int sourceType, QualityDetailBean bean);

    }


    interface Presenter {
        void handleIntent(Intent intent);
    }

}
