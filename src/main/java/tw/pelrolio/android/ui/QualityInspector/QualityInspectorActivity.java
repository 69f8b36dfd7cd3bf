/*
 * Lists supervision plans and routes the user from them. The presenter is created and initialised
 * on launch and refreshed on every resume, and it feeds the plan list and the empty-state text and
 * visibility back through View2 callbacks. Plan taps are forwarded to the presenter, and
 * QualityInspectorCollectActivity opens the collect screen for a plan's task id. The toolbar's
 * right text leads to a bottom sheet whose download and upload choices also go back to the
 * presenter. Download and upload screens are started with the same type name, and confirmation
 * dialogs guard task completion and upload.
 */
package tw.pelrolio.android.ui.QualityInspector;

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
import tw.pelrolio.android.adapter.quality.QualityInspectorAdapter;
import tw.pelrolio.android.binding.ActivityQualityInspectorBinding;
import tw.pelrolio.android.binding.DialogInspectionBinding;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.QualityInspector.contract.QualityInspectorContract;
import tw.pelrolio.android.ui.QualityInspector.presenter.QualityInspectorPresenter;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.util.MessageDialog;

public class QualityInspectorActivity extends BaseActivity implements QualityInspectorAdapter.ItemClickListener, QualityInspectorContract.View2 {
    private QualityInspectorContract.Presenter presenter;
    private ActivityQualityInspectorBinding binding;
    private QualityInspectorAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding is set before the presenter exists, so callbacks fired during init can use it.
        binding= DataBindingUtil.setContentView(this, R.layout.activity_quality_inspector);
        presenter=new QualityInspectorPresenter(this);
        // onResume runs after onCreate, so refresh always follows init on first launch.
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("督查计划");
        binding.includeToolbar.tvRight.setText("下载/上传");
    }


    @Override
    public void initRecycleView() {
        // adapter is null until this runs, and setPlanList depends on it.
        adapter=new QualityInspectorAdapter(this,this);
        binding.rvPlan.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPlan.setHasFixedSize(true);
        binding.rvPlan.setItemAnimator(new DefaultItemAnimator());
        binding.rvPlan.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Only the right toolbar text is wired here, and what the tap does is left to the
        // presenter.
        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRightClick();
            }
        });
    }

    @Override
    public void setRlNoContentText(String RlNoContentText) {
        binding.includeNoContent.tvNoContent.setText(RlNoContentText);
    }

    @Override
    public void setNoContentVisible(int NoContentVisible) {
        // Expects a View visibility constant such as View.VISIBLE or View.GONE, which is passed
        // straight to setVisibility.
        binding.includeNoContent.rlNoContent.setVisibility(NoContentVisible);
    }

    @Override
    public void setPlanList(List<QualityInspectorBean> PlanList) {
        adapter.setList(PlanList);;
    }

    @Override
    public void QualityInspectorCollectActivity(QualityInspectorBean mQualityInspectorBean) {
        Intent intent = new Intent();
        // SINGLE_TOP keeps a second copy from being created if the collect screen is already on
        // top of the stack. The task id travels under the key Task_Id.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QualityInspectorCollectActivity.class);
        intent.putExtra("Task_Id", mQualityInspectorBean.getTaskId());
        startActivity(intent);
    }

    @Override
    public void showToolDialog() {

        // The dialog style, together with the gravity and width settings below, turns a plain
        // Dialog into a full-width sheet anchored to the bottom of the screen.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载督查任务");
        dialogBinding.tvUpload.setText("上传督查任务");
        dialog.setContentView(dialogBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // When the dialog has no window, nothing is configured, no listeners are attached and the
        // dialog is never shown.
        if (dialogWindow != null) {
            //设置Dialog从窗体底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);  //消除边距
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            dialogWindow.setAttributes(lp);
            // Each choice dismisses the sheet before handing off to the presenter, so the sheet
            // does not stay open over whatever follows.
            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.download();
                }
            });
            dialog.show();
            // These listeners are attached after show(). This still works because clicks are
            // delivered on this same main thread only after the method returns.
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
    }


    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // The type name matches the value toUploadActivity sends, so the download and upload
        // screens receive the same module tag.
        intent.putExtra("mTypeName", "品质督查");
        startActivity(intent);
    }

    public void showUpDialog() {
        // Only the positive button leads on, straight to toUploadActivity.
        new MessageDialog(this).builder().reset().setTitle("提示").setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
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
        intent.putExtra("mTypeName", "品质督查");
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume lets the presenter reload after the user returns from the
        // collect, download or upload screens started here.
        presenter.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only the up arrow does anything: it closes
        // the screen.
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return true;
    }

    @Override
    public void onItemClick(QualityInspectorBean bean) {
        presenter.onItemClick(bean);
    }


    /**
     * bean is final so the confirm listener can capture it, and completeTask runs only after the
     * user confirms.
     */
    public void onCompleteClick(final QualityInspectorBean bean) {

        new MessageDialog(this).builder().reset().setTitle("提示").setMessage("你确定要完成任务？")
                .setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.completeTask(bean);
            }
        }).show();
    }
}
