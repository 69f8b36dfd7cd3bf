/*
 * Shows a three-tab pager of fragments for one rectification record and gives each fragment the
 * same pair of beans. onCreate inflates the layout, then creates a LineInspectionReformPresenter
 * and initialises it with the launching intent. The contract methods below are the presenter's
 * hooks; nothing in this class calls them itself. initTabLayout must run before setFragment,
 * because only initTabLayout creates the fragment instances that setFragment fills with arguments.
 */
package tw.pelrolio.android.ui.lineroominspection;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.binding.LineInspectionReformBinding;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.LineInspectionReformContract;
import tw.pelrolio.android.ui.lineroominspection.fragment.ResolvedProblemFragment;
import tw.pelrolio.android.ui.lineroominspection.fragment.DrawingFragment;
import tw.pelrolio.android.ui.lineroominspection.fragment.PendingProblemFragment;
import tw.pelrolio.android.ui.lineroominspection.presenter.LineInspectionReformPresenter;

public class LineInspectionReformDetailActivity extends BaseActivity implements LineInspectionReformContract.LineInspectionReformView {

    private LineInspectionReformBinding binding;

    /**
     * Fragment
     */
    private DrawingFragment drawingFragment;
    private PendingProblemFragment pendingFragment;
    private ResolvedProblemFragment resolvedFragment;


    /**
     * Keys under which setFragment stores the standard bean and the room bean in the argument
     * Bundle. They are public, so code outside this class can use the same keys.
     */
    public static final String mRectifyStandardBean = "mRectifyStandardBean";
    public static final String mRectifyRoomBean = "mRectifyRoomBean";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_line_inspection_reform_detail);
        // The presenter is created and initialised in one expression and is not stored in a field,
        // so this activity never calls it again after this line.
        new LineInspectionReformPresenter(this).init(getIntent());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText(title);
    }

    @Override
    public void initTabLayout() {
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        drawingFragment = new DrawingFragment();
        pendingFragment = new PendingProblemFragment();
        resolvedFragment = new ResolvedProblemFragment();
        tabItems.add(new TabPagerAdapter.TabItem("查验图纸", drawingFragment));
        tabItems.add(new TabPagerAdapter.TabItem("待验问题", pendingFragment));
        tabItems.add(new TabPagerAdapter.TabItem("已验问题", resolvedFragment));
        // The TabPagerAdapter instance is not kept; it receives the ViewPager in its constructor.
        // The tab row is then linked to that same pager on the next line.
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setFragment(RectifyRoomStandardBean bean, RectifyRoomBean bean1) {
        Bundle bundle = new Bundle();
        // One Bundle instance goes to all three fragments, so they all see the same two beans
        // under the same two keys.
        bundle.putSerializable(mRectifyStandardBean, bean);
        bundle.putSerializable(mRectifyRoomBean, bean1);
        drawingFragment.setArguments(bundle);
        pendingFragment.setArguments(bundle);
        resolvedFragment.setArguments(bundle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled because true is always returned, but only the
        // home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
