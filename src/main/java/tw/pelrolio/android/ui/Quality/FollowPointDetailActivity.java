/*
 * Point detail screen with four fixed tabs: inspected objects, attachments, reported incidents and
 * history. A presenter is created only to handle the intent. Through View2 it sets the title,
 * builds the tabs and then calls setFragment. The first three tabs share one bundle holding the
 * task type, the score flag and the tp id, and the history tab gets only the point id. setFragment
 * relies on initTabLayout having created the fragments first.
 */
package tw.pelrolio.android.ui.Quality;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.bean.Quality.QualityDetailBean;
import tw.pelrolio.android.binding.ActivityFollowPointDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.fragment.FollowPointCameraFragment;
import tw.pelrolio.android.ui.Quality.fragment.FollowPointIncidentFragment;
import tw.pelrolio.android.ui.Quality.fragment.FollowPointObjectFragment;
import tw.pelrolio.android.ui.Quality.contract.QualityDetailTabContract;
import tw.pelrolio.android.ui.Quality.presenter.QualityDetailPresenter;
import tw.pelrolio.android.ui.inspectionPlan.fragment.HistoryFragment;

public class FollowPointDetailActivity extends BaseActivity implements QualityDetailTabContract.View2 {

    public static final String mTaskType = "mTaskType";
    public static final String mIsScore = "mIsScore";
    public static final String mQualityDetailBean = "mQualityDetailBean";

    /**
     * These are also bundle keys used in setFragment. Unlike the keys above, they are not declared
     * final.
     */
    public static String mTpId = "mTpId";
    public static String mPointId = "mPointId";

    private ActivityFollowPointDetailBinding binding;

    private FollowPointObjectFragment checkObjectFragment;
    private FollowPointCameraFragment attachmentFragment;
    private FollowPointIncidentFragment reportFragment;

    private HistoryFragment historyFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_follow_point_detail);
        // The presenter is not stored, so the activity holds no reference to it after handleIntent
        // returns.
        new QualityDetailPresenter(this).handleIntent(getIntent());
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
    public void initTabLayout() {
        // Unlike the equipment screen, every tab here is added on every call, whatever the data.
        List<TabPagerAdapter.TabItem> items = new ArrayList<>();

        checkObjectFragment = new FollowPointObjectFragment();
        attachmentFragment = new FollowPointCameraFragment();
        reportFragment = new FollowPointIncidentFragment();

        historyFragment = new HistoryFragment();

        items.add(new TabPagerAdapter.TabItem("巡查对象", checkObjectFragment));
        items.add(new TabPagerAdapter.TabItem("附件", attachmentFragment));
        items.add(new TabPagerAdapter.TabItem("报事", reportFragment));
        items.add(new TabPagerAdapter.TabItem("历史信息", historyFragment));

        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, items);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void setFragment(String taskType, int isScore, QualityDetailBean qualityDetailBean) {
        Bundle bundle = new Bundle();
        bundle.putString(mTaskType, taskType);
        bundle.putInt(mIsScore, isScore);
        bundle.putString(mTpId, qualityDetailBean.getTpId());
        checkObjectFragment.setArguments(bundle);
        attachmentFragment.setArguments(bundle);
        reportFragment.setArguments(bundle);

        // The history tab only needs the point id
        Bundle bundle2 = new Bundle();
        bundle2.putString(mPointId, qualityDetailBean.getPointId());
        historyFragment.setArguments(bundle2);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and any other item is reported as handled as well.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:

                return true;
        }
    }


}
