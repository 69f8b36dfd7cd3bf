/*
 * Declares the view callbacks a user screen offers its presenter: building changes and submission,
 * input, search, selection, links, messages, back, logout and refresh.
 */
package tw.pelrolio.android.ui.Main.mvp;

import tw.pelrolio.android.ui.Base.mvp.BaseView;

public interface UserView extends BaseView {
    void onChange(String changeBuild);

    void onSubmit(String sumBuild);

    void onInput(String input);

    void onSearch(String text);

    void onSelect(String msg);

    void openUrl(String msg);

    void showToast(String msg);

    void onBack();

    void showError(String msg);

    void onLogout();

    void initData();

    void onRefresh();
}
