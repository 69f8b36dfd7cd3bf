/*
 * Lists the meter readings stored locally and offers confirmation dialogs for submitting one item
 * or all of them. The list is read from the repository returned by AppDataManagerFactory on create
 * and on every resume, so changes made on other screens show on return. meterList holds the last
 * loaded list, and the submit-all dialog passes it on. Single-item commits arrive from
 * MeterListAdapter through the CommitListener callback.
 */
package tw.pelrolio.android.ui.MeterReader;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.meterlist.MeterListAdapter;
import tw.pelrolio.android.binding.ActivityMeterListBinding;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.common.MeterReaderRoomRepository;
import tw.pelrolio.android.common.data.AppDataManagerFactory;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.MessageDialog;
import tw.pelrolio.android.util.StringUtils;

public class MeterListActivity extends BaseActivity implements MeterListAdapter.CommitListener {
    private ActivityMeterListBinding binding;
    private MeterListAdapter adapter;
    private MeterReaderRoomRepository store;
    /**
     * Reassigned by every loadMeters call and never null after onCreate, because a null repository
     * result is replaced by an empty list.
     */
    private List<MeterReaderRoomBean> meterList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_meter_list);
        // The store must be set and the adapter built in initRecyclerView before loadMeters runs,
        // since it reads the one and calls setRooms on the other.
        store= AppDataManagerFactory.getInstance();
        initToolbar();
        initRecyclerView();
        loadMeters();
    }


    private void initToolbar(){
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("抄表提交");
        binding.titleBar.tvRight.setText("全部提交");
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MessageDialog(Objects.requireNonNull(MeterListActivity.this)).builder().resetViews()
                        .setTitle("提示").setMsg("您确定要全部提交？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // meterList is read when the button is clicked, not when the
                                // dialog is built, so it reflects the most recent loadMeters.
                                submitAll(meterList);
                            }
                        }).show();
            }
        });
    }

    private void initRecyclerView(){
        adapter=new MeterListAdapter(this,this);
        binding.rvMeter.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that adapter changes never resize the view itself,
        // which lets it skip relayout.
        binding.rvMeter.setHasFixedSize(true);
        binding.rvMeter.setAdapter(adapter);
        binding.rvMeter.setItemAnimator(new DefaultItemAnimator());
    }

    private void loadMeters(){
        meterList=store.getAllRooms();
        if(meterList==null){
            meterList=new ArrayList<>();
        }
        // The empty view shows exactly when the list has zero items. For example, a null store
        // result becomes an empty list and the empty view appears.
        binding.emptyLayout.emptyView.setVisibility(meterList.size()>0?View.GONE:View.VISIBLE);
        adapter.setRooms(meterList);
    }

    public void click(RoomSignBean roomSignBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MeterReaderRoomActivity.class);
        startActivity(intent);
    }

    @Override
    public void commitMeter(MeterReaderRoomBean room) {
        // The room parameter is captured by the inner click listener, which is legal only while it
        // stays effectively final.
        new MessageDialog(Objects.requireNonNull(this)).builder().resetViews()
                .setTitle("提示").setMsg("您确定要提交？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitMeter(room);
                    }
                }).show();
    }

    private void submitMeter(MeterReaderRoomBean room){

    }

    private void submitAll(List<MeterReaderRoomBean> roomBeans){
        if(StringUtils.isEmptyList(roomBeans)){
            roomBeans=new ArrayList<>();
        }
        post(new Runnable() {
            @Override
            public void run() {
            }
        });
        showMsg("提交完成");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume also follows onCreate, the first launch loads the list twice: once from
        // onCreate and once here.
        loadMeters();
    }

    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isFinished = false;
        if (item.getItemId() == android.R.id.home) {//监听ActionBar上返回按钮事件
            exit();
            isFinished = true;
        } else {
            isFinished = super.onOptionsItemSelected(item);
        }
        return isFinished;
    }

}
