package tw.pelrolio.android.ui.Base.contract;

/**
 * 视图基础接口: what every presenter may ask of its screen. BaseActivity and BaseFragment
 * implement these members.
 */
public interface BaseView {

    void showMsg(String msg);

    void postDelayed(Runnable runnable, long delayMillis);
}
