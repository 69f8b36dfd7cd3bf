/*
 * Shows one task's points in a single list and is opened from the patrol list and from the task
 * detail screen. Callers put the task type label under mTaskType and the task id under mTaskId,
 * and onCreate passes that Intent to CurrencyPointPresenter. The adapter has to exist before
 * either list setter runs, because both setters write straight into it.
 */
package tw.pelrolio.android.ui.pubLick;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.CurrencyPointBinding;
import tw.pelrolio.android.adapter.pubLick.CurrencyPointAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.pubLick.contract.CurrencyPointContract;
import tw.pelrolio.android.ui.pubLick.presenter.CurrencyPointPresenter;

public class CurrencyPointActivity extends BaseActivity implements CurrencyPointContract.View {
    private CurrencyPointContract.Presenter presenter;
    private CurrencyPointAdapter adapter;
    private CurrencyPointBinding binding;

    /**
     * Intent extra keys. Each key string equals its constant's name, and both launching screens
     * use them to send the same label and a task id.
     */
    public static final String mTaskType = "mTaskType";
    public static final String mTaskId = "mTaskId";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is created before presenter.init because every View method here dereferences
        // binding, so none of them may run earlier.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_currency_point);
        presenter = new CurrencyPointPresenter(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());

        binding.includeToolbar.tvToolbarTitle.setText("抽查点位覆盖率");
    }

    @Override
    public void initRecycleView() {
        adapter = new CurrencyPointAdapter(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.includeNoContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setPublicList(List<PublicPointBean> list, String taskId) {
        adapter.setPublicList(list);
        adapter.setTaskId(taskId);
    }

    @Override
    public void setInspList(List<TaskPoint> list, String taskId) {
        adapter.setInspList(list);
        adapter.setTaskId(taskId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return true;
    }
}
