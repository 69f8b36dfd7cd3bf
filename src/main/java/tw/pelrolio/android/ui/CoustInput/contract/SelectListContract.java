/*
 * Pairs a paged customer-or-house picker screen with its presenter. SelectListPresenterImpl calls
 * SelectListView to set up the screen and request pages of a given size. Results come back through
 * onUsersLoaded or onHousesLoaded, which either replace or extend the shown list.
 */
package tw.pelrolio.android.ui.CoustInput.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.CoustInput.SelectHouseBean;
import tw.pelrolio.android.bean.CoustInput.SelectUserBean;
import tw.pelrolio.android.ui.Base.a.BaseView;

public interface SelectListContract {
    interface SelectListView extends BaseView{
        void getHouseList(String keyword, int page, int pageSize);

        void getUserList(String keyword, int page, int pageSize);

        void initListener();

        void initRecycleView(String mTitle);

        void setList(List<Object> list);

        void initFresh();

        void addList(List<Object> list);

        void initActionBar(String mTitle);
    }

    interface SelectListPresenter{
        void init(Intent intent);

        void search(String string);

        void loadMore();

        void refresh();

        void onUsersLoaded(List<SelectUserBean> userBeen);

        void onHousesLoaded(List<SelectHouseBean> houseBeen);
    }
}
