/*
 * Shows one greening maintenance task as three tabs (pending points, completed points and a route
 * map) with badge counts, point totals and a score row. onCreate builds the presenter, binding and
 * two badge views, then hands the launching intent to presenter.init, so view methods called
 * during init can use all three. The public key constants are shared: GreenActivity writes the
 * task id and scan flag under them, and setFragment reuses mTaskId as the argument key for every
 * tab fragment. Completion goes through a confirmation dialog, and each onResume asks the
 * presenter to refresh.
 */
package tw.pelrolio.android.ui.Green;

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
import tw.pelrolio.android.ui.Green.contract.GreenDetailContract;
import tw.pelrolio.android.ui.Green.fragment.GreenCompletedFragment;
import tw.pelrolio.android.ui.Green.fragment.GreenPendingFragment;
import tw.pelrolio.android.ui.Green.fragment.GreenRouteFragment;
import tw.pelrolio.android.ui.Green.presenter.GreenDetailPresenterImpl;
import tw.pelrolio.android.util.ConfirmDialog;
import tw.pelrolio.android.view.BadgeView;

public class GreenDetailActivity extends BaseActivity implements GreenDetailContract.GreenDetailView {

    //任务id
    public static String mTaskId = "mTaskId";
    //是否扫码
    public static String mIsScan = "mIsScan";
    private ActivityAmbientDetailBinding binding;
    private GreenDetailContract.GreenDetailPresenter presenter;
    private GreenPendingFragment pendingFragment;
    private GreenCompletedFragment completedFragment;
    private GreenRouteFragment routeFragment;
    private TabPagerAdapter pagerAdapter;
    private BadgeView bvPending;
    private BadgeView bvComplete;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GreenDetailPresenterImpl(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ambient_detail);
        // Badges exist before init because setTabSumView dereferences both and only re-targets
        // them, never creating new ones.
        bvPending = new BadgeView(this);
        bvComplete = new BadgeView(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        initStatusBar(true);
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvToolbarTitle.setText("绿化养护详情");
    }

    @Override
    public void initTabLayoutBar() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tab text is text_color normally and blue_10 when selected, matching the indicator.
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color),
                ContextCompat.getColor(this, R.color.blue_10));

        List<TabPagerAdapter.TabItem> tabs = new ArrayList<>();
        pendingFragment = new GreenPendingFragment();
        completedFragment = new GreenCompletedFragment();
        routeFragment = new GreenRouteFragment();
        tabs.add(new TabPagerAdapter.TabItem("未完成点位", pendingFragment));
        tabs.add(new TabPagerAdapter.TabItem("已完成点位", completedFragment));
        tabs.add(new TabPagerAdapter.TabItem("任务线路图", routeFragment));
        // The pager adapter receives the tabs in list order, so position 0 is pending, 1 completed
        // and 2 the route map.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabs);

        // Links the tab strip to the view pager so taps and swipes stay in step.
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
    public void setLlScoreVisible(int visible) {
        binding.llScore.setVisibility(visible);
    }

    /**
     * Fragment传参
     *
     * @param taskId
     */
    @Override
    public void setFragment(String taskId) {
        // One Bundle is shared by all three fragments; the fragment fields are null until
        // initTabLayoutBar runs, so this must come after it.
        Bundle bundle = new Bundle();
        bundle.putString(mTaskId, taskId);
        pendingFragment.setArguments(bundle);
        completedFragment.setArguments(bundle);
        routeFragment.setArguments(bundle);
    }

    @Override
    public void setTvMustCheckPointText(String data) {
        binding.tvMustCheckPoint.setText(data);
    }

    @Override
    public void setTvOtherCheckPointText(String data) {
        binding.tvOtherCheckPoint.setText(data);
    }

    @Override
    public void setTvScoreText(String data) {
        binding.tvScore.setText(data);
    }

    @Override
    public void setTabSumView(int countPending, int countComplete) {
        // Each call points the badge at its label again and replaces its number, so repeated
        // refreshes update the badges rather than add new ones.
        bvPending.setTargetView(binding.tvPendingTab);
        bvPending.setBadgeCount(countPending);
        bvPending.setBadgeMargin(1);
        bvComplete.setTargetView(binding.tvCompletedTab);
        bvComplete.setBadgeCount(countComplete);
        bvComplete.setBadgeMargin(1);
    }

    @Override
    public void showDialog() {
        ConfirmDialog.getInstance().show(GreenDetailActivity.this, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // finish() only schedules closing, so completeTask still runs; the screen closes
                // whatever the completion result.
                finish();
                presenter.completeTask();
            }

            @Override
            public void onCancel() {

            }
        }, "你确定要完成任务", "",R.color.material_blue,false,"","");
    }



    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and is consumed; other items fall through to the base handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public hook doing the same reload as onResume, callable without leaving the screen.
     */
    public void refreshPlanDetailData() {
        presenter.refresh();
    }

}
