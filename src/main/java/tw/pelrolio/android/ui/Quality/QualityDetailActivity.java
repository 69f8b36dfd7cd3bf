/*
 * Shows the detail of one inspection task, with one RecyclerView whose adapter changes by task
 * type: quality check points, decoration rooms or vacant rooms. The activity builds
 * QualityFollowUpPresenter and hands it the launch intent, then acts as its
 * QualityCheckContract.View2, the set of methods that set up the toolbar, tabs, list, refresh and
 * header texts. User events go to the presenter: tab changes, pull-to-refresh, debounced search
 * text, the scan result and item clicks. getFollowUpTaskPointCp is the one network call made here,
 * and its result goes back to the presenter through showSubtitle.
 */
package tw.pelrolio.android.ui.Quality;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.vacant.VacantRoomAdapter;
import tw.pelrolio.android.adapter.list.DecorateRoomAdapter;
import tw.pelrolio.android.adapter.list.QualityDetailAdapter;
import tw.pelrolio.android.binding.QualityDetailBinding;
import tw.pelrolio.android.bean.Base.InterfaceBean;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.QualityDetailBean;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.contract.QualityCheckContract;
import tw.pelrolio.android.ui.Quality.presenter.QualityFollowUpPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.DebouncedTextWatcher;

/**
 * des:工程质量详情
 */
public class QualityDetailActivity extends BaseActivity
    implements VacantRoomAdapter.VacantItemListener, DecorateRoomAdapter.Listener,
    QualityDetailAdapter.Listener, QualityCheckContract.View2 {
  /**
   * Intent extra keys for this screen; QualityListActivity.onQualityDetail uses these constants
   * when it starts this activity.
   */
  public static final String mTaskType = "mTaskType";
  public static final String mQualityBean = "mQualityBean";

  private QualityDetailBinding binding;
  /**
   * Assigned in onCreate; every listener and callback below calls it, so none of them may run
   * before onCreate.
   */
  private QualityCheckContract.Presenter presenter;


  private QualityDetailAdapter qualityAdapter;
  private DecorateRoomAdapter decorateAdapter;
  private VacantRoomAdapter vacantAdapter;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initStatusBar(true);//初始化状态栏
    binding = DataBindingUtil.setContentView(this, R.layout.activity_quality_detail);
    presenter = new QualityFollowUpPresenter(this);
    // binding is set before this call, because the view methods the presenter may call from here
    // all read binding.
    presenter.handleIntent(getIntent());
  }

  @Override public void initActionBar() {
    setSupportActionBar(binding.layoutToolbar.toolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
    binding.layoutToolbar.tvTitle.setText("任务详情");
  }

  /**
   * Only the two room inspection types get the "not inspected / inspected" room tabs, and every
   * other type gets "incomplete / complete"; String.format("%s", s) returns s unchanged, so this
   * is a plain equals test.
   */
  @Override public void initTabLayout(String mTaskType) {
    if (String.format("%s", "装修巡查").equals(mTaskType) || String.format("%s", "空房巡查")
        .equals(mTaskType)) {
      binding.tabLayout.addTab(binding.tabLayout.newTab().setText("未巡查房屋"));
      binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已巡查房屋"));
    } else {
      binding.tabLayout.addTab(binding.tabLayout.newTab().setText("未完成"));
      binding.tabLayout.addTab(binding.tabLayout.newTab().setText("已完成"));
    }
    // Registered after the tabs are added, so the automatic selection of the first tab does not
    // reach the presenter; later selections pass index 0 or 1.
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        presenter.setTabPosition(tab.getPosition());
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override public void onTabReselected(TabLayout.Tab tab) {

      }
    });
  }

  /**
   * The quality and decoration adapters are always built. The vacant adapter and its two-column
   * grid exist only for the vacant-room type, and there the grid replaces the linear manager
   * because the last setLayoutManager call wins.
   */
  @Override public void initRecycleView(String mTaskType) {
    qualityAdapter = new QualityDetailAdapter(this, this);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setHasFixedSize(true);

    decorateAdapter = new DecorateRoomAdapter(this, this);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setHasFixedSize(true);

    if (String.format("%s", "空房巡查").equals(mTaskType)) {
      vacantAdapter = new VacantRoomAdapter(this, this);
      GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
      gridLayoutManager.setSpanSizeLookup(
          new GridSpanSizeLookup(vacantAdapter, gridLayoutManager));
      binding.recyclerView.setLayoutManager(gridLayoutManager);
    }
  }

  @Override public void initFresh() {
    binding.refreshLayout.setSunStyle(true);
    // Pull-to-refresh only calls presenter.showLoading; the spinner is stopped in the onFinish of
    // getFollowUpTaskPointCp.
    binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
      @Override public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        presenter.showLoading();
      }
    });
  }

  @Override public void initListener() {
    // Search text reaches presenter.showText through DebouncedTextWatcher with an 800 ms delay,
    // not on every keystroke.
    new DebouncedTextWatcher(binding.etSearch, 800L, new DebouncedTextWatcher.CountdownListener() {
      @Override public void onChanged(String result) {
        presenter.showText(result);
      }
    });

    // request code 2: the scanned code comes back in onActivityResult
    binding.ivScan.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        toSacanLibzxing(QualityDetailActivity.this, 2);
      }
    });

    // The scan row does the same as the scan icon, with the same request code 2.
    binding.llScan.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        toSacanLibzxing(QualityDetailActivity.this, 2);
      }
    });
  }

  @Override public void initVacantView() {
    binding.llSearch.setVisibility(View.VISIBLE);
    binding.llPointInfo.setVisibility(View.GONE);
  }

  /**
   * Like initVacantView, and in addition shows the scan row and hides the point count.
   */
  @Override public void initDecorateView() {
    binding.llSearch.setVisibility(View.VISIBLE);
    binding.llPointInfo.setVisibility(View.GONE);

    binding.llScan.setVisibility(View.VISIBLE);
    binding.llPointCount.setVisibility(View.GONE);
  }

  /**
   * The same value fills both the check point label and its count label.
   */
  @Override public void setTvMustCheckPointText(String mustNum) {
    binding.tvMustCheckPoint.setText(mustNum);
    binding.tvMustCheckPointCount.setText(mustNum);
  }

  @Override public void setTvOtherCheckPointText(String otherNum) {
    binding.tvOtherCheckPoint.setText(otherNum);
    binding.tvOtherCheckPointCount.setText(otherNum);
  }

  @Override public void setTvScoreText(String score) {
    binding.tvScore.setText(score);
  }

  /**
   * onStart shows progress; onFinish hides it and ends both the refresh and load-more indicators,
   * on success or failure. The reply is parsed as a BaseResponseBean; when isResult is true the
   * data's toString goes to presenter.showSubtitle, otherwise that text is shown as a message.
   */
  @Override
  public void getFollowUpTaskPointCp(InterfaceBean interfaceBean, String roomNum, int roomId,
      String taskNo, String taskType, int pageNo, int shopId) {
    addRequest(
        InspectionPlanApi.getFollowUpTaskPointCp(interfaceBean, roomNum, roomId, taskNo, taskType,
            pageNo, shopId),
        new RxSimpleObserver() {

          @Override protected void onSuccess(Object bean) {
            handleResult((String) bean);
          }

          @Override protected void onStart() {
            setProgressVisible(true);
          }

          @Override protected void onFinish() {
            setProgressVisible(false);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishRefreshLoadMore();
          }

          @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            showMsg(msg);
          }

          protected void handleResult(String bean) {
            super.onSuccess(bean);

            BaseResponseBean baseResponseBean = new Gson().fromJson(bean, BaseResponseBean.class);

            if (baseResponseBean.isResult()) {
              presenter.showSubtitle(baseResponseBean.getData().toString());
            } else {
              showMsg(baseResponseBean.getData().toString());
            }
          }
        });
  }

  @Override public void setRlContentVisible(int visibleOrGone) {
    binding.layoutContent.rlContent.setVisibility(visibleOrGone);
  }

  /**
   * Each set method installs its own adapter before filling it, so the list type set last is the
   * one on screen.
   */
  @Override public void setVacantList(List<VacantRoomBean> roomList) {
    binding.recyclerView.setAdapter(vacantAdapter);
    vacantAdapter.setList(roomList);
  }

  @Override public void setDecorateList(List<DecorateRoomBean> roomList) {
    binding.recyclerView.setAdapter(decorateAdapter);
    decorateAdapter.setRooms(roomList);
  }

  @Override public void setQualityList(List<QualityDetailBean> items) {
    binding.recyclerView.setAdapter(qualityAdapter);
    qualityAdapter.setItems(items);
  }

  /**
   * The extras are the task type, the quality bean's isScore value under "mIsScore" and the detail
   * bean; mQualityBean must not be null.
   */
  @Override
  public void toFollowPointDetailActivity(String mTaskType, QualityBean mQualityBean,
      QualityDetailBean mQualityDetailBean) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(QualityDetailActivity.this, FollowPointDetailActivity.class);
    intent.putExtra("mTaskType", mTaskType);
    intent.putExtra("mIsScore", mQualityBean.getIsScore());
    intent.putExtra("mQualityDetailBean", mQualityDetailBean);
    startActivity(intent);
  }

  /**
   * The three onItemClick overloads pass the clicked bean in its own argument slot with null in
   * the others, so the presenter can tell which list it came from.
   */
  @Override public void onItemClick(QualityDetailBean bean) {
    presenter.showDetail(bean, null, null);
  }

  @Override public void onItemClick(DecorateRoomBean bean) {
    presenter.showDetail(null, bean, null);
  }

  @Override public void onItemClick(VacantRoomBean.RoomsBean item) {
    presenter.showDetail(null, null, item);
  }

  /**
   * Returns true for every menu item; only the home arrow closes the screen.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return true;
  }

  /**
   * Only answers the scan started with request code 2; the "result" extra of an OK reply goes to
   * presenter.showTitle.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
      Bundle mBundle = data.getExtras();
      assert mBundle != null;
      String result = mBundle.getString("result");
      presenter.showTitle(result);
    }
  }
}
