/*
 * Presents the home screen: it restyles the bottom tabs, stores news and base-dictionary data,
 * handles actions sent from the embedded uni-app mini program, and runs the clock-in location
 * steps. initHome checks for a stored user first; without one it sends the user to login,
 * otherwise it refreshes service URLs and logs in again with the stored login code and password.
 * Clocking depends on call order: showClock fetches a location into currentLocation, and
 * updateLocation later reads it to report the position and turn push notifications off or on by
 * type.
 */
package tw.pelrolio.android.ui.Main.presenter.impl;

import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;

import io.dcloud.feature.sdk.DCUniMPJSCallback;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppSession;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBeanModel;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.NewsRepository;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.NewsManagerFactory;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.ServiceRequestBuilder;
import tw.pelrolio.android.ui.Main.view.HomeView;
import tw.pelrolio.android.ui.Main.presenter.HomePresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.LocationHelper;
import tw.pelrolio.android.util.StartupHelper;
import tw.pelrolio.android.util.StringUtils;

/**
 * 首页的Presenter实现类
 */
public class HomePresenterImpl implements HomePresenter {
    private final HomeView view;
    private final UserRepository userRepository;
    private final NewsRepository newsRepository;
    private final BaseInfoBeanModel baseInfoModel;
    /**
     * Null until a showClock location callback arrives; updateLocation dereferences it.
     */
    private BDLocation currentLocation;

    public HomePresenterImpl(HomeView view) {
        this.view = view;
        userRepository = UserManagerProvider.getInstance();
        newsRepository = NewsManagerFactory.getInstance();
        baseInfoModel = new BaseInfoBeanModel();
    }
    @Override
    public void initHome() {
        // 检查GPS
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")) {
            view.checkLocationEnable();
        }
        // Listeners, pager and uni-app callbacks are set up whether or not a user is stored.
        view.initListener(); // 初始化视图监听
        view.initViewPager(); // 初始化ViewPager
        view.initUniAppCallBak(); // 初始化UniApp回调

        UserInfo u = userRepository.getUserInfo();
        if (u == null) {
            view.showMsg("身份认证失败,请重新登录");
            view.toLogin();
        } else {
            view.checkUpdate(); // 检查更新
            view.loadNews(); // 加载新闻
            // 刷新服务路由
            BusinessApi.reloadUrls();
            ReportApi.reloadUrls();
            InspectionPlanApi.refreshBaseUrl();
            ServiceRequestBuilder.getInstance().refreshUrls();
            StartupHelper.init();
            view.getloginApi(u.getLoginCode(), AppSession.getInstance().getPassword());
        }
    }

    @Override
    public void showNews(List<NewsInfoBean> data) {
        List<NewsInfoBean> list = data;
        // A null list is replaced by an empty one so the repository is always handed a list.
        if (list == null) {
            list = new ArrayList<NewsInfoBean>();
        }
        newsRepository.saveNewsList(list);
    }

    @Override
    public void switchTab(int tabId)
    {
        // 处理Tab切换
        switch (tabId) {
            case 0: // 首页
                view.setTvMainHomeTextColor(R.color.text_home_color);
                view.setTvMainHomeDrawable(R.mipmap.main_home_new);
                view.setTvMainUserTextColor(R.color.main_bottom_normal_new);
                view.setTvMainUserDrawable(R.mipmap.main_user_normal_new);
                view.setStatusBarLightMode(false);
                break;
            case 1: // 个人中心
                view.setTvMainHomeTextColor(R.color.main_bottom_normal_new);
                view.setTvMainHomeDrawable(R.mipmap.main_home_normal_new);
                view.setTvMainUserTextColor(R.color.text_home_color);
                view.setTvMainUserDrawable(R.mipmap.main_user_new);
                view.setStatusBarLightMode(true);
                break;
        }
        // 切换到对应的视图
        view.switchView(tabId);
    }

    /**
     * 加载基础信息
     * 处理基础字典表的更新和加载逻辑
     */
    @Override
    public void loadBaseInfo() {
        // The checks run inside view.run and are independent of each other, so each one can
        // trigger getBaseInfo on its own.
        view.run(new Runnable() {
            @Override
            public void run() {
                // 检查是否需要更新基础字典
                if (baseInfoModel.isBaseDic()) {
                    baseInfoModel.deleteAll();
                    view.getBaseInfo(); // 获取基础信息
                }

                // 基础字典为空时重新获取
                if (StringUtils.isEmpty(baseInfoModel.getBaseDicList())) {
                    view.getBaseInfo(); // 获取基础信息
                }
            }
        });
    }

    @Override
    public void saveBaseInfo(BaseInfoBean data) {
        baseInfoModel.saveBaseInfoBean(data);
    }

    @Override
    public void loadLastClockState() { // 获取最后一次打卡状态
        view.getLastClockState();
    }

    @Override
    public void showClock(final int type) {
        LocationHelper.getInstance().requestLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(BDLocation bdLocation) {
                // Kept for updateLocation, which reuses this fix instead of requesting a new one.
                currentLocation = bdLocation;
                view.toShowClock(type, bdLocation.getAddrStr());
            }
        });
    }

    @Override
    public void updateLocation(int type) {
        // The last argument inverts type: type 1 sends 0, any other type sends 1.
        view.getUpdateLocation(currentLocation.getLocationDescribe(), currentLocation.getAddrStr(), currentLocation.getLongitude(), currentLocation.getLatitude(), 1 == type ? 0 : 1);
        // Type 1 removes the push alias and stops push; other types resume push and set the alias
        // to the user's mobile number, only when one is stored, so a stored user is required here.
        if (1 == type) {
            JPushInterface.deleteAlias(App.getApplication(), 222);
            JPushInterface.stopPush(App.getApplication());
        } else {
            UserInfo ui = userRepository.getUserInfo();
            if (!StringUtils.isEmpty(ui.getMobileTel())) {
                JPushInterface.resumePush(App.getApplication());
                JPushInterface.setAlias(App.getApplication(), 222, ui.getMobileTel());
            }
        }
    }


    @Override
    public void onUniAppCallback(String action, Object date, DCUniMPJSCallback success) {
        Log.d("console", "原生App:::" + action);
        Log.d("console", "原生App:::" + date);
        // action must not be null, since a switch on a String calls its hashCode. Only two actions
        // are handled and anything else is just logged; FeesDetail opens the arrears screen with a
        // new, empty CarPortBean.
        switch (action) {
            case "AddIncident":
                view.toReportIndoorActivity();
                break;
            case "FeesDetail": { // 欠费明细
                CarPortBean carPortBean = new CarPortBean();
                view.toArrearsNewActivity(carPortBean);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void saveApiToken(String tolen) {
        // Requires a stored user: the token is set on it and the user is saved back.
        UserInfo userInfo = userRepository.getUserInfo();
        userInfo.setApiToken(tolen);
        userRepository.saveUserInfo(userInfo);
    }
}
