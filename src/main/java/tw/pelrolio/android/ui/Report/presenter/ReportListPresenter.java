/*
 * Loads a paged incident list under three tabs: all, my and my_dispatch. switchTab,
 * reloadCurrentTab and loadMore all send requests through switchTab, which picks the page from
 * isLoadingMore. showReportList handles the response: it appends or replaces the list and clears
 * the flag. A switch to another tab made before a load-more's response arrives starts at page 1.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Report.contract.ReportListContract;
import tw.pelrolio.android.ui.Report.view.ReportListView;
import tw.pelrolio.android.util.StringUtils;

/**
 * 报事列表presenter
 */

public class ReportListPresenter implements ReportListContract {

    private ReportListView view;
    private UserRepository userManager;
    private String tabType;
    /**
     * The 1-based page sent with each list request; any request that is not a load-more resets it
     * to 1.
     */
    private int page;
    /**
     * Set by loadMore and cleared in showReportList or on a switch to another tab.
     */
    private boolean isLoadingMore;


    public ReportListPresenter(ReportListView view) {
        this.view = view;
        userManager = UserManagerProvider.provideUserManager();
        // 默认查看我的
        tabType = "my";
    }


    /*初始化数据*/
    @Override
    public void init() {
        // 初始化标题栏
        view.initActionBar();
        // 初始化recyclerView
        view.initRecyclerView();

        // 初始化刷新
        view.initMaterialRefresh();

        // 初始化结束后取出当前的用户信息 并校验
        UserInfo mUserInfo = userManager.getUserInfo();

        // A missing user, an empty community ID or "0" means no community is selected; the screen
        // exits after 1000 ms using the xUtils task scheduler.
        if (mUserInfo == null || StringUtils.isEmpty(mUserInfo.getCommID()) || mUserInfo.getCommID().equals("0")) {
            view.showMsg("请先切换到小区再操作");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

    }

    /*加载更多数据*/
    @Override
    public void loadMore() {
        isLoadingMore = true;
        reloadCurrentTab();
    }

    /*重新加载当前的数据*/
    @Override
    public void reloadCurrentTab() {
        switchTab(tabType);
    }


    /*切换tab*/
    @Override
    public void switchTab(String type) {

        if (!type.equals(tabType))
            isLoadingMore = false;
        tabType = type;
        // On page 2, for example, loadMore requests page 3, while a reload or tab switch requests
        // page 1.
        if (isLoadingMore)
            page++;
        else
            page = 1;

        // 切换tab
        switch (type) {
            // -1 marks the selected tab's background and 0 the others. An unknown type sends no
            // request.
            case "all":
                view.setMyBg(0);
                view.setAllBg(-1);
                view.setMyDispatchBg(0);
                view.getDispatchSingleAllList(page);
                break;
            case "my":
                view.setMyBg(-1);
                view.setAllBg(0);
                view.setMyDispatchBg(0);
                view.getDispatchSingleMyList(page);
                break;
            case "my_dispatch":
                view.setMyBg(0);
                view.setAllBg(0);
                view.setMyDispatchBg(-1);
                view.getDispatchSingleMyDispatchList(page);
                break;
        }

    }

    /*联系用户*/
    @Override
    public void callReporter(ReportBean mBean) {
        if (mBean != null) {
            String phone = mBean.getPhone();
            if (StringUtils.isEmpty(phone)) {
                view.showMsg("未填写联系电话");
            } else {
                view.showCallDialog(phone);
            }
        }
    }

    /*显示报事列表*/
    @Override
    public void showReportList(List<ReportBean> data) {


        if (data == null)
            data = new ArrayList<>();

        // A response with 10 or more items is taken to mean more pages may follow.
        view.setCanLoadMore(data.size() >= 10);

        // 如果是加载更多 那么就往原有集合下进行增加
        if (isLoadingMore) {
            // Clearing the flag here makes the next reload or tab switch start again from page 1.
            isLoadingMore = false;
            view.addReportList(data);
        } else {

            view.setNoContentVisible(
                    data.size() == 0 ? View.VISIBLE : View.GONE);
            view.setReportList(data);

        }
    }

    /*打开列表*/
    @Override
    public void openDispatchDetail(ReportBean bean) {
        if (bean == null) {
            return;
        }
        view.toDispatchSingleDetailActivity(bean);
    }

}
