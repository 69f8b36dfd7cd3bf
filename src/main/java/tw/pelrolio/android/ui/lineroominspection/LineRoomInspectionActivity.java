/*
 * Lists inspection plans in a RecyclerView and forwards every user action to a
 * LineRoomInspectionPresenter. The activity is both the adapter's action listener and the
 * presenter's view. Row clicks and submits go to the presenter, which answers through view methods
 * such as seList, setNnoContentVisible and the navigation methods. The toolbar's right-hand text
 * opens a bottom action sheet whose download and upload entries also call back into the presenter.
 * onResume reloads data, so the list refreshes on first start and each time the user comes back
 * from the batch, download or upload screens.
 */
package tw.pelrolio.android.ui.lineroominspection;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.lineroominspection.InspectionListAdapter;
import tw.pelrolio.android.binding.LineRoomInspectionBinding;
import tw.pelrolio.android.binding.DialogInspectionBinding;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.LineRoomInspectionContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.LineRoomInspectionPresenterImpl;

public class LineRoomInspectionActivity extends BaseActivity implements InspectionListAdapter.OnInspectionActionListener, LineRoomInspectionContract.LineRoomInspectionView {

    private LineRoomInspectionBinding binding;
    private InspectionListAdapter adapter;
    /**
     * Kept in a field because later clicks, dialog actions and onResume all call it after
     * onCreate.
     */
    private LineRoomInspectionContract.LineRoomInspectionPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_line_room_inspection);
        presenter = new LineRoomInspectionPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("查验计划");
        binding.includeToolbar.tvRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        // The activity is passed twice, as the context and as the OnInspectionActionListener, so
        // row events arrive in onclick and submit. seList uses this adapter, so this method must
        // run before any list is delivered.
        adapter = new InspectionListAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's items change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRightTextClick();
            }
        });
    }

    @Override
    public void setNnoContentVisible(int visible) {
        binding.includeNoContent.layoutNoContent.setVisibility(visible);
    }

    @Override
    public void seList(List<LineRoomInspectionBean> lineRoomInspectionBeanList) {
        adapter.setList(lineRoomInspectionBeanList);
    }

    @Override
    public void toInspectionBatchActivity(LineRoomInspectionBean item) {
        Intent intent = new Intent();
        // With SINGLE_TOP, a batch screen that is already on top is reused rather than stacked
        // again, for example after a quick double tap.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InspectionBatchActivity.class);
        intent.putExtra("taskId", item.getTaskId());
        // Sends true to mark the batch screen as opened from the inspection plan list; the rectify
        // list opens the same activity with false.
        intent.putExtra("IsInspection", true);
        startActivity(intent);
    }

    @Override
    public void onclick(LineRoomInspectionBean item) {
        presenter.onItemClick(item);
    }

    @Override
    public void submit(LineRoomInspectionBean item) {
        presenter.submit(item);
    }

    @Override
    public void showToolDialog() {
        // A new dialog and binding are built on every call; neither is kept, so each tap on the
        // toolbar text gives a fresh sheet.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        binding.tvDownload.setText("下载查验任务");
        binding.tvUpload.setText("上传查验任务");
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // If the window is null, the sheet is never shown and no listeners are attached, so the
        // tap has no visible effect.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            binding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each handler dismisses the sheet before calling the presenter, so the sheet
                    // is already closing when any navigation the presenter triggers begins.
                    dialog.dismiss();
                    presenter.download();
                }
            });
            // show() comes before the upload and cancel listeners are set. All of this runs in the
            // same main-thread call, so every listener is in place before the user can tap.
            dialog.show();
            binding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.upload();
                }
            });
            binding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // mTypeName tells the shared download screen which task type to handle; the rectify screen
        // passes its own title here instead.
        intent.putExtra("mTypeName", "查验计划");
        startActivity(intent);
    }

    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "查验计划");
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu item falls through to the superclass.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so presenter.init always comes before the first
        // loadData.
        presenter.loadData();
    }
}
