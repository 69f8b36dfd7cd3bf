/*
 * Lists greening maintenance tasks and routes user actions to a GreenListPresenterImpl that holds
 * this activity as its view. onCreate binds the layout before calling presenter.init(), and the
 * contract methods below are how the presenter reaches the screen: toolbar, list and listener
 * setup, list data, empty state and navigation. Row taps go to presenter.itemClick, completing a
 * task needs a confirmation first, and every onResume asks for a refresh.
 */
package tw.pelrolio.android.ui.Green;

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
import tw.pelrolio.android.adapter.green.GreenAdapter;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.binding.ActivityAmbientBinding;
import tw.pelrolio.android.binding.DialogInspectionBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Green.contract.GreenListContract;
import tw.pelrolio.android.ui.Green.presenter.GreenListPresenterImpl;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.download.DownloadNewActivity;
import tw.pelrolio.android.util.MessageDialog;

public class GreenActivity extends BaseActivity implements GreenAdapter.GreenAdapterListener, GreenListContract.GreenListView {

    private ActivityAmbientBinding binding;
    private GreenListContract.GreenListPresenter presenter;
    private GreenAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient);
        // The presenter gets this activity before init runs, and binding is already set, so any
        // view callback made during init can use the layout.
        presenter = new GreenListPresenterImpl(this);
        presenter.init();
    }


    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("绿化养护");
        binding.includeToolbar.tvToolbarRight.setText("下载/上传");
    }

    @Override
    public void initRecycleView() {
        // adapter is only assigned here, so setPlanList throws a NullPointerException if it is
        // called before initRecycleView.
        adapter = new GreenAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The right toolbar text set in initActionBar is the entry for download and upload; what
        // the tap does is left to the presenter.
        binding.includeToolbar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击事件
                presenter.onToolClick();
            }
        });
    }

    @Override
    public void showToolDialog() {
        // Builds a bottom action sheet whose texts are replaced with download and upload of
        // environment tasks; a new Dialog and binding are made on every call.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        DialogInspectionBinding bBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        bBinding.tvDownload.setText("下载环境任务");
        bBinding.tvUpload.setText("上传环境任务");
        dialog.setContentView(bBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // All setup, listeners and show() sit inside this check, so when getWindow() returns null
        // nothing is displayed.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // MATCH_PARENT width with zero padding and margin makes the sheet span the full screen
            // width at the bottom.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0;
            //将属性设置给窗体
            dialogWindow.setAttributes(lp);

            bBinding.tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.download();
                }
            });

            // The upload and cancel listeners are attached after show(), which still works because
            // clicks are handled on the main thread only after this method returns.
            dialog.show();

            bBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    presenter.upload();
                }
            });
            bBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void setRlNoContentText(String message) {
        binding.includeNoContent.tvNoContent.setText(message);
    }



    @Override
    public void setNoContentVisible(int visibility) {
        binding.includeNoContent.rlNoContent.setVisibility(visibility);
    }




    @Override
    public void setPlanList(List<GreenBean> data) {
        adapter.setList(data);
    }


    @Override
    public void toDownloadNewActivity() {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a download screen already at the top of the stack instead of stacking
        // another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(GreenActivity.this, DownloadNewActivity.class);
        // Passes the module title 绿化养护 as the mTypeName extra; the upload screen gets the same
        // value.
        intent.putExtra("mTypeName", "绿化养护");
        startActivity(intent);
    }

    @Override
    public void showUpDialog() {
        // Warns that offline reports are stored locally; only the positive button continues to
        // toUploadActivity, and the negative one is given no listener.
        new MessageDialog(GreenActivity.this).builder().resetViews().setTitle("提示").setMessage("检测到本地存在任务离线报事，是否忽略相关报事信息直接上传任务数据？").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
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
        intent.setClass(GreenActivity.this, UploadNewActivity.class);
        intent.putExtra("mTypeName", "绿化养护");
        startActivity(intent);
    }

    @Override
    public void toGreenDetailActivity(GreenBean greenBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(GreenActivity.this, GreenDetailActivity.class);
        // Extra keys come from GreenDetailActivity's own constants, so sender and receiver use the
        // same names.
        intent.putExtra(GreenDetailActivity.mTaskId, greenBean.getTaskId());
        // Only a value of exactly 1 counts as scan-required; 0 or any other number sends false.
        intent.putExtra(GreenDetailActivity.mIsScan, greenBean.getTaskPointIsScan() == 1);
        startActivity(intent);
    }

    @Override
    public void onItemClick(GreenBean bean) {
        presenter.itemClick(bean);
    }

    @Override
    public void onCompleteClick(GreenBean bean) {
        showCompleteDialog(bean);
    }

    private void showCompleteDialog(final GreenBean plan) {
        new MessageDialog(GreenActivity.this).builder().resetViews().setTitle("提示").setMessage("你确定要完成任务？").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.completeTask(plan);
            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate too, and again each time the user returns from detail, download or
        // upload screens, so the list picks up changes made there.
        presenter.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled by returning true; only the home arrow does
        // anything, closing the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

        }
        return true;
    }

}
