/*
 * Defines the five-step push check screen. The presenter resets the marks and starts step 1. Each
 * step's outcome comes back through its passed or failed method, and the presenter then has the
 * view start the next step or show repair text. finishCheck ends the run.
 */
package tw.pelrolio.android.ui.JPushCheck;

import tw.pelrolio.android.ui.Base.contract.BaseView;

/** 推送检测: the view that JPushCheckActivity implements and JPushCheckPresenter. */
public interface JPushCheckContract {

    interface View extends BaseView {
        void initActionBar();

        void initListener();

        void initSystemInfo();

        void setBtnPushCheckVisible(int visible);

        void startCheckStep1();

        void startCheckStep2();

        void startCheckStep3();

        void startCheckStep4();

        void startCheckStep5();

        void showRepairMsg(String message);

        void setTvLoginUserText(String text);

        /**
         * resId is the image for the step's mark; a new run passes 0 for all five steps.
         */
        void setSetpStatus(int step, int resId);
    }

    interface Presenter {
        void start();

        void startCheck();

        void step1Passed();

        void step1Failed();

        void step2Passed();

        void onGetAliasFailed(int errorCode);

        void setAlias(String alias);

        boolean isStep3Ok();

        void step3Passed();

        void step3Failed();

        void step4Passed();

        void step4Failed();

        void step5Failed();

        void finishCheck(boolean passed);
    }
}
