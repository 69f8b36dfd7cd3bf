/*
 * Defines the home screen of module tiles. Most view methods each open one module screen. The rest
 * set the title and subtitle, show community lists, module tiles and the empty or content state,
 * or start loads of modules, badge counts and news. The presenter takes community lists, module
 * entries, news, badge strings and load errors through its own methods. It also handles tile taps,
 * community switching, going back and the notice tap.
 */
package tw.pelrolio.android.ui.Main.login;

import org.json.JSONObject;

import java.util.List;

import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * 首页(模块磁贴)的契约: HomeFragment is the view, MainPresenter the presenter.
 */
public interface MainContract {
    interface HomeView extends BaseView {
        void setTitle(String name);

        void setSubtitle(String subtitle);

        void initRefreshLayout();

        void bindClickListeners();

        /** Loads the organisations the user may switch to (the switch dialog follows). */
        void proceedToNext();

        void showCommunities(List<Community> communityList);

        void setCommunities(List<Community> communityList);

        void loadAppModules(boolean showLoading);

        void setEmptyViewVisibility(int visibility);

        void setContentVisibility(int visibility);

        /**
         * The view receives MainBean tiles, while the presenter's showModules takes AppModuleBean
         * entries. The two methods share a name but not a type.
         */
        void showModules(List<MainBean> mainBeans);

        void finishRefresh();

        /** Loads the badge counts of the given module codes. */
        void showMenuCodes(String menuCodes);

        void loadNews();

        void dismissDialog();

        void navigateToLogin();

        void openErpUrl(String url);

        void openWebUrl(String url);

        void openUniApp(String appId, JSONObject data);

        void openInformation();

        void openUpload();

        void openSecure();

        void openAmbient();

        void openGreen();

        void openPest();

        void openTrash();

        void openArrearsSearch();

        void openVisit();

        /**
         * Three numbered variants of the equipment patrol task; the number is part of the method
         * name, not an argument.
         */
        void openEquipmentPatrolTask1();

        void openEquipmentPatrolTask2();

        void openEquipmentPatrolTask3();

        void openShiftInfo(boolean isOnDuty);

        void openTaskFollowUp(String taskType);

        void openCommunicationSearch();

        void openTableBoxMeterRead();

        void openSpaceSearch();

        void openLineRoomInspection();

        void openCoustInput();

        void openAcreWorkOrder();

        void openParkSearch();

        void openPubLick();

        void openVacant();

        void openMeterArea();

        void openMeterReaderRoom();

        void openReportDeal();

        void openPointSearch();

        void openEquipmentSearch();

        void openReportSearch(String title);

        void openRepairs(boolean isIndoor);

        /**
         * isOverdue is an int rather than a boolean, so callers pass a number.
         */
        void openWorkOrders(int isOverdue);

        void openReportClose();

        void openReportWarning();

        void openInspectionPlan();

        void openQualityInspector();

        void openQrCode();

        void openDecoratePlan();

        void openDecoratePass();

        void openUserSearch();
    }

    interface HomePresenter {
        void start();

        void setCommunities(List<Community> communities);

        void loadChildCommunities(Community parent);

        void switchCommunity(Community community);

        /**
         * Takes AppModuleBean entries, not the MainBean tiles that the view's showModules
         * receives.
         */
        void showModules(List<AppModuleBean> sysApps);

        void handleLoadError(String errorMessage);

        void onFunctionClick(MainInfoBean info);

        void checkPendingUploads();

        void showNews(List<NewsInfoBean> newsInfos);

        void goBack();

        void checkOrganSelected();

        void onNoticeClick();

        /**
         * Both arguments are plain strings, so any parsing of the counts happens in the
         * implementation.
         */
        void updateBadgeCounts(String result, String taskTodo);
    }
}
