/*
 * Collects filter criteria for quality tasks and opens QualityListActivity with them. onCreate
 * binds the layout, creates a QualityFilterPresenter and passes it the launching intent. From then
 * on, clicks and radio choices go to the presenter, and the presenter drives the screen through
 * the View2 callbacks: labels, visibilities and selection lists. Users and roles are fetched
 * through InspectionPlanApi and handed to presenter.showUsers or showRoles. Choices made through
 * SelectDialog come back via loadUsers or loadRoles. The search button passes the task number and both
 * dates to the presenter, and toQualityListActivity packs the final values into an intent.
 */
package tw.pelrolio.android.ui.Quality;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.binding.ActivityQualityBinding;
import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.contract.QualityListContract;
import tw.pelrolio.android.ui.Quality.presenter.QualityFilterPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.view.DatePickDialogView;
import tw.pelrolio.android.view.MyRadioGroup;

public class QualityActivity extends BaseActivity implements QualityListContract.View2 {
    /**
     * Public string constant whose value equals the key toQualityListActivity uses for the task
     * type extra; nothing in this class reads it.
     */
    public static final String mTitle = "mTaskType";
    /**
     * Set in onCreate by setContentView; every callback below reads its views through it, so none
     * of them may run before onCreate has assigned it.
     */
    private ActivityQualityBinding binding;
    /**
     * Created in onCreate with this activity as its view; every listener and network callback
     * forwards to it.
     */
    private QualityListContract.Presenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quality);
        presenter = new QualityFilterPresenter(this);
        // Called last, after binding and presenter exist, so any view callback the presenter makes
        // while reading the intent (initActionBar, initListener or a setter) finds the views
        // ready.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The action bar's own title is blanked so that only the custom tvTitle inside the
        // included toolbar shows text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up indicator comes from BaseActivity's LayoutToDrawable; pressing it reaches
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText(title);
    }

    @Override
    public void initListener() {
        //显示责任人选择框
        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking tvUser calls presenter.showLoading and clicking tvRoles calls
                // presenter.hideLoading; what each does is decided in the presenter.
                presenter.showLoading();
            }
        });
        //显示处理人员
        binding.tvRoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.hideLoading();
            }
        });
        //起始时间
        binding.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvStartTime is passed as the target view with the pattern "yyyy-MM-dd "
                // (trailing space included); the search button later reads the date back from this
                // view's text without trimming.
                new DatePickDialogView(QualityActivity.this).dateTimePicKDialog(binding.tvStartTime, true, false, "yyyy-MM-dd ").show();
            }
        });
        // 时间选择
        binding.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker setup as the start time, with tvEndTime as the target view.
                new DatePickDialogView(QualityActivity.this).dateTimePicKDialog(binding.tvEndTime, true, false, "yyyy-MM-dd ").show();
            }
        });
        // GroupRadioView选择的监听
        binding.rgType1.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                //根据ID获取RadioButton的实例
                RadioButton rb = (RadioButton) findViewById(checkedId);
                // The checked id is looked up in the whole activity layout, and the presenter
                // receives the button's label text, not its id.
                presenter.showText(rb.getText().toString());
            }
        });
        // GroupRadioView选择的监听
        binding.rgType2.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                //根据ID获取RadioButton的实例
                RadioButton rb = (RadioButton) findViewById(checkedId);
                // Same lookup as rgType1, but the label goes to presenter.showSelectedText instead
                // of showText.
                presenter.showSelectedText(rb.getText().toString());
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments go in the order task number, start, end. They are passed exactly
                // as typed or picked, with no trimming or validation here.
                presenter.showThreeFields(binding.etTaskNo.getText().toString(),binding.tvStartTime.getText().toString(),binding.tvEndTime.getText().toString());
            }
        });
    }

    /**
     * 设置显示内容
     * @param text
     */
    @Override
    public void setTvStartTimeText(String text) {
        binding.tvStartTime.setText(text);
    }

    /**
     * 设置显示框内容
     * @param text
     */
    @Override
    public void setTvEndTimeText(String text) {
        binding.tvEndTime.setText(text);
    }

    /**
     * 获取列表所需员工信息
     */
    @Override
    public void getUserInfo() {
        // Registered through BaseActivity's addRequest. onStart and onFinish are left empty, so no
        // progress indicator appears while users load.
        addRequest(InspectionPlanApi.getCommunityUsersSimpleInfo(), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String returnJson) {
                // The reply is parsed twice: first into the BaseResponseBean envelope, then
                // data.toString() is parsed again as a JSON list of RegisterUserBean.
                BaseResponseBean result = new Gson().fromJson(returnJson, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (result.isResult()) {
                    List<RegisterUserBean> list = new Gson().fromJson(result.getData().toString(), new TypeToken<List<RegisterUserBean>>() {
                    }.getType());
                    presenter.showUsers(list);
                } else {
                    // When the result flag is false, the text of the data field is shown as the
                    // message and the presenter is not called.
                    showMsg(result.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // Failures reported by RxSimpleObserver only show its msg; the presenter is not
                // told about them.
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

    @Override
    public void getCommunityRoles() {
        // Same two-step parse as getUserInfo, but into a RoleBean list that goes to
        // presenter.showRoles.
        addRequest(InspectionPlanApi.getCommunityRoles(),new RxSimpleObserver(){

            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String returnJson) {
                BaseResponseBean result = new Gson().fromJson(returnJson, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (result.isResult()) {
                    List<RoleBean> list = new Gson().fromJson(result.getData().toString(), new TypeToken<List<RoleBean>>() {
                    }.getType());
                    presenter.showRoles(list);
                } else {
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
     * 显示员工列表
     * @param userList
     * @param selectedList
     */
    @Override
    public void showUserDialog(List<RegisterUserBean> userList, ArrayList<RegisterUserBean> selectedList) {
        // The SelectDialog chain receives the full list, the current selection, the field name
        // "UserName" and single choice. The OnSelectListener passes whatever list it is given to
        // presenter.loadUsers.
        SelectDialog.with(this)
                .setData(userList)
                .setSelected(selectedList)
                .setShowField("UserName")
                .setMultiSelect(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<RegisterUserBean>() {
                    @Override
                    public void onSelect(List<RegisterUserBean> list) {
                        presenter.loadUsers(list);
                    }
                })
                .build()
                .show();
    }

    /**
     * 显示角色列表
     * @param rolesBeanList
     * @param selectedRoles
     */
    @Override
    public void showRolesDialog(List<RoleBean> rolesBeanList, ArrayList<RoleBean> selectedRoles) {
        // Same chain as showUserDialog, but keyed on "RoleName", with results going to
        // presenter.loadRoles.
        SelectDialog.with(this)
                .setData(rolesBeanList)
                .setSelected(selectedRoles)
                .setShowField("RoleName")
                .setMultiSelect(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<RoleBean>() {
                    @Override
                    public void onSelect(List<RoleBean> list) {
                        presenter.loadRoles(list);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvUserText(String text) {
        binding.tvUser.setText(text);
    }

    @Override
    public void setTvRolesText(String text) {
        binding.tvRoles.setText(text);
    }

    @Override
    public void toQualityListActivity(final String title,
                                      final String taskType,
                                      final String taskState,
                                      final String taskNo,
                                      final String userCode,
                                      final String roleCode,
                                      final String mStartDate,
                                      final String endTime) {
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_SINGLE_TOP, if a QualityListActivity is already on top of the task,
        // Android delivers this intent to its onNewIntent instead of creating a second instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this,QualityListActivity.class);
        // These extra keys must match the ones QualityListActivity reads; the task-number key is
        // "mTaskNO", with an upper-case NO.
        intent.putExtra("mTitle",title);
        intent.putExtra("mTaskType",taskType);//任务类型
        intent.putExtra("mTaskState",taskState);//任务状态
        intent.putExtra("mTaskNO",taskNo);//任务编号
        intent.putExtra("mUserCode",userCode);
        intent.putExtra("mRoleCode",roleCode);//角色
        intent.putExtra("startTime",mStartDate);//开始时间
        intent.putExtra("endTime",endTime);//结束时间
        startActivity(intent);
    }

    @Override
    public void setType1Text(String text) {
        binding.tvType1.setText(text);
    }

    @Override
    public void setType2Text(String text) {
        binding.tvType2.setText(text);
    }

    @Override
    public void setLlType2Visible(int visibility) {
        binding.llType2.setVisibility(visibility);
    }

    @Override
    public void setType3Text(String text) {
        binding.tvType3.setText(text);
    }

    @Override
    public void setType3Visible(int visibility) {
        binding.tvType3.setVisibility(visibility);
    }

    @Override
    public void setType4Visible(int visibility) {
        binding.tvType4.setVisibility(visibility);
    }

    @Override
    public void setLLTypeVisible(int visibility) {
        // llType and llTypeExtra always receive the same visibility value.
        binding.llType.setVisibility(visibility);
        binding.llTypeExtra.setVisibility(visibility);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so all menu events are consumed here; only the home (up)
        // item finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
