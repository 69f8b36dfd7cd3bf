/*
 * Screen listing property work orders under two tabs, acting as the view half of an MVP pair whose
 * presenter is AcreWorkOrderPresenterImpl. The activity runs the network requests the contract
 * assigns to the view, fetching a page of orders and returning an order, and passes the parsed
 * results or follow-up work back to the presenter. Adapter callbacks open dialogs, and the user's
 * choice in each is forwarded to the presenter. The methods that open the indoor and public report
 * screens pass the chosen order along to them. Every onResume triggers an automatic refresh, so
 * the list reloads on first display and after returning from other screens.
 */
package tw.pelrolio.android.ui.AcreWorkOrder;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.adapter.AcreWorkOrder.AcreWorkOrderAdapter;
import tw.pelrolio.android.bean.AcreWorkOrder.AcreWorkOrderBean;
import tw.pelrolio.android.binding.AcreWorkOrderBinding;
import tw.pelrolio.android.ui.AcreWorkOrder.contract.AcreWorkOrderContract;
import tw.pelrolio.android.ui.AcreWorkOrder.presenter.AcreWorkOrderPresenterImpl;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.ReportIndoorActivity;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.ChoiceDialog;
import tw.pelrolio.android.util.MessageDialog;

/**
 * 地产工单
 */
public class AcreWorkOrderActivity extends BaseActivity implements AcreWorkOrderAdapter.IncidentCallback, AcreWorkOrderContract.AcreWorkOrderView {

    private AcreWorkOrderBinding binding;
    private AcreWorkOrderAdapter adapter;
    private AcreWorkOrderContract.AcreWorkOrderPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is created and loadData is called, because
        // the view methods here all read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_acre_work_order);
        presenter = new AcreWorkOrderPresenterImpl(this);
        presenter.loadData();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The toolbar's own title is blanked so that only the custom tvTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("地产工单");
    }

    @Override
    public void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("未生成物业工单"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已生成物业工单"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is "未生成物业工单" and position 1 is "已生成物业工单", following the order in
                // which the tabs were added.
                presenter.selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initRecycleView() {
        adapter = new AcreWorkOrderAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initFresh() {
        binding.refreshLayout.setSunStyle(true);
        // Enables pull-up loading, which calls presenter.loadMore to request the next page.
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void getAcreWorkOrderList(int pageIndex, int pageSize, int IsGetIncident) {
        // The page index, page size and IsGetIncident flag are passed straight through to the API
        // call.
        addRequest(InspectionPlanApi.getMYCRMIncidentList(pageIndex, pageSize, IsGetIncident), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isSuccess, String result) {
                super.onSuccess(isSuccess, result);
                if (isSuccess) {
                    // A TypeToken is needed because the JSON array is parsed into a generic List.
                    // The list's element type would otherwise be lost to erasure.
                    List<AcreWorkOrderBean> beans = new Gson().fromJson(result, new TypeToken<List<AcreWorkOrderBean>>() {
                    }.getType());
                    presenter.onListLoaded(beans);
                } else {
                    // When the call reports no success, the result string is shown as the message.
                    showMsg(result);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both indicators are stopped, because the same request serves pull-to-refresh and
                // load-more and either may have started it.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE.
        binding.noContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setList(List<AcreWorkOrderBean> list, int selectPos) {
        // The tab mode is set before the beans, so the adapter renders the new list in the
        // selected tab's style.
        adapter.setMode(selectPos);
        adapter.setBeans(list);
    }

    @Override
    public void addList(List<AcreWorkOrderBean> list) {
        // Appends a further page to the rows already shown instead of replacing them.
        adapter.addBeans(list);
    }

    @Override
    public void getIncidentReturn(String IncidentID, String IncidentNote) {
        addRequest(InspectionPlanApi.returnMYCRMIncident(IncidentID, IncidentNote), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isSuccess, String result) {
                super.onSuccess(isSuccess, result);
                // The server message is shown whether or not the return succeeded. Only on success
                // is the list refreshed.
                showMsg(result);
                if (isSuccess) {
                    presenter.refresh();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void toReportIndoorActivity(AcreWorkOrderBean bean) {
        Intent intent = new Intent();
        // With SINGLE_TOP, an instance of the target screen already on top of the stack is reused
        // instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportIndoorActivity.class);
        // The bean must be Serializable or Parcelable for this putExtra call to compile. The
        // report screen reads it under the key "mAcreWorkOrderBean".
        intent.putExtra("mAcreWorkOrderBean", bean);
        startActivity(intent);
    }

    @Override
    public void toReportPublicActivity(AcreWorkOrderBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportPublicActivity.class);
        intent.putExtra("mAcreWorkOrderBean", bean);
        startActivity(intent);
    }

    /**
     * 提交地产工单退单
     */
    @Override
    public void onIncidentReturn(AcreWorkOrderBean bean) {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.builder();
        dialog.setGone();
        dialog.setTitle("提示");
        dialog.setCancelable(true);
        dialog.setEditHint("请输入退回原因");
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", v -> {
            // The typed reason is passed to the presenter unchanged, so any check for an empty
            // reason belongs there.
            presenter.submitIncidentReturn(bean, dialog.getInputText());
        });
        dialog.show();
    }

    /**
     * 进入报事填报界面
     */
    @Override
    public void toIncidentActivity(AcreWorkOrderBean bean) {
        ChoiceDialog dialog = new ChoiceDialog(this);
        dialog.setTitle("请选择生成物业单区域");
        dialog.setItems("户内报事", "公区报事");
        dialog.setOnItemSelectedListener(area -> {
            // The area is the chosen item text, either "户内报事" or "公区报事", which the presenter uses
            // to pick the report screen.
            presenter.createIncidentOrder(area, bean);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume, so it drives the initial load as well as reloads
        // after other screens close.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow simply closes the screen; the method returns true for every
            // menu item.
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

}
