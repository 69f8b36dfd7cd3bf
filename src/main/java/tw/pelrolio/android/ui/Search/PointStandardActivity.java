/*
 * Lists the standards for one object, with pull-to-refresh. onCreate passes the launching intent
 * to PointStandardPresenter.init(), and the activity then acts as the presenter's view.
 * getStandardList() runs ReportApi.getPointStandardList and passes the data to the presenter,
 * which pushes rows back through setDataList and can toggle the empty-state layout with
 * setNoContentVisible. The list is loaded as a whole, so pulling up fetches nothing extra.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.adapter.search.PointStandardAdapter;
import tw.pelrolio.android.binding.PointStandardBinding;
import tw.pelrolio.android.bean.Search.PointStandardBean;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.contract.PointStandardContract;
import tw.pelrolio.android.ui.Search.presenter.PointStandardPresenter;

public class PointStandardActivity extends BaseActivity implements PointStandardContract.StandardView {

    private PointStandardBinding binding;
    private PointStandardAdapter adapter;
    private PointStandardContract.StandardPresenter presenter;
    /**
     * A public key named SysObjID; it is declared here but not read within this class.
     */
    public static final String SysObjID = "SysObjID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point_standard);

        presenter = new PointStandardPresenter(this);
        // Reading the object id from the intent and starting the first load are left to the
        // presenter.
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());

        binding.includeToolbar.tvTitle.setText("对象标准");
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {//刷新
                // A pull-down reloads the list through the presenter, which ends up calling
                // getStandardList again.
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {//加载更多
                // Load-more only calls the library default and never reaches the presenter, since
                // this list has no pages.
                super.onRefreshLoadMore(materialRefreshLayout);

            }

            @Override
            public void onfinish() {
                super.onfinish();
            }

        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initRecyclerView() {
        // The adapter starts with no list; rows arrive later through setDataList.
        adapter = new PointStandardAdapter(this, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setNoContentVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE, passed straight
        // through to the layout.
        binding.includeNoContent.noContentLayout.setVisibility(visible);
    }

    @Override
    public void getStandardList(String sysObjId) {
        addRequest(ReportApi.getPointStandardList(sysObjId), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object data) {
                // The cast relies on getPointStandardList yielding a BaseResponse of a
                // PointStandardBean list; RxSimpleObserver passes the result as an untyped object.
                handleResponse((BaseResponse<List<PointStandardBean>>) data);
            }

            protected void handleResponse(BaseResponse<List<PointStandardBean>> response) {
                // The data goes to the presenter rather than to the adapter, so the presenter can
                // decide on empty-state handling before calling setDataList.
                presenter.setStandardList(response.getData());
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
                // Stops the pull-to-refresh animation as well as the progress view, so a
                // refresh-started request does not leave the spinner running.
                binding.refreshLayout.finishRefreshing();
            }
        });
    }

    @Override
    public void setDataList(List<PointStandardBean> dataList) {
        // Replaces the adapter contents instead of appending, matching the single whole-list load.
        adapter.setList(dataList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bool = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                bool = super.onOptionsItemSelected(item);
        }
        return bool;
    }
}
