/*
 * Lets the user pick a material from a paged, searchable list, enter a quantity for it and hand
 * the choice back to the calling screen as an activity result. The activity is the view half of a
 * presenter pair: onCreate builds MaterialCheckOutPresenterImpl with this view and gives it the
 * intent, and the overridden view methods are the presenter's callbacks. Search typing,
 * pull-to-refresh and load-more go to the presenter, which calls getIncidentMaterialCheckOutList;
 * parsed results go back through onMaterialsLoaded and then reach setList or addList. A row tap
 * goes to selectMaterial, then showNumberDialog, then confirmQuantity, and finally setResult. That
 * last step relies on the dialog field set by showNumberDialog.
 */
package tw.pelrolio.android.ui.Report;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.materiel.MaterielAdapter;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.binding.ActivitySelectMaterielBinding;
import tw.pelrolio.android.binding.NumberDialogBinding;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.MaterialCheckOutPresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.MaterialCheckOutPresenterImpl;
import tw.pelrolio.android.ui.Report.view.MaterialCheckOutView;

public class ReportSelectMaterielActivity extends BaseActivity implements MaterielAdapter.OnItemClickListener,
        MaterialCheckOutView {

    /**
     * Public intent extra keys, each equal to its own name; none of these three is read anywhere
     * in this class.
     */
    public static final String mWareHouseId = "mWareHouseId";
    public static final String mTypeId = "mTypeId";
    public static final String commId = "commId";

    /**
     * Result extra key. In setResult the bare name MaterialTypeBean resolves to this String field,
     * not the bean class, so it is the key that is passed.
     */
    public static final String MaterialTypeBean = "MaterialTypeBean";
    private ActivitySelectMaterielBinding binding;
    private MaterialCheckOutPresenter presenter;
    private MaterielAdapter adapter;

    /**
     * Shared between showNumberDialog, which builds a fresh dialog on every call, and setResult,
     * which dismisses it, so setResult expects showNumberDialog to have run first.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is created before the presenter gets the intent, so any view callback made
        // from initFromIntent already finds binding set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_materiel);
        presenter = new MaterialCheckOutPresenterImpl(this);
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbar);
        // The toolbar's own title is blanked; the visible title is the tvTitle text set below.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.tvTitle.setText("选择物资");
    }

    @Override
    public void initRecycleView() {
        // The activity is passed as the click listener, so row taps arrive in onClick below.
        adapter = new MaterielAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initOnRefresh() {
        binding.refresh.setSunStyle(true);
        // Pull-down (a) restarts the list through presenter.refresh; pull-up (b) keeps the
        // superclass behaviour and then asks for the next page through presenter.loadMore.
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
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
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit triggers a search with trimmed text, e.g. "  bolt " is sent as
                // "bolt"; clearing the field sends an empty string.
                presenter.onSearch(editable.toString().trim());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow finishes; true is returned for every item, so no other menu handling
        // runs after this.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void getIncidentMaterialCheckOutList(String commId,
                                                String wareHouseId,
                                                String typeId,
                                                String name,
                                                int mPageIndex,
                                                int mPageSize
    ) {
        // All filters and paging values are passed straight to ReportApi.getMaterialList; the
        // caller owns the page index and size.
        addRequest(ReportApi.getMaterialList(commId, wareHouseId, typeId, name, mPageIndex, mPageSize), new
                RxSimpleObserver() {
                    @Override
                    protected void onSuccess(Object o) {
                        // The observer delivers an Object, which is cast to String, so the request
                        // must yield the raw JSON text.
                        handleResponse((String) o);
                    }

                    protected void handleResponse(String s) {
                        super.onSuccess(s);
                        // Two-stage parse: the envelope first, then its data field is turned back
                        // into text and parsed as the material list.
                        BaseResponseBean ResponseBean = new Gson().fromJson(s, BaseResponseBean.class);
                        if (ResponseBean.isResult()) {
                            Gson gson = new Gson();
                            List<MaterialTypeBean> MaterialTypeBeans = gson.fromJson(ResponseBean.getData().toString
                                    (), new TypeToken<List<MaterialTypeBean>>() {
                            }.getType());
                            //绑定到ui
                            presenter.onMaterialsLoaded(MaterialTypeBeans);
                        } else {
                            // When the result flag is false, the data field carries the message
                            // shown to the user.
                            showMsg(ResponseBean.getData().toString());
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
                        // Runs after success and after failure, so the progress set in onStart is
                        // always hidden and g and f are called on the refresh layout either way.
                        setProgressVisible(false);
                        binding.refresh.finishRefreshLoadMore();
                        binding.refresh.finishRefresh();
                    }
                });
    }

    @Override
    public void setList(List<MaterialTypeBean> materialLossBeen) {
        // setList replaces the adapter's items and addList appends to them; the presenter chooses
        // which one to call.
        adapter.setItems(materialLossBeen);
    }

    @Override
    public void addList(List<MaterialTypeBean> materialLossBeen) {
        adapter.addItems(materialLossBeen);
    }

    @Override
    public void showNumberDialog(int MaxNum) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final NumberDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout
                .dialog_number, null, false);
        builder.setView(dialogBinding.getRoot());
        dialog = builder.create();
        // MaxNum only shapes the hint, e.g. 12 shows "<=12". The typed value is not checked here
        // but passed trimmed to presenter.confirmQuantity.
        dialogBinding.etNumber.setHint("<=" + MaxNum);
        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirm does not close the dialog; it stays open until setResult dismisses it.
        dialogBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.confirmQuantity(dialogBinding.etNumber.getText().toString().trim());
            }
        });
        dialog.show();
    }

    @Override
    public void setResult(MaterialTypeBean material) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra(MaterialTypeBean, material);
        setResult(RESULT_OK, intent);
        // Finishing waits 500 ms, but the result intent is already set, so the caller still
        // receives it when the activity closes.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    public void onClick(MaterialTypeBean item) {
        // Row taps are not handled here; the presenter decides what happens next.
        presenter.selectMaterial(item);
    }
}
