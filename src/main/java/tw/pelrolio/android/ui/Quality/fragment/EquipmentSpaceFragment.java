/*
 * Shows one facility's inspection lines in a vertical list and its attached files in a
 * three-column grid, all read-only. DeviceSpacePresenter is built from the fragment arguments and
 * calls back into the view: refresh creates both adapters, showTwoFields fetches the lines, and
 * setTitleText fetches the point files, each through InspectionPlanApi with a Gson-parsed
 * envelope. Parsed lists go back to the presenter, while showDeviceLines and showFileTypes fill
 * the adapters. The two checkboxes and the info text only mirror values passed in. Tapping a file
 * opens the picture viewer at that position.
 */
package tw.pelrolio.android.ui.Quality.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.list.EquipmentLineAdapter;
import tw.pelrolio.android.adapter.list.FileAdapter;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.databinding.FragmentEquipmentSpaceBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.DeviceLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.contract.DeviceLineContract;
import tw.pelrolio.android.ui.Quality.presenter.DeviceSpacePresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class EquipmentSpaceFragment extends BaseFragment implements FileAdapter.FileListener, DeviceLineContract.View {
    private FragmentEquipmentSpaceBinding binding;
    private DeviceLineContract.Presenter presenter;
    /**
     * Created in refresh; showDeviceLines needs it, so refresh has to run first.
     */
    private EquipmentLineAdapter spaceAdapter;
    /**
     * File grid adapter, also created in refresh and required by showFileTypes.
     */
    private FileAdapter pointAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_space, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built after the view exists so callbacks from restoreArguments can reach binding.
        presenter = new DeviceSpacePresenter(this);
        presenter.restoreArguments(getArguments());
    }

    @Override
    public void refresh() {
        spaceAdapter = new EquipmentLineAdapter(getContext());
        binding.lineList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lineList.setHasFixedSize(true);
        binding.lineList.setAdapter(spaceAdapter);

        // The grid adapter takes this fragment as its listener, so file taps reach onListClick and
        // onDelClick.
        pointAdapter = new FileAdapter(getContext(), this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        // Three columns; span sizes per position come from GridSpanSizeLookup, which is given both
        // the adapter and the manager.
        manager.setSpanSizeLookup(new GridSpanSizeLookup(pointAdapter, manager));
        binding.fileList.setLayoutManager(manager);
        binding.fileList.setHasFixedSize(true);
        binding.fileList.setAdapter(pointAdapter);
    }

    @Override
    public void showMessage(String message) {
        // Writes into infoText; request errors go through showMsg instead.
        binding.infoText.setText(message);
    }

    @Override
    public void setCheckable(boolean checkable) {
        binding.checkableBox.setChecked(checkable);
    }

    @Override
    public void setEditable(boolean editable) {
        binding.editableBox.setChecked(editable);
    }

    @Override
    public void showTwoFields(String title, String id) {
        // title and id are forwarded unchanged to followUpTaskSpaceLine, and onFinish here only
        // clears the progress indicator.
        subscribe(InspectionPlanApi.followUpTaskSpaceLine(title, id), new RxSimpleObserver() {
            @Override
            protected void onStart() {
                showProgress(true);
            }

            @Override
            protected void onSuccess(Object data) {
                //设施巡项
                handleResponse((String) data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                showProgress(false);
            }

            protected void handleResponse(String json) {
                // Runs RxSimpleObserver's own onSuccess rather than the override above, so there
                // is no loop.
                super.onSuccess(json);
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                if (baseResponseBean.isResult()) {
                    // On a true result flag, the data field's string form is parsed again as
                    // DeviceLineBean items for presenter.loadDeviceLines; otherwise that text is
                    // shown as the message.
                    List<DeviceLineBean> deviceLineBeans = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<DeviceLineBean>>() {
                    }.getType());
                    presenter.loadDeviceLines(deviceLineBeans);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }
        });
    }

    @Override
    public void showDeviceLines(List<DeviceLineBean> deviceLineBeans) {
        spaceAdapter.setLines(deviceLineBeans);
    }

    @Override
    public void showFileTypes(List<FileTypeBean> fileTypeBeans) {
        // The grid is set read-only each time types arrive: delete buttons hidden and edit mode
        // off.
        pointAdapter.setFileTypes(fileTypeBeans);
        pointAdapter.setShowDelete(false);
        pointAdapter.setEditMode(false);
    }

    @Override
    public void setTitleText(String pointId) {
        // Fetches the files of pointId with getPointFiles and sends the parsed PointFile list to
        // presenter.loadPointFiles.
        subscribe(InspectionPlanApi.getPointFiles(pointId), new RxSimpleObserver() {
            @Override
            protected void onStart() {
                showProgress(true);
            }

            @Override
            protected void onSuccess(Object data) {
                //设施附件巡检列表
                handleResponse((String) data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                showProgress(false);
            }

            protected void handleResponse(String json) {
                super.onSuccess(json);
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                if (baseResponseBean.isResult()) {
                    List<PointFile> pointFiles = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<PointFile>>() {
                    }.getType());
                    presenter.loadPointFiles(pointFiles);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }
        });
    }

    @Override
    public void onListClick(int position, String name, List<String> source) {
        // source is cast to ArrayList, so the adapter must hand over an ArrayList or this throws
        // ClassCastException. The viewer opens at the tapped index, numbers the images, allows
        // downloading into "pictureviewer" and uses a placeholder image.
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) source)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        ImagePagerActivity.startActivity(getContext(), config);
    }

    @Override
    public void onDelClick(String name) {
    }
}
