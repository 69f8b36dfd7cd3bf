/*
 * Declares the home screen's presenter operations: setup, base-dictionary loading and saving, API
 * token storage, tab switching, uni-app mini-program actions, news storage and clock-in location
 * steps.
 */
package tw.pelrolio.android.ui.Main.presenter;

import io.dcloud.feature.sdk.DCUniMPJSCallback;

import java.util.List;

import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;

/**
 * 首页的Presenter接口
 */
public interface HomePresenter {
    // 初始化和配置相关
    void initHome();
    void loadBaseInfo();
    void saveBaseInfo(BaseInfoBean info);

    // 用户相关
    void saveApiToken(String tolen);

    // Tab切换相关
    void switchTab(int tabId);

    // UniApp回调
    void onUniAppCallback(String action, Object date, DCUniMPJSCallback success);

    // 新闻相关
    void showNews(List<NewsInfoBean> infos);

    // 位置相关
    void loadLastClockState();
    void showClock(int type);
    /**
     * HomePresenterImpl reads the location saved by showClock's callback, so showClock must run
     * first.
     */
    void updateLocation(int type);
}
