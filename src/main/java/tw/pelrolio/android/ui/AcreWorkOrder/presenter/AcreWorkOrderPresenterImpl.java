/*
 * Drives the 地产工单 list screen by keeping the selected tab and the current page. It asks the view
 * to fetch each page, then replaces the list, appends to it or rolls the page back, based on what
 * was loaded. loadData first has the view set up its bars, tabs, list and refresh. selectTab and
 * refresh restart at page 1, and loadMore steps one page on. onListLoaded must follow each fetch,
 * because it reads the pageIndex that fetch used.
 */
package tw.pelrolio.android.ui.AcreWorkOrder.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.AcreWorkOrder.AcreWorkOrderBean;
import tw.pelrolio.android.ui.AcreWorkOrder.contract.AcreWorkOrderContract;

/**
 * 地产工单: pages through the selected tab's orders (tab 0 = not yet turned into a property order,
 * IsGetIncident 0; tab 1 = turned, IsGetIncident 1), returns an order, and opens the indoor or
 * public report screen for the chosen area.
 */
public class AcreWorkOrderPresenterImpl implements AcreWorkOrderContract.AcreWorkOrderPresenter {

    private static final int PAGE_SIZE = 10;

    private final AcreWorkOrderContract.AcreWorkOrderView view;
    private int selectPos = 0;
    /**
     * Pages count from 1; the value 1 is what marks a fresh list in onListLoaded.
     */
    private int pageIndex = 1;

    public AcreWorkOrderPresenterImpl(AcreWorkOrderContract.AcreWorkOrderView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.initActionBar();
        view.initTabLayout();
        view.initRecycleView();
        view.initFresh();
    }

    @Override
    public void selectTab(int pos) {
        selectPos = pos;
        refresh();
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        view.getAcreWorkOrderList(pageIndex, PAGE_SIZE, selectPos);
    }

    @Override
    public void loadMore() {
        // The page is raised before the fetch; an empty reply makes onListLoaded lower it again,
        // so the next loadMore asks for the same page.
        pageIndex++;
        view.getAcreWorkOrderList(pageIndex, PAGE_SIZE, selectPos);
    }

    @Override
    public void onListLoaded(List<AcreWorkOrderBean> list) {
        // A null reply is handled like an empty page, so on page 1 it shows the no-content view.
        if (list == null) {
            list = new ArrayList<>();
        }
        // After refresh, a first page of 3 orders hides the no-content view and replaces the list
        // for the current tab.
        if (pageIndex == 1) {
            view.setRlNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
            view.setList(list, selectPos);
        } else if (list.isEmpty()) {
            // For example, loadMore to page 3 that returns nothing sets the page back to 2 and
            // reports that there is no more data.
            pageIndex--;
            view.showMsg("没有更多数据了");
        } else {
            view.addList(list);
        }
    }

    @Override
    public void submitIncidentReturn(AcreWorkOrderBean bean, String note) {
        view.getIncidentReturn(bean.getMYIncidentID(), note);
    }

    @Override
    public void createIncidentOrder(String area, AcreWorkOrderBean bean) {
        // Only the exact text 户内报事 opens the indoor report; every other area opens the public one.
        if ("户内报事".equals(area)) {
            view.toReportIndoorActivity(bean);
        } else {
            view.toReportPublicActivity(bean);
        }
    }
}
