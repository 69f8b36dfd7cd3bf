/*
 * Shows the list of pest-control tasks and forwards every user action to a PestContract presenter,
 * which calls back into this activity through the View2 methods. onCreate builds the layout
 * binding before creating the presenter and calling init(), so the init callbacks can already use
 * the binding. Each onResume reloads the list through loadPlanList, so returning from the detail,
 * download or upload screens refreshes it. Adapter clicks come back through onItemClick and
 * onCompleteClick, and completing a task needs a confirmation first. Navigation goes to the
 * download, upload or detail screens with SINGLE_TOP intents.
 */
package tw.pelrolio.android.ui.Pest;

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
import tw.pelrolio.android.adapter.pest.PestAdapter;
import tw.pelrolio.android.binding.ActivityAmbientBinding;
import tw.pelrolio.android.binding.DialogInspectionBinding;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Pest.contract.PestContract;
import tw.pelrolio.android.ui.Pest.presenter.PestPresenter;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.util.MessageDialog;

public class PestActivity extends BaseActivity implements PestAdapter.ItemListener, PestContract.View2 {

    /**
     * Created in onCreate with this activity as its view; every click handler and lifecycle reload
     * goes through it.
     */
    private PestContract.Presenter presenter;

    /**
     * Binding for activity_ambient; it stays null until onCreate assigns it, so any view callback
     * that touches it must run after that.
     */
    private ActivityAmbientBinding binding;

    /**
     * Created in initRecycleView, so setPlanList works only after that callback has run.
     */
    private PestAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Must come before presenter.init(), because the init callbacks such as initActionBar and
        // initRecycleView dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient);
        presenter = new PestPresenter(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The built-in title is blanked because the toolbar's own tvToolbarTitle TextView shows
        // the screen title.
        getSupportActionBar().setTitle("");//标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("四害消杀");
        // The right-hand toolbar text opens the download/upload action sheet by way of
        // presenter.onToolClick.
        binding.includeToolbar.tvToolbarRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        adapter = new PestAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter content changes never resize the list view itself, so it
        // can skip relayout on data updates.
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
        // Builds a bottom action sheet from dialog_inspection, reusing its download, upload and
        // cancel rows for environment tasks.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载环境任务");
        dialogBinding.tvUpload.setText("上传环境任务");
        dialog.setContentView(dialogBinding.getRoot());
        Window window = dialog.getWindow();
        // getWindow() can return null; in that case no listeners are attached and the sheet is
        // never shown.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Stretches the sheet to the full screen width, and the zero decor padding removes the
            // default inset around it.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.horizontalMargin = 0;
            window.setAttributes(attributes);
            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the presenter is called, so it is already
                    // closed when the presenter reacts, for example by opening the download
                    // screen.
                    dialog.dismiss();
                    presenter.download();
                }
            });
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
    }

    @Override
    public void setRlNoContentText(String text) {
        binding.includeNoContent.tvNoContent.setText(text);
    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.includeNoContent.rlNoContent.setVisibility(visible);
    }

    @Override
    public void setPlanList(List<PestBean> pestBeans) {
        adapter.setData(pestBeans);
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the target activity if it is already on top of the stack instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // The mTypeName extra carries the module name to the shared download screen;
        // toUploadActivity sends the same value.
        intent.putExtra("mTypeName", "四害消杀");
        startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // Warns that offline reports still exist locally; only the positive button continues to
        // the upload screen, and the null negative listener just closes the dialog.
        new MessageDialog(this)
                .builder()
                .initStyle()
                .setTitle("提示")
                .setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？")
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
        intent.putExtra("mTypeName", "四害消杀");
        startActivity(intent);
    }

    @Override
    public void toPestDetailActivity(PestBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PestDetailActivity.class);
        intent.putExtra(PestDetailActivity.mTaskId, bean.getTaskId());
        // Maps the int scan flag to a boolean: 1 gives true, and any other value, such as 0 or 2,
        // gives false.
        intent.putExtra(PestDetailActivity.mIsScan, bean.getTaskPointIsScan() == 1 ? true : false);
        startActivity(intent);
    }

    @Override
    public void onItemClick(PestBean bean) {
        presenter.onItemClick(bean);
    }

    @Override
    public void onCompleteClick(PestBean bean) {
        // The adapter's complete button does not reach the presenter directly; only a confirmed
        // dialog calls completeTask.
        showCompleteDialog(bean);
    }

    /**
     * bean is final so the anonymous positive-button listener can capture it.
     */
    private void showCompleteDialog(final PestBean bean) {
        new MessageDialog(this)
                .builder()
                .initStyle()
                .setTitle("提示")
                .setMessage("你确定要完成任务？")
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
        // Runs on the first show after onCreate and on every return, so the task list always
        // reflects the latest local data.
        presenter.loadPlanList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow finishes the activity, yet every item returns true, so all menu
        // selections are consumed without reaching super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
