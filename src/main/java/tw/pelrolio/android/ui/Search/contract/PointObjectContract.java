/*
 * Declares the view contracts for the point-object list: a plain list view, and a BaseView that
 * adds loading and refresh-state calls.
 */
package tw.pelrolio.android.ui.Search.contract;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointObjectBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface PointObjectContract {

    interface PointObjectListView {
        void clearList();

        void showMessage(String message);

        void setObjectList(List<PointObjectBean> list);
    }


    interface PointObjectView extends BaseView {
        void showLoading();

        /**
         * The refresh state is passed as an int, so its meaning lies with the implementation.
         */
        void setRefreshState(int refreshState);

        void showMessage(String message);

        //设置数据
        void setObjectList(List<PointObjectBean> list);

        void hideLoading();
    }
}
