/*
 * Declares the view and presenter contracts for the point search screen, covering QR scanning,
 * paged search and the list shown.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.NewPointSearchBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface PointSearchContract {

    interface PointSearchView extends BaseView {
        void initListener();

        // 初始化RecyclerView
        void initRecyclerView();

        // 初始化刷新Layout
        void initMaterialRefresh();

        // 初始化actionBar
        void initActionBar();

        // 扫描二维码
        void toScanView(int requestCode);

        // 设置扫码结果
        void setEtScanResultText(String text);

        // 设置数据
        void setPointSearchList(List<NewPointSearchBean> list);

        // 添加List
        void addPointSearchList(List<NewPointSearchBean> list);

        // 点位查询
        void search(String sourceID, String organID, int isCurrent, int Index);
    }

    /**
     * Has no BaseView link, so it works only through the methods declared here.
     */
    interface PointSearchPresenter {
        // 扫码结果
        void setScanResult(String ewmInfo);

        void setSearchResult(List<NewPointSearchBean> searchList);

        /**
         * Opens the scanner; requestCode comes back with its result.
         */
        void toScan(int requestCode);

        //初始化
        void init();

        //刷新
        void refresh();

        void search(String sourceID, String organID);

        /**
         * Tells whether another page can be loaded.
         */
        boolean canLoadMore();

        /**
         * Loads the next page of the last search.
         */
        void loadMore();
    }
}
