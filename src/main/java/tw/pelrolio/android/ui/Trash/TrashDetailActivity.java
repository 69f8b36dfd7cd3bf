/*
 * Shows one garbage-clearing task as three tabs (pending points, completed points and a route map)
 * with badge counts, check-point and score texts, and a complete button. onCreate builds the
 * presenter, the binding and both badges, then hands the launching intent to presenter.init.
 * setTabSumView needs the badges, and setFragment needs the fragments that initTabLayoutBar
 * creates, so both depend on that setup having run first. onResume and refreshPlanDetailData both
 * reload through presenter.loadData. Completing the task asks for confirmation before the
 * presenter is told to complete it.
 */
package tw.pelrolio.android.ui.Trash;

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
import tw.pelrolio.android.ui.Trash.contract.TrashDetailContract;
import tw.pelrolio.android.ui.Trash.fragment.TrashCompletedFragment;
import tw.pelrolio.android.ui.Trash.fragment.TrashPendingFragment;
import tw.pelrolio.android.ui.Trash.fragment.TrashRouteMapFragment;
import tw.pelrolio.android.ui.Trash.presenter.TrashDetailPresenterImpl;
import tw.pelrolio.android.util.ConfirmDialog;
import tw.pelrolio.android.view.BadgeView;

/**
 * 类描述：TrashDetailActivity
 */
public class TrashDetailActivity extends BaseActivity implements TrashDetailContract.View {
    /**
     * The key for the task id, used both as the intent extra that TrashActivity sets and as the
     * fragment argument key in setFragment.
     */
    public static String mTaskId = "mTaskId";
    /**
     * The intent extra key for the boolean scan flag that TrashActivity sets.
     */
    public static String mIsScan = "mIsScan";
    private ActivityAmbientDetailBinding binding;
    private TabPagerAdapter pagerAdapter;
    private TrashDetailContract.Presenter presenter;
    private BadgeView badgeView1, badgeView2;
    private TrashRouteMapFragment routeMapFragment;
    private TrashCompletedFragment completedFragment;
    private TrashPendingFragment pendingFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TrashDetailPresenterImpl(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_detail);
        badgeView1 = new BadgeView(this);
        badgeView2 = new BadgeView(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        initStatusBar(true);
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("垃圾清运详情");
    }

    @Override
    public void initTabLayoutBar() {
        // Fixed mode shows all three tabs at once and spreads them across the full bar width.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color),
                ContextCompat.getColor(this, R.color.blue_10));

        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        pendingFragment = new TrashPendingFragment();
        completedFragment = new TrashCompletedFragment();
        routeMapFragment = new TrashRouteMapFragment();
        tabItems.add(new TabPagerAdapter.TabItem("未完成点位", pendingFragment));
        tabItems.add(new TabPagerAdapter.TabItem("已完成点位", completedFragment));
        tabItems.add(new TabPagerAdapter.TabItem("任务线路图", routeMapFragment));

        // setupWithViewPager takes its tabs and titles from the pager's current adapter, so the
        // pager must have its adapter before this call.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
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
    public void setLlScoreVisible(int llScoreVisible) {
        binding.llScore.setVisibility(llScoreVisible);
    }

    @Override
    public void setFragment(String taskID) {
        Bundle bundle = new Bundle();
        bundle.putString(mTaskId, taskID);
        // One Bundle instance is shared by all three fragments; setArguments has to run before a
        // fragment is added, so this must come before the pager attaches them.
        pendingFragment.setArguments(bundle);
        completedFragment.setArguments(bundle);
        routeMapFragment.setArguments(bundle);
    }

    @Override
    public void setTvMustCheckPointText(String mustCheckPointText) {
        binding.tvMustCheckPoint.setText(mustCheckPointText);
    }

    @Override
    public void setTvOtherCheckPointText(String otherCheckPointText) {
        binding.tvOtherCheckPoint.setText(otherCheckPointText);
    }

    @Override
    public void setTvScoreText(String scoreText) {
        binding.tvScore.setText(scoreText);
    }

    @Override
    public void setTabSumView(int numberToDo, int numberComplete) {
        // Each badge is attached to its tab's text view and shows the count for that tab: pending
        // for the first, completed for the second.
        badgeView1.setTargetView(binding.tvPendingTab);
        badgeView1.setBadgeCount(numberToDo);
        badgeView1.setBadgeMargin(1);
        badgeView2.setTargetView(binding.tvCompletedTab);
        badgeView2.setBadgeCount(numberComplete);
        badgeView2.setBadgeMargin(1);
    }

    @Override
    public void showDialog() {
        ConfirmDialog.getInstance().show(this, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // finish only schedules the close, so completeTask still runs with this activity
                // as its view.
                finish();
                presenter.completeTask();
            }

            @Override
            public void onCancel() {

            }
        }, "你确定要完成任务", "", R.color.material_blue, false, "", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, so the counts and texts stay
        // current.
        presenter.loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            // Any item other than home falls through to the default handling.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * @description 刷新界面
     */

    public void refreshPlanDetailData() {
        // Public so that other classes holding this activity can trigger the same reload that
        // onResume does.
        presenter.loadData();
    }
}
