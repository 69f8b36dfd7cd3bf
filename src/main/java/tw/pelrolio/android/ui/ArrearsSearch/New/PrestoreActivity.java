/*
 * Form for adding a prestore item. The fee project is picked in
 * ReportServiceFeeProjectSelectActivity under request code 13 and passed to PrestoreFeePresenter,
 * the typed amount is mirrored into tvAmount after a pause, and the add button sends the amount
 * text to the presenter. addPrestoreResult returns the built ArrearsNewBean to the caller with
 * RESULT_OK and closes the screen, and ArrearsNewActivity reads it in its request code 25 branch.
 */
package tw.pelrolio.android.ui.ArrearsSearch.New;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.New.ArrearsNewBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.binding.ActivityPrestoreBinding;
import tw.pelrolio.android.ui.ArrearsSearch.contract.FeeProjectContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.PrestoreFeePresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.ReportServiceFeeProjectSelectActivity;
import tw.pelrolio.android.util.DebouncedTextWatcher;

/**
 * 预存
 */
@SuppressLint("SetTextI18n")
public class PrestoreActivity extends BaseActivity implements FeeProjectContract.View2 {

    /**
     * Result extra key; ArrearsNewActivity reads the returned bean with this same constant.
     */
    public static final String mArrearsNewBean = "mArrearsNewBean";

    private ActivityPrestoreBinding binding;

    private FeeProjectContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prestore);

        presenter = new PrestoreFeePresenter(this);
        presenter.initData(getIntent());
    }

    /**
     * 初始化ActionBar
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("费用预存");
    }

    /**
     * 初始化listener
     */
    @Override
    public void initListener() {
        //费项
        binding.tvFeeProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the presenter instead of opening the picker directly;
                // toFeeProjectSelect is the view method that opens it.
                presenter.reloadFeeProject();
            }
        });
        //金额
        new DebouncedTextWatcher(binding.etAmount, 800L, new DebouncedTextWatcher.CountdownListener() {
            @Override
            public void onTick(String text) {
                binding.tvAmount.setText("￥ " + text);
            }
        });
        //添加
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the amount as raw text, which may be empty; the presenter builds the item
                // from it.
                presenter.showFeeProjectName(binding.etAmount.getText().toString());
            }
        });
    }

    /**
     * 预存项目
     */
    @Override
    public void toFeeProjectSelect() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportServiceFeeProjectSelectActivity.class);
        // Request code 13 matches the branch in onActivityResult.
        startActivityForResult(intent, 13);
    }

    /**
     * 设置名称
     *
     * @param text
     */
    @Override
    public void setTvFeeProjectText(String text) {
        binding.tvFeeProject.setText(text);
    }

    /**
     * 添加预存项目返回信息
     *
     * @param bean
     */
    @Override
    public void addPrestoreResult(ArrearsNewBean bean) {
        Intent intent = new Intent();
        intent.putExtra(mArrearsNewBean, bean);
        // RESULT_OK plus non-null data is exactly what ArrearsNewActivity requires before it adds
        // the item.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data leave the fee project unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                //费项名称
                case 13:
                    // The picked project is read under the literal key mServiceFeeProject and cast
                    // to ReportServiceFeeProjectBean.
                    ReportServiceFeeProjectBean projects = (ReportServiceFeeProjectBean) data.getSerializableExtra("mServiceFeeProject");
                    presenter.onFeeProjectPicked(projects);
                    break;
            }
        }

    }
}
