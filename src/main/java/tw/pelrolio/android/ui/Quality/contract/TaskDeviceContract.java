/*
 * The presenter handles the Intent. The view builds the action bar, a tab layout from a default
 * position and tab count, and a fragment for an instance id and a device bean.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface TaskDeviceContract {

    interface View2 extends BaseView {
        void initActionBar();

        void initTabLayout(int defaultTabPosition, int tabSize);

        void setFragment(String instanceId, DeviceBean bean);
    }

    interface Presenter {
        void handleIntent(Intent intent);
    }

}
