/*
 * Registration screen for one point of a greening task, with tabs for inspection objects,
 * attachments, reports and history, the last reusing AmbientHistoryFragment. onCreate binds the
 * layout and passes the launching intent to GreenObjectPresenterImpl.init, after which
 * setFragmentData gives every tab the same Bundle holding the point and its ids. The toolbar's
 * right text, set to complete, sends the tap to the presenter, and showDialog asks for
 * confirmation before presenter.completePoint.
 */
package tw.pelrolio.android.ui.Green;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.binding.ActivityAmbientObjectBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Green.contract.GreenObjectContract;
import tw.pelrolio.android.ui.Green.fragment.GreenAttachmentFragment;
import tw.pelrolio.android.ui.Green.fragment.GreenInspectionFragment;
import tw.pelrolio.android.ui.Green.fragment.GreenReportFragment;
import tw.pelrolio.android.ui.Green.presenter.GreenObjectPresenterImpl;
import tw.pelrolio.android.ui.ambient.fragment.AmbientHistoryFragment;
import tw.pelrolio.android.util.ConfirmDialog;

public class GreenObjectActivity extends BaseActivity implements GreenObjectContract.GreenObjectView {

    //点位对象
    public static String mGreenPointBean = "mGreenPointBean";
    //是否扫码
    public static String mIsScan = "mIsScan";
    //任务id
    public static String mTaskId = "mTaskId";
    //PointId
    public static String mPointId = "mPointId";
    //TpId
    public static String mTpId = "mTpId";
    /**
     * Key under which setFragmentData stores getRegionalID() for all four fragments.
     */
    public static String RegionalID = "RegionalID";
    //区域位置
    public static String RegionalPlace = "RegionalPlace";

    private GreenObjectContract.GreenObjectPresenter presenter;
    private ActivityAmbientObjectBinding binding;
    private GreenInspectionFragment inspectionFragment;
    private GreenAttachmentFragment attachmentFragment;
    private GreenReportFragment reportFragment;
    private AmbientHistoryFragment historyFragment;
    private TabPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        presenter = new GreenObjectPresenterImpl(this);
        // binding is assigned before init, so view callbacks made during init can reach the
        // layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_object);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("绿化养护登记");
        // This toolbar text doubles as the complete button wired in initListener.
        binding.includeToolbar.tvToolbarRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        List<TabPagerAdapter.TabItem> tabs = new ArrayList<>();
        inspectionFragment = new GreenInspectionFragment();
        attachmentFragment = new GreenAttachmentFragment();
        reportFragment = new GreenReportFragment();
        historyFragment = new AmbientHistoryFragment();
        tabs.add(new TabPagerAdapter.TabItem("巡查对象", inspectionFragment));
        tabs.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        tabs.add(new TabPagerAdapter.TabItem("报事", reportFragment));
        tabs.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));
        // Tabs reach the pager in list order: inspection, attachment, report, history.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabs);

        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.includeToolbar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCompleteClick();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvToolbarTitleText(String data) {
        // Replaces the fixed title set in initActionBar with text chosen by the presenter.
        binding.includeToolbar.tvToolbarTitle.setText(data);
    }


    @Override
    public void setFragmentData(GreenPoint greenPoint, boolean isScan) {
        Bundle bundle = new Bundle();
        // The whole point goes in as a Serializable alongside its separate ids, so a fragment can
        // read either form; all four share this one Bundle.
        bundle.putSerializable(mGreenPointBean, greenPoint);
        bundle.putString(mTaskId, greenPoint.getTaskId());
        bundle.putString(mPointId, greenPoint.getPointId());
        bundle.putString(mTpId, greenPoint.getTpId());
        bundle.putString(RegionalID, greenPoint.getRegionalID());
        bundle.putString(RegionalPlace, greenPoint.getRegionalPlace());
        bundle.putBoolean(mIsScan, isScan);
        inspectionFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        reportFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(String comment) {
        // The presenter's comment is passed next to the fixed question; Cancel leaves everything
        // as it is.
        ConfirmDialog.getInstance().show(GreenObjectActivity.this, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // finish() is only a request, so completePoint still runs after it; the screen
                // closes before knowing whether completion worked.
                finish();
                presenter.completePoint();
            }

            @Override
            public void onCancel() {

            }
        }, "你确定要完成该点位", comment,R.color.material_blue,false,"","");
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and reports the item handled; everything else goes to the base
        // class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
