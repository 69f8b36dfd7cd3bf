/*
 * Loads the check-history tasks for one point, filtered by an optional point name and a set of
 * categories. The point id comes from the intent. Each change of name or chosen categories stores
 * the new filter and reloads with all three values, so the latest value of both filters always
 * applies.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Search.presenter.PointTaskView;
import tw.pelrolio.android.ui.Search.view.PointTaskPage;
import tw.pelrolio.android.util.StringUtils;

public class PointTaskPresenter implements PointTaskView {
    private PointTaskPage view;
    private UserRepository dataManager;

    private String pointId;
    private String pointName;
    private String categories;

    public PointTaskPresenter(PointTaskPage view) {
        this.view = view;
        dataManager = UserManagerProvider.provideUserRepository();
    }

    @Override
    public void handleIntent(Intent intent) {
        pointId = intent.getStringExtra("PointID");

        if (pointId == null) {
            view.showMsg("参数异常");
            view.exit();
        }

        view.initActionBar();
        view.initListener();
    }

    @Override
    public void onChooseCategory() {
        // The category choices are a fixed list of seven labels built here, not loaded from data.
        List<String> categories = new ArrayList<>();
        categories.add("公区巡查");
        categories.add("环境保洁");
        categories.add("绿化养护");
        categories.add("垃圾清运");
        categories.add("品质核查");
        categories.add("四害消杀");
        categories.add("安全巡查");
        view.showChooseDialog(categories);
    }

    @Override
    public void onCategoriesChosen(List<String> chosenCategories) {
        // Joins the chosen labels with commas and no trailing comma, so [A, B, C] becomes "A,B,C";
        // a null or empty choice gives an empty string, which is still sent in the reload.
        StringBuilder builder = new StringBuilder("");
        if (!StringUtils.isEmpty(chosenCategories)) {
            for (int i = 0; i < chosenCategories.size(); i++) {
                builder.append(chosenCategories.get(i));
                if (i != chosenCategories.size() - 1) {
                    builder.append(",");
                }
            }
        }

        categories = builder.toString();
        loadTasks();
    }

    @Override
    public void onPointNameChanged(String name) {
        pointName = name;
        loadTasks();
    }

    @Override
    public void showTaskList(List<PointCheckingHistoryBean> list) {
        // A null or empty list is replaced, so the no-content view is visible exactly when there
        // are zero tasks.
        if (StringUtils.isEmpty(list)) list = new ArrayList<>();
        view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        view.setPointTaskList(list);
    }

    private void loadTasks() {
        view.getPointTaskList(pointId, pointName, categories);
    }
}
