/*
 * Shows the results of a work-order search as a list with pull-to-refresh and load-more. onCreate
 * binds the layout, builds the presenter and hands it the launching Intent; from then on the
 * presenter drives the screen through the ReportSearchView2 methods this class implements. The
 * search and getSearchMyList methods send requests through ReportApi and pass the "data" text of a
 * successful JSON reply to presenter.setListData. Pull gestures and item taps are also forwarded
 * to the presenter, which can call back into setList, addList or toWarningDetailActivity.
 */
package tw.pelrolio.android.ui.Search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerDecoration;
import tw.pelrolio.android.adapter.search.ReportSearchAdapter;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.binding.ReportSearchDetailBinding;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter.ReportSearchPresenter;
import tw.pelrolio.android.ui.Search.presenter.impl.ReportSearchPresenterImpl;
import tw.pelrolio.android.ui.Search.view.ReportSearchView2;

/**
 * Acts both as the adapter's click listener and as the view the presenter calls back into, so one
 * instance serves both roles.
 */
public class ReportSearchDetailActivity extends BaseActivity implements ReportSearchAdapter.OnItemClickListener, ReportSearchView2 {
    //工单搜索详情界面

    private ReportSearchDetailBinding binding;
    /**
     * Created in onCreate; every callback below dereferences it without a null check.
     */
    private ReportSearchPresenter presenter;
    /**
     * Stays null until initRecyclerView runs, so setList and addList must not be reached before
     * that.
     */
    private ReportSearchAdapter adapter;

    /**
     * Shared keys for Intent extras; each value is the same text as the constant's name.
     */
    public static final String isComplaints = "isComplaints"; //是否投诉
    public static final String admiUser = "admiUser";
    public static final String houseKeeper = "houseKeeper"; //管家
    public static final String mIsPersonal = "mIsPersonal"; //是否个人查询
    public static final String commID = "commID"; //小区ID
    public static final String IsUser = "IsUser";
    public static final String reportType = "reportType"; //工单类型
    public static final String reportState = "reportState"; //工单状态
    public static final String dealUser = "dealUser"; //责任人ID
    public static final String dealState = "dealState"; //处理状态ID
    public static final String dealStartDate = "dealStartDate"; //处理时间起
    public static final String dealEndDate = "dealEndDate"; //处理时间止
    public static final String endDate = "endDate"; //报修时间止
    public static final String startDate = "startDate"; //报修时间起
    public static final String regionalPlace = "regionalPlace";
    public static final String mBuildSNum = "mBuildSNum";
    public static final String mDuty = "mDuty";
    public static final String mBigCorpTypeID = "mBigCorpTypeID";
    public static final String mSource = "mSource";
    public static final String mOverdue = "mOverdue";
    public static final String mOverdueDay = "mOverdueDay";

    /**
     * Also an extra key, kept apart from the filter keys above.
     */
    public static final String roomID = "roomID"; //房号

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter exists, because the view methods the presenter
        // calls all go through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_search_detail);
        presenter = new ReportSearchPresenterImpl(this);
        // Runs last, so both binding and presenter are set before any callback arrives.
        presenter.init(getIntent());
    }

    //初始化actionBar
    @Override
    public void initActionBar(String title) {
        setSupportActionBar(binding.actionBar.toolbar);
        // The built-in title is blanked because the title is shown in the layout's own tvTitle
        // view.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.actionBar.tvTitle.setText(title);
        binding.actionBar.tvAction.setTextSize(12);

        // The count bar is made visible only when the VERSION_TYPE string starts with "zhangtai";
        // in other builds search still sets tvCount, but it keeps the visibility the layout gives
        // it.
        if (getString(R.string.VERSION_TYPE).startsWith("zhangtai")) {
            binding.countBar.setVisibility(View.VISIBLE);
            binding.tvCount.setVisibility(View.VISIBLE);
        }
    }

    //初始化RecyclerView
    @Override
    public void initRecyclerView() {
        // The activity passes itself as the click listener, so taps come back through onClick.
        adapter = new ReportSearchAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
        // Turned off so the list does not pass nested scroll events on to its parents.
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initRefresh() {
        //初始化刷新
        binding.refreshLayout.setSunStyle(true);
        // Enables the second listener callback below; without it only the first one would fire.
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            // onRefresh starts a refresh through the presenter.
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            // Callback b keeps the library's default handling through super, then asks the
            // presenter for the next page.
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                presenter.loadMore();
            }
        });
    }

    @Override
    public void setList(List<JhReportSearchBean> temp) {
        //加载List并展示
        adapter.setList(temp);
    }

    @Override
    public void addList(List<JhReportSearchBean> temp) {
        //添加List并展示
        adapter.addList(temp);
    }

    @Override
    public void toWarningDetailActivity(String mCommID, String mIncidentID) {
        //跳转到工单详情界面
        Intent intent = new Intent();
        // With SINGLE_TOP, a detail screen already at the top of the stack is reused, not stacked
        // again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, NewspaperInquiryDetailActivity.class);
        // The detail screen reads the incident under "IncidentID" and the community under
        // "CommID".
        intent.putExtra("IncidentID", mIncidentID);
        intent.putExtra("CommID", mCommID);
        startActivity(intent);
    }

    @Override
    public void getSearchMyList(String mUserID, int mIsCurrent, int mIsUserID) {
        // Loads the user's own work orders; the reply is handled like the one for search, but it
        // does not touch the total count.
        addRequest(ReportApi.getMyIncidentList(mUserID, mIsCurrent, mIsUserID), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            protected void handleResult(String s) {
                try {
                    JSONObject temp = new JSONObject(s);
                    // optBoolean gives false when "Result" is missing, so a reply without it
                    // counts as a failure and its "data" text (empty if absent) is shown as a
                    // message.
                    boolean result = temp.optBoolean("Result");
                    String data = temp.optString("data");
                    if (result) {
                        presenter.setListData(data);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, so the list keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // f() and g() are called on the refresh layout in onFinish, after the progress
                // indicator is hidden.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }

    @Override
    public void search(String commID,
                       String IsUser,
                       String reportType,
                       String reportState,
                       int isComplaints,
                       boolean mIsPersonal,
                       String dealUser,
                       String dealState,
                       String dealStartDate,
                       String dealEndDate,
                       String endDate,
                       String startDate,
                       String houseKeeper,
                       String admiUser,
                       String mBuildSNum,
                       String roomID,
                       String mDuty,
                       String mBigCorpTypeID,
                       int mSource,
                       String regionalPlace,
                       String mOverdue,
                       String mOverdueDay,
                       int mIsCurrent,
                       int mIsUserID
    ) {
        // Every filter is passed on unchanged and in the same order; mIsCurrent and mIsUserID
        // travel with the filters.
        addRequest(ReportApi.searchIncidents(
                commID,
                IsUser,
                reportType,
                reportState,
                isComplaints,
                mIsPersonal,
                dealUser,
                dealState,
                dealStartDate,
                dealEndDate,
                endDate,
                startDate,
                houseKeeper,
                admiUser,
                mBuildSNum,
                roomID,
                mDuty,
                mBigCorpTypeID,
                mSource,
                regionalPlace,
                mOverdue,
                mOverdueDay,
                mIsCurrent,
                mIsUserID),
                new RxSimpleObserver() {
                    // Suppressed because the count text is built by concatenation, not from a
                    // string resource.
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(Object o) {
                        handleResult((String) o);
                    }

                    @SuppressLint("SetTextI18n")
                    protected void handleResult(String s) {
                        try {
                            JSONObject temp = new JSONObject(s);
                            boolean result = temp.optBoolean("Result");
                            String data = temp.optString("data");
                            // When "Count" is missing the count text is left as it was. A reply
                            // with Count 25 shows "合计:25条工单", and
                            // it does so even when Result is false, because the text is set before
                            // the Result check.
                            if (temp.has("Count")) {
                                int count = temp.getInt("Count");
                                binding.tvCount.setText("合计:" + count + "条工单");
                            }
                            if (result) {
                                presenter.setListData(data);
                            } else {
                                showMsg(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                        showMsg(errorMsg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishRefreshLoadMore();
                    }
                }
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(String incidentID) {
        // Only the incident ID is forwarded; the presenter decides what to open.
        presenter.onItemClick(incidentID);
    }
}
