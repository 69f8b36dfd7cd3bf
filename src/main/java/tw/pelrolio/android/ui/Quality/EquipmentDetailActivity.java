/*
 * Task detail screen built from tabs. The presenter reads the intent and calls initActionBar, then
 * initTabLayout with the plan and device counts, and then setFragment to pass each fragment its
 * arguments. initTabLayout must run first, because setFragment dereferences the fragments it
 * creates. The task info tab always appears, the space tab only when planCount is above zero, and
 * the two device tabs only when deviceCount is above zero. For example, planCount 0 and
 * deviceCount 3 give three tabs: task info, unfinished devices and finished devices.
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
import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.binding.ActivityEquipmentDetailBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.fragment.EquipmentDeviceFragment;
import tw.pelrolio.android.ui.Quality.fragment.EquipmentSpaceFragment;
import tw.pelrolio.android.ui.Quality.fragment.EquipmentTaskFragment;
import tw.pelrolio.android.ui.Quality.contract.TaskDeviceContract;
import tw.pelrolio.android.ui.Quality.presenter.DeviceTabPresenter;

public class EquipmentDetailActivity extends BaseActivity implements TaskDeviceContract.View2 {

    /**
     * These are the bundle keys used in setFragment for the task type and the device bean.
     */
    public static final String mTaskType = "mTaskType";
    public static final String mDeviceBean = "mDeviceBean";

    private ActivityEquipmentDetailBinding binding;

    private EquipmentTaskFragment taskInfoFragment;
    private EquipmentSpaceFragment planFragment;
    private EquipmentDeviceFragment unfinishedDeviceFragment;
    private EquipmentDeviceFragment finishedDeviceFragment;

    private TaskDeviceContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_equipment_detail);
        presenter = new DeviceTabPresenter(this);
        presenter.handleIntent(getIntent());

    }


    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("任务详情");
    }

    @Override
    public void initTabLayout(int planCount, int deviceCount) {
        List<TabPagerAdapter.TabItem> items = new ArrayList<>();

        taskInfoFragment = new EquipmentTaskFragment();
        planFragment = new EquipmentSpaceFragment();
        // Both device tabs use the same fragment class and differ only by the completion flag that
        // setFragment adds to the finished tab's arguments.
        unfinishedDeviceFragment = new EquipmentDeviceFragment();
        finishedDeviceFragment = new EquipmentDeviceFragment();

        items.add(new TabPagerAdapter.TabItem("任务信息", taskInfoFragment));
        if (planCount>0){
            items.add(new TabPagerAdapter.TabItem("空间信息", planFragment));
        }
        if (deviceCount > 0) {
            items.add(new TabPagerAdapter.TabItem("未完成设备", unfinishedDeviceFragment));
            items.add(new TabPagerAdapter.TabItem("已完成设备", finishedDeviceFragment));
        }
        // The adapter is not kept in a field. The constructor receives the pager itself, and the
        // tab layout is then bound to that pager.
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, items);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void setFragment(String taskType, DeviceBean deviceBean) {
        // One bundle instance is shared by the first three fragments. Fragments left out of the
        // tab list still get arguments, which has no visible effect.
        Bundle bundle = new Bundle();
        bundle.putString(mTaskType, taskType);
        bundle.putSerializable(mDeviceBean, deviceBean);
        taskInfoFragment.setArguments(bundle);
        planFragment.setArguments(bundle);
        unfinishedDeviceFragment.setArguments(bundle);

        // The completed-devices tab additionally gets the completion flag
        Bundle bundle2 = new Bundle();
        bundle2.putString(mTaskType, taskType);
        bundle2.putSerializable(mDeviceBean, deviceBean);
        // The key is a string literal rather than a constant. The unfinished tab's bundle has no
        // such key at all.
        bundle2.putInt("mIscomplete", 1);
        finishedDeviceFragment.setArguments(bundle2);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and every other item is also consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:

                return true;
        }
    }


}
