/*
 * Activity that lists meter boxes and opens a room screen for the box the user picks. onCreate
 * builds the binding and the presenter, then hands setup to presenter.initView. The list is
 * requested through the presenter on every resume and on pull-to-refresh, and a search passes the
 * room and box numbers to the presenter. getMeterBoxInfo passes each parsed list to
 * presenter.showMeterBoxList. A code scanned through the capture activity comes back in
 * onActivityResult and goes to presenter.onScanResult.
 */
package tw.pelrolio.android.ui.TableBoxMeterRead;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.adapter.meterroom.MeterRoomAdapter;
import tw.pelrolio.android.binding.ActivityTableBoxMeterReadBinding;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.MeterReader.TableRoomActivity;
import tw.pelrolio.android.ui.TableBoxMeterRead.presenter.MeterBoxPresenter;
import tw.pelrolio.android.ui.TableBoxMeterRead.presenter.impl.MeterBoxPresenterImpl;
import tw.pelrolio.android.ui.TableBoxMeterRead.view.MeterBoxView;

/**
 * 表箱抄表页面
 */
public class TableBoxMeterReadActivity extends BaseActivity implements MeterRoomAdapter.RoomClickListener, MeterBoxView {

    private ActivityTableBoxMeterReadBinding binding;
    private MeterBoxPresenter presenter;
    private MeterRoomAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must exist before the presenter is created and initView runs, because every
        // view method here writes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_table_box_meter_read);
        presenter = new MeterBoxPresenterImpl(this);
        presenter.initView();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.actionBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is drawn in the toolbar's own text view, so the built-in title is blanked.
        // tvRight becomes the scan button that initListener wires up.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.actionBar.tvTitle.setText("表箱抄表");
        binding.actionBar.tvRight.setText("扫码");
    }

    @Override
    public void initRecyclerView() {
        adapter = new MeterRoomAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.actionBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 must match the check in onActivityResult, or the scanned code is
                // dropped.
                presenter.startScan(2);
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so input made only of whitespace reaches the presenter
                // as empty strings.
                presenter.search(binding.etRoomNum.getText().toString().trim(), binding.etBoxNum.getText().toString().trim());
            }
        });
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Load-more is turned off, so only onRefresh is overridden, and a pull reloads the whole
        // box list.
        binding.refreshLayout.setLoadMore(false);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadMeterBoxInfo();
            }
        });
    }

    @Override
    public void finishRefresh() {
        binding.refreshLayout.finishRefresh();
    }

    //网络请求获取表箱列表
    @Override
    public void getMeterBoxInfo(String buildId, String roomNum, String boxNum) {
        // Only a result code of 200 is parsed as the box list, and any other code shows the extra
        // text as the message. For example, result 200 with s of [] hands an empty list to
        // showMeterBoxList.
        addRequest(BusinessApi.updateMeterBox(buildId, roomNum, boxNum),
                new RxResultObserver<String>() {
                    @Override
                    protected void onJsonResult(int result, String s, String extra) {
                        super.onJsonResult(result, s, extra);
                        if (result == 200) {
                            List<MeterReaderRoomBean> data = new Gson().fromJson(s, new TypeToken<List<MeterReaderRoomBean>>() {
                            }.getType());
                            presenter.showMeterBoxList(data);
                        } else {
                            showMsg(extra);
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
                        setProgressVisible(false);
                        // The refresh spinner is stopped here after the request finishes, in the
                        // same place the progress indicator is hidden.
                        binding.refreshLayout.finishRefresh();
                    }
                }
        );
    }

    @Override
    public void openScan(int requestCode) {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setRlNoContentVisible(int visibility) {
        binding.noContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setList(List<MeterReaderRoomBean> list) {
        adapter.setRooms(list);
    }

    @Override
    public void toTableRoomActivity(MeterReaderRoomBean data, boolean isPublic) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, TableRoomActivity.class);
        // Putting the bean as an extra requires MeterReaderRoomBean to be Parcelable or
        // Serializable. Request code 4 is not handled in onActivityResult, and the list is fetched
        // again by onResume when this activity returns.
        intent.putExtra("mMeterRoomBean", data);
        intent.putExtra("mIsPublick", isPublic);
        startActivityForResult(intent, 4);
    }


    @Override
    public void onClick(MeterReaderRoomBean data) {
        presenter.onRoomClick(data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the reload sits here, the list is fetched on first show and again after
        // returning from the scanner or the room screen.
        presenter.loadMeterBoxInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returning true marks every item as handled, but only the home arrow closes the activity.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // The scanned code is read from the result extra and used only for request code 2
                // with RESULT_OK and a non-null Intent, so a cancelled scan changes nothing.
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    String code = bundle.getString("result");
                    presenter.onScanResult(code);
                }
            }
        }
    }
}
