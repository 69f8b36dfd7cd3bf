/*
 * Reads the task type and title from the opening intent and sets up the pick-list view. loadData
 * then queries the local greenDAO equipment task table and toggles the view's empty placeholder by
 * the result.
 */
package tw.pelrolio.android.ui.Utils.presenter.impl;

import android.content.Intent;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.EquipmentTaskBeanDao;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.ui.Utils.presenter.ScreeningPresenter;
import tw.pelrolio.android.ui.Utils.view.ScreeningView;
import tw.pelrolio.android.util.StringUtils;

/**
 * Lists the equipment tasks kept offline, of the task type in the "taskType" extra when one is
 * given; the title is the "Type" extra.
 */
public class ScreeningPresenterImpl implements ScreeningPresenter {
    private final ScreeningView view;
    private String taskType;

    public ScreeningPresenterImpl(ScreeningView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        // The type is stored for loadData, so init must run before loadData because the query
        // depends on this field.
        taskType = intent.getStringExtra(ScreeningActivity.taskType);
        String title = intent.getStringExtra(ScreeningActivity.param);
        view.initActionBar();
        view.setTitle(StringUtils.isEmpty(title) ? "条件筛选" : title);
        view.initRecyclerView(0);
    }

    @Override
    public void loadData() {
        EquipmentTaskBeanDao dao = DaoManager.getInstance(App.getApplication()).getDaoSession().getEquipmentTaskBeanDao();
        // An empty type loads all stored tasks. Otherwise only rows whose TaskType equals it are
        // loaded: with type "A", only the "A" tasks come back.
        List<EquipmentTaskBean> list = StringUtils.isEmpty(taskType) ? dao.loadAll()
                : dao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType)).list();
        // The placeholder is set first and the list is still handed over, so an empty result
        // reaches the view as an empty list.
        view.setNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
        view.setJifangList(list, "");
    }
}
