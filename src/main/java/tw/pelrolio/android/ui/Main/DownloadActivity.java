/*
 * Hosts the task download screen. A DownloadPresenter is created in onCreate and started with the
 * launching Intent, while a RecyclerView lists the download tasks. The download plan is fetched
 * through ReportApi and passed to presenter.onDownloadWorkInfo, and setDownloadWork is the view
 * method that fills the list. As each kind of data finishes downloading, the task adapter calls
 * one of the on...Downloaded methods, and each forwards its list to the matching presenter save
 * method. This class never calls initActionBar, initRecyclerView, initDownloadWork, isDownloaded
 * or showExitDialog itself. initRecyclerView must run before setDownloadWork, isDownloaded or
 * showExitDialog, because those use taskAdapter.
 */
package tw.pelrolio.android.ui.Main;

import android.content.DialogInterface;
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

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.adapter.DividerDecoration;
import tw.pelrolio.android.adapter.download.AutoDownloadAdapter;
import tw.pelrolio.android.adapter.download.DownloadTaskAdapter;
import tw.pelrolio.android.binding.DownloadActivityBinding;
import tw.pelrolio.android.bean.Download.AutoDownloadBean;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.view.DownloadView;
import tw.pelrolio.android.ui.Main.presenter.DownloadPresenter;
import tw.pelrolio.android.ui.Main.presenter.impl.DownloadPresenterImpl;

public class DownloadActivity extends BaseActivity implements DownloadTaskAdapter.Listener, DownloadView {

    public static final String Download = "Download";

    /**
     * Created by initRecyclerView, not in onCreate, so it stays null until that view method has
     * run.
     */
    private DownloadTaskAdapter taskAdapter;

    private DownloadActivityBinding binding;
    private DownloadPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_download);
        // Must come after setContentView, because binding is null before it and every view method
        // here reads binding.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new DownloadPresenterImpl(this);
        presenter.onDownloadStart(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("任务下载");
    }

    @Override
    public void initRecyclerView() {
        // 初始化RecyclerView
        taskAdapter = new DownloadTaskAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(taskAdapter);
    }

    @Override
    public void initDownloadWork() {
        // 获取下载计划
        addRequest(ReportApi.getDownloadWorkInfo(), new RxSimpleObserver<BaseResponse<DownloadWorkInfoBean>>() {
            @Override
            protected void onSuccess(BaseResponse<DownloadWorkInfoBean> response) {
                presenter.onDownloadWorkInfo(response.getData());
            }

            @Override
            protected void onFailure(Throwable error, boolean isTokenError, String msg) {
                // A failed plan request ends the screen: the message is shown first, and finish
                // runs from a Runnable scheduled with a 1000 delay.
                showMsg(msg);

                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setDownloadWork(List<DownloadBean> downloads) {
        taskAdapter.setList(downloads);
    }

    @Override
    public boolean isDownloaded() {
        // Answers from taskAdapter only; the list installed by setList is not consulted.
        return taskAdapter.isAllDownloaded();
    }

    @Override
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("还有任务没有下载完成,确定要退出下载吗?");
        builder.setTitle("退出");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                taskAdapter.stopDownload();
                exit();
            }
        });
        // The dialog cannot be cancelled, so only its two buttons close it. Confirming stops the
        // task adapter's downloads before the activity finishes.
        builder.setCancelable(false);
        builder.create().show();
    }

    @Override
    public void exit() {
        finish();
    }

    /**
     * Replaces the RecyclerView's adapter with an AutoDownloadAdapter holding the given items.
     * taskAdapter keeps its data but is no longer shown, and a divider added earlier by
     * initRecyclerView stays on the view.
     */
    public void setList(ArrayList<AutoDownloadBean> downloads) {
        // 初始化RecyclerView
        autoDownloadAdapter = new AutoDownloadAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        autoDownloadAdapter.setList(downloads);
        binding.recyclerView.setAdapter(autoDownloadAdapter);
    }
    /**
     * Assigned only by setList and null until then.
     */
    private AutoDownloadAdapter autoDownloadAdapter;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;

        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow and the back key both go through presenter.onBackPressed, so they
            // share the same exit check.
            presenter.onBackPressed();
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }

        return consumed;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;

        // Only back presses on ACTION_DOWN go to the presenter and are reported as consumed. Every
        // other key falls through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                presenter.onBackPressed();
                consumed = true;
            }
        }

        if (!consumed) {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override
    public void onQualityCheckDownloaded(List<QualityCheck> list) {
        // Each adapter callback from here on forwards its downloaded list to one presenter save
        // method and does nothing else.
        presenter.saveQualityCheck(list);
    }

    @Override
    public void onQualityImprovementDownloaded(List<QualityImprovement> list) {
        presenter.saveQualityImprovement(list);
    }

    @Override
    public void onPersonDownloaded(List<Person> list) {
        presenter.savePerson(list);
    }

    @Override
    public void onProblemDownloaded(List<Problem> list) {
        presenter.saveProblem(list);
    }

    @Override
    public void onEquipmentPatrolDownloaded(List<EquipmentPatrol> list) {
        presenter.savePatrol(list);
    }

    @Override
    public void onEquipmentMaintenanceDownloaded(List<EquipmentMaintenance> list) {
        presenter.saveMaintenance(list);
    }

    @Override
    public void onInspectionPlanDownloaded(List<InspectionPlanBean> list) {
        presenter.saveInspectionPlans(list);
    }
}
