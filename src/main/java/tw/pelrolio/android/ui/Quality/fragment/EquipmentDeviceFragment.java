/*
 * Shows a searchable, pull-to-refresh list of equipment, and lets the user open a device, select
 * one or scan a code. DeviceListPresenter is built from the fragment arguments and drives the view
 * through its callbacks: one sets up the list, one installs the debounced search box and scan
 * button, one installs the refresh listener, and queryEquipment fetches a page from
 * InspectionPlanApi. Parsed devices go back to the presenter. Taps open DeviceLineActivity, and
 * selections and scan results are forwarded to the presenter.
 */
package tw.pelrolio.android.ui.Quality.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.list.EquipmentDeviceAdapter;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.databinding.FragmentEquipmentDeviceBinding;
import tw.pelrolio.android.bean.Quality.EquipmentDeviceBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.DeviceLineActivity;
import tw.pelrolio.android.ui.Quality.contract.EquipmentContract;
import tw.pelrolio.android.ui.Quality.presenter.DeviceListPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.DebouncedTextWatcher;

public class EquipmentDeviceFragment extends BaseFragment implements EquipmentDeviceAdapter.EquipmentDeviceListener, EquipmentContract.View {

    private FragmentEquipmentDeviceBinding binding;
    private EquipmentContract.Presenter presenter;
    /**
     * Stays null until hideLoading creates it, so showEquipmentList only works after hideLoading
     * has run.
     */
    private EquipmentDeviceAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_device, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created here, after onCreateView, so view callbacks it makes from
        // restoreState can already use binding.
        presenter = new DeviceListPresenter(this);
        presenter.restoreState(getArguments());
    }

    @Override
    public void hideLoading() {
        // Besides setting the empty-state image, this builds the list: the adapter gets this
        // fragment as its listener, so a selected row ends in onEquipmentSelected.
        binding.emptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        adapter = new EquipmentDeviceAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        //输入停顿后按输入内容查询
        new DebouncedTextWatcher(binding.searchEdit, 800L, new DebouncedTextWatcher.CountdownListener() {
            @Override
            public void onTextChanged(String s) {
                // The current text goes to the presenter as the code filter; 800 ms is the pause
                // the watcher is given before it reports the text.
                presenter.loadByCode(s);
            }
        });
        //点击扫码回调
        binding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 is the value onActivityResult checks, so the two must change
                // together.
                openScanner(getContext(), 2);
            }
        });
    }

    @Override
    public void dismissDialog() {
        //设置刷新效果
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                //刷新数据
                presenter.start();
            }
        });
    }

    @Override
    public void queryEquipment(String uid, String inspectionPlanId, int groupId, String pointIds, String key, int mPage, int per) {
        subscribe(InspectionPlanApi.getPointPageByBean(uid, inspectionPlanId, groupId, pointIds, key, mPage, per), new RxSimpleObserver() {
            @Override
            protected void onStart() {
                showProgress(true);
            }

            @Override
            protected void onSuccess(Object data) {
                //设施列表
                handleResponse((String) data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                // onFinish clears the progress indicator and ends both the refresh and load-more
                // animations, which closes a pull started through the listener set in
                // dismissDialog.
                showProgress(false);
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }

            protected void handleResponse(String json) {
                // super.onSuccess runs RxSimpleObserver's own onSuccess, not the override above,
                // so this does not loop back into handleResponse.
                super.onSuccess(json);
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                // When the envelope's result flag is true, the string form of its data field is
                // parsed a second time as a list of EquipmentDeviceBean and handed to the
                // presenter rather than straight to the adapter.
                if (baseResponseBean.isResult()) {
                    List<EquipmentDeviceBean> mEquipmentDeviceBeans = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<EquipmentDeviceBean>>() {
                    }.getType());
                    presenter.saveEquipmentList(mEquipmentDeviceBeans);
                } else {
                    // When the flag is false, the data field's text is shown as the message.
                    showMsg(baseResponseBean.getData().toString());
                }
            }
        });
    }

    @Override
    public void setTabPosition(int position) {
        // The int is applied directly as a visibility, so callers have to pass View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        binding.contentLayout.setVisibility(position);
    }

    @Override
    public void setCount(int position) {
        binding.emptyView.emptyContainer.setVisibility(position);
    }


    @Override
    public void showEquipmentList(List<EquipmentDeviceBean> mEquipmentDeviceBeans) {
        adapter.setDevices(mEquipmentDeviceBeans);
    }

    /**
     * 设备详情点击回调
     */
    @Override
    public void showEquipmentDetail(EquipmentDeviceBean mEquipmentDeviceBean) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP keeps a second DeviceLineActivity from being stacked on one
        // already on top; the bean travels under the key "mEquipmentDeviceBean", which the
        // receiver has to read back.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), DeviceLineActivity.class);
        intent.putExtra("mEquipmentDeviceBean", mEquipmentDeviceBean);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 2 (the scan button), with RESULT_OK and non-null data, is
        // used; the scanned text stored under "result" is passed to presenter.deleteEquipment.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    assert bundle != null;
                    String scanResult = bundle.getString("result");
                    presenter.deleteEquipment(scanResult);
                }
            }
        }
    }

    @Override
    public void onEquipmentSelected(EquipmentDeviceBean bean) {
        presenter.saveEquipment(bean);
    }
}
