/*
 * Shows a list of fee projects for a community and returns the one the user picks as an activity
 * result. Like the material picker, it is a presenter's view: onCreate hands the intent to
 * ServiceFeeProjectPresenterImpl, getReportServiceFeeProject fetches the list through
 * BusinessApi.getCost, and the parsed beans go to presenter.setProjects, which fills the adapter
 * through setReportServiceFeeProjectList. Taps and the back key go to the presenter. It can
 * respond through onSelect, which returns the item; showSelectDialog, which offers to pick it or
 * descend through openLevel; setTitle; or exit.
 */
package tw.pelrolio.android.ui.Report;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerDecoration;
import tw.pelrolio.android.adapter.report.ServiceFeeProjectAdapter;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.binding.ActivityServiceFeeProjectSelectBinding;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ServiceFeeProjectPresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.ServiceFeeProjectPresenterImpl;
import tw.pelrolio.android.ui.Report.view.ServiceFeeProjectView;

public class ReportServiceFeeProjectSelectActivity extends BaseActivity implements ServiceFeeProjectAdapter
        .ItemClickListener, ServiceFeeProjectView {

    /**
     * mServiceFeeProject is the result extra that holds the chosen bean; the other three are
     * intent keys that this class never reads.
     */
    public static final String mServiceFeeProject = "mServiceFeeProject";
    public static final String mCommId = "mCommId";
    public static final String mBusinessType = "mBusinessType";
    public static final String mIsMobile = "mIsMobile";

    private ActivityServiceFeeProjectSelectBinding binding;
    private ServiceFeeProjectAdapter adapter;
    private ServiceFeeProjectPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding exists before the presenter sees the intent, so any view callback from
        // initFromIntent can use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_service_fee_project_select);
        presenter = new ServiceFeeProjectPresenterImpl(this);
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("费用项目选择");
    }

    @Override
    public void initRecyclerView() {
        adapter = new ServiceFeeProjectAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets the list skip re-measuring itself when only its items change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void getReportServiceFeeProject(String commId, String businessType, int isMobile) {
        // isMobile is an int flag passed through to getCost unchanged, together with the community
        // and business type.
        addRequest(BusinessApi.getCost(commId, businessType, isMobile), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int resultCode, String s, String message) {
                super.onJsonResult(resultCode, s, message);
                // Only code 200 counts as success; then s is the JSON list. For any other code, the
                // server's message is shown.
                if (resultCode == 200) {
                    List<ReportServiceFeeProjectBean> Base_Cost_Entities = new Gson().fromJson(s, new
                            TypeToken<List<ReportServiceFeeProjectBean>>() {
                            }.getType());
                    presenter.setProjects(Base_Cost_Entities);
                } else {
                    showMsg(message);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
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
    public void setReportServiceFeeProjectList(List<ReportServiceFeeProjectBean> items) {
        adapter.setItems(items);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void OnItemClick(ReportServiceFeeProjectBean item) {
        // The presenter decides what a tap means. The possible outcomes here are onSelect,
        // showSelectDialog, setTitle or exit.
        presenter.onProjectClick(item);
    }

    @Override
    public void onSelect(ReportServiceFeeProjectBean item) {
        // Unlike the material picker, the result is returned and the activity finishes at once,
        // with no delay.
        Intent intent = new Intent();
        intent.putExtra(mServiceFeeProject, item);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The negative button always selects the item. The positive "next level" button is added only
     * when isChange is true, so with false the dialog offers selection alone; either button closes
     * the dialog.
     */
    public void showSelectDialog(final ReportServiceFeeProjectBean item,
                                 boolean isChange) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("该费用项目存在子项,是否选用当前费用项目");
        builder.setNegativeButton("选择此项", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                onSelect(item);
            }
        });
        if (isChange) {
            builder.setPositiveButton("继续下一级", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // From this dialog, openLevel is always called with true.
                    presenter.openLevel(item,true);
                }
            });
        }
        builder.create().show();
    }

    @Override
    public void setTitle(String title) {
        // Replaces the fixed "费用项目选择" title text.
        binding.titleBar.tvTitle.setText(title);
    }

    // The back key is handed to the presenter and consumed here; other keys get default handling
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Because true is returned for the back key, the system back action never finishes the
        // activity. Leaving goes through the home arrow, onSelect or exit instead.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
