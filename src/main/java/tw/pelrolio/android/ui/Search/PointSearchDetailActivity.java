/*
 * Shows the details of one point as two swipeable tabs. onCreate passes the launching intent to
 * PointSearchDetailPresenter.init(), and the activity then acts as its view. initTab builds a
 * history fragment and a point-object fragment from the two ids, and exit() lets the presenter
 * close the screen.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.binding.PointSearchDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.contract.PointSearchDetailContract;
import tw.pelrolio.android.ui.Search.fragment.HistoryFragment;
import tw.pelrolio.android.ui.Search.fragment.PointObjectFragment;
import tw.pelrolio.android.ui.Search.presenter.PointSearchDetailPresenter;

public class PointSearchDetailActivity extends BaseActivity implements PointSearchDetailContract.SearchTabView {
    /**
     * These constants are used both as the intent extra keys sent by PointSearchActivity and as
     * the fragment argument keys below.
     */
    public static final String SysPointID = "SysPointID";
    public static final String PointID = "PointID";
    private PointSearchDetailBinding binding;
    private PointSearchDetailContract.SearchTabPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point_search_detail);

        presenter = new PointSearchDetailPresenter(this);
        // Reading the ids from the intent, and deciding whether to show tabs or exit, is left to
        // the presenter.
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());

        binding.includeToolbar.tvTitle.setText("点位详情");
    }

    @Override
    public void initTab(String pointId,String sysPointId) {
        List<Fragment> fragments = new ArrayList<>();
        PointObjectFragment pointObjectFragment = new PointObjectFragment();
        HistoryFragment historyFragment = new HistoryFragment();
        // One Bundle is shared by both fragments, so each receives the same two ids.
        Bundle bundle = new Bundle();
        bundle.putString(PointSearchDetailActivity.SysPointID, sysPointId);
        bundle.putString(PointSearchDetailActivity.PointID, pointId);
        pointObjectFragment.setArguments(bundle);
        historyFragment.setArguments(bundle);
        // The order of this list must match the title array: index 0 is "核查历史" (history) and index
        // 1 is "点位对象" (point objects).
        fragments.add(historyFragment);
        fragments.add(pointObjectFragment);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), new String[]{"核查历史", "点位对象"}, fragments);
        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and swiping in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bool = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                bool = super.onOptionsItemSelected(item);
        }
        return bool;
    }

    @Override
    public void exit() {
        // Lets the presenter close the screen, for example when it cannot proceed with the intent
        // it was given.
        finish();
    }
}
