/*
 * Shows one cleaning task as three tabs (pending points, completed points and a route map) with
 * badge counts and a complete button. The presenter reads the Intent in init and drives the view
 * through these callbacks. setFragment hands the same task id to all three fragments, and the
 * detail is reloaded on every onResume and through refreshPlanDetailData. Completing is confirmed
 * in a dialog that closes the screen and then calls presenter.completeTask.
 */
package tw.pelrolio.android.ui.ambient;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.binding.ActivityAmbientDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.ambient.contract.AmbientDetailContract;
import tw.pelrolio.android.ui.ambient.fragment.CompletedPointFragment;
import tw.pelrolio.android.ui.ambient.fragment.PendingPointFragment;
import tw.pelrolio.android.ui.ambient.fragment.RouteMapFragment;
import tw.pelrolio.android.ui.ambient.presenter.AmbientDetailPresenterImpl;
import tw.pelrolio.android.util.MessageDialog;
import tw.pelrolio.android.view.BadgeView;

public class AmbientDetailActivity extends BaseActivity implements AmbientDetailContract.AmbientDetailView {

    /**
     * These keys serve twice: as Intent extra keys, which AmbientActivity fills, and as fragment
     * argument keys in setFragment.
     */
    public static String mTaskId = "mTaskId";
    public static String mIsScan = "mIsScan";

    private ActivityAmbientDetailBinding binding;

    private PendingPointFragment pendingFragment;
    private CompletedPointFragment completedFragment;
    private RouteMapFragment routeFragment;

    private TabPagerAdapter pagerAdapter;

    private AmbientDetailContract.AmbientDetailPresenter presenter;
    private BadgeView pendingBadge;
    private BadgeView completedBadge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AmbientDetailPresenterImpl(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_detail);

        // Both badges are created once, before presenter.init, so setTabSumView can use them
        // whenever the presenter calls it.
        pendingBadge = new BadgeView(this);
        completedBadge = new BadgeView(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        initStatusBar(true);
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("环境保洁详情");
    }

    @Override
    public void initTabLayoutBar() {
        // MODE_FIXED divides the width evenly among the three tabs instead of scrolling.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        pendingFragment = new PendingPointFragment();
        completedFragment = new CompletedPointFragment();
        routeFragment = new RouteMapFragment();
        tabItems.add(new TabPagerAdapter.TabItem("未完成点位", pendingFragment));
        tabItems.add(new TabPagerAdapter.TabItem("已完成点位", completedFragment));
        tabItems.add(new TabPagerAdapter.TabItem("任务线路图", routeFragment));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        // setupWithViewPager is called after the adapter is built around the pager, since the tabs
        // are taken from whatever adapter the pager holds at that moment.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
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
    public void setLlScoreVisible(int visibility) {
        binding.llScore.setVisibility(visibility);
    }

    @Override
    public void setFragment(String taskId) {
        // One Bundle instance is shared by all three fragments. This needs initTabLayoutBar to
        // have created them first, or the setArguments calls hit null fields.
        Bundle bundle = new Bundle();
        bundle.putString(mTaskId, taskId);
        pendingFragment.setArguments(bundle);
        completedFragment.setArguments(bundle);
        routeFragment.setArguments(bundle);
    }


    @Override
    public void setTvMustCheckPointText(String text) {
        binding.tvMustCheckPoint.setText(text);
    }

    @Override
    public void setTvOtherCheckPointText(String text) {
        binding.tvOtherCheckPoint.setText(text);
    }

    @Override
    public void setTvScoreText(String text) {
        binding.tvScore.setText(text);
    }

    @Override
    public void setTabSumView(int pendingSum, int completedSum) {
        // The badges are re-targeted and recounted on each call, so repeated reloads update the
        // same two badges instead of adding new ones. A count of 3 and 5 shows those numbers on
        // the pending and completed tabs.
        pendingBadge.setTargetView(binding.tvPendingTab);
        pendingBadge.setBadgeCount(pendingSum);
        pendingBadge.setBadgeMargin(1);
        completedBadge.setTargetView(binding.tvCompletedTab);
        completedBadge.setBadgeCount(completedSum);
        completedBadge.setBadgeMargin(1);
    }

    @Override
    public void showDialog() {
        new MessageDialog(this)
                .builder().initStyle()
                .setTitle("提示")
                .setMsg("你确定要完成任务？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish only schedules the close, so completeTask still runs on this
                        // instance right after it.
                        finish();
                        presenter.completeTask();
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is reloaded on every resume, so counts and points reflect work done on
        // screens opened from these tabs.
        presenter.loadPlanDetail();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Public so code holding this activity can force the same reload onResume does without waiting
     * for a resume.
     */
    public void refreshPlanDetailData() {
        presenter.loadPlanDetail();
    }
}
