/*
 * Presenter contract for the point task page: intent handling, category choice, point-name
 * filtering and display of the loaded check-history list.
 */
package tw.pelrolio.android.ui.Search.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;

public interface PointTaskView {
    void handleIntent(Intent intent);

    void showTaskList(List<PointCheckingHistoryBean> list);

    void onChooseCategory();

    void onCategoriesChosen(List<String> chosenCategories);

    void onPointNameChanged(String name);
}
