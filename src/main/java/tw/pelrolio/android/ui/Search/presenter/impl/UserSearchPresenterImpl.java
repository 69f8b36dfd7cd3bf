/*
 * init sets up the action bar and asks the view for the online statistics; the answer comes back
 * through setUserSearchData, which writes the four counts as text.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import tw.pelrolio.android.bean.Search.UserSearchBean;
import tw.pelrolio.android.ui.Search.presenter.UserSearchPresenter;
import tw.pelrolio.android.ui.Search.view.UserSearchView;

/**
 * 在线用户查询界面的逻辑实现: loads the statistics on start and shows each count.
 */
public class UserSearchPresenterImpl implements UserSearchPresenter {
    private final UserSearchView view;

    public UserSearchPresenterImpl(UserSearchView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.getUserOnline();
    }

    @Override
    public void setUserSearchData(UserSearchBean bean) {
        // A null answer returns early and leaves the shown counts as they were.
        if (bean == null) {
            return;
        }
        view.setTvSumText(String.valueOf(bean.getSum()));
        view.setTvLoginSumText(String.valueOf(bean.getLoginSum()));
        view.setTvErpSumText(String.valueOf(bean.getErpSum()));
        view.setTvAppSumText(String.valueOf(bean.getAppSum()));
    }
}
