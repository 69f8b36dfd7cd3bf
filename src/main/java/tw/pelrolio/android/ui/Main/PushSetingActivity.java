/*
 * Pre-alert notification settings screen: one switch and one value field. The presenter fills them
 * through setSwPzCheck and setEdPzText during init. Save sends the trimmed field text together
 * with the switch state.
 */
package tw.pelrolio.android.ui.Main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.PushSetingBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.contract.PushSetingContract;
import tw.pelrolio.android.ui.Main.impl.PushSetingPresenterImpl;

/**
 * 通知设置
 */

public class PushSetingActivity  extends BaseActivity implements PushSetingContract.PushSetingView {
    private PushSetingBinding binding;
    private PushSetingContract.PushSetingPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_push_seting);
        presenter = new PushSetingPresenterImpl(this);
        // Called after the binding exists, because init calls back into methods that write to the
        // views.
        presenter.init();
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvTitle.setText("事前预警设置");
    }

    @Override
    public void initListener() {
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding whitespace is trimmed before the value reaches the presenter.
                presenter.savePushSetting(binding.etPzValue.getText().toString().trim(), binding.swPz.isChecked());
            }
        });
    }

    @Override
    public void setSwPzCheck(boolean check) {
        binding.swPz.setChecked(check);
        // The value field is editable only while the switch is passed in as on.
        binding.etPzValue.setEnabled(check);
    }

    @Override
    public void setEdPzText(String text) {
        binding.etPzValue.setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        }
        // Returns true for every menu item, so items other than Home are consumed without reaching
        // the superclass.
        return true;
    }
}
