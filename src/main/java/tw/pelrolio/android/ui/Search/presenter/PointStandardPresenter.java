/*
 * Drives the object-standards screen: init takes the object id from the intent, sets up the view
 * and loads; refresh reloads with the stored id, and setStandardList shows the answer or the
 * no-content view.
 */
package tw.pelrolio.android.ui.Search.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.PointStandardBean;
import tw.pelrolio.android.ui.Search.PointStandardActivity;
import tw.pelrolio.android.ui.Search.contract.PointStandardContract;

/**
 * 对象标准业务层: reads the object id from the intent and loads its standards.
 */
public class PointStandardPresenter implements PointStandardContract.StandardPresenter {
    private final PointStandardContract.StandardView view;
    private String sysObjId;

    public PointStandardPresenter(PointStandardContract.StandardView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        sysObjId = intent.getStringExtra(PointStandardActivity.SysObjID);
        // Without an id the screen closes before any view setup or request, so refresh never runs
        // with a null id.
        if (sysObjId == null) {
            view.showMsg("参数异常");
            view.exit();
            return;
        }
        view.initActionBar();
        view.initMaterialRefresh();
        view.initRecyclerView();
        refresh();
    }

    @Override
    public void setStandardList(List<PointStandardBean> list) {
        // A null answer counts as empty, which shows the no-content view and an empty list.
        if (list == null) list = new ArrayList<>();
        view.setNoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
        view.setDataList(list);
    }

    @Override
    public void refresh() {
        view.getStandardList(sysObjId);
    }
}
