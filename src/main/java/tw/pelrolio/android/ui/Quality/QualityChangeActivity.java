/*
 * Hands a quality task over to a new role and responsible person. onCreate builds a
 * ChangeTaskRolePresenter and gives it the launching intent; the presenter then calls back into
 * this activity for the toolbar, the listeners and the old role and user labels. Fetched roles go
 * to presenter.showRoles and fetched users to presenter.showUsers. Choices made in showRolesDialog
 * and showUserDialog come back via loadRoles and loadUsers. toChangeTaskRole sends the handover
 * and closes the screen a second after the server reports success. Each of the two text fields has
 * a clear button whose visibility follows that field's text.
 */
package tw.pelrolio.android.ui.Quality;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.binding.ActivityQualityChangeBinding;
import tw.pelrolio.android.bean.Quality.RoleBean;
import tw.pelrolio.android.bean.Visit.RegisterUserBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Quality.contract.TaskRoleChangeContract;
import tw.pelrolio.android.ui.Quality.presenter.ChangeTaskRolePresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.StringUtils;

public class QualityChangeActivity extends BaseActivity implements TaskRoleChangeContract.View2{
    /**
     * Assigned in onCreate before the presenter is created; the listeners and TextWatchers read
     * their views through it.
     */
    private ActivityQualityChangeBinding binding;
    /**
     * Receives every click and network result; the View2 methods below are its way back into the
     * screen.
     */
    private TaskRoleChangeContract.Presenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quality_change);
        presenter = new ChangeTaskRolePresenter(this);
        // Runs after binding exists, so any call the presenter makes into initActionBar,
        // initListener or the setters finds the views ready.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());

        binding.includeToolbar.tvTitle.setText("变更任务");
    }

    /**
     * 设置事件
     */
    @Override
    public void initListener() {
        //显示新的责任人选择
        binding.tvRoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handlers only forward to the presenter: tvRoles calls showLoading,
                // tvUser calls hideLoading, btnConfirm calls showEmpty, btnClearRoles calls
                // hideEmpty and btnClearUser calls finishView.
                presenter.showLoading();
            }
        });
        // 显示责任人的下拉选择
        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.hideLoading();
            }
        });
        //确认按钮
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showEmpty();
            }
        });
        //监听新责任人
        binding.tvRoles.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every change, including text set through setTvRolesText. The clear button
            // is therefore shown whenever tvRoles holds text and is GONE when StringUtils.isEmpty
            // reports it empty.
            @Override
            public void afterTextChanged(Editable s) {
                //新责任人 edittext
                binding.btnClearRoles.setVisibility(StringUtils.isEmpty(binding.tvRoles.getText().toString())?View.GONE:View.VISIBLE);//新责任edittext的清空数据按钮
            }
        });
        //监听 责任人 输入框 内容变化
        binding.tvUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same rule for tvUser and btnClearUser, so clearing or setting the user text also
            // toggles that button.
            @Override
            public void afterTextChanged(Editable s) {
                binding.btnClearUser.setVisibility(StringUtils.isEmpty(binding.tvUser.getText().toString())?View.GONE:View.VISIBLE);//责任人的清空数据
            }
        });
        //新责任人的清空数据
        binding.btnClearRoles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清空data
                presenter.hideEmpty();
            }
        });
        //责任人的清空数据
        binding.btnClearUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.finishView();
            }
        });
    }

    /**
     * 获取角色列表
     */
    @Override
    public void getNewDutyList() {
        // This request shows the BaseActivity progress indicator from onStart until onFinish.
        addRequest(InspectionPlanApi.getCommunityRoles(), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String returnJson) {
                // The envelope is parsed first, then data.toString() is parsed again as a RoleBean
                // list. When the flag is false, the data text is shown and the presenter is not
                // called.
                BaseResponseBean result = new Gson().fromJson(returnJson,new TypeToken<BaseResponseBean>() {}.getType());
                if (result.isResult()){
                    List<RoleBean> list = new Gson().fromJson(result.getData().toString(),new TypeToken<List<RoleBean>>(){}.getType());
                    presenter.showRoles(list);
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
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * 显示角色选择的列表
     * @param rolesBeenList
     * @param selectedRoles
     */
    @Override
    public void showRolesDialog(List<RoleBean> rolesBeenList, ArrayList<RoleBean> selectedRoles) {
        // Multi-select is on here, where QualityActivity has it off; the OnSelectListener
        // hands the returned list to presenter.loadRoles.
        SelectDialog.with(this)
                .setData(rolesBeenList)//数据源
                .setSelected(selectedRoles)//需要选择的条目
                .setShowField("RoleName")//依据
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<RoleBean>() {
                    @Override
                    public void onSelect(List<RoleBean> list) {
                        presenter.loadRoles(list);//处理选择的角色
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showUserDialog(List<RegisterUserBean> userBeanList, ArrayList<RegisterUserBean> selectedRegisterUser) {
        // The user counterpart of showRolesDialog: it is keyed on "UserName", also passes true,
        // and sends its results to presenter.loadUsers.
        SelectDialog.with(this)
                .setData(userBeanList)
                .setSelected(selectedRegisterUser)
                .setShowField("UserName")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<RegisterUserBean>() {
                    @Override
                    public void onSelect(List<RegisterUserBean> list) {
                        presenter.loadUsers(list);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void toChangeTaskRole(String taskId, String taskType, String newDutyId, String newDutyPerson) {
        // Sends the task id, task type, new role id and new person to handoverTask in that order;
        // the progress indicator stays visible for the whole request.
        addRequest(InspectionPlanApi.handoverTask(taskId, taskType, newDutyId, newDutyPerson), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String returnJson) {
                BaseResponseBean result = new Gson().fromJson(returnJson,new TypeToken<BaseResponseBean>(){}.getType());
                // The data text is shown whether the handover succeeded or not; when the flag is
                // false, the screen stays open.
                showMsg(result.getData().toString());
                //处理完成后退出
                if (result.isResult()){
                    // On success, exit runs 1000 ms later through postDelayed, so the message
                    // stays on screen for about a second before finish().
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
    public void setTvRolesText(String text) {
        binding.tvRoles.setText(text);
    }

    @Override
    public void setTvUserText(String text) {
        binding.tvUser.setText(text);
    }

    @Override
    public void getUserInfo(String roleCode) {
        // roleCode is sent with the request unchanged; the parsed RegisterUserBean list goes to
        // presenter.showUsers, and the progress indicator shows while it loads.
        addRequest(InspectionPlanApi.getCommunityUsersSimpleInfoWithRoles(roleCode), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            protected void handleResponse(String returnJson) {
                BaseResponseBean result = new Gson().fromJson(returnJson,new TypeToken<BaseResponseBean>(){}.getType());
                if (result.isResult()){
                    List<RegisterUserBean> list = new Gson().fromJson(result.getData().toString(), new TypeToken<List<RegisterUserBean>>(){}.getType());
                    presenter.showUsers(list);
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
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void exit() {
        // Does nothing but finish; the delayed success path of toChangeTaskRole calls it.
        finish();
    }

    @Override
    public void setOldDutyText(String text) {
        binding.tvOldDuty.setText(text);
    }

    @Override
    public void setOldLiableUserText(String text) {
        binding.tvOldLiableUser.setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item; only home (up) closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
