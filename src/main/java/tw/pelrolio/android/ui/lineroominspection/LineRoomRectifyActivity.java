/*
 * Lists rectification tasks in a RecyclerView and forwards row, toolbar and dialog actions to a
 * LineRoomRectifyPresenter. The activity is both the RectifyListAdapter's action listener and the
 * presenter's view. Row taps reach presenter.onItemClick and completions reach presenter.complete,
 * and the presenter replies through setList, setNnoContentVisible and the navigation methods. The
 * download and upload screens receive a task-type name in mTypeName. onResume reloads data every
 * time the activity comes to the foreground, including the first start right after onCreate.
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
import tw.pelrolio.android.adapter.lineroominspection.RectifyListAdapter;
import tw.pelrolio.android.binding.LineRoomRectifyBinding;
import tw.pelrolio.android.binding.DialogInspectionBinding;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.LineRoomRectifyContract;
import tw.pelrolio.android.ui.lineroominspection.presenter.LineRoomRectifyPresenterImpl;

public class LineRoomRectifyActivity extends BaseActivity implements RectifyListAdapter.OnRectifyActionListener, LineRoomRectifyContract.LineRoomRectifyView {

    private LineRoomRectifyBinding binding;
    /**
     * Kept in a field because the toolbar, dialog, row callbacks and onResume all call it long
     * after onCreate.
     */
    private LineRoomRectifyContract.LineRoomRectifyPresenter presenter;
    private RectifyListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_line_room_rectify);
        presenter = new LineRoomRectifyPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("查验整改");
        binding.includeToolbar.tvRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        // The activity serves as both context and OnRectifyActionListener, so row events arrive in
        // onclick and onComplete. setList uses this adapter, so initRecycleView must run before
        // the presenter sends any list.
        adapter = new RectifyListAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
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
    public void setList(List<LineRoomRectifyBean> lineRoomInspectionBeanList) {
        adapter.setList(lineRoomInspectionBeanList);
    }

    @Override
    public void toInspectionBatchActivity(LineRoomRectifyBean item) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a batch screen that is already on top instead of opening a second
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, InspectionBatchActivity.class);
        intent.putExtra("taskId", item.getTaskId());
        // False tells the shared InspectionBatchActivity it was opened from the rectify list; the
        // inspection plan list sends true for the same extra.
        intent.putExtra("IsInspection", false);
        startActivity(intent);
    }

    @Override
    public void showToolDialog() {
        // The sheet and its binding are rebuilt on every call and not kept, so each toolbar tap
        // shows a new instance.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        binding.tvDownload.setText("下载整改任务");
        binding.tvUpload.setText("上传整改任务");
        dialog.setContentView(binding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // With a null window, the sheet is never shown and no listeners are attached, so nothing
        // happens.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // MATCH_PARENT width with zero padding and margin makes the bottom sheet span the
            // whole screen width.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            binding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before presenter.download runs, so it is already
                    // closing when any screen the presenter opens appears.
                    dialog.dismiss();
                    presenter.download();
                }
            });
            // show() is called before the upload and cancel listeners are attached. They are all
            // set in the same main-thread pass, so they exist before any tap can be handled.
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
        // mTypeName selects the rectification task type on the shared download screen; the
        // inspection plan list passes its own title instead.
        intent.putExtra("mTypeName", "查验整改");
        startActivity(intent);
    }

    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "查验整改");
        startActivity(intent);
    }

    @Override
    public void onclick(LineRoomRectifyBean item) {
        presenter.onItemClick(item);
    }

    @Override
    public void onComplete(LineRoomRectifyBean item) {
        // Forwards the row's complete action; the presenter decides what completing the item does
        // and whether the list changes.
        presenter.complete(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Always true, so every menu item is consumed; only the home arrow finishes the activity.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start after presenter.init and again on each return, for example from the
        // batch, download or upload screens, so the list reflects their changes.
        presenter.loadData();
    }
}
