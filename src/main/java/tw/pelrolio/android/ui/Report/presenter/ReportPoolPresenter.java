/*
 * Drives the paged work-order pool through ReportPoolView. init stores the overdue flag and builds
 * the screen, and selectTab stores the tab and reloads. refresh and loadMore request pages of
 * PAGE_SIZE for the current tab, and onListLoaded receives each page. openOrder sends tab 0 items
 * to one screen and every other tab to another. page is shared by the requests and onListLoaded,
 * so each page has to arrive before the next request changes it.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.ui.Report.view.ReportPoolView;
import tw.pelrolio.android.util.StringUtils;

/**
 * Presenter of the work-order pool: tab 0 lists the project's orders nobody has taken yet (to grab),
 * tab 1 the ones the user has grabbed; "mIsOverdue" 1 keeps the overdue ones only.
 */
public class ReportPoolPresenter {
    /**
     * Also the threshold for more pages: fewer than 10 items turns loading more off.
     */
    private static final int PAGE_SIZE = 10;
    private final ReportPoolView view;
    /**
     * Set only by init and passed unchanged with every request.
     */
    private int isOverdue;
    /**
     * Index of the selected tab; it is sent as its string form, such as "0" or "1", and decides
     * where openOrder goes.
     */
    private int tab;
    /**
     * One-based; reset by refresh, raised by loadMore and read by onListLoaded to replace or
     * append.
     */
    private int page = 1;

    public ReportPoolPresenter(ReportPoolView view) {
        this.view = view;
    }

    public void init(int isOverdue) {
        this.isOverdue = isOverdue;
        view.initActionBar();
        view.initTabLayout();
        view.initRecyclerView();
        view.initMaterialRefresh();
    }

    public void selectTab(int position) {
        tab = position;
        refresh();
    }

    public void refresh() {
        page = 1;
        // refresh passes 1 as the first argument, where loadMore passes 0.
        view.getOrderPoolList(1, page, String.valueOf(tab), isOverdue, PAGE_SIZE);
    }

    public void loadMore() {
        page++;
        // Raised before the request, so the first loadMore after refresh asks for page 2.
        view.getOrderPoolList(0, page, String.valueOf(tab), isOverdue, PAGE_SIZE);
    }

    public void onListLoaded(List<ReportBean> list) {
        // A null page counts as empty: it turns loading more off and, on page 1, shows the
        // no-content view.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Example: 10 items keeps loading more on, 4 turns it off.
        view.setLoadMore(list.size() >= PAGE_SIZE);
        if (page == 1) {
            view.setNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
            view.setOrderPoolList(list);
        } else {
            view.addOrderPoolList(list);
        }
    }

    public void openOrder(ReportBean bean) {
        // A null bean opens nothing.
        if (bean == null) {
            return;
        }
        // Tab 0 opens the rob-single screen with the id only; any other tab opens the dispatch
        // screen and also passes the bean.
        if (tab == 0) {
            view.toReportRobSingleActivity(bean.getIncidentID(), "pool", 0);
        } else {
            view.toReportDispatchSingleActivity(bean.getIncidentID(), "pool", 0, 1, bean);
        }
    }

    public void callPhone(String phone) {
        // An empty or missing phone shows a message instead of the call dialog.
        if (StringUtils.isEmpty(phone)) {
            view.showMsg("未填写联系电话");
        } else {
            view.showCallDialog(phone);
        }
    }
}
