/*
 * Declares the view contracts for the point-inspection history screen. One is a plain list view
 * with clear, message, show and empty-state calls; the other is a BaseView with refresh, paging
 * and append calls for paged loading.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface PointCheckingContract {

    /**
     * Has no BaseView parent, so it carries its own showMessage.
     */
    interface PointCheckingListView {
        void clearHistory();

        void showMessage(String message);

        void showHistory(List<PointCheckingHistoryBean> list);

        void showEmpty();
    }

    // 基础View接口
    interface PointCheckingView extends BaseView {

        //设置刷新状态
        void stopRefresh();

        //设置页码
        void setCurrentPage(int current);

        /**
         * Asks for history filtered by a type string, a point ID and a community ID.
         */
        void searchHistory(String type, int pointID, int commID);

        //设置数据
        void setHistoryList(List<PointCheckingHistoryBean> list);

        //清空列表
        void clearHistory();

        /**
         * Appends a further page, while setHistoryList replaces the list.
         */
        void appendHistory(List<PointCheckingHistoryBean> list);
    }
}
