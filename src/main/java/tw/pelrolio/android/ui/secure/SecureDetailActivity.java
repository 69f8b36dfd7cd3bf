/*
 * Shows one patrol task as three tabs (unchecked points, checked points, route map) together with
 * point counts, a score and two count badges, driven by SecureDetailPresenterImpl. onCreate binds
 * the layout, creates the badges and passes the launching Intent, which carries the extras set
 * under mTaskId and mIsScan, to presenter.init(). The fragments are built in initTabLayoutBar and
 * only then receive the task id through setFragment, so that order is required. Data is reloaded
 * on each onResume and through refreshPlanDetailData, and the save button asks for confirmation
 * before completing the task.
 */
package tw.pelrolio.android.ui.secure;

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
import tw.pelrolio.android.binding.TabPagerBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.secure.contract.SecureDetailContract;
import tw.pelrolio.android.ui.secure.fragment.CheckedPointFragment;
import tw.pelrolio.android.ui.secure.fragment.RouteMapFragment;
import tw.pelrolio.android.ui.secure.fragment.UncheckedPointFragment;
import tw.pelrolio.android.ui.secure.presenter.SecureDetailPresenterImpl;
import tw.pelrolio.android.util.MessageDialog;
import tw.pelrolio.android.view.BadgeView;

public class SecureDetailActivity extends BaseActivity implements SecureDetailContract.SecureDetailView {
    /**
     * Shared key names: callers use them for Intent extras, and setFragment reuses mTaskId as the
     * fragments' argument key.
     */
    public static String mTaskId = "mTaskId";
    public static String mIsScan = "mIsScan";
    private SecureDetailContract.SecureDetailPresenter presenter;
    private TabPagerBinding binding;
    private TabPagerAdapter pagerAdapter;
    private UncheckedPointFragment uncheckedFragment;
    private CheckedPointFragment checkedFragment;
    private RouteMapFragment routeMapFragment;
    private BadgeView uncheckedBadge;
    private BadgeView checkedBadge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SecureDetailPresenterImpl(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secure_detail);
        // The badges are created without a target here and are only attached to views in
        // setTabSumView.
        uncheckedBadge = new BadgeView(this);
        checkedBadge = new BadgeView(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        // Unlike the other screens, the status bar is set up here, from the callback, and not in
        // onCreate.
        initStatusBar(true);
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.titleText.setText("安全巡更详情");
    }

    @Override
    public void initTabLayoutBar() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        // The first colour is for unselected tabs and the second for the selected tab, matching
        // the indicator colour.
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));

        List<TabPagerAdapter.TabItem> tabList = new ArrayList<>();
        uncheckedFragment = new UncheckedPointFragment();
        checkedFragment = new CheckedPointFragment();
        routeMapFragment = new RouteMapFragment();
        tabList.add(new TabPagerAdapter.TabItem("未完成点位", uncheckedFragment));
        tabList.add(new TabPagerAdapter.TabItem("已完成点位", checkedFragment));
        // Tabs appear in list order: index 0 unchecked points, 1 checked points, 2 route map.
        tabList.add(new TabPagerAdapter.TabItem("任务线路图", routeMapFragment));

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabList);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageDialog(SecureDetailActivity.this).builder().prepare().setTitle("提示").setMessage("你确定要完成任务？").setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs only after the user confirms with 确定; 取消 passes no listener.
                        presenter.completeTask();
                    }
                }).show();
            }
        });
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setLlScoreVisible(int visibility) {
        binding.scoreLayout.setVisibility(visibility);
    }

    @Override
    public void setFragment(String TaskId) {
        Bundle bundle = new Bundle();
        bundle.putString(mTaskId, TaskId);
        uncheckedFragment.setArguments(bundle);
        checkedFragment.setArguments(bundle);
        routeMapFragment.setArguments(bundle);
    }

    @Override
    public void setTvMustCheckPointText(String text) {
        binding.mustCheckPointText.setText(text);
    }

    @Override
    public void setTvOtherCheckPointText(String text) {
        binding.otherCheckPointText.setText(text);
    }

    @Override
    public void setTvScoreText(String text) {
        binding.scoreText.setText(text);
    }

    @Override
    public void setTabSumView(int mustCheckSum, int otherCkeckSum) {
        // The target view is set on every call, so repeated updates rebind the same badge to the
        // same view.
        uncheckedBadge.setTargetView(binding.badge1Text);
        // mustCheckSum appears on the first badge and otherCkeckSum on the second; for example,
        // (3, 5) shows 3 and 5.
        uncheckedBadge.setBadgeCount(mustCheckSum);
        uncheckedBadge.setBadgeMargin(1);

        checkedBadge.setTargetView(binding.badge2Text);
        checkedBadge.setBadgeCount(otherCkeckSum);
        checkedBadge.setBadgeMargin(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen and consumes the event, while other items fall through to the
        // base class.
        boolean isTrue;
        if (item.getItemId() == android.R.id.home) {
            finish();
            isTrue = true;
        } else {
            isTrue = super.onOptionsItemSelected(item);
        }
        return isTrue;
    }

    /**
     * Public but not part of the contract; any caller holding this activity can use it to reload
     * the task outside onResume.
     */
    public void refreshPlanDetailData() {
        presenter.loadData();
    }
}
