/*
 * Drives a paged point search. A scan result or a typed point name starts a query at page 1 with a
 * page size of 10. The last keyword and point name are kept so that load-more repeats the same
 * query on the next page. The loadingMore flag, set by loadMore and cleared in setSearchResult,
 * decides whether a result replaces the view's list or is appended to it.
 */
package tw.pelrolio.android.ui.Search.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.NewPointSearchBean;
import tw.pelrolio.android.ui.Search.contract.PointSearchContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * 点位搜索业务层
 */
public class PointSearchPresenter implements PointSearchContract.PointSearchPresenter {

    private PointSearchContract.PointSearchView view;

    /**
     * search resets this to 1 for a new query and increments it only while loadingMore is set.
     */
    private int pageIndex = 1;//查询index
    private String keyword, pointName;//查询条件
    private boolean hasMore, loadingMore;//上拉加载


    public PointSearchPresenter(PointSearchContract.PointSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initMaterialRefresh();
        view.initListener();
    }

    @Override
    public void toScan(int requestCode) {
        view.toScanView(requestCode);
    }

    @Override
    public void setScanResult(String result) {
        if (!StringUtils.isEmpty(result)) {
            // Clears the scan input field, then searches by the scanned code alone, with an empty
            // point name.
            view.setEtScanResultText("");
            search(result,"");
        }
    }

    @Override
    public void search(String keyword, String pointName) {
        if (StringUtils.isEmpty(keyword) && StringUtils.isEmpty(pointName)) {
            view.showMsg("请先扫描点位或输入点位名称");
        } else {
            if (loadingMore)
                pageIndex++;
            else
                pageIndex = 1;

            this.keyword = keyword;
            this.pointName = pointName;

            view.search(keyword, pointName, pageIndex, 10);
        }
    }

    @Override
    public void setSearchResult(List<NewPointSearchBean> list) {
        if (null == list) list = new ArrayList<>();
        // An empty list or fewer than 5 items ends paging; for example, a page of 3 sets hasMore
        // to false and a full page of 10 keeps it true.
        hasMore = StringUtils.isEmpty(list) || list.size() < 5 ? false : true;
        if (loadingMore) {
            loadingMore = false;
            view.addPointSearchList(list);
        } else {
            view.setPointSearchList(list);
        }
    }

    @Override
    public void refresh() {
        search(keyword, pointName);
    }

    @Override
    public boolean canLoadMore() {
        if (!hasMore) {
            view.showMsg("没有更多内容了");
        }
        return hasMore;
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        search(keyword, pointName);
    }
}
