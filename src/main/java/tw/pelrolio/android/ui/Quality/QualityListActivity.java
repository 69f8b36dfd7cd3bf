/*
 * Lists inspection tasks of three kinds (quality tasks, equipment tasks and supervision tasks) in
 * one RecyclerView. QualityListPresenter reads the launch intent and drives the screen through
 * QualitySuperviseContract.View2. Each of the three fetch methods sends a paged request with the
 * same filters: task number, type, user, role, time range and state. Each one then parses the
 * reply in two steps and hands a typed list to the presenter, which passes it back through a set
 * or add method. Item clicks go to the presenter, which answers with the navigation or urge
 * methods here, and every onResume calls presenter.showEmpty.
 */
package tw.pelrolio.android.ui.Quality;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.list.QualityDeviceAdapter;
import tw.pelrolio.android.adapter.list.QualityListAdapter;
import tw.pelrolio.android.adapter.list.SuperviseAdapter;
import tw.pelrolio.android.binding.QualityListBinding;
import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.SuperviseBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.contract.QualitySuperviseContract;
import tw.pelrolio.android.ui.Quality.presenter.QualityListPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * des:工程质量
 */
public class QualityListActivity extends BaseActivity
    implements QualityDeviceAdapter.QualityDeviceListener, QualityListAdapter.QualityItemListener,
    SuperviseAdapter.SuperviseItemListener, QualitySuperviseContract.View2 {
  /**
   * Intent extra keys for this screen; they match the filter parameters of the three fetch
   * methods.
   */
  public static final String mTitle = "mTitle";
  public static final String mTaskType = "mTaskType";
  public static final String mTaskNO = "mTaskNO";
  public static final String mUserCode = "mUserCode";
  public static final String mRoleCode = "mRoleCode";
  public static final String startTime = "startTime";
  public static final String endTime = "endTime";
  public static final String mTaskState = "mTaskState";

  private QualityListBinding binding;
  private QualitySuperviseContract.Presenter presenter;

  private QualityListAdapter qualityAdapter;
  private QualityDeviceAdapter deviceAdapter;
  private SuperviseAdapter superviseAdapter;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initStatusBar(true);//初始化状态栏
    binding = DataBindingUtil.setContentView(this, R.layout.activity_quality_list);
    presenter = new QualityListPresenter(this);
    presenter.handleIntent(getIntent());
  }

  /**
   * The toolbar's own title is cleared, so only tvTitle shows the text passed in.
   */
  @Override public void initActionBar(String mTitle) {
    setSupportActionBar(binding.layoutToolbar.toolbar);
    getSupportActionBar().setTitle("");
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
    binding.layoutToolbar.tvTitle.setText(mTitle);
  }

  /**
   * All three adapters are built up front and share one linear layout; the task type is given to
   * the quality and device adapters, and the set methods later decide which adapter is shown.
   */
  @Override public void initRecycleView(String mTaskType, boolean isEquipment) {
    qualityAdapter = new QualityListAdapter(this, this);
    qualityAdapter.setTaskType(mTaskType);

    deviceAdapter = new QualityDeviceAdapter(this, this);
    deviceAdapter.setDeviceKey(mTaskType);

    superviseAdapter = new SuperviseAdapter(this, this);

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setHasFixedSize(true);
  }

  /**
   * Load more is enabled here; a pull calls presenter.showLoading and a load-more calls
   * presenter.hideLoading, and each fetch's onFinish ends both indicators.
   */
  @Override public void initFresh() {
    binding.refreshLayout.setSunStyle(true);
    binding.refreshLayout.setLoadMore(true);
    binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
      @Override public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
        presenter.showLoading();
      }

      @Override public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
        super.onRefreshLoadMore(materialRefreshLayout);
        presenter.hideLoading();
      }
    });
  }

  /**
   * The API takes the task number before the task type, the reverse of this method's parameter
   * order. The reply is read twice: first as a BaseResponseBean, then its data's toString is
   * parsed as a JSON array of DeviceBean. When isResult is false, that same data text is shown as
   * a message instead.
   */
  @Override
  public void getEquipmentList(String mTaskType, String mTaskNO, String mUserCode,
      String mRoleCode, String startTime, String endTime, String mTaskState, int pageNum,
      int pagesize) {
    addRequest(
        InspectionPlanApi.getEquipmentList(mTaskNO, mTaskType, mUserCode, mRoleCode, startTime,
            endTime, mTaskState, pageNum, pagesize), new RxSimpleObserver() {
          @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            showMsg(msg);
          }

          @Override protected void onSuccess(Object baseData) {
            handleResult((String) baseData);
          }

          @Override protected void onFinish() {
            setProgressVisible(false);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishRefreshLoadMore();
          }

          @Override protected void onStart() {
            setProgressVisible(true);
          }

          protected void handleResult(String baseData) {

            BaseResponseBean data =
                new Gson().fromJson(baseData, new TypeToken<BaseResponseBean>() {
                }.getType());

            if (data.isResult()) {
              List<DeviceBean> list = new Gson().fromJson(data.getData().toString(),
                  new TypeToken<List<DeviceBean>>() {
                  }.getType());
              presenter.showDevices(list);
            } else {
              showMsg(data.getData().toString());
            }
          }
        });
  }

  /**
   * Same flow as getEquipmentList, but the data array is parsed into QualityBean items for
   * presenter.showQualities.
   */
  @Override
  public void getQualityList(String mTaskType, String mTaskNO, String mUserCode,
      String mRoleCode, String startTime, String endTime, String mTaskState, int pageNum,
      int pagesize) {
    addRequest(
        InspectionPlanApi.getQualityList(mTaskNO, mTaskType, mUserCode, mRoleCode, startTime,
            endTime, mTaskState, pageNum, pagesize), new RxSimpleObserver() {
          @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
            showMsg(msg);
          }

          @Override protected void onSuccess(Object baseData) {
            handleResult((String) baseData);
          }

          @Override protected void onFinish() {
            setProgressVisible(false);
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishRefreshLoadMore();
          }

          @Override protected void onStart() {
            setProgressVisible(true);
          }

          protected void handleResult(String baseData) {

            BaseResponseBean data =
                new Gson().fromJson(baseData, new TypeToken<BaseResponseBean>() {
                }.getType());

            if (data.isResult()) {
              List<QualityBean> list = new Gson().fromJson(data.getData().toString(),
                  new TypeToken<List<QualityBean>>() {
                  }.getType());
              presenter.showQualities(list);
            } else {
              showMsg(data.getData().toString());
            }
          }
        });
  }

  /**
   * Same flow again, with SuperviseBean items passed to presenter.showSupervises.
   */
  @Override
  public void getSuperviseList(String mTaskType, String mTaskNO, String mUserCode,
      String mRoleCode, String startTime, String endTime, String mTaskState, int pageNum,
      int pagesize) {
    addRequest(InspectionPlanApi.getSuperviseList(mTaskNO, mTaskType, mUserCode, mRoleCode,
        startTime, endTime, mTaskState, pageNum, pagesize), new RxSimpleObserver() {
      @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
        showMsg(msg);
      }

      @Override protected void onSuccess(Object baseData) {
        handleResult((String) baseData);
      }

      @Override protected void onFinish() {
        setProgressVisible(false);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishRefreshLoadMore();
      }

      @Override protected void onStart() {
        setProgressVisible(true);
      }

      protected void handleResult(String baseData) {

        BaseResponseBean data =
            new Gson().fromJson(baseData, new TypeToken<BaseResponseBean>() {
            }.getType());

        if (data.isResult()) {
          List<SuperviseBean> list = new Gson().fromJson(data.getData().toString(),
              new TypeToken<List<SuperviseBean>>() {
              }.getType());
          presenter.showSupervises(list);
        } else {
          showMsg(data.getData().toString());
        }
      }
    });
  }

  @Override public void setRlContentVisible(int visibleOrGone) {
    binding.layoutContent.rlContent.setVisibility(visibleOrGone);
  }

  /**
   * set methods install their adapter and replace its rows, which starts a fresh first page.
   */
  @Override public void setList(List<QualityBean> list) {
    binding.recyclerView.setAdapter(qualityAdapter);
    qualityAdapter.setList(list);
  }

  /**
   * add methods only append to the adapter and do not install it, so the rows show only if the
   * matching set method ran earlier.
   */
  @Override public void addList(List<QualityBean> list) {
    qualityAdapter.addList(list);
  }

  /**
   * Device rows use deviceAdapter, so any later set call for another kind replaces them on screen.
   */
  @Override public void setDeviceList(List<DeviceBean> list) {
    binding.recyclerView.setAdapter(deviceAdapter);
    deviceAdapter.setDevices(list);
  }

  @Override public void addDeviceList(List<DeviceBean> list) {
    deviceAdapter.addDevices(list);
  }

  /**
   * Supervision rows use superviseAdapter in the same way.
   */
  @Override public void setSuperviseList(List<SuperviseBean> list) {
    binding.recyclerView.setAdapter(superviseAdapter);
    superviseAdapter.setList(list);
  }

  @Override public void addSuperviseList(List<SuperviseBean> list) {
    superviseAdapter.addList(list);
  }

  /**
   * Opens QualityCloseActivity with the task type and the chosen QualityBean under the plain keys
   * "mTaskType" and "mQualityBean".
   */
  @Override public void toQualityCloseActivity(QualityBean item, String mTaskType) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(QualityListActivity.this, QualityCloseActivity.class);
    intent.putExtra("mTaskType", mTaskType);
    intent.putExtra("mQualityBean", item);
    startActivity(intent);
  }

  /**
   * Same extras as toQualityCloseActivity, but for QualityChangeActivity.
   */
  @Override public void toQualityChangeActivity(QualityBean item, String mTaskType) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(QualityListActivity.this, QualityChangeActivity.class);
    intent.putExtra("mTaskType", mTaskType);
    intent.putExtra("mQualityBean", item);
    startActivity(intent);
  }

  /**
   * Sends an urge for an equipment task. The reply's data text is shown as a message whether
   * isResult is true or false. Only the progress view is toggled, because no refresh is running
   * for this call.
   */
  @Override public void getEqUrgeTask(String mTaskId, String mTaskType) {
    addRequest(InspectionPlanApi.getEqUrgeTask(mTaskId, mTaskType), new RxSimpleObserver() {

      @Override protected void onSuccess(Object bean) {
        handleResult((String) bean);
      }

      @Override protected void onStart() {
        setProgressVisible(true);
      }

      @Override protected void onFinish() {
        setProgressVisible(false);
      }

      @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
        showMsg(msg);
      }

      protected void handleResult(String bean) {
        BaseResponseBean baseResponseBean =
            new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
            }.getType());
        showMsg(baseResponseBean.getData().toString());
      }
    });
  }

  /**
   * Same as getEqUrgeTask, but for the non-equipment urge endpoint.
   */
  @Override public void getUrgeTask(String mTaskId, String mTaskType) {
    addRequest(InspectionPlanApi.getUrgeTask(mTaskId, mTaskType), new RxSimpleObserver() {

      @Override protected void onSuccess(Object bean) {
        handleResult((String) bean);
      }

      @Override protected void onStart() {
        setProgressVisible(true);
      }

      @Override protected void onFinish() {
        setProgressVisible(false);
      }

      @Override protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
        showMsg(msg);
      }

      protected void handleResult(String bean) {
        BaseResponseBean baseResponseBean =
            new Gson().fromJson(bean, new TypeToken<BaseResponseBean>() {
            }.getType());
        showMsg(baseResponseBean.getData().toString());
      }
    });
  }

  /**
   * The urge button on a quality row sends the row's task id to presenter.showText.
   */
  @Override public void pressClick(QualityBean item) {
    presenter.showText(item.getTaskId());
  }

  /**
   * Close goes to presenter.showQuality, which may answer with toQualityCloseActivity.
   */
  @Override public void closeClick(QualityBean item) {
    presenter.showQuality(item);
  }

  /**
   * Change goes to presenter.showQualityDetail.
   */
  @Override public void changeClick(QualityBean item) {
    presenter.showQualityDetail(item);
  }

  /**
   * Uses QualityDetailActivity's own key constants, so the extras are set under the names that
   * screen declares.
   */
  @Override public void onQualityDetail(String mTaskType, QualityBean item) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(QualityListActivity.this, QualityDetailActivity.class);
    intent.putExtra(QualityDetailActivity.mTaskType, mTaskType);
    intent.putExtra(QualityDetailActivity.mQualityBean, item);
    startActivity(intent);
  }

  /**
   * Device rows urge through the same presenter.showText path as quality rows.
   */
  @Override public void pressClick(DeviceBean item) {
    presenter.showText(item.getTaskId());
  }

  /**
   * Opens EquipmentDetailActivity with the task type and the chosen DeviceBean under
   * "mDeviceBean".
   */
  @Override public void onItemDeviceClick(String mTaskType, DeviceBean item) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.setClass(QualityListActivity.this, EquipmentDetailActivity.class);
    intent.putExtra("mTaskType", mTaskType);
    intent.putExtra("mDeviceBean", item);
    startActivity(intent);
  }

  @Override public void pressClick(SuperviseBean item) {

  }

  /**
   * Runs on first show and again whenever the user returns from a detail, close or change screen,
   * so the presenter gets a chance to reload.
   */
  @Override protected void onResume() {
    super.onResume();
    presenter.showEmpty();
  }

  /**
   * Returns true for every menu item; only the home arrow finishes the activity.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return true;
  }
}
