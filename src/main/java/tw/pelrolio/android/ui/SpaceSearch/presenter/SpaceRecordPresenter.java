/*
 * Pages one space's inspection or maintenance records. loadData reads the space id and the kind
 * from the tab arguments and starts at page 1. refresh resets to page 1, loadMore asks for the
 * next page, and the view hands each result to setRecordList. pageIndex and hasMore are shared
 * across these calls, so each result is judged against the page that was last requested.
 */
package tw.pelrolio.android.ui.SpaceSearch.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordBean;
import tw.pelrolio.android.ui.SpaceSearch.SpaceDetailActivity;
import tw.pelrolio.android.ui.SpaceSearch.SpaceRecordDetailActivity;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceRecordContract;

/**
 * 空间记录的逻辑: pages of PAGE_SIZE records of one kind; the first page replaces the list, later
 * pages are appended, and a short page is the last one.
 */
public class SpaceRecordPresenter implements SpaceRecordContract.Presenter {
    private static final int PAGE_SIZE = 10;
    public static final int INSPECTION = 1;
    public static final int MAINTENANCE = 2;

    private final SpaceRecordContract.View view;
    private String spaceId;
    /**
     * True for inspection records. It picks the request code and is also passed on when a record
     * is opened.
     */
    private boolean isXj;
    private int pageIndex = 1;
    /**
     * False until the first result arrives, so calling loadMore before any data only shows the
     * no-more message.
     */
    private boolean hasMore;

    public SpaceRecordPresenter(SpaceRecordContract.View view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initRecyclerView();
        view.initMaterialRefresh();
    }

    @Override
    public void loadData(Bundle arguments) {
        if (arguments == null) {
            view.showMsg("参数异常");
            return;
        }
        spaceId = arguments.getString(SpaceDetailActivity.mSpaceId);
        isXj = arguments.getBoolean(SpaceRecordDetailActivity.mIsXunJian, false);
        refresh();
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        request();
    }

    @Override
    public void loadMore() {
        if (!hasMore) {
            view.showMsg("没有更多内容了");
            return;
        }
        // Advanced before the request, so that setRecordList treats the incoming result as a later
        // page and appends it.
        pageIndex++;
        request();
    }

    private void request() {
        // Request code 1 asks for inspection records and 2 for maintenance records.
        view.getSpaceRecord(spaceId, PAGE_SIZE, pageIndex, isXj ? INSPECTION : MAINTENANCE);
    }

    @Override
    public void setRecordList(List<SpaceRecordBean> list) {
        // A null result is handled like an empty page.
        if (list == null) list = new ArrayList<>();
        // A full page means more may follow. With PAGE_SIZE 10, a page of 10 allows loadMore and a
        // page of 7 ends it. An exact multiple costs one extra request, which returns an empty
        // page.
        hasMore = list.size() >= PAGE_SIZE;
        // Only the first page sets the empty-state layout. An empty later page appends nothing and
        // leaves the list as it was.
        if (pageIndex == 1) {
            view.setRlNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
            view.setList(list);
        } else {
            view.addList(list);
        }
    }

    @Override
    public void onRecordClick(SpaceRecordBean record) {
        if (record != null) {
            view.toSpaceRecordDetailActivity(record, isXj);
        }
    }
}
