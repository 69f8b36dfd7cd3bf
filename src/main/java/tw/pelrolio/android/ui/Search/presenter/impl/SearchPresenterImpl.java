package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.ui.Search.presenter.SearchPresenter;
import tw.pelrolio.android.ui.Search.view.SearchView;

/**
 * 通讯查询界面的逻辑实现: keeps the keyword and page of the last search. The first page replaces
 * the list, later pages are appended. The contact query carries the keyword alone, so one answer
 * holds every match and there is no further page to load.
 */
public class SearchPresenterImpl implements SearchPresenter {
    private final SearchView view;
    private String keyword = "";
    private int page = 1;
    private boolean hasMore;
    private boolean loading;

    public SearchPresenterImpl(SearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecyclerView();
        view.initListener();
        view.initMaterialRefresh();
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword == null ? "" : keyword.trim();
        page = 1;
        request();
    }

    @Override
    public void refresh() {
        page = 1;
        request();
    }

    @Override
    public boolean canLoadMore() {
        return hasMore && !loading;
    }

    @Override
    public void loadMore() {
        page++;
        request();
    }

    private void request() {
        loading = true;
        view.search(keyword, page);
    }

    @Override
    public void onSearchResult(List<CommunicationInfoBean> list) {
        loading = false;
        if (list == null) {
            list = new ArrayList<>();
        }
        hasMore = false;
        if (page == 1) {
            view.setCommunicationInfoList(list);
        } else {
            view.addCommunicationInfoList(list);
        }
    }
}
