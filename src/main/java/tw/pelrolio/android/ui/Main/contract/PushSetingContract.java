/*
 * Pairs the push-setting screen's view, which sets up its bar and listeners and shows a switch and
 * a date, with a presenter that initialises it and saves both values.
 */
package tw.pelrolio.android.ui.Main.contract;

import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * 推送设置contract
 */
public interface PushSetingContract {
    interface PushSetingView extends BaseView {
        void initActionBar();
        void initListener();
        void setSwPzCheck(boolean isChecked);
        void setEdPzText(String date);
    }

    interface PushSetingPresenter {
        void init();

        void savePushSetting(String date, boolean isChecked);
    }
}
