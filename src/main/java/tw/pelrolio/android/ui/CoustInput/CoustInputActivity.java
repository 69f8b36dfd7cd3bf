/*
 * Hosts the fee-entry form: it wires the form's widgets to a FeeInputPresenterImpl, runs the
 * BusinessApi requests that presenter asks for, and shows what comes back. Control runs in a loop.
 * A click or text change goes to the presenter. The presenter then calls one of the view methods
 * here to open a dialog, start a picker activity or send a request. Each request's callback hands
 * the parsed data back to the presenter, which fills the fields through the setters below. Picks
 * made in other activities come back through onActivityResult, keyed by request code 23 for
 * SelectResourceActivity and 13 for ReportServiceFeeProjectSelectActivity.
 */
package tw.pelrolio.android.ui.CoustInput;

import android.content.Intent;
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

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.ActivityCoustInputBinding;
import tw.pelrolio.android.bean.Base.SelectBean;
import tw.pelrolio.android.bean.CoustInput.SelectHouseBean;
import tw.pelrolio.android.bean.CoustInput.SelectUserBean;
import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.CoustInput.contract.FeeInputContract;
import tw.pelrolio.android.ui.CoustInput.presenter.FeeInputPresenterImpl;
import tw.pelrolio.android.ui.Report.ReportServiceFeeProjectSelectActivity;
import tw.pelrolio.android.util.DebouncedTextWatcher;
import tw.pelrolio.android.util.TimeSelector.DateSelector;

/**
 * The presenter drives this screen through the overridden interface methods below; each one
 * updates widgets, opens a dialog or activity, or sends a single request.
 */
public class CoustInputActivity extends BaseActivity implements FeeInputContract.FeeInputPresenter {

    /**
     * Generated binding for activity_coust_input, assigned in onCreate; every view method reads
     * widgets through it, so none of them may run before setContentView.
     */
    private ActivityCoustInputBinding binding;
    /**
     * Holds the FeeInputPresenterImpl built with this activity; all user events and request
     * results are forwarded to it.
     */
    private FeeInputContract.FeeInputView presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化沉浸式状态栏
        initStatusBar(true);

        // 绑定布局 以及presenter层
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coust_input);
        // Created after setContentView, so any view method the presenter calls during init finds
        // binding already set.
        presenter = new FeeInputPresenterImpl(this);
        presenter.init();

    }

    @Override
    public void initActionBar() {
        // The toolbar's own title is blanked and the text goes into the layout's tvTitle instead;
        // the up arrow uses the drawable from LayoutToDrawable and is handled in
        // onOptionsItemSelected.
        setSupportActionBar(binding.layoutToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.layoutToolbar.tvTitle.setText("费用输入");
    }

    @Override
    public void initListener() {
        //选择客户
        binding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both selector fields pass their own Chinese label to the same onSelectClick, so
                // the presenter tells customer and house apart only by that string.
                presenter.onSelectClick("选择客户");
            }
        });

        //选择房屋
        binding.tvHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSelectClick("选择房屋");
            }
        });

        // The button and the text view below share the same reset action.
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.reset();
            }
        });

        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.reset();
            }
        });

        //费用类型点击
        binding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onFeeTypeClick();
            }
        });

        //点击项目
        binding.tvServiceFeeProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onFeeProjectClick();
            }
        });

        //收费标准点击
        binding.tvServiceFeeStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSubmit();
            }
        });

        binding.tvFeeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four date fields open the picker with the same fixed date string and YMD
                // mode. Only start and end have text watchers below, so the fee date and due date
                // reach the presenter only when submit reads them.
                showSelectDate(CoustInputActivity.this, binding.tvFeeDate, "2030-12-31 00:00", DateSelector.DateType.YMD);
            }
        });

        //起始日期
        binding.tvFeeStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDate(CoustInputActivity.this, binding.tvFeeStartDate, "2030-12-31 00:00", DateSelector.DateType.YMD);
            }
        });

        //截止日期
        binding.tvFeeEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDate(CoustInputActivity.this, binding.tvFeeEndDate, "2030-12-31 00:00", DateSelector.DateType.YMD);
            }
        });

        binding.tvDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDate(CoustInputActivity.this, binding.tvDueDate, "2030-12-31 00:00", DateSelector.DateType.YMD);
            }
        });

        //数量防抖动
        new DebouncedTextWatcher(binding.etNum, 800L, new DebouncedTextWatcher.CountdownListener() {
            @Override
            public void onCountdownFinish(String s) {
                // The quantity reaches the presenter from the watcher's countdown-finish callback,
                // built with an 800 ms argument, rather than on each keystroke as the date
                // watchers do.
                presenter.changeQuantity(s);
            }
        });

        //起始时间监听
        binding.tvFeeStartDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every text change, including setText calls from initFeeDate and
                // setTvFeeStartDateText, so the presenter also sees dates set from code.
                presenter.changeStartDate(s.toString());
            }
        });

        //截止时间监听
        binding.tvFeeEndDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs for setText from initFeeDate and setTvFeeEndDateText, not only for
                // user picks.
                presenter.changeEndDate(s.toString());
            }
        });

        //提交费用输入
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fee date, due date, remark and due amount are read straight from the widgets at
                // tap time, in that order; no other form values are passed here.
                presenter.submit(binding.tvFeeDate.getText().toString(),binding.tvDueDate.getText().toString(),binding.etRemark.getText().toString(),binding.etDueAmount.getText().toString());
            }
        });

    }

    @Override
    public void initFeeDate(String date) {
        // Sets all four date fields to one date. Once initListener has attached the watchers, the
        // start and end setText calls here also reach changeStartDate and changeEndDate.
        binding.tvFeeDate.setText(date);
        binding.tvFeeStartDate.setText(date);
        binding.tvFeeEndDate.setText(date);
        binding.tvDueDate.setText(date);
    }

    @Override
    public void toSelectResourceActivity(String feeType) {
        Intent intent = new Intent();
        // Request code 23 routes the reply to the SelectResourceActivity branch of
        // onActivityResult. feeType travels under SelectResourceActivity.mTitle, the same key that
        // activity uses in its reply.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, SelectResourceActivity.class);
        intent.putExtra(SelectResourceActivity.mTitle, feeType);
        startActivityForResult(intent, 23);
    }

    @Override
    public void getRescoursUsers(String userName) {
        // On code 200 the body itself is the user array and goes to onUsersLoaded. Any other code,
        // or a transport failure, only shows msg. The progress indicator is shown in onStart and
        // hidden in onFinish.
        addRequest(
                BusinessApi.getCustomerInfoById(userName),
                new RxResultObserver<String>() {
                    @Override
                    protected void onJsonResult(int code, String json, String msg) {
                        super.onJsonResult(code, json, msg);
                        if (code == 200) {
                            List<SelectUserBean> list = new Gson().fromJson(json, new TypeToken<List<SelectUserBean>>() {
                            }.getType());
                            presenter.onUsersLoaded(list);
                        } else {
                            showMsg(msg);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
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
                }
        );
    }

    @Override
    public void showUserDialog(List<SelectUserBean> list) {
        // Single-select dialog labelled by each bean's name field. The chosen list goes to
        // onUserChosen as is, with no empty check, unlike showSelectStandard.
        SelectDialog.with(this).setData(list).setShowField("name").setMultiSelect(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<SelectUserBean>() {
                    @Override
                    public void onSelect(List<SelectUserBean> selectUserBeen) {
                        presenter.onUserChosen(selectUserBeen);
                    }
                }).build().show();
    }

    @Override
    public void setTvUserNameText(String text) {
        binding.tvUserName.setText(text);
    }

    @Override
    public void getCustomerHouses(String userId) {
        // Same flow as getRescoursUsers, but a 200 body parses to house beans for onHousesLoaded.
        addRequest(
                BusinessApi.getResourceByCustomerId(userId),
                new RxResultObserver<String>() {
                    @Override
                    protected void onJsonResult(int code, String json, String msg) {
                        super.onJsonResult(code, json, msg);
                        if (code == 200) {
                            List<SelectHouseBean> list = new Gson().fromJson(json, new TypeToken<List<SelectHouseBean>>() {
                            }.getType());
                            presenter.onHousesLoaded(list);
                        } else {
                            showMsg(msg);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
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
                }
        );
    }

    @Override
    public void showHouseDialog(List<SelectHouseBean> list) {
        // Houses are labelled by resourceCode; the selection goes to onHouseChosen unchecked.
        SelectDialog.with(this).setData(list).setShowField("resourceCode").setMultiSelect(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<SelectHouseBean>() {
                    @Override
                    public void onSelect(List<SelectHouseBean> selectHouseBeen) {
                        presenter.onHouseChosen(selectHouseBeen);
                    }
                }).build().show();
    }

    @Override
    public void setTvHouseText(String text) {
        binding.tvHouse.setText(text);
    }

    @Override
    public void toFeeTypeSelect(List<SelectBean> list) {
        // Fee types are labelled by the capitalised field Name, unlike the other dialogs; the
        // chosen list is handed to onFeeTypesLoaded.
        SelectDialog.with(this).setData(list).setShowField("Name").setMultiSelect(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<SelectBean>() {
                    @Override
                    public void onSelect(List<SelectBean> selectBeen) {
                        presenter.onFeeTypesLoaded(selectBeen);
                    }
                }).build().show();
    }

    @Override
    public void setTvTypeText(String projectName) {
        binding.tvType.setText(projectName);
    }

    @Override
    public void toFeeProjectSelect(String feeType) {
        Intent intent = new Intent();
        // Request code 13 routes the reply to the project branch of onActivityResult; the fee type
        // is passed under the literal key mBusinessType.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportServiceFeeProjectSelectActivity.class);
        intent.putExtra("mBusinessType", feeType);
        startActivityForResult(intent, 13);
    }

    @Override
    public void setTvServiceFeeProjectText(String projectName) {
        binding.tvServiceFeeProject.setText(projectName);
    }

    @Override
    public void getFeeStandardSetting(String feeType, String ownerId, String isOwner, String building, String room) {
        // Unlike the list requests above, the standards are nested: the 200 body is an object
        // whose data field holds the array. If data is missing, the JSONException is caught and a
        // parse-failure message is shown instead of calling onStandardsLoaded.
        addRequest(
                BusinessApi.addBasisStandard(feeType, ownerId, isOwner, building, room),
                new RxResultObserver<String>() {
                    @Override
                    protected void onJsonResult(int code, String json, String msg) {
                        super.onJsonResult(code, json, msg);
                        if (code == 200) {
                            try {
                                String s = new JSONObject(json).getString("data");
                                List<ReportFeeStandardSettingBean> list = new Gson().fromJson(s, new TypeToken<List<ReportFeeStandardSettingBean>>() {
                                }.getType());
                                presenter.onStandardsLoaded(list);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showMsg("数据解析失败");
                            }
                        } else {
                            showMsg(msg);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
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
                }
        );
    }

    @Override
    public void exit() {
        // Closes the screen without setting a result here.
        finish();
    }


    @Override
    public void showSelectStandard(List<ReportFeeStandardSettingBean> list) {
        SelectDialog.with(this).setData(list).setShowField("stanName").setMultiSelect(false)
                .setOnSelectListener(new SelectDialog.OnSelectListener<ReportFeeStandardSettingBean>() {
                    @Override
                    public void onSelect(List<ReportFeeStandardSettingBean> reportFeeStandardSettingBeen) {
                        // Skips an empty selection; only the first bean is used because the dialog
                        // is single-select.
                        if (reportFeeStandardSettingBeen.size() != 0) {
                            presenter.onStandardChosen(reportFeeStandardSettingBeen.get(0));
                        }
                    }
                }).build().show();
    }


    @Override
    public void setTvServiceFeeStandardText(String text) {
        binding.tvServiceFeeStandard.setText(text);
    }

    @Override
    public void setEtServiceFeeStandardFormulaText(String text) {
        binding.etServiceFeeStandardFormula.setText(text);
    }

    @Override
    public void setEtServiceFeeStandardAmountText(String text) {
        binding.etServiceFeeStandardAmount.setText(text);
    }

    @Override
    public void setEtDueAmountEnable(boolean enable) {
        binding.etDueAmount.setEnabled(enable);
    }

    @Override
    public void setEtNumEnable(boolean enable) {
        binding.etNum.setEnabled(enable);
    }

    @Override
    public void setEtDueAmountText(String text) {
        binding.etDueAmount.setText(text);
    }

    @Override
    public void getFeeDateInfo(String chargeItem, String ownerId, String isOwner, String building) {
        addRequest(
                BusinessApi.getChargeSetting(chargeItem, ownerId, isOwner, building),
                new RxResultObserver<String>() {
                    @Override
                    protected void onJsonResult(int code, String json, String msg) {
                        super.onJsonResult(code, json, msg);
                        // The 200 body is passed raw to onFeeDateInfoLoaded, so parsing it is left
                        // to the presenter.
                        if (code == 200) {
                            presenter.onFeeDateInfoLoaded(json);
                        } else {
                            showMsg(msg);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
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
                }
        );
    }

    @Override
    public void setTvFeeStartDateText(String feeStartDate) {
        binding.tvFeeStartDate.setText(feeStartDate);
        // After this the start date can no longer be tapped, because a disabled view delivers no
        // clicks. None of the methods in this class enable it again.
        binding.tvFeeStartDate.setEnabled(false);//不可改动
    }

    @Override
    public void setTvFeeEndDateText(String feeEndDate) {
        binding.tvFeeEndDate.setText(feeEndDate);
    }

    @Override
    public void getCalcFeeAmount(String chargeItem, String ownerId, String isOwner, String building, String chargeStandard, String start, String end) {
        // A 200 body maps onto a single ReportDealServiceCalcFeeBean, not a list.
        addRequest(
                BusinessApi.getBasicBillingAmount(chargeItem, ownerId, isOwner, building, chargeStandard, start, end),
                new RxResultObserver<String>() {
                    @Override
                    protected void onJsonResult(int code, String json, String msg) {
                        super.onJsonResult(code, json, msg);
                        if (code == 200) {
                            ReportDealServiceCalcFeeBean bean = new Gson().fromJson(json, ReportDealServiceCalcFeeBean.class);
                            presenter.onCalcFeeLoaded(bean);
                        } else {
                            showMsg(msg);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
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
                }
        );
    }

    @Override
    public void addServiceFee(String businessType, String businessId, String billName, String isOwner, String customerId, String customerName, String resourceId, String resourceCode,
                              String projectId, String projectName, String standardId, String standardName,
                              String formula, String unitPrice, String quantity, String propertyFee) {
        // Sends the sixteen values in the given order. A 200 reply calls onAddSuccess; any other
        // reply only shows msg, so the form keeps what was entered.
        addRequest(BusinessApi.addBasicBilling(
                businessType, businessId, billName, isOwner,
                customerId, customerName, resourceId, resourceCode,
                projectId, projectName, standardId, standardName,
                formula, unitPrice, quantity, propertyFee),
                new RxResultObserver<String>() {
                    @Override
                    protected void onJsonResult(int code, String json, String msg) {
                        super.onJsonResult(code, json, msg);
                        if (code == 200) {
                            presenter.onAddSuccess();
                        } else {
                            showMsg(msg);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError, String msg) {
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
                }
        );
    }

    @Override
    public void result(double amount) {
        // The amount extra is put on the same Intent object passed to setResult; this method does
        // not finish the activity.
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        data.putExtra("amount", amount);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled, yet true is returned for every item, so each menu event
        // is reported as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and replies without data are ignored, so the form keeps its earlier
        // values.
        if (resultCode == RESULT_OK && null != data){
            switch (requestCode) {
                case 13:
                    // The project picker returns its bean under mServiceFeeProject; the cast
                    // throws ClassCastException if any other type is stored there.
                    ReportServiceFeeProjectBean bean = (ReportServiceFeeProjectBean) data.getSerializableExtra("mServiceFeeProject");
                    presenter.onProjectChosen(bean);
                    break;
                case 23:
                    // The reply carries the selection type under mTitle and the chosen bean under
                    // mResource. Both go to onItemSelected, which gets the bean only as a
                    // Serializable.
                    String title = data.getStringExtra(SelectResourceActivity.mTitle);
                    Serializable s = data.getSerializableExtra(SelectResourceActivity.mResource);
                    presenter.onItemSelected(title, s);
                    break;
                default:
                    break;
            }
        }
    }
}
