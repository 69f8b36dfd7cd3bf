/*
 * Shows one collection point for 垃圾清运 registration as four tabs (inspection objects, attachments,
 * reports and history) with a toolbar "完成" action. onCreate creates the presenter and the binding,
 * then passes the launching intent to presenter.init. setFragmentData packs the point's fields and
 * the scan flag into one bundle for all four fragments, so initTabLayoutBar must already have
 * created them. The toolbar action is forwarded to the presenter. showDialog asks for confirmation
 * with the point name; on confirm it closes the screen and asks the presenter to complete the
 * point.
 */
package tw.pelrolio.android.ui.Trash;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.binding.ActivityAmbientObjectBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashObjectContract;
import tw.pelrolio.android.ui.Trash.fragment.TrashAttachmentFragment;
import tw.pelrolio.android.ui.Trash.fragment.TrashInspectionFragment;
import tw.pelrolio.android.ui.Trash.fragment.TrashReportFragment;
import tw.pelrolio.android.ui.Trash.presenter.TrashObjectPresenterImpl;
import tw.pelrolio.android.ui.ambient.fragment.AmbientHistoryFragment;
import tw.pelrolio.android.util.ConfirmDialog;

public class TrashObjectActivity extends BaseActivity implements TrashObjectContract.View {
    /**
     * These keys serve both as intent extras and as keys in the fragment argument bundle built by
     * setFragmentData.
     */
    public static String mTrashPointBean = "mTrashPointBean";
    public static String mIsScan = "mIsScan";
    public static String mTaskId = "mTaskId";
    public static String mPointId = "mPointId";
    public static String mTpId = "mTpId";
    public static String RegionalID = "RegionalID";
    public static String RegionalPlace = "RegionalPlace";
    private ActivityAmbientObjectBinding binding;
    private TabPagerAdapter pagerAdapter;
    private TrashObjectContract.Presenter presenter;
    private TrashInspectionFragment inspectionFragment;
    private TrashAttachmentFragment attachmentFragment;
    private TrashReportFragment reportFragment;
    private AmbientHistoryFragment historyFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        presenter = new TrashObjectPresenterImpl(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_object);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("垃圾清运登记");
        binding.includeToolbar.tvToolbarRight.setText("完成");
    }

    @Override
    public void initTabLayoutBar() {
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        inspectionFragment = new TrashInspectionFragment();
        attachmentFragment = new TrashAttachmentFragment();
        reportFragment = new TrashReportFragment();
        // The history tab reuses AmbientHistoryFragment from the ambient package and gets the same
        // bundle as the trash fragments.
        historyFragment = new AmbientHistoryFragment();
        tabItems.add(new TabPagerAdapter.TabItem("巡查对象", inspectionFragment));
        tabItems.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        tabItems.add(new TabPagerAdapter.TabItem("报事", reportFragment));
        tabItems.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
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
    public void setTvToolbarTitleText(String toolbarTitleText) {
        binding.includeToolbar.tvToolbarTitle.setText(toolbarTitleText);
    }

    @Override
    public void setFragmentData(TrashPoint trashPoint, boolean isScan) {
        Bundle bundle = new Bundle();
        // The whole point goes in serialized next to its separate id and region fields, so
        // fragments can read either form; trashPoint must not be null here.
        bundle.putSerializable(mTrashPointBean, trashPoint);
        bundle.putString(mTaskId, trashPoint.getTaskId());
        bundle.putString(mPointId, trashPoint.getPointId());
        bundle.putString(mTpId, trashPoint.getTpId());
        bundle.putString(RegionalID, trashPoint.getRegionalID());
        bundle.putString(RegionalPlace, trashPoint.getRegionalPlace());
        bundle.putBoolean(mIsScan, isScan);
        // All four fragments share this one Bundle instance, and setArguments has to run before
        // the pager adds them.
        inspectionFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        reportFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
    }

    @Override
    public void showDialog(String pointName) {
        ConfirmDialog.getInstance().show(this, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // finish only schedules the close, so completePoint still runs while this activity
                // is the presenter's view.
                finish();
                presenter.completePoint();
            }

            @Override
            public void onCancel() {

            }
        }, "你确定要完成该点位", pointName, R.color.material_blue, false, "", "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Home closes the screen; every other item falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
