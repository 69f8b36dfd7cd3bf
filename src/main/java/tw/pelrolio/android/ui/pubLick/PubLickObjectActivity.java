/*
 * Registers the inspection of one point in a public-area task, using four tabs for the object
 * checklist, attachments, incident reports and history. PubLickObjectPresenter takes the launching
 * Intent. Through setFragmentData every tab then receives the same arguments: the point bean, its
 * task, point, tp and regional fields, and the scan flag. Tapping the toolbar's right text
 * triggers completion through the presenter, which can answer with showDialog. initTabLayoutBar
 * must run before setFragmentData, because setFragmentData writes into the fragments that
 * initTabLayoutBar creates.
 */
package tw.pelrolio.android.ui.pubLick;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.binding.PublicObjectBinding;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.pubLick.contract.PubLickObjectContract;
import tw.pelrolio.android.ui.pubLick.fragment.ObjectInspectionFragment;
import tw.pelrolio.android.ui.pubLick.fragment.AttachmentFragment;
import tw.pelrolio.android.ui.pubLick.fragment.AccidentFragment;
import tw.pelrolio.android.ui.pubLick.presenter.PubLickObjectPresenter;
import tw.pelrolio.android.ui.vacant.fragment.HistoryFragment;
import tw.pelrolio.android.util.MessageDialog;

public class PubLickObjectActivity extends BaseActivity implements PubLickObjectContract.View {
    private PubLickObjectContract.Presenter presenter;
    private PublicObjectBinding binding;

    private ObjectInspectionFragment objectFragment;
    private AttachmentFragment attachmentFragment;
    private AccidentFragment accidentFragment;
    private HistoryFragment historyFragment;

    /**
     * These keys are used both as Intent extras and as fragment argument keys, and each string
     * equals its constant's name.
     */
    public static String mPublicPointBean = "mPublicPointBean";
    public static String mIsScan = "mIsScan";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        presenter = new PubLickObjectPresenter(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publick_object);
        presenter.init(getIntent());
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());

        binding.includeToolbar.tvToolbarTitle.setText("公区巡查登记");
        binding.includeToolbar.tvToolbarRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        List<TabPagerAdapter.TabItem> list = new ArrayList<>();
        objectFragment = new ObjectInspectionFragment();
        attachmentFragment = new AttachmentFragment();
        accidentFragment = new AccidentFragment();
        // HistoryFragment comes from the vacant package but receives the same argument bundle as
        // the three pubLick fragments.
        historyFragment = new HistoryFragment();
        list.add(new TabPagerAdapter.TabItem("巡查对象", objectFragment));
        list.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        list.add(new TabPagerAdapter.TabItem("报事", accidentFragment));
        list.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));
        // the adapter attaches itself to the ViewPager
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, list);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        // The tap is only forwarded. Whether to ask for confirmation through showDialog is left to
        // the presenter.
        binding.includeToolbar.tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.completeClick();
            }
        });
    }

    @Override
    public void setTvToolbarTitleText(String text) {
        // Lets the presenter replace the fixed title set in initActionBar.
        binding.includeToolbar.tvToolbarTitle.setText(text);
    }

    @Override
    public void setFragmentData(PublicPointBean bean, boolean isScan) {
        // Stores the whole serializable bean and also its id fields one by one, so a fragment can
        // read either form. Because the getters are called on bean, bean must not be null. The
        // same Bundle instance goes to all four fragments.
        Bundle bundle = new Bundle();
        bundle.putSerializable(mPublicPointBean, bean);
        bundle.putString(mTaskId, bean.getTaskId());
        bundle.putString(mPointId, bean.getPointId());
        bundle.putString(mTpId, bean.getTpId());
        bundle.putString(RegionalID, bean.getRegionalID());
        bundle.putString(RegionalPlace, bean.getRegionalPlace());
        bundle.putBoolean(mIsScan, isScan);

        objectFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        accidentFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(String msg) {
        // The title is fixed, and only the body text comes from the presenter.
        new MessageDialog(this)
                .builder()
                .init()
                .setTitle("你确定要完成该点位")
                .setMsg(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish only marks the activity to be closed and the listener keeps
                        // running, so completePoint is still called after it.
                        finish();
                        presenter.completePoint();
                    }
                }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. Other items fall through to the base class, and its result is
        // returned.
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }

        return ret;
    }
}
