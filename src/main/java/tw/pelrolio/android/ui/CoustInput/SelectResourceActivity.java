/*
 * Shows a searchable, paged list of customers or houses and returns the one tapped to the activity
 * that started it. SelectListPresenterImpl gets the launch intent and handles search text,
 * pull-to-refresh and load-more. The presenter calls getUserList or getHouseList here, and their
 * parsed rows go back to it through onUsersLoaded or onHousesLoaded. setList and addList pass rows
 * to the adapter through setItems and addItems. A tap in ResourceAdapter ends in onSelect, which
 * puts the type and item under mTitle and mResource and finishes with RESULT_OK.
 */
package tw.pelrolio.android.ui.CoustInput;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.resource.ResourceAdapter;
import tw.pelrolio.android.binding.ActivitySelectResourceBinding;
import tw.pelrolio.android.bean.CoustInput.SelectHouseBean;
import tw.pelrolio.android.bean.CoustInput.SelectUserBean;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.CoustInput.contract.SelectListContract;
import tw.pelrolio.android.ui.CoustInput.presenter.SelectListPresenterImpl;

public class SelectResourceActivity extends BaseActivity implements ResourceAdapter.ResourceAdapterListener, SelectListContract.SelectListView {
    /**
     * CoustInputActivity uses these keys both for the launch extra and to read the reply, so
     * changing them changes both sides.
     */
    public static final String mTitle = "mTitle";
    public static final String mResource = "mResource";

    private ActivitySelectResourceBinding binding;
    private ResourceAdapter adapter;

    /**
     * Created in onCreate with this activity; search, refresh and paging all go through it.
     */
    private SelectListContract.SelectListPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化沉浸式状态栏
        initStatusBar(true);

        //绑定view以及presenter
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_resource);
        presenter = new SelectListPresenterImpl(this);
        // The whole launch intent is passed, so the presenter reads the extras itself.
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar(String projectName) {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.layoutToolbar.tvTitle.setText(projectName);
    }

    @Override
    public void initRecycleView(String title) {
        // The activity is both the adapter's context and its ResourceAdapterListener, so taps on
        // rows arrive in onSelect.
        adapter = new ResourceAdapter(this,this);
        adapter.setSelectType(title);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        //搜索监听
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with trimmed text; nothing here delays or batches keystrokes.
                presenter.search(s.toString().trim());
            }
        });
    }

    @Override
    public void initFresh() {
        binding.refreshLayout.setSunStyle(true);
        // Load-more is switched on so a pull at the bottom reaches presenter.loadMore.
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
    public void getUserList(String key, int page, int id) {
        // A 200 body is an object whose rows field holds the customer array for onUsersLoaded. If
        // rows is missing, the exception is only printed, so the list stays as it was and no
        // message is shown.
        addRequest(
                BusinessApi.getCustomerList(key,page,id),
                new RxResultObserver<String>() {
                    @Override
                    protected void onJsonResult(int code, String json, String msg) {
                        super.onJsonResult(code, json, msg);
                        if (code == 200) {
                            try {
                                JSONObject object = new JSONObject(json);
                                String s = object.getString("rows");
                                List<SelectUserBean> list = new Gson().fromJson(s, new TypeToken<List<SelectUserBean>>() {
                                }.getType());
                                presenter.onUsersLoaded(list);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showMsg(msg);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                        // Both the refresh and load-more indicators are stopped on every finish,
                        // whichever gesture started the request.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishRefreshLoadMore();
                    }
                }
        );
    }

    @Override
    public void getHouseList(String key, int page, int id) {
        // Same flow as getUserList, but houses come from getResourceGroupList.
        addRequest(
                BusinessApi.getResourceGroupList(key,page,id),
                new RxResultObserver<String>() {
                    @Override
                    protected void onJsonResult(int code, String json, String msg) {
                        super.onJsonResult(code, json, msg);
                        if (code == 200) {
                            try {
                                JSONObject object = new JSONObject(json);
                                String s = object.getString("rows");
                                List<SelectHouseBean> list = new Gson().fromJson(s, new TypeToken<List<SelectHouseBean>>() {
                                }.getType());
                                presenter.onHousesLoaded(list);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            showMsg(msg);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
                        showMsg(msg);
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
    public void setList(List<Object> list) {
        adapter.setItems(list);
    }

    @Override
    public void addList(List<Object> list) {
        adapter.addItems(list);
    }

    @Override
    public void onSelect(Object o,String title) {
        Intent data = new Intent();
        data.putExtra(mTitle,title);
        // Each adapter item passed here must be Serializable; otherwise the cast throws
        // ClassCastException before any result is set.
        data.putExtra(mResource, (Serializable) o);
        // RESULT_OK with non-null data is what CoustInputActivity checks before reading the two
        // extras.
        setResult(RESULT_OK,data);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaving by the up arrow sets no result, so the caller gets the default cancelled
                // result and ignores it.
                finish();
                break;
        }
        return true;
    }

}
