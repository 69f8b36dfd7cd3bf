/*
 * Runs one request screen for a reported incident: a delay request, an assist request or a
 * fee-waiver request, chosen by a title passed in the launching Intent. onCreate builds an
 * ApplyPresenter and hands it the Intent. The presenter then calls back here to set up the
 * toolbar, listeners, labels and visible sections. User actions go to the presenter, which
 * validates them and calls one of the request methods here. Each request goes through addRequest,
 * toggles the progress indicator and closes the screen one second after a successful result.
 */
package tw.pelrolio.android.ui.apply;

import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uestcit.baseview.dialog.SelectDialog;

import java.lang.reflect.Type;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.binding.ApplyBinding;
import tw.pelrolio.android.binding.NumberDialogBinding;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.apply.contract.ApplyContract;
import tw.pelrolio.android.ui.apply.presenter.ApplyPresenter;
import tw.pelrolio.android.view.DatePickDialogView;

/**
 * Implements View2 and holds no request logic of its own; every decision is delegated to the
 * presenter created in onCreate.
 */
public class ApplyActivity extends BaseActivity implements ApplyContract.View2 {

    /**
     * Intent extra keys. The presenter reads "mTitle" and "ReportDealDetailBean" as literals, so
     * these values must stay equal to them.
     */
    public static final String ReportDealDetailBean = "ReportDealDetailBean";
    public static final String Title = "mTitle";
    public static final String IncidentId = "mIncidentId";

    private ApplyBinding binding;
    private ApplyContract.Presenter presenter;
    /**
     * True while a change to tvDeferTime should be passed to the presenter. It is set true only
     * when the user opens the date picker, and set false whenever the presenter writes the field.
     * This keeps text the presenter computed from being fed back into setDeferTime and recomputed
     * in a loop.
     */
    private boolean watchDeferTime = true;//防止进入死循环

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化状态栏
        initStatusBar(true);
        // The binding must exist before the presenter is initialised, because init calls back into
        // initActionBar and initListener, which both use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_apply);
        presenter = new ApplyPresenter(this);
        // init either configures the screen, or shows an error and exits after one second when the
        // title, the detail or the current user is missing.
        presenter.init(getIntent());
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The title is shown in the custom tvTitle view, so the toolbar's built-in title is
        // blanked and the up arrow is replaced with the drawable from LayoutToDrawable.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText(title);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void initListener() {
        //延期时数
        binding.edDeferHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the hour field goes to the presenter, which opens the number dialog.
                // The hours entered there are then turned into a defer time.
                presenter.selectDeferHour();
            }
        });

        //延期时间
        binding.tvDeferTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Re-enables the watcher so that the date the user picks reaches the presenter.
                watchDeferTime = true;
                DatePickDialogView dialog = new DatePickDialogView(ApplyActivity.this);
                // The picker writes the chosen date-time into tvDeferTime as yyyy-MM-dd HH:mm:ss,
                // which is the pattern setDeferTime parses.
                dialog.dateTimePicKDialog(binding.tvDeferTime, true, true, "yyyy-MM-dd HH:mm:ss").show();
            }
        });

        binding.tvDeferTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only times the user picks are converted to hours. Times written by
                // setTvDeferTimeText arrive with the flag off and are ignored.
                if (watchDeferTime) {
                    presenter.setDeferTime(binding.tvDeferTime.getText().toString());
                }
            }
        });

        //默认处理人
        binding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter asks getDispatchUser for users of the incident's category, and the
                // loaded list comes back through setDealUserList for multi-selection.
                presenter.selectDealUser();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            // All four fields are trimmed and sent on every click. The presenter decides from the
            // title which fields are required and which request to send.
            @Override
            public void onClick(View v) {
                //判断提交的哪一项
                presenter.submit(binding.edContent.getText().toString().trim(),
                        binding.edDeferHour.getText().toString().trim(),
                        binding.tvDeferTime.getText().toString().trim(),
                        binding.edHelpSum.getText().toString().trim());
            }
        });
    }

    @Override
    public void setTvTitleText(String str) {
        binding.tvTitle.setText(str);
    }


    @Override
    public void getDelayApply(String IncidentId, String DelayCount, String DelayReserveDate, String DelayReason) {
        // addRequest runs the call with this observer: onStart shows the progress indicator,
        // onFinish hides it, and onSuccess receives the response body as a String.
        addRequest(ReportApi.delayApply(IncidentId, DelayCount, DelayReserveDate, DelayReason), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object obj) {
                String msg = (String) obj;
                handleResult(msg);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            // Parses the body as a BaseResponseBean and always shows its data as a message. Only
            // when result is true does it finish the activity, after 1000 ms, so the message is
            // visible first.
            protected void handleResult(String msg) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponseBean>() {
                }.getType();
                BaseResponseBean deferBean = gson.fromJson(msg, type);
                showMsg(deferBean.getData().toString());
                if (deferBean.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setEdDeferHourText(String str) {
        binding.edDeferHour.setText(str);
    }

    @Override
    public void setTvDeferTimeText(String str) {
        // Clearing the flag before setText stops afterTextChanged from sending this
        // presenter-computed value back to setDeferTime. That includes the empty string used to
        // reset an invalid time.
        watchDeferTime = false;
        binding.tvDeferTime.setText(str);
    }

    @Override
    public void setTvContentText(String str) {
        binding.tvContent.setText(str);
    }

    @Override
    public void setEdContentHint(String str) {
        binding.edContent.setHint(str);
    }

    @Override
    public void setLlDeferHourVisible(int visibility) {
        binding.llDeferHour.setVisibility(visibility);
    }

    @Override
    public void setLlDeferTimeVisible(int visibility) {
        binding.llDeferTime.setVisibility(visibility);
    }

    @Override
    public void setLlHelpSumVisible(int visibility) {
        // The helper-count and helper-user sections are shown or hidden together, because only the
        // assist request uses them.
        binding.llHelpSum.setVisibility(visibility);
        binding.llHelpUser.setVisibility(visibility);
    }

    @Override
    public void getAssistApply(String IncidentId, String HelpReason, String HelpCount, String DispatchUser) {
        // Same request flow as getDelayApply. DispatchUser carries the comma-separated codes of
        // the selected users, or an empty string when none were chosen.
        addRequest(ReportApi.assistApply(IncidentId, HelpReason, HelpCount, DispatchUser), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object obj) {
                String msg = (String) obj;
                handleResult(msg);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            protected void handleResult(String msg) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponseBean>() {
                }.getType();
                BaseResponseBean deferBean = gson.fromJson(msg, type);
                showMsg(deferBean.getData().toString());
                if (deferBean.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getIncidentFees(String commId, String incidentId, String feeReason) {
        // Same flow again, except that Gson is given BaseResponseBean.class directly rather than a
        // TypeToken; for this non-generic type both give the same result.
        addRequest(ReportApi.incidentFees(commId, incidentId, feeReason), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object obj) {
                String msg = (String) obj;
                handleResult(msg);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            protected void handleResult(String msg) {
                Gson gson = new Gson();
                BaseResponseBean deferBean = gson.fromJson(msg, BaseResponseBean.class);
                showMsg(deferBean.getData().toString());
                if (deferBean.isResult()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exit();
                        }
                    }, 1000);
                }
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated without a parent, since the AlertDialog supplies the container through setView.
        NumberDialogBinding numberBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_number, null, false);
        builder.setView(numberBinding.getRoot());
        final AlertDialog dialog = builder.create();
        numberBinding.tvTitle.setText("请输入延期时数（小时）");
        numberBinding.edNumber.setHint("");
        numberBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        numberBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed number goes to setDeferHour. That method rejects an empty value with
                // a message, and otherwise fills both the hour field and the time field. The
                // dialog closes in either case.
                presenter.setDeferHour(numberBinding.edNumber.getText().toString().trim());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void getDispatchUser(String bigCorpTypeId) {
        // Unlike the other requests, the success value here is a typed BaseResponse holding the
        // user list. The presenter passes that list straight back to setDealUserList.
        addRequest(ReportApi.dispatchUser(bigCorpTypeId), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object obj) {
                BaseResponse<List<ReportDealUserBean>> response = (BaseResponse<List<ReportDealUserBean>>) obj;
                handleUsers(response);
            }

            protected void handleUsers(BaseResponse<List<ReportDealUserBean>> response) {
                presenter.onDealUserListLoaded(response.getData());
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
    public void setDealUserList(List<ReportDealUserBean> userList) {
        // Lists users by their UserName field and allows several to be selected. The chosen list
        // goes to the presenter, which builds the displayed names and the codes sent with an
        // assist request.
        SelectDialog.with(this)
                .setData(userList)
                .setShowField("UserName")
                .setMultiSelect(true)
                .setOnSelectListener(new SelectDialog.OnSelectListener<ReportDealUserBean>() {
                    @Override
                    public void onSelect(List<ReportDealUserBean> dataList) {
                        presenter.setSelectedDealUsers(dataList);
                    }
                })
                .build()
                .show();
    }

    @Override
    public void setTvUserText(String str) {
        // Shows the comma-joined names of the selected users; an empty string clears the field.
        binding.tvUser.setText(str);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen. Every menu item, handled or not, is reported as
        // consumed by returning true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
