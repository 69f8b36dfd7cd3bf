/*
 * Shows the list of security patrol plans and passes user actions on to a presenter, with this
 * activity acting only as its view. onCreate binds the layout, creates SecurePresenterImpl with
 * this activity as the view, then calls presenter.init(). The init*, set* and to* methods are
 * contract callbacks, and within this class only toUploadActivity is called, from showUpDialog.
 * Each onResume asks the presenter to reload the plans, which arrive through setPlanList into
 * SecurePlanAdapter. Taps on the toolbar button, the bottom-sheet options, list rows and complete
 * buttons all go to the presenter.
 */
package tw.pelrolio.android.ui.secure;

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
import tw.pelrolio.android.adapter.secure.SecurePlanAdapter;
import tw.pelrolio.android.binding.DialogInspectionBinding;
import tw.pelrolio.android.binding.RecyclerNoContentBinding;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.ui.secure.contract.SecureContract;
import tw.pelrolio.android.ui.secure.presenter.SecurePresenterImpl;
import tw.pelrolio.android.util.MessageDialog;

public class SecureActivity extends BaseActivity implements SecurePlanAdapter.SecurePlanListener, SecureContract.SecureView {
    /**
     * Holds the bound views of activity_secure, including the title bar, the list and the
     * no-content panel that the set* callbacks write to.
     */
    private RecyclerNoContentBinding binding;
    private SecureContract.SecurePresenter presenter;
    /**
     * Created in initRecycleView, so setPlanList only works once that callback has run.
     */
    private SecurePlanAdapter planAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is created, so any view callback the
        // presenter makes during init() finds the views in place.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secure);
        presenter = new SecurePresenterImpl(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        // The default title is blanked so that only the custom titleText inside the bound title
        // bar shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("安全巡更");
        binding.titleBar.actionButton.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        planAdapter = new SecurePlanAdapter(this, this);
        binding.mainList.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes never resize the list itself, which lets it skip
        // a full relayout on each update.
        binding.mainList.setHasFixedSize(true);
        binding.mainList.setItemAnimator(new DefaultItemAnimator());
        binding.mainList.setAdapter(planAdapter);
    }

    @Override
    public void initListener() {
        binding.titleBar.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only reports the tap; the presenter decides whether to call
                // showToolDialog.
                presenter.onToolClick();
            }
        });
    }

    @Override
    public void showToolDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        // Inflated with no parent and not attached, because the root is handed to the dialog as
        // its content on the next step.
        DialogInspectionBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        dialogBinding.tvDownload.setText("下载巡更任务");
        dialogBinding.tvUpload.setText("上传巡更任务");

        dialog.setContentView(dialogBinding.getRoot());
        Window win = dialog.getWindow();
        // If the dialog has no window, nothing is shown and no option listener is attached.
        if (win != null) {
            // full-width sheet anchored to the bottom of the screen
            win.setGravity(Gravity.BOTTOM);
            // Clears the decor view's default padding, which would otherwise leave gaps beside the
            // full-width sheet.
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0.0f;
            win.setAttributes(lp);

            dialogBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the presenter runs, so it is already closed
                    // whatever the presenter opens next.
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
    public void setRlNoContentText(String content) {
        binding.noContent.messageText.setText(content);
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContent.layout.setVisibility(visibility);
    }

    @Override
    public void setPlanList(List<SecureBean> planList) {
        // Replaces the adapter's contents with the presenter's list on each reload.
        planAdapter.setList(planList);
    }

    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        // With SINGLE_TOP, an instance already at the top of the stack is reused instead of a
        // second copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, DownloadNewActivity.class);
        // The list screen and this extra tell the download screen which kind of task to fetch; the
        // same value goes to the upload screen.
        intent.putExtra("mTypeName", "安全巡更");
        this.startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // Asks whether to ignore the offline reports stored on the device and upload anyway; only
        // 确定 continues to the upload screen, and 取消 passes no listener.
        new MessageDialog(this).builder().prepare().setTitle("提示").setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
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
        intent.putExtra("mTypeName", "安全巡更");
        this.startActivity(intent);
    }

    @Override
    public void toSecureDetailActivity(SecureBean item) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SecureDetailActivity.class);
        // Uses the key constants declared by SecureDetailActivity, which is where the detail
        // screen's extras are named.
        intent.putExtra(SecureDetailActivity.mTaskId, item.getTaskId());
        // Turns the bean's int flag into a boolean: 1 gives true, and any other value, such as 0
        // or 2, gives false.
        intent.putExtra(SecureDetailActivity.mIsScan, item.getTaskPointIsScan() == 1);
        this.startActivity(intent);
    }

    @Override
    public void onItemClick(SecureBean item) {
        // Row taps are not handled here; the presenter chooses what to do, for example calling
        // toSecureDetailActivity.
        presenter.onPlanClick(item);
    }

    @Override
    public void onCompleteClick(final SecureBean item) {
        // Completing a plan needs an explicit 确定; the item is final so the inner listener can
        // capture it.
        new MessageDialog(this).builder().prepare().setTitle("提示").setMessage("你确定要完成任务？").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.completePlan(item);
            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made in screens opened from here appear when the
        // user returns.
        presenter.loadPlanList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so all menu events are consumed here and never reach the
        // base class.
        return true;
    }

}
