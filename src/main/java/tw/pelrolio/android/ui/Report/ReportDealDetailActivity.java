/*
 * Shows one work order's detail as four pager tabs: report info, follow-up, transfers and fees.
 * The activity is the view for ReportDealDetailPagePresenter, which is given the launching intent
 * in onCreate and calls back to build tabs, fetch the detail, fill the fragments and open
 * follow-on screens. The detail request passes the reply's data to presenter.setReportDetail, and
 * the presenter then pushes the bean to the fragments through setFragment and
 * setReportDealDetailBean. Those calls reach the fragment fields, so initTabLayout must have
 * created them first. Each onResume asks the presenter to refresh.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.adapter.report.PublicAreaAdapter;
import tw.pelrolio.android.binding.ActivityReportDealDetailBinding;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.contract.ReportDealDetailContract;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportDealDetailPagePresenter;
import tw.pelrolio.android.ui.Report.serviceFee.FollowFragment;
import tw.pelrolio.android.ui.Report.serviceFee.InfoFragment;
import tw.pelrolio.android.ui.Report.serviceFee.ReportDealServiceFeeFragment;
import tw.pelrolio.android.ui.Report.serviceFee.TransferFragment;
import tw.pelrolio.android.ui.Report.view.ReportDealDetailView;

/**
 * Each "to...Activity" launcher passes the detail bean, the community id and the offline flag to
 * the next screen under that screen's own key constants.
 */
public class ReportDealDetailActivity extends BaseActivity implements ReportDealDetailView {
    private InfoFragment infoFragment;
    private FollowFragment followFragment;
    private TransferFragment transferFragment;
    private ReportDealServiceFeeFragment serviceFeeFragment;
    private ReportDealDetailContract presenter;
    private ActivityReportDealDetailBinding binding;
    private PublicAreaAdapter areaAdapter;

    /**
     * These keys are shared with other screens. IncidentID, IsAll and isOffLine match the extras
     * ReportDealActivity sends. mDetailBean, misCanDeal, IsAll and isOffLine match the argument
     * keys that setFragment writes as literals.
     */
    public static final String mDetailBean = "mDetailBean";
    public static final String Commid = "Commid";
    public static final String IsAll = "IsAll";
    public static final String misCanDeal = "misCanDeal";
    public static final String isOffLine = "isOffLine";
    public static final String CommID = "CommID";
    public static final String IncidentID = "IncidentID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_deal_detail);
        presenter = new ReportDealDetailPagePresenter(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("书面报事处理详情");
        binding.includeToolbar.tvRight.setText("更多");
    }

    @Override
    public void initTabLayout() {
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        // The fragments are kept in fields so that setFragment, setReportDealDetailBean and
        // setReportCanDealPermission can reach them later; calling those before this method throws
        // a NullPointerException.
        infoFragment = new InfoFragment();
        followFragment = new FollowFragment();
        transferFragment = new TransferFragment();
        serviceFeeFragment = new ReportDealServiceFeeFragment();

        tabItems.add(new TabPagerAdapter.TabItem("报事信息", infoFragment));
        tabItems.add(new TabPagerAdapter.TabItem("跟进情况", followFragment));
        tabItems.add(new TabPagerAdapter.TabItem("转发情况", transferFragment));
        tabItems.add(new TabPagerAdapter.TabItem("费用情况", serviceFeeFragment));
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        // setupWithViewPager rebuilds the tab strip from the pager's page titles, so the tab order
        // is the order of tabItems.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void removeTabLayout() {
        try {
            // Index 3 is the fees tab. If it is already gone, removeTabAt throws and the exception
            // is swallowed, so repeated calls do nothing.
            binding.tabLayout.removeTabAt(3);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void initListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onMoreClick();
            }
        });
    }

    @Override
    public void showDialog(List<ReportPublicAreaBean> mList) {
        // A single adapter is created lazily and reused by every dialog opened from this screen.
        if (areaAdapter == null)
            areaAdapter = new PublicAreaAdapter(this);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(ReportDealDetailActivity.this);
        View vSelectWork = inflater.inflate(R.layout.dialog_select_work, null);
        final ListView lvSelect = (ListView) vSelectWork.findViewById(R.id.lv_select);
        lvSelect.setAdapter(areaAdapter);

        //设置布局
        dialog.setView(vSelectWork);
        final AlertDialog selectDialog = dialog.create();
        selectDialog.show();
        // The area list is set after show(), replacing whatever an earlier dialog displayed.
        areaAdapter.setAreas(mList);
        lvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportPublicAreaBean data = (ReportPublicAreaBean) areaAdapter.getItem(position);
                // A null item is skipped, but the dialog is still closed.
                if (data != null) {
                    presenter.selectPublicArea(data);
                }
                selectDialog.dismiss();
            }
        });
    }

    @Override
    public void toFeeStandardActivity(String mCommId, ReportDealDetailBean mDetailBean, boolean isOffLine) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, FeeStandardActivity.class);
        intent.putExtra(FeeStandardActivity.mDetailBean, mDetailBean);
        intent.putExtra(FeeStandardActivity.CommId, mCommId);
        intent.putExtra(FeeStandardActivity.IsOffLine, isOffLine);
        startActivity(intent);
    }

    @Override
    public void toRetreatCloseActivity(String CommId, ReportDealDetailBean mDetailBean, boolean isOffLine) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatCloseActivity.class);
        intent.putExtra(RetreatCloseActivity.ReportDealDetailBean, mDetailBean);
        intent.putExtra(RetreatCloseActivity.CommId, CommId);
        intent.putExtra(RetreatCloseActivity.IsOffLine, isOffLine);
        startActivity(intent);
    }

    @Override
    public void toRetreatVisitActivity(String CommId, ReportDealDetailBean mDetailBean, boolean isOffLine) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, RetreatVisitActivity.class);
        intent.putExtra(RetreatVisitActivity.ReportDealDetailBean, mDetailBean);
        intent.putExtra(RetreatVisitActivity.CommId, CommId);
        intent.putExtra(RetreatCloseActivity.IsOffLine, isOffLine);
        startActivity(intent);
    }

    @Override
    public void toMaterialActivity(String CommId, ReportDealDetailBean mDetailBean, boolean isOffLine) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MaterialActivity.class);
        intent.putExtra(MaterialActivity.ReportDealDetailBean, mDetailBean);
        intent.putExtra(MaterialActivity.CommId, CommId);
        // IsAdd is always true from this screen.
        intent.putExtra(MaterialActivity.IsAdd, true);
        intent.putExtra(RetreatCloseActivity.IsOffLine, isOffLine);
        startActivity(intent);
    }

    @Override
    public void toCheckStateActivity(ReportDealDetailBean mDetailBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CheckStateActivity.class);
        // Only the incident id is passed, under the literal key "mIncidentId".
        intent.putExtra("mIncidentId", mDetailBean.getIncidentID());
        startActivity(intent);
    }


    @Override
    public void getReportDetail(String commId, String incidentId) {
        addRequest(ReportApi.getReportDetail(commId, incidentId), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object response) {
                // Generic type arguments are erased at runtime, so this unchecked cast only checks
                // for BaseResponse, and a null data value reaches the presenter unchanged.
                handleResponse((BaseResponse<ReportDealDetailBean>) response);
            }

            protected void handleResponse(BaseResponse<ReportDealDetailBean> response) {
                presenter.setReportDetail(response.getData());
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
    public void setFragment(ReportDealDetailBean mDetailBean, boolean misCanDeal, boolean IsAll, ReportWarningBean mBean, boolean isOffLine) {
        // One Bundle instance is shared by all four fragments. Fragment.setArguments is refused
        // once a fragment's state has been saved, so this must run before that point.
        Bundle bundle = new Bundle();
        bundle.putParcelable("mDetailBean", mDetailBean);
        bundle.putBoolean("misCanDeal", misCanDeal);
        bundle.putBoolean("isOffLine", isOffLine);
        bundle.putBoolean("IsAll", IsAll);
        infoFragment.setArguments(bundle);
        followFragment.setArguments(bundle);
        transferFragment.setArguments(bundle);
        serviceFeeFragment.setArguments(bundle);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first start, right after onCreate, and again each time the user
        // returns from a follow-on screen.
        presenter.refresh();
    }

    @Override
    public void setReportDealDetailBean(String commId, ReportDealDetailBean mDetailBean, boolean IsAll, boolean misCanDeal, boolean isOffLine, boolean misCanCheck) {
        // Only the info fragment receives the bean here; the other tabs get it only through the
        // arguments set in setFragment.
        infoFragment.setDetailBean(commId, mDetailBean, misCanDeal, isOffLine, misCanCheck);
    }

    public void setReportCanDealPermission(boolean IsAll, boolean misCanDeal, boolean misCanCheck, String commId, ReportWarningBean warningBean, boolean isOffLine) {
        // Only the warning bean and community id reach the info fragment.
        infoFragment.setWarningBean(commId, warningBean);
    }

}
