/*
 * Shows the list of garbage-clearing (垃圾清运) tasks and leads to the download, upload and
 * task-detail screens. onCreate sets the layout binding before creating the presenter and calling
 * init; every view method here reads that binding, so this order matters. onResume asks the
 * presenter to reload the tasks each time the screen returns. Row clicks from TrashAdapter come
 * back through its item listener and are forwarded to the presenter, with task completion gated by
 * a confirmation dialog. The toolbar's right-hand text opens a bottom sheet whose download and
 * upload choices are forwarded to the presenter.
 */
package tw.pelrolio.android.ui.Trash;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.trash.TrashAdapter;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.binding.ActivityAmbientBinding;
import tw.pelrolio.android.binding.DialogInspectionBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashContract;
import tw.pelrolio.android.ui.Trash.presenter.TrashPresenterImpl;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.util.MessageDialog;

/**
 * 类描述：环境任务列表
 */
public class TrashActivity extends BaseActivity implements TrashAdapter.TrashItemListener, TrashContract.View {
    /**
     * Created in initRecycleView, and setPlanList writes into it, so the list setup must run
     * before any list is set.
     */
    private TrashAdapter adapter;
    private ActivityAmbientBinding binding;
    private TrashContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient);
        presenter = new TrashPresenterImpl(this);
        presenter.init();
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("垃圾清运");
        binding.includeToolbar.tvToolbarRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        adapter = new TrashAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declares that item changes never resize the RecyclerView itself, which lets it skip a
        // full relayout on updates.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.includeToolbar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onToolClick();
            }
        });
    }

    @Override
    public void showToolDialog() {
        // Bottom-sheet dialog: below, the window is pinned to the bottom edge, its padding is
        // removed and its width is stretched to the screen.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载环境任务");
        dialogBinding.tvUpload.setText("上传环境任务");
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        // If the dialog has no window, none of the listeners are attached and the dialog is never
        // shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            window.setAttributes(lp);
            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.onDownloadClick();
                }
            });
            // The upload and cancel listeners are attached after show, but still within this same
            // main-thread call, so they are in place before any tap can be handled.
            dialog.show();
            dialogBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.onUploadClick();
                }
            });
            dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void setRlNoContentText(String s) {
        binding.includeNoContent.tvNoContent.setText(s);
    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.includeNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setPlanList(List<TrashBean> list) {
        adapter.setList(list);
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity if it is already on top of the stack, instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // Passes the same 垃圾清运 type name that toUploadActivity sends, so both shared screens get
        // the same task type.
        intent.putExtra("mTypeName", "垃圾清运");
        startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // The message warns that offline reports exist locally and asks whether to ignore them and
        // upload the task data; only the confirm button goes on to upload, while cancel just
        // closes the dialog.
        new MessageDialog(this).builder().reset().setTitle("提示")
                .setMsg("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toUploadActivity();
            }
        }).show();
    }

    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "垃圾清运");
        startActivity(intent);
    }

    @Override
    public void toTrashDetailActivity(TrashBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, TrashDetailActivity.class);
        // The detail screen reads these through its own key constants; the scan flag is true only
        // when the task's point-scan value equals 1, and any other value gives false.
        intent.putExtra(TrashDetailActivity.mTaskId, bean.getTaskId());
        intent.putExtra(TrashDetailActivity.mIsScan, bean.getTaskPointIsScan() == 1);
        startActivity(intent);
    }

    @Override
    public void onItemClick(TrashBean bean) {
        // The adapter callback is passed straight to the presenter, which chooses what to open.
        presenter.onItemClick(bean);
    }

    @Override
    public void onCompleteClick(final TrashBean bean) {
        // Completion always asks for confirmation first; presenter.completeTask is called only
        // from the dialog's confirm button.
        showCompleteDialog(bean);
    }

    private void showCompleteDialog(final TrashBean bean) {
        new MessageDialog(this).builder().reset().setTitle("提示").setMsg("你确定要完成任务？")
                .setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.completeTask(bean);
            }
        }).show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from the detail, download or
        // upload screens.
        presenter.loadTasks();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only home closes the screen.
        if (item.getItemId() == android.R.id.home) {
            TrashActivity.this.finish();
        }
        return true;
    }
}
