/*
 * Shows the details of one pest-control task: three tabs over a ViewPager (uncompleted points,
 * completed points, route map), badge counts on the first two tabs, check-point and score text,
 * and a submit button. onCreate creates the presenter, the binding and both badges, then calls
 * presenter.init with the launching intent that PestActivity filled under the mTaskId and mIsScan
 * keys. The tab fragments exist only after initTabLayoutBar, so setFragment must follow it.
 * onResume and refreshPlanDetailData both call presenter.loadData, which drives the text setters,
 * the badges and the visibility of the score row.
 */
package tw.pelrolio.android.ui.Pest;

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
import tw.pelrolio.android.ui.Pest.contract.PestDetailContract;
import tw.pelrolio.android.ui.Pest.fragment.PestCompletedFragment;
import tw.pelrolio.android.ui.Pest.fragment.PestRouteFragment;
import tw.pelrolio.android.ui.Pest.fragment.PestUncompletedFragment;
import tw.pelrolio.android.ui.Pest.presenter.PestDetailPresenter;
import tw.pelrolio.android.util.ConfirmDialog;
import tw.pelrolio.android.view.BadgeView;

public class PestDetailActivity extends BaseActivity implements PestDetailContract.View2 {

    /**
     * This key names both the intent extra that PestActivity sends and the fragment argument that
     * setFragment writes.
     */
    public static String mTaskId = "mTaskId";
    /**
     * Boolean extra that PestActivity sets to true only when the task's scan flag equals 1.
     */
    public static String mIsScan = "mIsScan";
    private PestDetailContract.Presenter presenter;

    private ActivityAmbientDetailBinding binding;

    private PestUncompletedFragment uncompletedFragment;

    private PestCompletedFragment completedFragment;

    private PestRouteFragment routeFragment;

    private TabPagerAdapter tabAdapter;

    /**
     * Both badges are created once in onCreate and then re-targeted and updated on each
     * setTabSumView call.
     */
    private BadgeView uncompletedBadge, completedBadge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the binding, but init runs only after setContentView, so
        // callbacks that use binding are covered.
        presenter = new PestDetailPresenter(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_detail);
        uncompletedBadge = new BadgeView(this);
        completedBadge = new BadgeView(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        initStatusBar(true);
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");//标题
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("四害消杀详情");
    }

    @Override
    public void initTabLayoutBar() {
        // Fixed mode spreads the three tabs evenly across the width instead of letting them
        // scroll.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);     //固定宽度tab
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        // The first colour is for unselected tab text and the second, matching the indicator, is
        // for the selected tab.
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));

        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        uncompletedFragment = new PestUncompletedFragment();
        completedFragment = new PestCompletedFragment();
        routeFragment = new PestRouteFragment();
        tabItems.add(new TabPagerAdapter.TabItem("未完成点位", uncompletedFragment));
        tabItems.add(new TabPagerAdapter.TabItem("已完成点位", completedFragment));
        tabItems.add(new TabPagerAdapter.TabItem("任务线路图", routeFragment));
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        // Called after the TabPagerAdapter is built around binding.viewPager, so the tabs are
        // created from that pager.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSubmitClick();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setLlScoreVisible(int visible) {
        binding.llScore.setVisibility(visible);
    }

    @Override
    public void setFragment(String tpId) {
        // One Bundle instance is shared by all three fragments; Fragment.setArguments throws if a
        // fragment is already added and its state saved, so this belongs before the pager shows
        // them.
        Bundle bundle = new Bundle();
        // The tpId parameter is stored under the mTaskId key.
        bundle.putString(mTaskId, tpId);
        uncompletedFragment.setArguments(bundle);
        completedFragment.setArguments(bundle);
        routeFragment.setArguments(bundle);
    }

    @Override
    public void setTvMustCheckPointText(String surfaceTotalValue) {
        binding.tvMustCheckPoint.setText(surfaceTotalValue);
    }

    @Override
    public void setTvOtherCheckPointText(String planNum) {
        binding.tvOtherCheckPoint.setText(planNum);
    }

    @Override
    public void setTvScoreText(String totalScore) {
        binding.tvScore.setText(totalScore);
    }

    @Override
    public void setTabSumView(int uncompletedNum, int completedNum) {
        // The target is set on every call before the count; for example, uncompletedNum 3 and
        // completedNum 5 put 3 on the first tab and 5 on the second.
        uncompletedBadge.setTargetView(binding.tvPendingTab);
        uncompletedBadge.setBadgeCount(uncompletedNum);
        uncompletedBadge.setBadgeMargin(1);
        completedBadge.setTargetView(binding.tvCompletedTab);
        completedBadge.setBadgeCount(completedNum);
        completedBadge.setBadgeMargin(1);
    }

    @Override
    public void showDialog() {
        // Confirmation before submission; the empty strings and false are ConfirmDialog display
        // options passed as they stand.
        ConfirmDialog.getInstance().show(this, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // finish() only schedules the activity's destruction, so submitTask still
                        // runs right after it in the same call.
                        finish();
                        presenter.submitTask();
                    }

                    @Override
                    public void onCancel() {

                    }
                },
                "你确定要完成任务",
                "",
                R.color.material_blue,
                false,
                "",
                "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so counts and score are current after returning from a point
        // screen.
        presenter.loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The home arrow closes the screen and is consumed; all other items fall through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * 刷新
     */
    public void refreshPlanDetailData() {
        // Lets other code trigger the same reload as onResume without waiting for a lifecycle
        // event.
        presenter.loadData();
    }
}
