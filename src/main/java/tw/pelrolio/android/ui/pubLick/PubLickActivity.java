/*
 * Lists public-area patrol plans and sends the user from them to the detail, coverage, download
 * and upload screens. PubLickPresenter holds the logic: the activity forwards toolbar taps, row
 * taps and confirmed completions to it. The presenter answers through the View methods here, which
 * fill the list, show dialogs or start other activities. The plan list is reloaded in every
 * onResume, so changes made on the screens launched from here appear on return. The binding must
 * exist before presenter.init, and the adapter must exist before setPlanList.
 */
package tw.pelrolio.android.ui.pubLick;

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
import tw.pelrolio.android.adapter.pubLick.PubLickAdapter;
import tw.pelrolio.android.binding.PubLickBinding;
import tw.pelrolio.android.binding.DialogInspectionBinding;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.pubLick.contract.PubLickContract;
import tw.pelrolio.android.ui.pubLick.presenter.PubLickPresenter;
import tw.pelrolio.android.util.MessageDialog;

public class PubLickActivity extends BaseActivity implements PubLickAdapter.OnItemClickListener, PubLickContract.View {
    private PubLickContract.Presenter presenter;
    private PubLickAdapter adapter;
    private PubLickBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar(true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_publick);
        presenter = new PubLickPresenter(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());

        binding.includeToolbar.tvToolbarTitle.setText("公区巡查");
        binding.includeToolbar.tvToolbarRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        // The activity is passed twice: once as the context and once as the OnItemClickListener
        // that receives row taps and complete-button taps.
        adapter = new PubLickAdapter(this, this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The tap is only forwarded. Opening the download/upload sheet is left to the presenter,
        // which can call showToolDialog.
        binding.includeToolbar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toolClick();
            }
        });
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
    public void setPlanList(List<PubLickBean> list) {
        adapter.setList(list);
    }

    @Override
    public void toPublicDetailActivity(PubLickBean pubLickBean) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target screen if it is already on top of the stack instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PubLickDetailActivity.class);
        intent.putExtra(PubLickDetailActivity.mTaskId, pubLickBean.getTaskId());
        // The scan flag is true only when getTaskPointIsScan returns exactly 1. For example, 0 and
        // 2 both give false.
        intent.putExtra(PubLickDetailActivity.mIsScan, pubLickBean.getTaskPointIsScan() == 1);
        startActivity(intent);
    }

    @Override
    public void showToolDialog() {
        // Builds a bottom sheet from dialog_inspection. The download and upload rows each dismiss
        // the sheet before handing control to the presenter.
        final Dialog dialog = new Dialog(PubLickActivity.this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(PubLickActivity.this), R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载巡查任务");
        dialogBinding.tvUpload.setText("上传巡查任务");
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();

        // Without a window the sheet is neither laid out nor shown, so the toolbar tap has no
        // visible effect.
        if (dialogWindow == null)
            return;

        // Pins the sheet to the bottom edge at full width by clearing the decor view's padding and
        // setting the width to MATCH_PARENT.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        dialogWindow.setAttributes(lp);
        dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.download();

            }
        });

        // The sheet is shown before the upload and cancel listeners are attached. This still works
        // because the whole method runs on the UI thread, so no tap can be delivered before it
        // returns.
        dialog.show();
        dialogBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.upload();
            }
        });

        dialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // mTypeName carries the same task type label that toUploadActivity also sends.
        intent.putExtra("mTypeName", "公区巡查");
        startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // Asks before uploading while offline reports exist locally. Only the positive button
        // continues to toUploadActivity; the negative button is given no listener of its own.
        new MessageDialog(PubLickActivity.this)
                .builder()
                .init()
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
        intent.putExtra("mTypeName", "公区巡查");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here rather than only at creation refreshes the list each time this screen
        // comes back to the foreground, for example after leaving the detail or download screen.
        presenter.loadPlanList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. Every other item is also consumed, because true is returned
        // unconditionally.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return true;
    }

    @Override
    public void onItemClick(PubLickBean pubLickBean) {
        // Row taps go to the presenter, which can answer with toPublicDetailActivity.
        presenter.itemClick(pubLickBean);
    }

    @Override
    public void onCompleteClick(final PubLickBean pubLickBean) {
        // pubLickBean is final so the confirm listener can capture it. The task is completed only
        // after the user presses the positive button.
        new MessageDialog(this)
                .builder()
                .init()
                .setTitle("提示")
                .setMsg("你确定要完成任务？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.completeTask(pubLickBean);
                    }
                })
                .show();
    }

    @Override
    public void toCurrencyPointActivity(String taskId) {
        // Sends the same extras that PubLickDetailActivity sends when it opens
        // CurrencyPointActivity, so both entry points open the coverage screen the same way.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CurrencyPointActivity.class);
        intent.putExtra(CurrencyPointActivity.mTaskType, "公区巡查");
        intent.putExtra(CurrencyPointActivity.mTaskId, taskId);
        startActivity(intent);
    }
}
