/*
 * Shows the equipment lines and the attached files of one follow-up task point, both read-only.
 * The presenter receives the intent and uses the View2 callbacks to set the title, build the two
 * lists and start the two requests. Each request's reply is decoded here with Gson. The decoded
 * list is passed back through showDeviceLines or showPointFiles, and setList and setFileList then
 * fill the adapters. Tapping a file image opens a full-screen pager at that image.
 */
package tw.pelrolio.android.ui.Quality;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.list.EquipmentLineAdapter;
import tw.pelrolio.android.adapter.list.FileAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.DeviceLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.binding.ActivityDeviceLineBinding;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.contract.FollowUpTaskContract;
import tw.pelrolio.android.ui.Quality.presenter.EquipmentDevicePresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.view.PictureViewer.ImagePagerActivity;
import tw.pelrolio.android.view.PictureViewer.PictureConfig;

public class DeviceLineActivity extends BaseActivity implements FileAdapter.FileListener, FollowUpTaskContract.View2 {
    public static final String mEquipmentDeviceBean = "mEquipmentDeviceBean";

    private ActivityDeviceLineBinding binding;

    private FollowUpTaskContract.Callback2 presenter;
    private FileAdapter fileAdapter;
    private EquipmentLineAdapter equipmentAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter gets the intent, because every view method
        // below dereferences binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_line);
        presenter = new EquipmentDevicePresenter(this);
        presenter.handleIntent(getIntent());

    }


    @Override
    public void initActionBar(String deviceStr) {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText(deviceStr);
    }

    /**
     * Must run before setList or setFileList, since both use the adapters created here.
     */
    @Override
    public void initRecyclerView() {

        equipmentAdapter = new EquipmentLineAdapter(this);
        binding.rvDeviceLine.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDeviceLine.setHasFixedSize(true);
        binding.rvDeviceLine.setAdapter(equipmentAdapter);

        fileAdapter = new FileAdapter(this, this);
        // Files are laid out three per row. GridSpanSizeLookup receives both the adapter and the
        // manager to decide each position's span.
        GridLayoutManager layoutFileManager = new GridLayoutManager(this, 3);
        layoutFileManager.setSpanSizeLookup(new GridSpanSizeLookup(fileAdapter, layoutFileManager));
        binding.rvFile.setLayoutManager(layoutFileManager);
        binding.rvFile.setHasFixedSize(true);
        binding.rvFile.setAdapter(fileAdapter);
    }

    @Override
    public void setTvEquipmentNumText(String s) {
        binding.tvEquipmentNum.setText(s);
    }

    @Override
    public void setEtNoteText(String text) {
        binding.etNote.setText(text);
    }

    @Override
    public void setRbTrueSelected(boolean isSelected) {
        binding.rbTrue.setChecked(isSelected);
    }

    @Override
    public void setRbFalseSelected(boolean isSelected) {
        binding.rbFalse.setChecked(isSelected);
    }

    @Override
    public void getFollowUpTaskEquipmentLine(String tqId, String tpId, int taskType, int isComplete) {
        // The superclass's onSuccess is called before parsing. Progress stays visible from onStart
        // until onFinish, and a failure only shows the error message.
        addRequest(InspectionPlanApi.getFollowUpTaskEquipmentLine(tqId, tpId, taskType, isComplete), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(String o) {
                super.onSuccess(o);
                parseEquipmentResponse(o);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);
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
    public void setList(List<DeviceLineBean> beans) {
        equipmentAdapter.setLines(beans);
    }

    @Override
    public void getFollowUpTaskFiles(String pointId) {
        // This follows the same observer pattern as the equipment-line request, but the reply is
        // routed to parseFileResponse.
        addRequest(InspectionPlanApi.getFollowUpTaskFiles(pointId), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(String o) {
                super.onSuccess(o);
                parseFileResponse(o);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);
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
    public void setFileList(List<FileTypeBean> list) {
        fileAdapter.setFileTypes(list);
        // The file list is shown read-only, with delete controls hidden and edit mode off, so
        // onDelClick is not expected to do anything here.
        fileAdapter.setShowDelete(false);
        fileAdapter.setEditMode(false);
    }


    /**
     * The reply is a BaseResponseBean envelope. On success, its data is turned to text with
     * toString and decoded again as a list. The TypeToken carries the generic element type that
     * BaseResponseBean.class alone cannot. When isResult is false, the data's text is shown as the
     * message.
     */
    protected void parseEquipmentResponse(String str) {
        Gson gson = new Gson();
        BaseResponseBean responseBean = gson.fromJson(str, BaseResponseBean.class);
        if (responseBean.isResult()) {

            Gson delialGson = new Gson();
            List<DeviceLineBean> data = delialGson.fromJson(
                    responseBean.getData().toString(),
                    new TypeToken<List<DeviceLineBean>>() {
                    }.getType()
            );
            presenter.showDeviceLines(data);

        } else {
            showMsg(responseBean.getData().toString());
        }


    }


    protected void parseFileResponse(String str) {
        Gson gson = new Gson();
        BaseResponseBean responseBean = gson.fromJson(str, BaseResponseBean.class);
        // This is the same two-step decoding as parseEquipmentResponse, here into PointFile items,
        // which go to showPointFiles instead of straight to the adapter.
        if (responseBean.isResult()) {

            Gson delialGson = new Gson();
            List<PointFile> checkFiles = delialGson.fromJson(
                    responseBean.getData().toString(),
                    new TypeToken<List<PointFile>>() {
                    }.getType()
            );
            presenter.showPointFiles(checkFiles);


        } else {
            showMsg(responseBean.getData().toString());
        }


    }

    @Override
    public void onListClick(int position, String filterType, List<String> images) {
        // The images list must actually be an ArrayList, or this cast throws ClassCastException.
        // The position picks the first page shown, for example 2 opens on the third image. The
        // pager shows page numbers and allows downloads into the pictureviewer path.
        PictureConfig pictureConfig = new PictureConfig.Builder()
                .setListData((ArrayList<String>) images)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.sync_no_imgae)
                .build();
        ImagePagerActivity.startActivity(this, pictureConfig);
    }

    /**
     * Left empty because setFileList hides the delete controls.
     */
    @Override
    public void onDelClick(String fileName) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and any other item is still reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:

                return true;
        }
    }


}
