/*
 * Searches contact information by keyword and lets the user dial a number from the results. The
 * search button passes the typed keyword to the presenter. search() issues
 * ReportApi.getCommunicationInfo and returns its data, or null on failure, to
 * presenter.onSearchResult, while setCommunicationInfoList and addCommunicationInfoList replace or
 * extend the adapter rows. Pull-to-refresh goes through presenter.refresh, and paging goes through
 * presenter.loadMore once the outer NestedScrollView reaches its bottom. The app bar offset drives
 * both the title texts and whether pull-to-refresh is allowed.
 */
package tw.pelrolio.android.ui.Search;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.adapter.DividerDecoration;
import tw.pelrolio.android.adapter.search.SearchResultAdapter;
import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.binding.ActivityCommunicationSearchBinding;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter.SearchPresenter;
import tw.pelrolio.android.ui.Search.presenter.impl.SearchPresenterImpl;
import tw.pelrolio.android.ui.Search.view.SearchView;
import tw.pelrolio.android.util.DimenUtils;

public class CommunicationSearchActivity extends BaseActivity implements SearchResultAdapter.PhoneCallListener, SearchView {

    private ActivityCommunicationSearchBinding binding;
    private SearchPresenter presenter;
    private SearchResultAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding must exist before presenter.init() runs, since the init callbacks in this class
        // all go through it.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_search_communication);

        //实例化presenter
        presenter = new SearchPresenterImpl(this);


        //初始化
        presenter.init();
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());

        binding.collapsingToolbarLayout.setTitleEnabled(false);
        binding.collapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER_VERTICAL);
        binding.collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.CENTER_VERTICAL);
        binding.tvTitle.setText("通讯查询");
        binding.tvResultTitle.setText("查询结果");

        // verticalOffset is 0 when the bar is fully expanded and falls to minus
        // getTotalScrollRange() when it is fully collapsed. Fully expanded shows only tvTitle,
        // fully collapsed shows only tvResultTitle, and at least half collapsed shows both.
        // Between 0 and half, nothing changes, so the last state stays. With a range of 200, an
        // offset of -150 is at least 100, so both titles show, while -60 matches no branch.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                //初始化
                if (verticalOffset == 0) {
                    // Each branch compares the current texts first, so setText runs only on a
                    // change of state rather than on every offset callback.
                    if (!"".equals(binding.tvResultTitle.getText().toString()) || !"通讯查询".equals(binding.tvTitle.getText().toString())) {
                        binding.tvResultTitle.setText("");
                        binding.tvTitle.setText("通讯查询");
                    }
                } else if (Math.abs(verticalOffset) >= layout.getTotalScrollRange()) {
                    if (!"查询结果".equals(binding.tvResultTitle.getText().toString()) || !"".equals(binding.tvTitle.getText().toString())) {
                        binding.tvResultTitle.setText("查询结果");
                        binding.tvTitle.setText("");
                    }
                } else if (Math.abs(verticalOffset) >= layout.getTotalScrollRange() / 2) {
                    if (!"查询结果".equals(binding.tvResultTitle.getText().toString()) || !"通讯查询".equals(binding.tvTitle.getText().toString())) {
                        binding.tvResultTitle.setText("查询结果");
                        binding.tvTitle.setText("通讯查询");
                    }
                }


                // Pull-to-refresh is enabled only at offset 0; both other branches disable it, so
                // a refresh gesture cannot start while the bar is even partly collapsed.
                if (verticalOffset == 0) {
                    //启用下拉刷新
                    binding.refreshLayout.setRefreshEnable(true);
                } else if (Math.abs(verticalOffset) >= layout.getTotalScrollRange()) {
                    //禁用下拉刷新
                    binding.refreshLayout.setRefreshEnable(false);
                } else {
                    //禁用下拉刷新
                    binding.refreshLayout.setRefreshEnable(false);
                }
            }
        });

    }

    @Override
    public void initRecyclerView() {
        adapter = new SearchResultAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
        // Nested scrolling is off so the list moves with the enclosing NestedScrollView, which is
        // why paging is detected on that scroll view rather than on the RecyclerView.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child height minus the viewport
                // height. For example, content 2000 px tall in an 800 px view is at the bottom at
                // scrollY 1200. loadMore runs only when presenter.canLoadMore() allows it.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) { //到底部
                    if (presenter.canLoadMore()) {
                        presenter.loadMore();
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is passed as typed, without trimming, so empty input also reaches
                // the presenter.
                presenter.search(binding.etKeyword.getText().toString());
                DimenUtils.hideSoftInput(CommunicationSearchActivity.this);
            }
        });
    }

    /**
     * 查询结果
     *
     * @param keyword 关键字
     * @param page    页数
     */
    @Override
    public void search(String keyword, int page) {
        // The observer shows progress in onStart, hides it in onFinish, and on success unwraps the
        // response data for the presenter.
        addRequest(ReportApi.getCommunicationInfo(keyword), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((BaseResponse<List<CommunicationInfoBean>>) o);
            }

            @Override
            protected void onFailure(Throwable e, boolean isCancel, String msg) {
                // On failure the presenter still gets a callback, with null as the result, before
                // the message is shown, so onSearchResult must accept null.
                presenter.onSearchResult(null);
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both the refresh and the load-more animations are ended, so whichever gesture
                // started this request is closed.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }

            protected void handleResponse(BaseResponse<List<CommunicationInfoBean>> response) {
                presenter.onSearchResult(response.getData());
            }
        });
    }

    @Override
    public void setCommunicationInfoList(List<CommunicationInfoBean> data) {
        adapter.setList(data);
    }

    public void addCommunicationInfoList(List<CommunicationInfoBean> data) {
        adapter.addList(data);
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // The layout's own load-more is turned off, so further pages come only from the
        // scroll-to-bottom check in initRecyclerView.
        binding.refreshLayout.setLoadMore(false);
        binding.refreshLayout.setMaterialRefreshListener(refreshListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onPhoneClick(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));

        // Without CALL_PHONE, the number is copied to the clipboard under a label and a message is
        // shown, then the method returns without starting the already-built intent. No permission
        // request is made here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData result = ClipData.newPlainText("报事联系电话", phoneNumber);
            manager.setPrimaryClip(result);
            showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
            return;
        }
        startActivity(intent);
    }

    /**
     * Set by a field initializer, so it exists from construction and is non-null when
     * initMaterialRefresh registers it. Only onRefresh adds behaviour, passing the gesture to
     * presenter.refresh.
     */
    MaterialRefreshListener refreshListener = new MaterialRefreshListener() {

        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            presenter.refresh();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
        }

        @Override
        public void onfinish() {
            super.onfinish();
        }
    };

}
