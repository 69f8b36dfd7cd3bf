/*
 * Declares the view and presenter for a keyword search of car ports. The presenter receives a
 * search term or a reload request, and the view runs getSearchList and shows the CarPortBean
 * results.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * @description 车位搜索
 */
public interface ArrearsSearchContract {

    interface View2 extends BaseView {
        void initActionBar();

        void initListenre();

        void initRecycleView();

        void getSearchList(String keyword);

        void setList(List<CarPortBean> list);
    }

    interface Presenter {
        void showSearchResult(List<CarPortBean> list);

        void onSearch(String str);

        void reloadSearch();
    }

}
