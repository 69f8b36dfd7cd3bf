/*
 * Actions of the online-user screen: start, then show the loaded counts.
 */
package tw.pelrolio.android.ui.Search.presenter;

import tw.pelrolio.android.bean.Search.UserSearchBean;

/**
 * 在线用户查询界面的逻辑
 */
public interface UserSearchPresenter {

    void init();

    void setUserSearchData(UserSearchBean bean);
}
