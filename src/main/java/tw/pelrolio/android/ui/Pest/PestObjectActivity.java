/*
 * Registration screen for one pest-control point, with four tabs (inspection objects, attachments,
 * reports, history) and a toolbar complete action. onCreate sets the status bar, creates the
 * presenter and the binding, then hands the launching intent to presenter.init. The static strings
 * are keys in the argument Bundle that setFragmentData fills from a PestPoint and gives to all
 * four fragments, so it must run after initTabLayoutBar has created them. Completion runs from the
 * toolbar through presenter.onCompleteClick to showDialog, and a confirmation then finishes the
 * screen and calls completePoint.
 */
package tw.pelrolio.android.ui.Pest;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.binding.ActivityAmbientObjectBinding;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Pest.contract.PestObjectContract;
import tw.pelrolio.android.ui.Pest.fragment.PestAttachmentFragment;
import tw.pelrolio.android.ui.Pest.fragment.PestObjectFragment;
import tw.pelrolio.android.ui.Pest.fragment.PestReportFragment;
import tw.pelrolio.android.ui.Pest.presenter.PestObjectPresenter;
import tw.pelrolio.android.ui.ambient.fragment.AmbientHistoryFragment;
import tw.pelrolio.android.util.ConfirmDialog;

public class PestObjectActivity extends BaseActivity implements PestObjectContract.View2 {

    /**
     * Keys of the shared fragment Bundle: this one holds the whole point, and the other keys hold
     * single fields copied from that point plus the scan flag.
     */
    public static String mPestPointBean = "mPestPointBean";  //四害消杀点位参数
    public static String mIsScan = "mIsScan";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";  //点位id
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";

    private PestObjectContract.Presenter presenter;

    private ActivityAmbientObjectBinding binding;

    private PestObjectFragment objectFragment;

    private PestAttachmentFragment attachmentFragment;

    private PestReportFragment reportFragment;

    /**
     * The history tab is an AmbientHistoryFragment, yet it receives the same pest Bundle as the
     * other tabs.
     */
    private AmbientHistoryFragment historyFragment;

    private TabPagerAdapter tabAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        presenter = new PestObjectPresenter(this);
        // The binding is set before presenter.init(), because callbacks such as initActionBar and
        // initTabLayoutBar use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_object);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");//标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("四害消杀登记");
        // This right-hand toolbar text is the complete button that initListener wires to
        // onCompleteClick.
        binding.includeToolbar.tvToolbarRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        objectFragment = new PestObjectFragment();
        attachmentFragment = new PestAttachmentFragment();
        reportFragment = new PestReportFragment();
        historyFragment = new AmbientHistoryFragment();
        tabItems.add(new TabPagerAdapter.TabItem("巡查对象", objectFragment));
        tabItems.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        tabItems.add(new TabPagerAdapter.TabItem("报事", reportFragment));
        tabItems.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));
        // The pager adapter gets the ViewPager, and setupWithViewPager then builds the four tabs
        // from that pager in list order.
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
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
    public void setTvToolbarTitleText(String text) {
        binding.includeToolbar.tvToolbarTitle.setText(text);
    }

    @Override
    public void setFragmentData(PestPoint pointBean, boolean isScan) {
        Bundle bundle = new Bundle();
        // The whole point goes in as a Serializable, next to its separate id and region strings.
        bundle.putSerializable(mPestPointBean, pointBean);
        bundle.putString(mTaskId, pointBean.getTaskId());
        bundle.putString(mPointId, pointBean.getPointId());
        bundle.putString(mTpId, pointBean.getTpId());
        bundle.putString(RegionalID, pointBean.getRegionalID());
        bundle.putString(RegionalPlace, pointBean.getRegionalPlace());
        bundle.putBoolean(mIsScan, isScan);
        // All four fragments hold the same Bundle object, so they all see identical ids and the
        // same isScan value.
        objectFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        reportFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(String queryKey) {
        // queryKey is passed as the text argument right after the confirmation message; the
        // remaining arguments are fixed display options.
        ConfirmDialog.getInstance().show(this, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // finish() does not stop the method, so completePoint still runs after the
                        // screen is scheduled to close.
                        finish();
                        presenter.completePoint();
                    }

                    @Override
                    public void onCancel() {

                    }
                },
                "你确定要完成该点位",
                queryKey,
                R.color.material_blue,
                false,
                "",
                "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The home arrow finishes and consumes the event; other items fall through to the
        // superclass handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
