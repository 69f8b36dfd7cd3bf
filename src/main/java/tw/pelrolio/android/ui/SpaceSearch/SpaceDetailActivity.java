/*
 * Shows one space's details in three swipeable tabs: basic info, inspection records and
 * maintenance records. onCreate binds the layout, builds the presenter with this activity as its
 * view, and hands the presenter the launch intent. The public init and set methods implement the
 * SpaceDetailContract view that the presenter is given. A tab selection is forwarded to the
 * presenter by its position. Argument bundles reach the tab fragments through setFragment and
 * setXunJianFragment, and both need initTablayout to have created the fragments first.
 */
package tw.pelrolio.android.ui.SpaceSearch;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.binding.ActivitySpaceDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceDetailContract;
import tw.pelrolio.android.ui.SpaceSearch.presenter.SpaceDetailPresenter;
import tw.pelrolio.android.ui.SpaceSearch.view.BasicInfoFragment;
import tw.pelrolio.android.ui.SpaceSearch.view.SpaceRecordFragment;

public class SpaceDetailActivity extends BaseActivity implements SpaceDetailContract.View2 {
    /**
     * Intent extra key under which callers pass the space id; SpaceSearchActivity uses it when it
     * opens this screen.
     */
    public static final String mSpaceId = "mSpaceId";
    public static final String mSelect = "mSelect";
    private ActivitySpaceDetailBinding binding;
    private SpaceDetailContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The layout is bound before the presenter exists, so the view fields are ready for any
        // callback made from initFromIntent.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_space_detail);
        presenter = new SpaceDetailPresenter(this);
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.layoutToolbar.tvTitle.setText("空间详情");
    }

    private BasicInfoFragment baseInfoFragment;
    private SpaceRecordFragment inspectionFragment;
    private SpaceRecordFragment maintenanceFragment;

    @Override
    public void initTablayout() {
        // Creates the three fragments and keeps them in fields so setFragment and
        // setXunJianFragment can give them arguments later; the order they are added fixes the tab
        // positions 0, 1 and 2 that the tab listener reports.
        List<TabPagerAdapter.TabItem> items = new ArrayList<>();
        baseInfoFragment = new BasicInfoFragment();
        inspectionFragment = new SpaceRecordFragment();
        maintenanceFragment = new SpaceRecordFragment();
        items.add(new TabPagerAdapter.TabItem("基础信息", baseInfoFragment));
        items.add(new TabPagerAdapter.TabItem("巡检记录", inspectionFragment));
        items.add(new TabPagerAdapter.TabItem("维保记录", maintenanceFragment));
        // the adapter attaches itself to the view pager
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, items);
        // Tab titles come from the pager adapter's page titles, so this call must follow the
        // adapter setup above.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order items were added: 0 is basic info, 1 is inspection
                // and 2 is maintenance.
                presenter.switchTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void setFragment(Bundle bundle) {
        // All three fragments receive the same bundle instance; calling this before initTablayout
        // would reach null fragment fields.
        baseInfoFragment.setArguments(bundle);
        maintenanceFragment.setArguments(bundle);
        inspectionFragment.setArguments(bundle);
    }

    public void setXunJianFragment(Bundle bundle) {
        // The flag key is the same text as SpaceRecordDetailActivity.mIsXunJian. Only the
        // inspection fragment gets this bundle, and it replaces any arguments that setFragment
        // gave that fragment.
        bundle.putBoolean("mIsXunJian", true);
        inspectionFragment.setArguments(bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen, and every item is reported as handled because the method
        // returns true.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }
}
