/*
 * Shows the detail of one inspection or maintenance record for a space, with task fields at the
 * top and a list of record lines below. The activity implements the SpaceSearchContract view that
 * the presenter receives together with the launch intent. initActionBar picks the inspection or
 * maintenance wording, and getSpaceRecordDetail fetches the record. The parsed bean is handed to
 * presenter.showDetail, and setDetailData fills the views from such a bean.
 */
package tw.pelrolio.android.ui.SpaceSearch;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.SpaceSearch.SpaceRecordLineAdapter;
import tw.pelrolio.android.binding.ActivitySpaceRecordDetailBinding;
import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordDetailBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceSearchContract;
import tw.pelrolio.android.ui.SpaceSearch.presenter.SpaceSearchPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.StringUtils;

public class SpaceRecordDetailActivity extends BaseActivity implements SpaceSearchContract.View2 {
    private SpaceSearchContract.Presenter presenter;
    private ActivitySpaceRecordDetailBinding binding;
    /**
     * These are intent extra keys; the inspection-flag key has the same text that
     * SpaceDetailActivity puts into its fragment bundle.
     */
    public static final String mIsXunJian = "mIsXunJian";
    public static final String mTaskId = "mTaskId";
    public static final String mSpaceId = "mSpaceId";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_space_record_detail);
        presenter = new SpaceSearchPresenter(this);
        presenter.initFromIntent(getIntent());
    }

    @Override
    public void initActionBar(boolean isXunJian) {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // true gives the inspection title and field label, and false gives the maintenance ones.
        binding.layoutToolbar.tvTitle.setText(isXunJian ? "巡检详情" : "维保详情");
        binding.tvFireControlLabel.setText(isXunJian?"是否消防巡检:":"是否消防维保:");
    }

    private SpaceRecordLineAdapter lineAdapter;

    @Override
    public void initListener() {
        // The line adapter is created here, so setDetailData relies on initListener having run
        // first.
        lineAdapter = new SpaceRecordLineAdapter(this);
        binding.rvLines.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling makes the list pass scroll gestures to the enclosing
        // scrolling layout instead of scrolling by itself.
        binding.rvLines.setNestedScrollingEnabled(false);
        binding.rvLines.setHasFixedSize(true);
        binding.rvLines.setAdapter(lineAdapter);
    }

    @Override
    public void getSpaceRecordDetail(String spaceid, String taskid) {
        // The API call takes the task id first and the space id second, the reverse of this
        // method's parameter order.
        addRequest(InspectionPlanApi.getSpaceInspectionDetail(taskid, spaceid), new
                RxSimpleObserver() {
                    @Override
                    protected void onSuccess(Object o) {
                        // The response arrives as raw JSON text, so it is cast to String before
                        // parsing.
                        parseDetailResponse((String) o);
                    }

                    protected void parseDetailResponse(String response) {
                        // The base observer's onSuccess still receives the raw text before it is
                        // parsed here.
                        super.onSuccess(response);
                        // Parsing runs in two passes. The first reads the common envelope, whose
                        // result flag says whether the call succeeded. The second takes the string
                        // form of the envelope's data field and parses it again as the detail
                        // bean.
                        BaseResponseBean bean = new Gson().fromJson(response, BaseResponseBean.class);
                        if (bean.isResult()) {
                            SpaceRecordDetailBean data = new Gson().fromJson(bean.getData().toString(), new TypeToken<SpaceRecordDetailBean>() {
                            }.getType());
                            presenter.showDetail(data);
                        } else {
                            // When the result is false, the data field carries the message text
                            // that is shown to the user.
                            showMsg(bean.getData().toString());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean netWorkError, String
                            msg) {
                        // Any failure, network-related or not, shows the message that the observer
                        // supplies.
                        showMsg(msg);
                    }

                    @Override
                    protected void onStart() {
                        // The progress indicator is shown when the request starts and hidden in
                        // onFinish.
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });

    }

    @Override
    public void setDetailData(SpaceRecordDetailBean bean) {
        // Each task field falls back to an empty string when StringUtils.isEmpty reports it empty,
        // which leaves that view blank.
        binding.tvTaskNo.setText(StringUtils.isEmpty(bean.getTaskInfo().getTaskNO()) ? "" : bean.getTaskInfo()
                .getTaskNO());
        binding.tvPlanName.setText(StringUtils.isEmpty(bean.getTaskInfo().getPlanName()) ? "" : bean
                .getTaskInfo().getPlanName());
        binding.tvBeginTime.setText(StringUtils.isEmpty(bean.getTaskInfo().getExecuteBeginTime()) ? "" : bean
                .getTaskInfo().getExecuteBeginTime());
        binding.tvEndTime.setText(StringUtils.isEmpty(bean.getTaskInfo().getExecuteEndTime()) ? "" : bean
                .getTaskInfo().getExecuteEndTime());
        binding.tvTaskUserName.setText(StringUtils.isEmpty(bean.getTaskInfo().getTaskUserName()) ? "" : bean
                .getTaskInfo().getTaskUserName());
        // A value of 0 shows 否 (no); any other value, for example 1, shows 是 (yes).
        binding.tvIsFireControl.setText(bean.getTaskInfo().getIsFireControl() == 0 ? "否" : "是");
        // An empty line list leaves the adapter untouched, so lines from an earlier load would
        // stay on screen.
        if (!StringUtils.isEmpty(bean.getLines())) {
            lineAdapter.setList(bean.getLines());
        }

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }
}
