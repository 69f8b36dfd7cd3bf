/*
 * Lets the user search spaces by keyword and area, or by scanning a code, then lists the matches
 * and opens SpaceDetailActivity for a tapped one. User input is forwarded to the presenter: the
 * search button, the scan button and the scan result. The activity carries out the
 * SpaceSearchContract2 view side, which is launching the scanner, running the search request and
 * filling the list. Parsed search results go to presenter.setSearchResult, while setList puts a
 * list into the adapter.
 */
package tw.pelrolio.android.ui.SpaceSearch;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.SpaceSearch.SpaceSearchAdapter;
import tw.pelrolio.android.binding.ActivitySpaceSearchBinding;
import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceSearchContract2;
import tw.pelrolio.android.ui.SpaceSearch.presenter.SpaceSearchPresenter2;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.DimenUtils;

public class SpaceSearchActivity extends BaseActivity implements SpaceSearchAdapter.OnItemClickListener,SpaceSearchContract2.View2{
    private ActivitySpaceSearchBinding binding;
    private SpaceSearchContract2.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_space_search);
        // The presenter gets this activity as its view, and init is called only after the binding
        // has been set.
        presenter=new SpaceSearchPresenter2(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.layoutToolbar.tvTitle.setText("空间查询");
        // The toolbar's right-hand text serves as the scan button that initListener wires up.
        binding.layoutToolbar.tvRight.setText("扫码");
    }

    private SpaceSearchAdapter resultAdapter;

    @Override
    public void initRecycleView() {
        // The activity is both the adapter's context and its item click listener, so taps arrive
        // in onclick.
        resultAdapter = new SpaceSearchAdapter(this, this);
        binding.rvSpace.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSpace.setHasFixedSize(true);
        binding.rvSpace.setAdapter(resultAdapter);
    }

    @Override
    public void initListener() {
        binding.layoutToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.scan();
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first; then the keyword and area text go to the presenter
                // exactly as typed, including empty strings.
                DimenUtils.hideKeyboard(SpaceSearchActivity.this);
                presenter.search(binding.etContent.getText().toString(),binding.etArea.getText().toString());
            }
        });
    }

    @Override
    public void toScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        // Request code 2 is the value onActivityResult checks to recognise a scan result.
        startActivityForResult(intent, 2);
    }

    @Override
    public void getSearchSpace(String content, String categorykey, String areakey, int spaceType, int pageIndex) {
        // All five arguments go straight to the API; the category key, space type and page index
        // come from the caller.
        addRequest(InspectionPlanApi.searchSpace(content, categorykey, areakey, spaceType, pageIndex), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object o) {
                parseSearchResponse((String) o);
            }

            protected void parseSearchResponse(String string) {
                // The base observer's onSuccess still receives the raw text before it is parsed.
                super.onSuccess(string);
                BaseResponseBean bean = new Gson().fromJson(string, BaseResponseBean.class);
                if (bean.isResult()) {
                    // The envelope's data is parsed again as a list of search beans; when the
                    // result is false, the data text is shown as a message instead.
                    List<SpaceSearchBean> data = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<SpaceSearchBean>>() {
                    }.getType());
                    presenter.setSearchResult(data);
                } else {
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean netWorkError, String msg) {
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
    public void setList(List<SpaceSearchBean> list) {
        resultAdapter.setList(list);
    }

    @Override
    public void onclick(SpaceSearchBean item) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a SpaceDetailActivity that is already on top of the task instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(SpaceSearchActivity.this, SpaceDetailActivity.class);
        // Only the space id travels with the intent, under the key that the detail screen defines.
        intent.putExtra(SpaceDetailActivity.mSpaceId, item.getSpaceId());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * 二维码回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled scans and results without data are ignored; for
        // request code 2 the scanned text is read from the "result" extra and passed to the
        // presenter.
        if (resultCode == -1 && data != null)
            switch (requestCode) {
                case 2:
                    String result = data.getExtras().getString("result");
                    presenter.onScanResult(result);
                    break;
            }
    }
}
