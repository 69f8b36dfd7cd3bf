/*
 * Keeps no state but the alias the view reports, and turns each step's outcome into view calls.
 * startCheck hides the start button, and only finishCheck shows it again. Every failure reaches
 * finishCheck through failed.
 */
package tw.pelrolio.android.ui.JPushCheck;

import android.view.View;

import cn.jpush.android.api.JPushInterface;
import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.data.UserManagerProvider;

/**
 * Runs the five push checks one after the other: connection, alias, push service running,
 * notifications allowed, logged in. A failed step turns red, shows how to repair it and ends the
 * run; a passed step turns green and starts the next.
 */
public class JPushCheckPresenter implements JPushCheckContract.Presenter {
    private final JPushCheckContract.View view;
    /**
     * Set by the view through setAlias and null until then, which makes isStep3Ok false.
     */
    private String alias;

    public JPushCheckPresenter(JPushCheckContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.initActionBar();
        view.initListener();
        view.initSystemInfo();
        UserInfo user = UserManagerProvider.provideUserRepository().getUserInfo();
        // Example: a user named A with code B shows "当前用户：A(B)"; no stored user shows "未登录".
        view.setTvLoginUserText(user == null ? "未登录" : "当前用户：" + user.getUserName() + "(" + user.getUserCode() + ")");
    }

    @Override
    public void startCheck() {
        view.setBtnPushCheckVisible(View.GONE);
        // All five marks are reset before step 1 starts, so a previous run's colours do not
        // linger.
        for (int step = 1; step <= 5; step++) {
            view.setSetpStatus(step, 0);
        }
        view.startCheckStep1();
    }

    @Override
    public void step1Passed() {
        view.setSetpStatus(1, R.mipmap.ic_green);
        view.startCheckStep2();
    }

    @Override
    public void step1Failed() {
        failed(1, "推送服务未连接,请检查网络后重新检测");
    }

    @Override
    public void step2Passed() {
        view.setSetpStatus(2, R.mipmap.ic_green);
        view.startCheckStep3();
    }

    @Override
    public void onGetAliasFailed(int errorCode) {
        failed(2, "获取推送别名失败(错误码" + errorCode + "),请重新登录");
    }

    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /** The alias is set and the push service is not stopped. */
    @Override
    public boolean isStep3Ok() {
        // An empty alias fails the same way as a null one. Because && short-circuits, the push
        // library is asked whether it is stopped only after the alias check passes.
        return alias != null && !alias.isEmpty() && !JPushInterface.isPushStopped(App.getApplication());
    }

    @Override
    public void step3Passed() {
        view.setSetpStatus(3, R.mipmap.ic_green);
        view.startCheckStep4();
    }

    @Override
    public void step3Failed() {
        failed(3, "推送服务已停止,请重新登录");
    }

    @Override
    public void step4Passed() {
        view.setSetpStatus(4, R.mipmap.ic_green);
        view.startCheckStep5();
    }

    @Override
    public void step4Failed() {
        failed(4, "检测到推送通知已被关闭,请到系统设置中打开");
    }

    @Override
    public void step5Failed() {
        failed(5, "当前未登录,请重新登录");
    }

    @Override
    public void finishCheck(boolean passed) {
        // A passed run marks step 5 green here, since there is no separate step-5 pass method. A
        // failed run has already coloured its step in failed.
        if (passed) {
            view.setSetpStatus(5, R.mipmap.ic_green);
            view.showMsg("推送检测正常");
        }
        view.setBtnPushCheckVisible(View.VISIBLE);
    }

    /**
     * Colours the failed step red, shows its repair text and ends the run with the button visible
     * again. Later steps keep their reset marks.
     */
    private void failed(int step, String message) {
        view.setSetpStatus(step, R.mipmap.ic_red);
        view.showRepairMsg(message);
        finishCheck(false);
    }
}
