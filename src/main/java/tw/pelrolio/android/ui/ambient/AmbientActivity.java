/*
 * Shows a list of cleaning plans and sends every user action through the presenter. The presenter
 * is created in onCreate and reloads the list on each onResume, then pushes rows back through
 * setPlanList. A tap on the toolbar menu goes to the presenter, which can open showToolDialog with
 * download and upload choices. Item taps reach the presenter through onItemClick and can lead to
 * toAmbientDetailActivity. Complete taps are first confirmed in a dialog and only then passed to
 * presenter.completeTask.
 */
package tw.pelrolio.android.ui.ambient;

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
import tw.pelrolio.android.adapter.ambient.AmbientPlanAdapter;
import tw.pelrolio.android.binding.ActivityAmbientBinding;
import tw.pelrolio.android.binding.DialogInspectionBinding;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.ambient.contract.AmbientContract;
import tw.pelrolio.android.ui.ambient.presenter.AmbientPresenterImpl;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.util.MessageDialog;

public class AmbientActivity extends BaseActivity implements AmbientPlanAdapter.AmbientPlanListener, AmbientContract.AmbientView {

    private AmbientContract.AmbientPresenter presenter;
    private ActivityAmbientBinding binding;
    private AmbientPlanAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient);

        // The presenter is built only after binding is set, because view callbacks such as
        // initActionBar read binding fields. Calling them from init with binding still null would
        // throw.
        presenter = new AmbientPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("环境保洁");
        binding.includeToolbar.tvToolbarRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        // The activity is passed twice, once as the context and once as the AmbientPlanListener,
        // so row clicks come back to onItemClick and onCompleteClick.
        adapter = new AmbientPlanAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.includeToolbar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onDownloadUploadClick();
            }
        });
    }


    @Override
    public void showToolDialog() {
        // The dialog is styled as a full-width sheet pinned to the bottom: zero decor padding,
        // MATCH_PARENT width and no horizontal margin.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载环境任务");
        dialogBinding.tvUpload.setText("上传环境任务");
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // When getWindow returns null, the dialog is never shown and no click listeners are
        // attached, so the menu tap does nothing visible.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);

            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the presenter call, so a download that leads
                    // on to another screen does not leave the sheet open behind it.
                    dialog.dismiss();
                    presenter.downloadTask();
                }
            });
            // The dialog is shown before the upload and cancel listeners are set, which works
            // because they are attached in the same main-thread pass before any tap can be
            // handled.
            dialog.show();
            dialogBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.uploadTask();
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
    public void setRlNoContentText(String text) {
        binding.includeNoContent.tvNoContent.setText(text);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.includeNoContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setPlanList(List<AmbientBean> planList) {
        // The adapter is created in initRecycleView, so this needs initRecycleView to have run
        // first, or adapter is null.
        adapter.setData(planList);
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP stops a second copy of the target from stacking when it is already at the
        // top, for example after a double tap.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // Download and upload screens get the same label string under "mTypeName", which is the
        // only thing telling them which task type to handle.
        intent.putExtra("mTypeName", "环境保洁");
        startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // Only the positive button continues, to toUploadActivity. The negative button has a null
        // listener, so it just closes the dialog and uploads nothing.
        new MessageDialog(this)
                .builder().initStyle()
                .setTitle("提示")
                .setMsg("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toUploadActivity();
                    }
                })
                .show();
    }

    @Override
    public void toUploadActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "环境保洁");
        startActivity(intent);
    }

    @Override
    public void toAmbientDetailActivity(AmbientBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, AmbientDetailActivity.class);
        intent.putExtra(AmbientDetailActivity.mTaskId, bean.getTaskId());
        // The scan flag is true only when getTaskPointIsScan() returns exactly 1. A value of 0 or
        // 2 both give false.
        intent.putExtra(AmbientDetailActivity.mIsScan, bean.getTaskPointIsScan() == 1);
        startActivity(intent);
    }


    @Override
    public void onItemClick(AmbientBean bean) {
        presenter.onItemClick(bean);
    }

    @Override
    public void onCompleteClick(AmbientBean bean) {
        // Completion skips the presenter until the user confirms, so the presenter only ever sees
        // confirmed completions.
        showCompleteDialog(bean);
    }

    private void showCompleteDialog(final AmbientBean bean) {
        new MessageDialog(this)
                .builder().initStyle()
                .setTitle("提示")
                .setMsg("你确定要完成任务？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.completeTask(bean);
                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, including the first one after onCreate, keeps the list
        // current after returning from the detail, download or upload screens.
        presenter.loadPlanList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, not only home, so no menu selection ever reaches the
        // superclass handler.
        return true;
    }
}
