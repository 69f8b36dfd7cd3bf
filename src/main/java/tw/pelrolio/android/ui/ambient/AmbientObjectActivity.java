/*
 * Registration screen for a single cleaning point, with tabs for inspection objects, attachments,
 * incidents and history. The presenter reads the Intent in init, sets the title, and hands the
 * point to setFragmentData, which gives all four fragments the same arguments. The toolbar
 * "complete" text sends the tap to the presenter, which may call showDialog. On confirm the screen
 * closes and presenter.completePoint runs.
 */
package tw.pelrolio.android.ui.ambient;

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
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.ambient.contract.AmbientObjectContract;
import tw.pelrolio.android.ui.ambient.fragment.AmbientHistoryFragment;
import tw.pelrolio.android.ui.ambient.fragment.AttachmentFragment;
import tw.pelrolio.android.ui.ambient.fragment.IncidentFragment;
import tw.pelrolio.android.ui.ambient.fragment.InspectionObjectFragment;
import tw.pelrolio.android.ui.ambient.presenter.AmbientObjectPresenterImpl;
import tw.pelrolio.android.util.ConfirmDialog;

public class AmbientObjectActivity extends BaseActivity implements AmbientObjectContract.AmbientObjectView {

    /**
     * These keys name both the incoming Intent extras and the fragment argument entries built in
     * setFragmentData.
     */
    public static String mAmbientPointBean = "mAmbientPointBean";
    public static String mIsScan = "mIsScan";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";

    private ActivityAmbientObjectBinding binding;

    private AmbientObjectContract.AmbientObjectPresenter presenter;
    private InspectionObjectFragment inspectionFragment;
    private AttachmentFragment attachmentFragment;
    private IncidentFragment incidentFragment;
    private AmbientHistoryFragment historyFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        presenter = new AmbientObjectPresenterImpl(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_object);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("环境保洁登记");
        binding.includeToolbar.tvToolbarRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        inspectionFragment = new InspectionObjectFragment();
        attachmentFragment = new AttachmentFragment();
        incidentFragment = new IncidentFragment();
        historyFragment = new AmbientHistoryFragment();
        tabItems.add(new TabPagerAdapter.TabItem("巡查对象", inspectionFragment));
        tabItems.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        tabItems.add(new TabPagerAdapter.TabItem("报事", incidentFragment));
        tabItems.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));
        // The adapter is not kept in a field. It is built before setupWithViewPager so the tab
        // titles come from the pager's adapter.
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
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
    public void setFragmentData(AmbientPoint bean, boolean isScan) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(mAmbientPointBean, bean);
        bundle.putString(mTaskId, bean.getTaskId());
        bundle.putString(mPointId, bean.getPointId());
        bundle.putString(mTpId, bean.getTpId());
        bundle.putString(RegionalID, bean.getRegionalID());
        bundle.putString(RegionalPlace, bean.getRegionalPlace());
        bundle.putBoolean(mIsScan, isScan);
        inspectionFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        incidentFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(String tag) {
        // tag is passed straight to the dialog. Cancel does nothing, so the point stays open.
        ConfirmDialog.getInstance().show(this, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The screen is finished before completePoint. finish only schedules the close, so
                // the presenter call still runs.
                finish();
                presenter.completePoint();
            }

            @Override
            public void onCancel() {

            }
        }, "你确定要完成该点位", tag, R.color.material_blue, false, "", "");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            // Unlike the list screen, items other than home go to the superclass, so its default
            // handling still applies.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
