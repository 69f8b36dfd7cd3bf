/*
 * Searches customers' rooms and car ports by keyword and opens the arrears list of the row tapped.
 * onCreate binds the layout, creates the CarPortSearchPresenter, reloads it and starts a search
 * with an empty keyword. Both the search button and the keyboard's search action send the trimmed
 * text to the presenter. getSearchList fetches through BusinessApi.searchCharges, parses a 200
 * reply into CarPortBean items and returns them through presenter.showSearchResult.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears2.CarPortAdapter;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.binding.ActivityArrearsSearchBinding;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.ArrearsSearch.New.ArrearsNewActivity;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsSearchContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.CarPortSearchPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * 欠费查询: finds the customers' rooms and car ports by a keyword (customer or room) and opens the
 * arrears list of the one tapped. Opened from the home tile without extras.
 */
public class ArrearsSearchActivity extends BaseActivity implements ArrearsSearchContract.View2, CarPortAdapter.OnCarPortClickListener {

    private ActivityArrearsSearchBinding binding;

    private CarPortAdapter adapter;

    private ArrearsSearchContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter is made, since every view method of this screen
        // reads it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_search);

        presenter = new CarPortSearchPresenter(this);
        presenter.reloadSearch();
        // The empty keyword matches what the button sends when nothing is typed, because the text
        // is trimmed.
        presenter.onSearch("");
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The system title is blanked because tvTitle in the included toolbar shows the screen
        // title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText(R.string.arrears_search_title);
    }

    @Override
    public void initRecycleView() {
        // The screen is passed as the click listener, so row taps arrive in onClick below.
        adapter = new CarPortAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListenre() {
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onSearch(binding.etSearch.getText().toString().trim());
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed with true; other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.onSearch(binding.etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 查询收费资源
     */
    @Override
    public void getSearchList(String keyword) {
        // addRequest runs the call on an io thread, delivers on the main thread and disposes it
        // when the screen is destroyed.
        addRequest(BusinessApi.searchCharges(keyword), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String msg) {
                super.onJsonResult(code, result, msg);
                // Only code 200 is parsed; any other code shows the server's msg and leaves the
                // list as it was.
                if (code == 200) {
                    // The TypeToken keeps the element type that erasure would lose, so Gson builds
                    // CarPortBean objects rather than maps.
                    List<CarPortBean> beans = new Gson().fromJson(result, new TypeToken<List<CarPortBean>>() {
                    }.getType());
                    presenter.showSearchResult(beans);
                } else {
                    showMsg(msg);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Network errors and other failures are treated the same way: only the message is
                // shown.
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
    public void setList(List<CarPortBean> list) {
        // The list must not be null; an empty one shows the no-content view and clears the
        // adapter.
        binding.includeNoContent.rlNoContent.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        adapter.setCarPorts(list);
    }

    /**
     * 跳转到欠费列表
     */
    @Override
    public void onClick(CarPortBean carPort) {
        Intent intent = new Intent();
        // With SINGLE_TOP, an ArrearsNewActivity already on top receives this intent instead of a
        // second copy being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ArrearsNewActivity.class);
        // The tapped bean travels under the key ArrearsNewActivity.mResource, which that screen
        // reads.
        intent.putExtra(ArrearsNewActivity.mResource, carPort);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up button closes the screen, yet true is returned for every item, so
        // none reaches the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
