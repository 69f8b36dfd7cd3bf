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
        void onScanResult(String ewmInfo);

        void onListLoaded(List<NewPointSearchBean> searchList);

        /**
         * Page index of the request, used by the paging calls.
         */
        void loadPage(int pageIndex);

        //刷新
        void refresh();

        //加载
        void loadMore();

        void search2(String sourceID, String organID);

        /**
         * Tells whether another page can be loaded.
         */
        boolean hasMore();

        /**
         * Releases what the presenter holds when the screen ends.
         */
        void release();
    }
}
