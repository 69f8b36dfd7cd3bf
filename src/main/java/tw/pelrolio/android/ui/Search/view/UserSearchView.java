/*
 * Declares a screen that requests online-user figures and shows four totals as text: overall,
 * login, ERP and app.
 */
package tw.pelrolio.android.ui.Search.view;

import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * 在线用户查询界面
 */
public interface UserSearchView extends BaseView {

    void initActionBar();

    void getUserOnline();

    void setTvSumText(String s);

    void setTvLoginSumText(String s);

    void setTvErpSumText(String s);

    void setTvAppSumText(String s);
}
