/*
 * Screen for recording the check of one patrol point. Four tabs (inspection object, attachments,
 * reports, history) all read one argument Bundle built from a SecurePoint. onCreate creates
 * SecureObjectPresenterImpl and hands it the launching Intent, and the contract callbacks then set
 * up the toolbar, tabs, listener and fragment data. The toolbar's 完成 button calls
 * presenter.checkComplete(), and showDialog is the confirmation whose positive answer closes the
 * screen and calls presenter.completePoint().
 */
package tw.pelrolio.android.ui.secure;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.binding.AbstractTabPagerBinding;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.secure.contract.SecureObjectContract;
import tw.pelrolio.android.ui.secure.fragment.AttachmentFragment;
import tw.pelrolio.android.ui.secure.fragment.HistoryFragment;
import tw.pelrolio.android.ui.secure.fragment.InspectionObjectFragment;
import tw.pelrolio.android.ui.secure.fragment.ReportFragment;
import tw.pelrolio.android.ui.secure.presenter.SecureObjectPresenterImpl;
import tw.pelrolio.android.util.ConfirmDialog;

public class SecureObjectActivity extends BaseActivity implements SecureObjectContract.SecureObjectView {
    /**
     * The argument keys the four fragments read from the shared Bundle built in setFragmentData.
     */
    public static String mSecurePointBean = "mSecurePointBean";
    public static String mIsScan = "mIsScan";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";
    private SecureObjectContract.SecureObjectPresenter presenter;
    private AbstractTabPagerBinding binding;
    private TabPagerAdapter pagerAdapter;
    private InspectionObjectFragment inspectionObjectFragment;       //巡查对象
    private AttachmentFragment attachmentFragment;                   //附件
    private ReportFragment reportFragment;                           //报事
    private HistoryFragment historyFragment;                         //历史信息

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        presenter = new SecureObjectPresenterImpl(this);
        // The binding exists before presenter.init, so any callback made during init can reach the
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secure_object);
        presenter.init(getIntent());

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("安全巡更登记");
        // The title bar's action button is relabelled here; its click is wired in initListener.
        binding.titleBar.actionButton.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        // Tab order is fixed by insertion: index 0 inspection object, 1 attachments, 2 reports, 3
        // history.
        List<TabPagerAdapter.TabItem> tabList = new ArrayList<>();
        inspectionObjectFragment = new InspectionObjectFragment();
        attachmentFragment = new AttachmentFragment();
        reportFragment = new ReportFragment();
        historyFragment = new HistoryFragment();
        tabList.add(new TabPagerAdapter.TabItem("巡查对象", inspectionObjectFragment));
        tabList.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        tabList.add(new TabPagerAdapter.TabItem("报事", reportFragment));
        tabList.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabList);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.titleBar.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does not complete the point directly; the presenter checks first and
                // decides what follows.
                presenter.checkComplete();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvToolbarTitleText(String text) {
        // Lets the presenter replace the fixed title set in initActionBar.
        binding.titleBar.titleText.setText(text);
    }

    @Override
    public void setFragmentData(SecurePoint securePointBean, boolean isScan) {
        Bundle bundle = new Bundle();
        // The whole point is stored as a Serializable, and its ids are also stored under their own
        // keys, so fragments can read either form.
        bundle.putSerializable(mSecurePointBean, securePointBean);
        bundle.putString(mTaskId, securePointBean.getTaskId());
        bundle.putString(mPointId, securePointBean.getPointId());
        bundle.putString(mTpId, securePointBean.getTpId());
        bundle.putString(RegionalID, securePointBean.getRegionalID());
        bundle.putString(RegionalPlace, securePointBean.getRegionalPlace());
        // One Bundle instance goes to all four fragments; it needs the fragments created in
        // initTabLayoutBar and must be set before they are attached.
        bundle.putBoolean(mIsScan, isScan);
        inspectionObjectFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        reportFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(String tipText) {
        // tipText is passed in as the dialog's extra text under the fixed question.
        ConfirmDialog.getInstance().show(this, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                        presenter.completePoint();
                    }

                    @Override
                    public void onCancel() {

                    }
                }, "你确定要完成该点位", tipText, R.color.material_blue,
                false, "", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and consumes the event, while other items go to the base class.
        boolean isTrue;
        if (item.getItemId() == android.R.id.home) {
            finish();
            isTrue = true;
        } else {
            isTrue = super.onOptionsItemSelected(item);
        }
        return isTrue;
    }


}
