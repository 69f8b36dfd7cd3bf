/*
 * Closes a quality task with a chosen reason and a note. onCreate creates a QualityClosePresenter
 * and passes it the launching intent; the setters for plan name, plan number, user and reason let
 * the presenter fill the screen. Tapping tvReason or btnFinish forwards to the presenter.
 * getCloseReason loads the reason options into presenter.showReasons, and the chosen reason
 * returns through loadReasons. getCloseTask posts the close request and finishes the screen a
 * second after the server reports success.
 */
package tw.pelrolio.android.ui.Quality;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.binding.ActivityQualityCloseBinding;
import tw.pelrolio.android.bean.Quality.QualityReasonBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.contract.TaskCloseContract;
import tw.pelrolio.android.ui.Quality.presenter.QualityClosePresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class QualityCloseActivity extends BaseActivity implements TaskCloseContract.View2 {
    /**
     * Public string constants; nothing in this class reads them.
     */
    public static final String mQualityBean = "mQualityBean";
    public static final String mTaskType = "mTaskType";

    private ActivityQualityCloseBinding binding;
    private TaskCloseContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quality_close);
        presenter = new QualityClosePresenter(this);
        // Called once binding and presenter are assigned, so any view callbacks made while the
        // intent is handled find the views ready.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("关闭任务");
    }

    @Override
    public void initListener() {
        //关闭原因选择
        binding.tvReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping tvReason only calls presenter.showLoading; what follows is decided in
                // the presenter.
                presenter.showLoading();
            }
        });
        //完成按钮
        binding.btnFinish.setOnClickListener(new View.OnClickListener() {
            // The note is trimmed before it reaches presenter.showText, so leading and trailing
            // spaces never go further.
            @Override
            public void onClick(View v) {
                //完成按钮
                presenter.showText(binding.etNote.getText().toString().trim());
            }
        });

    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void setTvPlanNameText(String text) {
        binding.tvPlanName.setText(text);
    }

    @Override
    public void setTvPlanNumText(String text) {
        binding.tvPlanNum.setText(text);
    }

    @Override
    public void setTvUsernameText(String text) {
        binding.tvUsername.setText(text);
    }

    /**
     * 获取关闭原因
     */
    @Override
    public void getCloseReason() {
        // onStart and onFinish are empty here, so unlike getCloseTask no progress indicator shows
        // while the reasons load.
        addRequest(InspectionPlanApi.getCloseReason(), new RxSimpleObserver() {

            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String returnJson) {
                // Envelope first, then data.toString() is parsed again as a QualityReasonBean
                // list; a false flag shows the data text instead.
                BaseResponseBean result = new Gson().fromJson(returnJson,new TypeToken<BaseResponseBean>(){}.getType());
                if (result.isResult()){
                    List<QualityReasonBean> list = new Gson().fromJson(result.getData().toString(), new TypeToken<List<QualityReasonBean>>(){}.getType());
                        presenter.showReasons(list);
                }else{
                    showMsg(result.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * 选择关闭理由
     * @param reasonAll
     * @param selectedReasonBean
     */
    @Override
    public void showReasonDialog(List<QualityReasonBean> reasonAll, ArrayList<QualityReasonBean> selectedReasonBean) {
        // The chain is keyed on "TypeName" with single choice; the OnSelectListener returns the
        // chosen list to presenter.loadReasons.
        SelectDialog.with(this)
                .setData(reasonAll)
                .setSelected(selectedReasonBean)
                .setShowField("TypeName")
                .setMultiSelect(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<QualityReasonBean>() {
                    @Override
                    public void onSelect(List<QualityReasonBean> list) {
                        presenter.loadReasons(list);
                    }
                })
                .build()
                .show();
    }

    /**
     * 显示选中的东西
     * @param text
     */
    @Override
    public void setTvReasonText(String text) {
        binding.tvReason.setText(text);
    }

    @Override
    public void getCloseTask(String id, String code, String noteText, String reasonCode) {
        // id, code, note text and reason code go to closeTask in that order; progress shows until
        // the request finishes.
        addRequest(InspectionPlanApi.closeTask(id, code, noteText, reasonCode), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String returnJson) {
                BaseResponseBean result = new Gson().fromJson(returnJson,new TypeToken<BaseResponseBean>() {}.getType());
                // The server's data text is shown on success and on failure alike; only a true
                // flag schedules exit, 1000 ms later.
                showMsg(result.getData().toString());
                if (result.isResult()){
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu event is consumed; only home (up) finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
