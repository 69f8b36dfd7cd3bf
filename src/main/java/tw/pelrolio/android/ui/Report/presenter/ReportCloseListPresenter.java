/*
 * Drives a paged list of work orders to close through ReportCloseListView. init checks that a
 * project is chosen and builds the screen, and selectTab maps the tab to completeFlag and reloads.
 * refresh and loadMore request pages of PAGE_SIZE with order "desc", and onListLoaded receives
 * each page. The page field is shared by the requests and onListLoaded, so a page has to arrive
 * before the next request changes it. Only beans whose getCanClose is 1 open the close screen.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportCloseBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Report.view.ReportCloseListView;
import tw.pelrolio.android.util.StringUtils;

/**
 * Presenter of the work-order close list: tab 0 lists the completed orders of the project that
 * wait to be closed, tab 1 the ones still being dealt with; a completed one opens its close screen.
 */
public class ReportCloseListPresenter {
    /**
     * Also the threshold for more pages: a page shorter than 10 items turns loading more off.
     */
    private static final int PAGE_SIZE = 10;
    private final ReportCloseListView view;
    /**
     * Set only by init, and passed on by openClose, so init must have succeeded first.
     */
    private String commId;
    /**
     * 1 for tab 0, 0 for every other tab; it starts at 1 so the first tab works before any
     * selectTab.
     */
    private int completeFlag = 1;
    /**
     * One-based; refresh resets it, loadMore advances it, and onListLoaded reads it to choose
     * between replacing and appending.
     */
    private int page = 1;

    public ReportCloseListPresenter(ReportCloseListView view) {
        this.view = view;
    }

    public void init() {
        UserInfo userInfo = UserManagerProvider.provideUserRepository().getUserInfo();
        // A null user, an empty project id or the id "0" all mean no project is chosen. The screen
        // closes before any list view is built, and commId stays null.
        if (userInfo == null || StringUtils.isEmpty(userInfo.getCommID()) || "0".equals(userInfo.getCommID())) {
            view.showMsg("请先切换到小区再操作");
            view.exit();
            return;
        }
        commId = userInfo.getCommID();
        view.initActionBar();
        view.initTabLayout();
        view.initRecyclerView();
        view.initMaterialRefresh();
    }

    public void selectTab(int position) {
        // Example: position 0 gives 1, and position 1 gives 0.
        completeFlag = position == 0 ? 1 : 0;
        refresh();
    }

    public void refresh() {
        page = 1;
        view.getReportCloseList("desc", page, PAGE_SIZE, completeFlag);
    }

    public void loadMore() {
        // Raised before the request, so the first loadMore after refresh asks for page 2.
        page++;
        view.getReportCloseList("desc", page, PAGE_SIZE, completeFlag);
    }

    public void onListLoaded(List<ReportCloseBean> list) {
        // A null page counts as empty: it turns loading more off and, on page 1, shows the
        // no-content view.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Example: 10 items keeps loading more on, 7 turns it off. A full last page allows one
        // more request, which comes back empty.
        view.setCanLoadMore(list.size() >= PAGE_SIZE);
        if (page == 1) {
            // The no-content view changes only on page 1, so an empty later page leaves the list
            // as it is.
            view.setRlNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
            view.setList(list);
        } else {
            view.addList(list);
        }
    }

    public void openClose(ReportCloseBean bean) {
        // Any value other than 1 shows a message and opens nothing.
        if (bean.getCanClose() != 1) {
            view.showMsg("工单尚未完成,不能关闭");
            return;
        }
        view.toReportCloseDetailActivity(commId, bean.getIncidentID(), 0, false);
    }

    public void callPhone(ReportCloseBean bean) {
        // An empty or missing phone shows a message instead of the call dialog.
        if (StringUtils.isEmpty(bean.getPhone())) {
            view.showMsg("未填写联系电话");
        } else {
            view.showCallDialog(bean.getPhone());
        }
    }
}
