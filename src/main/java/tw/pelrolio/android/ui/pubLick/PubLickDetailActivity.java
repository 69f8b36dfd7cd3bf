/*
 * Shows one patrol plan: header counts and a score row, plus three tabs for unfinished points,
 * completed points and the route map, each a fragment that receives the task id as an argument.
 * PubLickDetailPresenter receives the launching Intent, which carries the mTaskId and mIsScan
 * extras, and drives setup through the View methods. initTabLayoutBar must run before setFragment,
 * because setFragment writes into the fragments it creates. Data is reloaded on every onResume and
 * through refreshPlanDetailData. Completing the task goes through a confirmation dialog first.
 */
package tw.pelrolio.android.ui.pubLick;

import android.content.Intent;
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
import tw.pelrolio.android.binding.PublicDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.pubLick.contract.PubLickDetailContract;
import tw.pelrolio.android.ui.pubLick.fragment.RouteMapFragment;
import tw.pelrolio.android.ui.pubLick.fragment.UnfinishedPointFragment;
import tw.pelrolio.android.ui.pubLick.fragment.CompletedPointFragment;
import tw.pelrolio.android.ui.pubLick.presenter.PubLickDetailPresenter;
import tw.pelrolio.android.util.MessageDialog;
import tw.pelrolio.android.view.BadgeView;

public class PubLickDetailActivity extends BaseActivity implements PubLickDetailContract.View {
    private PubLickDetailContract.Presenter presenter;
    private TabPagerAdapter pagerAdapter;

    private PublicDetailBinding binding;
    private UnfinishedPointFragment unfinishedFragment;
    private CompletedPointFragment completedFragment;
    private RouteMapFragment routeFragment;
    private BadgeView unfinishedBadge;
    private BadgeView completedBadge;

    /**
     * These extra keys also serve as fragment argument keys: setFragment stores the task id under
     * mTaskId for every tab.
     */
    public static String mTaskId = "mTaskId";
    public static String mIsScan = "mIsScan";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PubLickDetailPresenter(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_public_detail);
        // Both badges exist before presenter.init, so setTabSumView can attach them whenever the
        // presenter reports counts.
        unfinishedBadge = new BadgeView(this);
        completedBadge = new BadgeView(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        // Here the status bar is set up inside initActionBar rather than in onCreate, so it
        // happens only once this callback is invoked.
        initStatusBar(true);
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());

        binding.includeToolbar.tvToolbarTitle.setText("巡查计划详情");
    }

    @Override
    public void initTabLayoutBar() {
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.blue_10));
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.text_color), ContextCompat.getColor(this, R.color.blue_10));
        List<TabPagerAdapter.TabItem> list = new ArrayList<>();
        unfinishedFragment = new UnfinishedPointFragment();
        completedFragment = new CompletedPointFragment();
        routeFragment = new RouteMapFragment();
        list.add(new TabPagerAdapter.TabItem("未完成点位", unfinishedFragment));
        list.add(new TabPagerAdapter.TabItem("已完成点位", completedFragment));
        list.add(new TabPagerAdapter.TabItem("任务线路图", routeFragment));
        // The ViewPager itself is handed to TabPagerAdapter, and setupWithViewPager then builds
        // one tab per item. The order of the list is therefore both the tab order and the page
        // order.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, list);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        // presenter.completeTask runs only from the dialog's positive button, never from the
        // button tap directly.
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MessageDialog(PubLickDetailActivity.this)
                        .builder()
                        .init()
                        .setTitle("提示")
                        .setMsg("你确定要完成任务？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.completeTask();
                            }
                        })
                        .show();
            }
        });
        // The tap is only forwarded; the presenter can answer with toCurrencyPointActivity.
        binding.llCurrencyPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.currencyPointClick();
            }
        });
    }

    @Override
    public void setLlScoreVisible(int visibility) {
        binding.llScore.setVisibility(visibility);
    }

    @Override
    public void setFragment(String bundle) {
        // The parameter holds the task id. The same Bundle instance is set on all three fragments,
        // and if initTabLayoutBar has not run yet the fragment fields are null and this throws a
        // NullPointerException.
        Bundle bundle2 = new Bundle();
        bundle2.putString(mTaskId, bundle);
        unfinishedFragment.setArguments(bundle2);
        completedFragment.setArguments(bundle2);
        routeFragment.setArguments(bundle2);
    }

    @Override
    public void exit() {
        finish();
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
    public void setTabSumView(int sumWeiWanCheng, int sumWanCheng) {
        // Each call re-targets the badge at its tab label and overwrites the count. For example,
        // arguments 3 and 5 show 3 on the unfinished tab and 5 on the completed tab.
        unfinishedBadge.setTargetView(binding.tvUnfinishedTab);
        unfinishedBadge.setBadgeCount(sumWeiWanCheng);
        unfinishedBadge.setBadgeMargin(1);

        completedBadge.setTargetView(binding.tvCompletedTab);
        completedBadge.setBadgeCount(sumWanCheng);
        completedBadge.setBadgeMargin(1);
    }

    @Override
    public void toCurrencyPointActivity(String taskId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, CurrencyPointActivity.class);
        intent.putExtra(CurrencyPointActivity.mTaskType, "公区巡查");
        intent.putExtra(CurrencyPointActivity.mTaskId, taskId);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so counts and badges follow
        // changes made on the screens opened from here.
        presenter.loadData();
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

    //刷新页面计划
    public void refreshPlanDetailData(){
        // Runs the same reload as onResume, for callers that need fresh data without the activity
        // being resumed.
        presenter.loadData();
    }
}
