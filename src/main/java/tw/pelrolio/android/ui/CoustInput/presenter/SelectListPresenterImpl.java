/*
 * Drives a paged list for picking either a customer or a house, chosen by the mTitle extra. It
 * tracks the keyword, current page and whether the next result should replace or extend the list.
 * Search and refresh go back to page 1, and loadMore steps to the next page.
 */
package tw.pelrolio.android.ui.CoustInput.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.CoustInput.SelectHouseBean;
import tw.pelrolio.android.bean.CoustInput.SelectUserBean;
import tw.pelrolio.android.ui.CoustInput.contract.SelectListContract;

public class SelectListPresenterImpl implements SelectListContract.SelectListPresenter {
    private final SelectListContract.SelectListView view;
    private String title;
    private String keyword;
    private int page;
    /**
     * True after loadMore, so the next result is appended. It is false initially and after
     * refresh, so the next result replaces the list.
     */
    private boolean isRefresh;
    private final int pageSize;

    public SelectListPresenterImpl(SelectListContract.SelectListView view) {
        this.view = view;
        keyword = "";
        page = 1;
        // Every request asks for 20 items.
        pageSize = 20;
        isRefresh = false;
    }

    @Override
    public void init(Intent intent) {
        // The title both labels the screen and picks which list loadData requests. A title
        // matching neither picker loads nothing.
        title = intent.getStringExtra("mTitle");
        view.initActionBar(title);
        view.initRecycleView(title);
        view.initListener();
        view.initFresh();
        loadData();
    }

    @Override
    public void search(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    @Override
    public void loadMore() {
        isRefresh = true;
        // The page advances before the request. For example, after the first load on page 1,
        // loadMore asks for page 2.
        page++;
        loadData();
    }

    @Override
    public void refresh() {
        isRefresh = false;
        page = 1;
        loadData();
    }

    private void loadData() {
        if ("选择客户".equals(title)) {
            view.getUserList(keyword, page, pageSize);
        }
        if ("选择房屋".equals(title)) {
            view.getHouseList(keyword, page, pageSize);
        }
    }

    @Override
    public void onUsersLoaded(List<SelectUserBean> users) {
        List<Object> listObject = castList(users);
        if (!isRefresh) {
            view.setList(listObject);
        } else {
            view.addList(listObject);
        }
    }

    @Override
    public void onHousesLoaded(List<SelectHouseBean> houses) {
        List<Object> listObject = castList(houses);
        if (!isRefresh) {
            view.setList(listObject);
        } else {
            view.addList(listObject);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> castList(List<?> list) {
        return (List<T>) list;
    }
}
