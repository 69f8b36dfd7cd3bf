/*
 * Shows the details of one inspected room as three tabs: drawings, inspection objects and
 * problems. All three tabs get the same standard and room beans through setFragment. The stored
 * presenter receives the launching intent in init. It is also called again from the toolbar's
 * right-hand text and from the confirmation dialog. Fragment creation in initTabLayout must come
 * before setFragment. After the user confirms in showDialog, the work passes to
 * presenter.confirmComplete; exit simply finishes the activity.
 */
package tw.pelrolio.android.ui.lineroominspection;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.TabPagerAdapter;
import tw.pelrolio.android.binding.LineRoomInspectionDetailBinding;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.LineRoomInspectionDetailContract;
import tw.pelrolio.android.ui.lineroominspection.fragment.DrawingFragment;
import tw.pelrolio.android.ui.lineroominspection.fragment.ObjectFragment;
import tw.pelrolio.android.ui.lineroominspection.fragment.ProblemFragment;
import tw.pelrolio.android.ui.lineroominspection.presenter.LineRoomInspectionDetailPresenterImpl;
import tw.pelrolio.android.util.MessageDialog;

public class LineRoomInspectionDetailActivity extends BaseActivity implements LineRoomInspectionDetailContract.LineRoomInspectionDetailView {


    /**
     * Stored in a field, unlike the reform detail screen, because the toolbar click and the
     * dialog's positive button call it after onCreate.
     */
    private LineRoomInspectionDetailContract.LineRoomInspectionDetailPresenter presenter;
    private LineRoomInspectionDetailBinding binding;
    private DrawingFragment drawingFragment;
    private ObjectFragment objectFragment;
    private ProblemFragment problemFragment;


    /**
     * Bundle keys used by setFragment for the standard bean and the room bean, public so code
     * outside this class can read the same entries.
     */
    public static final String RoomObjectBean = "RoomObjectBean";
    public static final String mInspectionRoomBean = "mInspectionRoomBean";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_line_room_inspection_detail);
        presenter = new LineRoomInspectionDetailPresenterImpl(this);
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("查验详情");
        // The right-hand text is the screen's complete action; its click goes to
        // presenter.onRightTextClick, and setTvRightTextVisible can hide it.
        binding.includeToolbar.tvRight.setText("完成");
    }

    @Override
    public void initTabLayout() {
        List<TabPagerAdapter.TabItem> tabItems = new ArrayList<>();
        drawingFragment = new DrawingFragment();
        objectFragment = new ObjectFragment();
        problemFragment = new ProblemFragment();
        tabItems.add(new TabPagerAdapter.TabItem("查验图纸", drawingFragment));
        tabItems.add(new TabPagerAdapter.TabItem("查验对象", objectFragment));
        tabItems.add(new TabPagerAdapter.TabItem("查验问题", problemFragment));
        new TabPagerAdapter(getSupportFragmentManager(), binding.viewPager, tabItems);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRightTextClick();
            }
        });
    }

    @Override
    public void setTvTitleText(String title) {
        // Writes to the tvTitle in the activity's own layout, not the toolbar title set in
        // initActionBar; the two texts are set independently.
        binding.tvTitle.setText(title);
    }

    @Override
    public void setTvRightTextVisible(int visible) {
        // Takes a View visibility constant, so the presenter can hide or show the complete action,
        // for example with View.GONE.
        binding.includeToolbar.tvRight.setVisibility(visible);
    }

    @Override
    public void setFragment(RoomObjectStandardBean roomObjectStandardBean, InspectionRoomBean inspectionRoomBean) {
        Bundle bundle = new Bundle();
        // One Bundle is shared by all three fragments, so each reads identical values under the
        // two keys above.
        bundle.putSerializable(RoomObjectBean, roomObjectStandardBean);
        bundle.putSerializable(mInspectionRoomBean, inspectionRoomBean);
        drawingFragment.setArguments(bundle);
        objectFragment.setArguments(bundle);
        problemFragment.setArguments(bundle);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void showDialog() {
        MessageDialog dialog = new MessageDialog(this);
        // The builder is reset before configuring it. The negative button gets a null listener, so
        // cancelling never reaches the presenter, and only the positive button leads to
        // confirmComplete.
        dialog.builder().reset()
                .setTitle("提示").setMessage("是否确定完成")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.confirmComplete();
                    }
                }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always returns true; only the home arrow finishes the activity, and every other item is
        // consumed without action.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    public String getTaskIds() {
        return "";
    }

    public InspectionRoomBean getInspectionRoomBean() {
        return null;
    }
}
