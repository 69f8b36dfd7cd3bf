/*
 * Shows announcements grouped into tabs by type, with pull-to-refresh and load-more paging over
 * one list. The activity is the view half of a view-presenter pair: onCreate hands control to
 * InformationPresenter, which calls back to set up the toolbar, list and refresh layout and to
 * fetch the type tree. Each network callback parses its JSON body with Gson and passes the result
 * to the presenter, which decides whether to build tabs, replace the list or append to it. Tab
 * selection and both refresh gestures go back to the presenter, and tapping an item opens its URL
 * in a web view.
 */
package tw.pelrolio.android.ui.Information;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.information.InformationAdapter;
import tw.pelrolio.android.bean.Information.InformationBean;
import tw.pelrolio.android.bean.Information.InformationType;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.databinding.ActivityInformationBinding;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Information.contract.InformationContract;
import tw.pelrolio.android.ui.Information.presenter.InformationPresenter;
import tw.pelrolio.android.ui.Web.WebViewNewActivity;

public class InformationActivity extends BaseActivity implements
        InformationAdapter.ItemClickListener, InformationContract.View2 {

    private ActivityInformationBinding binding;
    /**
     * Created in onCreate and holds the paging state and selected type, so every list request is
     * started through it.
     */
    private InformationContract.Presenter presenter;

    /**
     * Built in initRecycleView; setList replaces its items and addList appends to them.
     */
    private InformationAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before presenter.start, because start calls back into
        // initActionBar, initRecycleView and initFresh, which all read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_information);
        presenter = new InformationPresenter(this);
        presenter.start();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("信息公告");
    }

    @Override
    public void initRecycleView() {
        adapter = new InformationAdapter(this, this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initFresh() {
        binding.refreshLayout.setSunStyle(true);
        // Enables the bottom pull gesture, which reaches presenter.loadMore and fetches the next
        // page.
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void getIrnfomationType() {
        // Requests the type tree; onStart and onFinish show and hide the progress indicator around
        // the call, and a nonzero code or a failure only shows the returned message.
        addRequest(BusinessApi.getDocumentTree(), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String body, String message) {
                super.onJsonResult(code, body, message);
                if (code == 0) {
                    try {
                        // The body must be a JSON array whose first element holds the type list
                        // under "childs". An empty array throws JSONException here, and the
                        // no-content view is shown instead of tabs.
                        JSONArray array = new JSONArray(body);
                        JSONObject obj = array.getJSONObject(0);
                        String childs = obj.getString("childs");
                        List<InformationType> list = new Gson().fromJson(childs, new TypeToken<List<InformationType>>() {
                        }.getType());

                        // The presenter picks the first type, builds the tabs and loads that
                        // type's first page.
                        presenter.onTypesLoaded(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        setNoContentVisible(View.VISIBLE);
                    }
                } else {
                    showMsg(message);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorIsNetwork, String message) {
                showMsg(message);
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
    public void initTabLayout(List<InformationType> informationTypes) {
        for (InformationType type : informationTypes) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(type.getTitle()));
        }

        // Tabs are added before this listener is attached, so the first tab being selected during
        // addTab does not call selectType; the presenter has already chosen and requested type 0
        // by then.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are added in list order, so the tab position indexes straight into the
                // presenter's type list.
                presenter.selectType(tab.getPosition());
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
    public void getIrnfomations(String parentId, int page, int pageSize) {
        // Fetches one page of items for the given type id; the presenter starts page at 1 and uses
        // a pageSize of 10.
        addRequest(BusinessApi.getDocumentList(parentId, page, pageSize), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String body, String message) {
                super.onJsonResult(code, body, message);
                if (code == 0) {
                    try {
                        // Unlike the type tree, this body is a JSON object with the items under
                        // "rows". A parse failure is only logged, so the list keeps what it showed
                        // before.
                        JSONObject obj = new JSONObject(body);
                        String childs = obj.getString("rows");
                        List<InformationBean> list = new Gson().fromJson(childs, new TypeToken<List<InformationBean>>() {
                        }.getType());

                        // The presenter replaces the list or appends to it depending on whether
                        // this page came from loadMore.
                        presenter.onInformationsLoaded(list);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showMsg(message);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorIsNetwork, String message) {
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Both refresh animations are stopped whichever gesture started the request, and
                // also after a failure, so no indicator is left spinning.
                setProgressVisible(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });

    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.noContent.layoutNoContent.setVisibility(visible);
    }

    @Override
    public void setList(InformationType informationType, List<InformationBean> list) {
        adapter.setInformationType(informationType);
        adapter.setBeans(list);
    }

    @Override
    public void addList(List<InformationBean> list) {
        adapter.addBeans(list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled; only the toolbar's home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            InformationActivity.this.finish();
        }
        return true;
    }

    @Override
    public void onItemClick(String url) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_SINGLE_TOP an existing WebViewNewActivity at the top of the task is
        // reused instead of stacked; the URL and a login flag travel as the "mUrl" and "mIsLogin"
        // extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(InformationActivity.this, WebViewNewActivity.class);
        intent.putExtra("mUrl", url);
        intent.putExtra("mIsLogin", true);
        startActivity(intent);
    }

}
