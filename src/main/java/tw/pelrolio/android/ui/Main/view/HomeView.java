/*
 * Declares what the home screen must do for its presenter. It switches pages and restyles the home
 * and user tabs, sets the status bar mode, and checks location and base info. It reports clock-in
 * location and state, and opens the reporting and arrears screens. It also checks for updates,
 * loads news and returns to login.
 */
package tw.pelrolio.android.ui.Main.view;

import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.ui.Base.mvp.BaseView;

public interface HomeView extends BaseView {

     void switchView(int position);

     void setTvMainHomeDrawable(int selectedDrawable);

     void setTvMainHomeTextColor(int textColor);

     void setTvMainUserDrawable(int mainUserUnSelectDrawable);

     void setTvMainUserTextColor(int textColor);

     void setStatusBarLightMode(boolean statusBarLightmode);

     void checkLocationEnable();
     void getBaseInfo();

     void initUniAppCallBak();

     void getloginApi(String addr, String time);

     void getUpdateLocation(String EverClockResult, String ClockResultMsg, double longitude, double latitude,
                               int intervalTime);

     void getLastClockState();
     void toShowClock(int punchWay,String clockingDateBySign);

     void initListener();

     void toReportIndoorActivity();

     void toArrearsNewActivity(CarPortBean mCarPortBean);

     void initViewPager();

     void checkUpdate();

     void loadNews();

     void toLogin();

     void run(Runnable runnable);
}
