/*
 * Shows a list of records for the user to pick from and returns the picked id to the caller.
 * onCreate binds the layout and passes the whole launching intent to the presenter, and the
 * ScreeningView methods let the presenter set the title, the list and the empty-state view. Data
 * is loaded again on every resume, and tapping an equipment row ends the screen with that row's
 * id.
 */
package tw.pelrolio.android.ui.Utils;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.MenuItem;

import java.util.List;

import org.xutils.db.table.DbModel;
import org.xutils.view.annotation.ContentView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerDecoration;
import tw.pelrolio.android.adapter.screening.DbModelAdapter;
import tw.pelrolio.android.adapter.screening.EquipmentAdapter;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.binding.ScreeningBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Utils.presenter.ScreeningPresenter;
import tw.pelrolio.android.ui.Utils.presenter.impl.ScreeningPresenterImpl;
import tw.pelrolio.android.ui.Utils.view.ScreeningView;

@ContentView(R.layout.layout_screening)

public class ScreeningActivity extends BaseActivity implements EquipmentAdapter.OnItemClickListener,ScreeningView {

    /**
     * Extra keys for the launching intent, which is handed unchanged to presenter.init.
     */
    public static final String param = "Type";
    public static final String taskType="taskType";
    public static final String param_state = "Type_State";
    public static final String param_date = "Type_Date";

    private ScreeningBinding binding;
    private DbModelAdapter listAdapter;
    private EquipmentAdapter jifangAdapter;
    private ScreeningPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate","onCreate");

        initStatusBar(true);

        binding= DataBindingUtil.setContentView(this, R.layout.layout_screening);
        presenter =new ScreeningPresenterImpl(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // A placeholder label that initRecyclerView replaces with the "no machine-room
        // information" text.
        binding.noContent.tvNoContent.setText("条件筛选");
    }

    @Override
    public void initRecyclerView(int result) {
        binding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        binding.noContent.tvNoContent.setText("无机房信息");
        // This activity serves as both the context and the row click listener, which makes
        // OnItemClick the path for returning a result.
        jifangAdapter=new EquipmentAdapter(this,this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerDecoration(this,R.drawable.main_recyclerview_divider));
        // The equipment adapter is attached first; setList can later swap it out.
        binding.recyclerView.setAdapter(jifangAdapter);
    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.noContent.layoutNoContent.setVisibility(visible);
    }

    @Override
    public void setJifangList(List<EquipmentTaskBean> list,String deletemessage) {
        jifangAdapter.setList(list);
        jifangAdapter.setDeleteMessage(deletemessage);
    }

    @Override
    public void setList(List<DbModel> list) {
        // Each call builds and attaches a new DbModelAdapter, so the list on screen comes from
        // whichever setter ran last.
        listAdapter = new DbModelAdapter(this);
        binding.recyclerView.setAdapter(listAdapter);
        listAdapter.setList(list);
    }

    @Override
    public void setTitle(String title) {
        binding.titleBar.tvTitle.setText(title);
    }

    @Override
    public void OnItemClick(String id) {
        // The chosen id goes back in the "Id" extra with RESULT_OK.
        Intent i = new Intent();
        i.putExtra("Id", id);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == android.R.id.home) {
            // No result is set here, so the caller gets the default cancelled result.
            finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume right after onCreate and again each time the screen returns to
        // the foreground.
        presenter.loadData();
    }
}
