/*
 * Lists the work orders waiting to be closed under two tabs and opens the close screen for a
 * chosen order. ReportCloseListPresenter is built with this activity as its view, and this
 * activity carries out what it asks: the init* methods, the list and visibility setters, the
 * request in getReportCloseList and the navigation. A loaded page goes back to the presenter
 * through onListLoaded. Row taps and contact taps come in from the adapter and are handed straight
 * to the presenter.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportCloseAdapter;
import tw.pelrolio.android.bean.Report.ReportCloseBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportCloseListPresenter;
import tw.pelrolio.android.ui.Report.view.ReportCloseListView;

/** Work-order close list (home tile 工单关闭): the completed orders wait here to be closed. */
public class ReportCloseActivity extends BaseActivity implements ReportCloseListView, ReportCloseAdapter.OnCloseItemListener {
    private ReportCloseListPresenter presenter;
    private ReportCloseAdapter adapter;
    /**
     * Stays null until initTabLayout runs, which is why onResume checks it before reloading.
     */
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_close_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The presenter must exist before init(), because every callback and listener set up here
        // calls through this field.
        presenter = new ReportCloseListPresenter(this);
        presenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tabLayout != null) {
            // getSelectedTabPosition gives -1 when no tab is selected, so that case falls back to
            // tab 0. Reloading on every resume refreshes the list when the user comes back from
            // the close screen.
            presenter.selectTab(tabLayout.getSelectedTabPosition() < 0 ? 0 : tabLayout.getSelectedTabPosition());
        }
    }

    @Override
    public void initActionBar() {
        ((TextView) findViewById(R.id.tv_close_title)).setText("工单关闭");
    }

    @Override
    public void initMaterialRefresh() {
        // Paging comes only from this button; setCanLoadMore shows or hides it.
        findViewById(R.id.btn_close_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void initRecyclerView() {
        // The activity is passed twice, as the context and as the OnCloseItemListener, so row
        // events arrive at onCloseItemClick and onCallContact.
        adapter = new ReportCloseAdapter(this, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initTabLayout() {
        tabLayout = (TabLayout) findViewById(R.id.tab_close);
        // Tabs are added in this order, so position 0 is 待关闭 and position 1 is 处理中; these are the
        // numbers selectTab receives.
        tabLayout.addTab(tabLayout.newTab().setText("待关闭"));
        tabLayout.addTab(tabLayout.newTab().setText("处理中"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
    public void setCanLoadMore(boolean canLoadMore) {
        // GONE, not INVISIBLE, so the list can use the space the button leaves.
        findViewById(R.id.btn_close_more).setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setList(List<ReportCloseBean> list) {
        adapter.setList(list);
    }

    @Override
    public void addList(List<ReportCloseBean> list) {
        adapter.addList(list);
    }

    @Override
    public void setRlNoContentVisible(int visible) {
        findViewById(R.id.tv_close_empty).setVisibility(visible);
    }

    @Override
    public void showCallDialog(final String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the call is placed by the
        // user there.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("拨打:" + phone + "?")
                .setPositiveButton("拨打", (dialog, which) -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .setNegativeButton("取消", null).show();
    }

    @Override
    public void toReportCloseDetailActivity(String commId, String incidentId, int shengTime, boolean isWorkFlow) {
        // Only the two ids are sent. With no ReportDealDetailBean extra, the detail screen loads
        // the order by these ids itself.
        Intent intent = new Intent(this, ReportCloseDetailActivity.class);
        intent.putExtra("commid", commId);
        intent.putExtra("incidentId", incidentId);
        startActivity(intent);
    }

    @Override
    public void getReportCloseList(String sortType, int page, int pageSize, int completeFlag) {
        // The progress indicator is shown from onStart to onFinish, and onFinish ends it whether
        // the request worked or failed.
        addRequest(ReportApi.getReportCloseList(sortType, page, pageSize, completeFlag), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String data) {
                if (result) {
                    // The data is a JSON array of orders. The TypeToken gives Gson the full
                    // List<ReportCloseBean> type, which a plain class literal would lose to
                    // erasure.
                    List<ReportCloseBean> list = new Gson().fromJson(data, new TypeToken<List<ReportCloseBean>>() {
                    }.getType());
                    presenter.onListLoaded(list);
                } else {
                    // When result is false, data carries the server's message instead of a list.
                    showMsg(data);
                }
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void onCloseItemClick(ReportCloseBean bean) {
        presenter.openClose(bean);
    }

    @Override
    public void onCallContact(ReportCloseBean bean) {
        presenter.callPhone(bean);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so every menu selection counts as handled here.
        return true;
    }
}
