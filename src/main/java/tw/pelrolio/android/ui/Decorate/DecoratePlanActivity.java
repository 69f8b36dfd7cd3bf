/*
 * Loads the decoration patrol plans from the server page by page into a pull-to-refresh list.
 * Pulling down reloads page 1 and replaces the list; loading more asks for the page after
 * pageIndex and appends it. Completing a plan goes through a confirm dialog, then the server, then
 * a reload of page 1. Tapping a card converts the plan to the task type the detail screen reads
 * and opens that screen.
 */
package tw.pelrolio.android.ui.Decorate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.decorate.DecoratePlanAdapter;
import tw.pelrolio.android.bean.Decorate.DecoratePlanBean;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.QualityDetailActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.MessageDialog;

/**
 * 装修巡查: the community's decoration patrol plans. A card opens the plan's rooms (the task detail
 * screen of the 装修巡查 type); the card's button completes an in-progress plan.
 */
public class DecoratePlanActivity extends BaseActivity implements DecoratePlanAdapter.PlanActionListener {

    /**
     * The number of plans requested from the server per page.
     */
    private static final int PAGE_SIZE = 10;
    private DecoratePlanAdapter adapter;
    private MaterialRefreshLayout refreshLayout;
    /**
     * The last page that loaded successfully; load more asks for the one after it.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        setContentView(R.layout.activity_misc_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_title)).setText("装修巡查");

        adapter = new DecoratePlanAdapter(this, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_layout);
        // Turns on the pull-up gesture that triggers onRefreshLoadMore.
        refreshLayout.setLoadMore(true);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadPlans(1);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                loadPlans(pageIndex + 1);
            }
        });
        // Loads page 1 when the screen opens.
        loadPlans(1);
    }

    /**
     * Page 1 replaces the list and sets the empty view, while a later page is appended. pageIndex
     * moves to page after any successful page 1, or after a later page that is not empty. For
     * example, with pageIndex 2, an empty page 3 shows 没有更多数据了 and the next load more asks for
     * page 3 again.
     */
    private void loadPlans(final int page) {
        addRequest(InspectionPlanApi.getDecoratePlanList(page, PAGE_SIZE), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isSuccess, String result) {
                // When the server reports failure, result is shown as the message and the list is
                // left as it was.
                if (!isSuccess) {
                    showMsg(result);
                    return;
                }
                List<DecoratePlanBean> plans = new Gson().fromJson(result, new TypeToken<List<DecoratePlanBean>>() {
                }.getType());
                if (page == 1) {
                    adapter.setPlans(plans);
                    findViewById(R.id.rl_no_content).setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (plans.isEmpty()) {
                    showMsg("没有更多数据了");
                    return;
                } else {
                    adapter.addPlans(plans);
                }
                pageIndex = page;
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            // Stops the progress indicator and both pull animations, because this one observer
            // serves refresh and load more alike.
            @Override
            protected void onFinish() {
                setProgressVisible(false);
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    /**
     * Asks for confirmation before completing. Only 确定 sends the request; 取消 has no action
     * attached.
     */
    @Override
    public void onCompleteClick(final String id) {
        final MessageDialog dialog = new MessageDialog(this);
        dialog.builder();
        dialog.setTitle("提示");
        dialog.setMsg("确认完成该装修巡查任务？");
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completePlan(id);
            }
        });
        dialog.show();
    }

    /**
     * The server's message is shown whether or not the call succeeded. On success, page 1 is
     * reloaded, so the plan's new state shows and paging starts over.
     */
    private void completePlan(String taskId) {
        addRequest(InspectionPlanApi.completeDecoratePlan(taskId), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isSuccess, String result) {
                showMsg(result);
                if (isSuccess) {
                    loadPlans(1);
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
    public void onItemClick(DecoratePlanBean plan) {
        // The task detail screen reads the task from a QualityBean, whose fields share the plan's names.
        QualityBean task = new Gson().fromJson(new Gson().toJson(plan), QualityBean.class);
        Intent intent = new Intent(this, QualityDetailActivity.class);
        intent.putExtra(QualityDetailActivity.mTaskType, "装修巡查");
        intent.putExtra(QualityDetailActivity.mQualityBean, task);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up button does anything, but every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
