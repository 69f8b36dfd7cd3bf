/*
 * Upload-progress screen that runs in one of two modes: automatic-service uploads or manual
 * uploads. The presenter receives the launch intent in onCreate and then drives setup.
 * initRecyclerView chooses which adapter the list shows. Back and Up both go to
 * presenter.startSync, which decides whether to leave or to show an exit dialog. Adapter callbacks
 * report finished uploads and cleaned plans back to the presenter.
 */
package tw.pelrolio.android.ui.Main;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerDecoration;
import tw.pelrolio.android.adapter.upload.AutoUploadAdapter;
import tw.pelrolio.android.adapter.upload.UploadAdapter;
import tw.pelrolio.android.binding.DownloadActivityBinding;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.service.AutoUADService;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.presenter.SyncPresenter;
import tw.pelrolio.android.ui.Main.presenter.impl.SyncPresenterImpl;
import tw.pelrolio.android.ui.Main.view.UploadView;

/**
 * 任务上传
 */

public class UploadActivity extends BaseActivity implements AutoUploadAdapter.OnActionListener, UploadAdapter.OnActionListener, UploadView {
    public static final String UploadList = "UploadList";
    private DownloadActivityBinding binding;
    private AutoUploadAdapter autoUploadAdapter;
    private UploadAdapter uploadAdapter;
    private SyncPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // Shares its layout and binding class with the download screen.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_download);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new SyncPresenterImpl(this);
        // The intent is handed over whole, so the presenter reads any extras itself.
        presenter.onSyncIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvTitle.setText("任务上传");
    }

    @Override
    public void initRecyclerView(boolean autoServers) {
        // Both adapters are created, but only one is attached, depending on autoServers.
        // setUploadList, setAutoUploadList and isUploaded all depend on this method having run
        // first.
        autoUploadAdapter = new AutoUploadAdapter(this,this);
        uploadAdapter = new UploadAdapter(this,this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Draws dividers between rows using the given drawable.
        binding.recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(autoServers ? autoUploadAdapter : uploadAdapter);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setUploadList(List<UploadBean> list) {
        uploadAdapter.setData(list);
    }

    @Override
    public boolean isUploaded() {
        // Delegates to the manual-mode adapter, even when the list is showing the auto adapter.
        return uploadAdapter.isAllUploaded();
    }

    @Override
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("还有任务没有上传完成,确定要退出上传吗?");
        builder.setTitle("退出");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Pending manual uploads are cancelled before the screen closes.
                uploadAdapter.cancelAll();
                exit();
            }
        });
        // The dialog cannot be dismissed by Back or an outside touch, so the user must pick one of
        // the two buttons.
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void setAutoUploadList(ArrayList<AutoUploadBean> list) {
        autoUploadAdapter.setData(list);
    }

    @Override
    public void showAutoExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("还有任务没有上传完成,确定要退出上传吗?");
        builder.setTitle("退出");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // In auto mode, leaving does not cancel anything; exitAutoUpload starts
                // AutoUADService and then finishes.
                exitAutoUpload();
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void exitAutoUpload() {
        // The service is started before finish(), so the work carries on after this screen is
        // gone.
        startService(new Intent(this, AutoUADService.class));
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandle;
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow behaves exactly like Back: both go to presenter.startSync instead of
            // closing directly.
            presenter.startSync();
            isHandle = true;
        } else {
            isHandle = super.onOptionsItemSelected(item);
        }
        return isHandle;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandle;
        // Only the key-down of Back is intercepted; its key-up and all other keys get the default
        // handling.
        if ( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.startSync();
            isHandle = true;
        } else {
            isHandle = super.onKeyDown(keyCode, event);
        }
        return isHandle;
    }

    /**
     * 上传结束回调
     */
    @Override
    public void onUploaded(UploadInfoBean uploadInfoBean) {
       // An adapter reports each finished upload here, and the presenter stores its info.
       presenter.saveUploadInfo(uploadInfoBean);
    }

    @Override
    public void onInspectionPlanBeanClean(InspectionPlanBean inspectionPlanBean) {
       // Passes a cleaned inspection plan reported by an adapter to the presenter to be saved.
       presenter.saveInspectionPlan(inspectionPlanBean);
    }

    @Override
    public void onUploaded() {
        // The no-argument variant signals that uploading has ended, so the presenter stops
        // syncing.
        presenter.stopSync();
    }
}
