/*
 * Shows the work-order pool as the view side of ReportPoolPresenter, split into a tab of orders
 * still to grab and a tab of orders already grabbed. onCreate creates the presenter and calls init
 * with the "mIsOverdue" extra. The init* methods set up the title, the tabs, the list and the
 * load-more button. The presenter asks for pages through getOrderPoolList, whose parsed reply goes
 * back to it through onListLoaded, and list changes arrive through setOrderPoolList and
 * addOrderPoolList. Row taps and call buttons from ReportAdapter go to the presenter, and it
 * answers through the detail-screen and call-dialog methods.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import tw.pelrolio.android.adapter.report.ReportAdapter;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportPoolPresenter;
import tw.pelrolio.android.ui.Report.view.ReportPoolView;

/** Work-order pool (home tile 工单池, "mIsOverdue"): orders to grab, and the ones grabbed. */
public class ReportOrderPoolActivity extends BaseActivity implements ReportPoolView, ReportAdapter.OnReportActionListener {
    /**
     * Created in onCreate; every adapter and tab callback forwards to it.
     */
    private ReportPoolPresenter presenter;
    private ReportAdapter adapter;
    /**
     * Assigned in initTabLayout and read in onResume, so initTabLayout must have run before the
     * first resume.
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
        presenter = new ReportPoolPresenter(this);
        // An "mIsOverdue" of 1 marks the overdue-order variant; a missing extra reads as 0.
        presenter.init(getIntent().getIntExtra("mIsOverdue", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getSelectedTabPosition returns -1 when no tab is selected, and Math.max turns that into
        // 0, the 待抢单 tab. Each return to this screen hands the current tab to the presenter again.
        presenter.selectTab(Math.max(0, tabLayout.getSelectedTabPosition()));
    }

    @Override
    public void initActionBar() {
        ((TextView) findViewById(R.id.tv_close_title)).setText(getIntent().getIntExtra("mIsOverdue", 0) == 1 ? "超时工单" : "工单池");
    }

    @Override
    public void initTabLayout() {
        tabLayout = (TabLayout) findViewById(R.id.tab_close);
        // The order of adding fixes the positions selectTab receives: 0 for 待抢单, 1 for 已抢单.
        tabLayout.addTab(tabLayout.newTab().setText("待抢单"));
        tabLayout.addTab(tabLayout.newTab().setText("已抢单"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of tab reaches the presenter here; reselecting the current tab
                // does nothing.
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
    public void initRecyclerView() {
        adapter = new ReportAdapter(this, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_close);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initMaterialRefresh() {
        // Paging uses a button rather than pull-to-refresh; setLoadMore shows or removes it.
        findViewById(R.id.btn_close_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void setOrderPoolList(@NonNull List<ReportBean> list) {
        adapter.setReports(list);
    }

    @Override
    public void addOrderPoolList(@NonNull List<ReportBean> list) {
        adapter.addReports(list);
    }

    @Override
    public void setLoadMore(boolean canLoadMore) {
        // GONE takes the button out of the layout when the presenter reports no further pages.
        findViewById(R.id.btn_close_more).setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNoContentVisible(int visible) {
        findViewById(R.id.tv_close_empty).setVisibility(visible);
    }

    @Override
    public void getOrderPoolList(final int showDialog, int page, String status, int who, int size) {
        // The API takes status, who, page and size in that order, which differs from this method's
        // own parameter order.
        addRequest(ReportApi.getOrderPoolList(status, who, page, size), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String data) {
                if (result) {
                    // Only a successful result is parsed as a list; a failed one carries the
                    // server's message in data, which is shown instead.
                    List<ReportBean> list = new Gson().fromJson(data, new TypeToken<List<ReportBean>>() {
                    }.getType());
                    presenter.onListLoaded(list);
                } else {
                    showMsg(data);
                }
            }

            @Override
            protected void onStart() {
                // Progress appears only when showDialog is 1, so other loads run without it;
                // onFinish hides it in every case.
                if (showDialog == 1) {
                    setProgressVisible(true);
                }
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
    public void showCallDialog(final String phone) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("拨打:" + phone + "?")
                .setPositiveButton("拨打", (dialog, which) -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))))
                .setNegativeButton("取消", null).show();
    }

    @Override
    public void showRob(String msg) {
        showMsg(msg);
    }

    @Override
    public void toReportDispatchSingleActivity(String id, String type, int isNew, int status, ReportBean bean) {
        // The detail screen gets the incident id under "IncidentID" and the logged-in user's
        // CommID under "Commid".
        Intent intent = new Intent(this, ReportDispatchSingleDetailActivity.class);
        intent.putExtra("IncidentID", id);
        intent.putExtra("Commid", UserManagerProvider.provideUserRepository().getUserInfo().getCommID());
        startActivity(intent);
    }

    @Override
    public void toReportRobSingleActivity(String id, String type, int status) {
        // Passes the same two extras as the dispatch screen, but opens the grab-order detail
        // screen.
        Intent intent = new Intent(this, ReportRobSingleDetailActivity.class);
        intent.putExtra("IncidentID", id);
        intent.putExtra("Commid", UserManagerProvider.provideUserRepository().getUserInfo().getCommID());
        startActivity(intent);
    }

    @Override
    public void onOrderSelect(@Nullable ReportBean report) {
        // The report may be null, per the annotation; the presenter receives it as it is.
        presenter.openOrder(report);
    }

    @Override
    public void callContact(@Nullable String phone) {
        presenter.callPhone(phone);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
