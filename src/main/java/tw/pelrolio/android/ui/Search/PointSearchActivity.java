/*
 * Shows a searchable, paged list of points and opens a detail screen for the one tapped. onCreate
 * inflates the layout and hands control to the presenter's init(). The activity then serves as the
 * presenter's view: its override methods set up the toolbar, list, pull-to-refresh and buttons.
 * search() runs ReportApi.searchPoint and passes the result to the presenter, and
 * setPointSearchList or addPointSearchList then replace or extend the adapter rows. Reaching the
 * bottom of the scroll view or pulling up asks the presenter for the next page, and a scanned code
 * comes back through onActivityResult.
 */
package tw.pelrolio.android.ui.Search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.adapter.DividerDecoration;
import tw.pelrolio.android.adapter.search.PointSearchAdapter;
import tw.pelrolio.android.binding.SearchPointBinding;
import tw.pelrolio.android.bean.NewPointSearchBean;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.contract.PointSearchContract;
import tw.pelrolio.android.ui.Search.presenter.PointSearchPresenter;

public class PointSearchActivity extends BaseActivity implements PointSearchAdapter.OnItemClickListener , PointSearchContract.PointSearchView {
    private SearchPointBinding binding;
    private PointSearchAdapter adapter;
    /**
     * Created in onCreate before init(), so any listener set up below that reaches the presenter
     * can rely on it being non-null.
     */
    private PointSearchContract.PointSearchPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_search_point);
        presenter = new PointSearchPresenter(this);

        // Nothing in this class calls the init* methods itself; building the view is left to
        // whatever init() calls back.
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.collapsingToolbar.setTitleEnabled(false);
        binding.collapsingToolbar.setExpandedTitleGravity(Gravity.NO_GRAVITY);
        binding.collapsingToolbar.setCollapsedTitleGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        binding.tvTitle.setText("点位查询");

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The test is true only when the view is scrolled fully to the bottom. For
                // example, with 2000px of content in an 800px viewport, the bottom is scrollY
                // 1200.
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    // canLoadMore() is checked first so that repeated bottom events do not request
                    // pages the presenter rules out.
                    if (presenter.canLoadMore()) presenter.loadMore();
                }
            }
        });
    }

    @Override
    public void initRecyclerView() {
        adapter = new PointSearchAdapter(this);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
        // NestedScrollView keeps a single scroll listener, so this one replaces the one set in
        // initActionBar if it runs later. Both listeners apply the same bottom check.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    if (presenter.canLoadMore()) presenter.loadMore();
                }
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // refreshListener is a field initialiser, which runs before onCreate, so it is already
        // built when this line passes it in.
        binding.refreshLayout.setMaterialRefreshListener(refreshListener);
    }

    @Override
    public void initListener() {
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {//查询按钮
            @Override
            public void onClick(View view) {
                // Both fields go to the presenter as raw text, empty strings included; any check
                // or choice between name and code is left to it.
                presenter.search(binding.etPointName.getText().toString(),
                        binding.etScanResult.getText().toString());
            }
        });

        binding.ivScan.setOnClickListener(new View.OnClickListener() {//扫码按钮
            @Override
            public void onClick(View v) {
                // The request code 2 must match the check in onActivityResult, or the scan result
                // is dropped.
                presenter.toScan(2);
            }
        });
    }

    @Override
    public void toScanView(int requestCode) {
        startActivityForResult(new Intent(PointSearchActivity.this, CaptureActivity.class), requestCode);
    }

    @Override
    public void setEtScanResultText(String text) {
        binding.etScanResult.setText(text);
    }

    @Override
    public void search(String pointName, String pointCode, int pageIndex, int pageSize) {
        // The same request serves a first search, a refresh and a load-more; the page numbers come
        // from the caller.
        addRequest(ReportApi.searchPoint(pointName, pointCode, pageIndex, pageSize), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object data) {
                // RxSimpleObserver hands over an untyped object, so the cast relies on searchPoint
                // yielding a BaseResponse of a NewPointSearchBean list.
                handleResponse((BaseResponse<List<NewPointSearchBean>>) data);
            }

            protected void handleResponse(BaseResponse<List<NewPointSearchBean>> response) {
                // Deciding whether the page replaces or extends the list is left to the presenter,
                // which calls setPointSearchList or addPointSearchList.
                presenter.setSearchResult(response.getData());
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
                // Both indicators are cleared because this request may have come from either a
                // pull-to-refresh or a load-more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });
    }


    @Override
    public void setPointSearchList(List<NewPointSearchBean> newPointSearchList) {
        adapter.setList(newPointSearchList);
    }

    @Override
    public void addPointSearchList(List<NewPointSearchBean> newPointSearchList) {
        adapter.addList(newPointSearchList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the scan screen started with code 2 is used; a cancelled
        // scan leaves the code field unchanged.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            // The scanned text is read from the "result" extra of the returned intent.
            String result = data.getExtras().getString("result");
            presenter.setScanResult(result);//判断扫描结果
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bool = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home (up) arrow closes this screen instead of navigating to a parent.
                finish();
                break;
            default:
                bool = super.onOptionsItemSelected(item);
        }
        return bool;
    }

    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {

        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {//刷新
            presenter.refresh();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {//加载更多
            super.onRefreshLoadMore(materialRefreshLayout);
            // A pull-up load-more calls loadMore() without the canLoadMore() check that the scroll
            // listener makes.
            presenter.loadMore();
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }

    };

    @Override
    public void onItemClick(NewPointSearchBean model) {
        // The string resource VERSION_TYPE picks the detail screen. Builds whose value starts with
        // "tianzheng" open NewPointSearchDetailActivity with only PointID; the rest open
        // PointSearchDetailActivity with both ids.
        if (getString(R.string.VERSION_TYPE).startsWith("tianzheng")) {
            Intent in = new Intent(PointSearchActivity.this, NewPointSearchDetailActivity.class);
            // SINGLE_TOP reuses the detail activity if it is already on top, instead of stacking a
            // second copy from a double tap.
            in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            in.putExtra("PointID", model.getPointId());
            startActivity(in);
        } else {
            Intent in = new Intent(PointSearchActivity.this, PointSearchDetailActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The extra keys match the SysPointID and PointID constants that
            // PointSearchDetailActivity defines.
            in.putExtra("SysPointID", model.getSysPointId());
            in.putExtra("PointID", model.getPointId());
            startActivity(in);
        }
    }

}
