/*
 * Drives a form that adds a service fee to an incident, reading customer, room and incident ids
 * from the Intent and routing every request and display change through the view. The user picks a
 * fee project, which clears the standard and requests its standards. Picking a standard parses its
 * calcType JSON, and calcType decides how quantity is sent or whether the due amount is typed by
 * hand. Quantity, start date and end date are kept as fields, and changing any of them once a
 * standard is set asks the view to recalculate the fee. addFee validates the entered amount before
 * submitting, and onFeeAdded reports that amount and exits.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.Report.presenter.ReportFeeAddPresenter;
import tw.pelrolio.android.ui.Report.view.ServiceFeeView;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

public class ReportFeeAddPresenterImpl implements ReportFeeAddPresenter {

    private final ServiceFeeView view;
    /**
     * Formatted as "yyyy-MM-dd" and used as the initial start and end dates, so a calculation
     * request always has both dates even before the user changes them.
     */
    private final String today;
    private String custId;
    private String roomId;
    private String incidentNum;
    private ReportServiceFeeProjectBean feeProject;
    /**
     * Taken from the selected standard: 13 sends quantity in the first quantity slot, 15 in the
     * second, and 17 enables manual entry of the due amount; any other value sends null in both
     * slots.
     */
    private int calcType;
    private List<ReportFeeStandardSettingBean> feeStandards;
    private ReportFeeStandardSettingBean feeStandard;
    private String incidentId;
    private String startDate;
    private String endDate;
    private String quantity;
    /**
     * The value parsed in the most recent addFee call, which onFeeAdded later passes to
     * view.result.
     */
    private double amount = 0;
    private String commId;

    public ReportFeeAddPresenterImpl(ServiceFeeView view) {
        this.view = view;
        today = DateUtils.getCurrentDate("yyyy-MM-dd");
        endDate = today;
        startDate = today;
        quantity = "1";
    }

    @Override
    public void readIntent(Intent mIntent) {
        custId = mIntent.getStringExtra("param_cust_id");
        roomId = mIntent.getStringExtra("param_room_id");
        incidentId = mIntent.getStringExtra("param_incident_id");
        incidentNum = mIntent.getStringExtra("mIncidentNum");
        String coordinateNum = mIntent.getStringExtra("param_coordinate_num");
        commId = mIntent.getStringExtra("commId");

        // When any of the three ids is missing, a message shows and the screen exits after 1000
        // ms, but the setup calls below still run in the meantime.
        if (StringUtils.isEmpty(custId) || StringUtils.isEmpty(roomId) || StringUtils.isEmpty(incidentId)) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

        view.initActionBar();
        view.initListener();
        view.initFeeDate(today);
        // The memo field is prefilled with the coordinate number, or with an empty string when
        // there is none.
        view.setEtServiceFeeMemoText(StringUtils.isEmpty(coordinateNum) ? "" : coordinateNum);

    }

    /**
     * 收费对应的标准
     *
     * @param list
     */
    @Override
    public void setStandards(List<ReportFeeStandardSettingBean> list) {
        // A null list is treated as empty, so showStandardSelector reports that there is nothing
        // to choose.
        if (list == null) {
            list = new ArrayList<>();
        }
        feeStandards = list;
        // A single standard is selected automatically, which is why showStandardSelector does
        // nothing for a list of one.
        if (feeStandards.size() == 1) {
            selectStandard(list.get(0));
        }
    }

    @Override
    public void showStandardSelector() {
        if (feeStandards == null || feeStandards.size() == 0) {
            view.showMsg("没有标准可以选择");
        } else if (feeStandards.size() == 1) {
            // 只有一个标准时已自动选中
        } else {
            view.showSelectStandard(feeStandards);
        }
    }

    @Override
    public void selectStandard(ReportFeeStandardSettingBean stan) {
        this.feeStandard = stan;
        // The fields are cleared and manual amount entry is disabled first, so
        // selectStandard(null), which setProject uses, leaves a blank form.
        view.setTvServiceFeeStandardText("");
        view.setEtServiceFeeStandardFormulaText("");
        view.setEtServiceFeeStandardAmountText("");
        view.setEtDueAmountText("");
        view.setEtDueAmountEnable(false);
        view.setEtNumEnable(true);
        if (stan != null) {
            view.getFeeDateInfo(commId, roomId, custId, stan.getId());
            // The "reselect" suffix is added only when more than one standard exists; a null list
            // also counts as a single one.
            boolean multiStandard = feeStandards == null || feeStandards.size() == 1 ? false : true;
            view.setTvServiceFeeStandardText(stan.getStanName() + (multiStandard ? "(点击重选)" : ""));

            // The JSON is expected to hold "label" (the formula text) and "value", a nested JSON
            // string carrying an int "type". For example, a value of {"type":15} gives calcType
            // 15. On a JSONException the earlier calcType stays and the formula text remains
            // blank.
            String calcTypeJson = stan.getCalcType();
            try {
                JSONObject calcTypeObject = new JSONObject(calcTypeJson);
                String algorithm = calcTypeObject.getString("label");
                String calcType1 = calcTypeObject.getString("value");
                JSONObject calcTypeJson2 = new JSONObject(calcType1);
                calcType = calcTypeJson2.getInt("type");
                view.setEtServiceFeeStandardFormulaText(algorithm);
                view.setEtServiceFeeStandardAmountText("1 * " + stan.getStanPrice());

                switch (calcType) {
                    case 13: // 数量为1
                    case 15:
                        // setQuantity resets the quantity to "1" and also triggers a fee
                        // calculation for these two types.
                        setQuantity("1");
                        break;
                    case 17: // 应收金额手动填写
                        view.setEtDueAmountText("");
                        view.setEtDueAmountEnable(true);
                        view.setEtNumEnable(false);
                        break;
                    default:
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDateRange(String resultJson) {
        if (!StringUtils.isEmpty(resultJson)) {
            Gson gson = new Gson();
            // Only the displayed start and end texts are updated; the startDate and endDate fields
            // used in calculations stay as they were.
            ReportServiceFeeDateInfoBean feeDate = gson.fromJson(resultJson, new TypeToken<ReportServiceFeeDateInfoBean>() {
            }.getType());
            view.setTvFeeStartDateText(feeDate.getStartTime());
            view.setTvFeeEndDateText(feeDate.getEndTime());
        }
    }

    @Override
    public void setQuantity(String quantity) {
        // Quantity changes are ignored until a standard has been selected.
        if (feeStandard != null) {
            this.quantity = quantity;
            // An empty entry falls back to "1", so clearing the field shows "1 * price".
            if (StringUtils.isEmpty(this.quantity)) {
                this.quantity = "1";
            }
            view.setEtServiceFeeStandardAmountText( this.quantity+ " * " + feeStandard.getStanPrice());
            // The quantity goes into at most one of the two slots; for example, calcType 15 with
            // quantity "3" sends (null, "3").
            view.getCalcFeeAmount(commId, calcType == 13 ? this.quantity : null, calcType == 15 ? this.quantity : null, startDate, endDate, roomId, feeStandard.getId());
        }
    }

    @Override
    public void setStartDate(String startDate) {
        if (feeStandard != null) {
            this.startDate = startDate;
            view.getCalcFeeAmount(commId, calcType == 13 ? quantity : null, calcType == 15 ? quantity : null, startDate, endDate, roomId, feeStandard.getId());
        }
    }

    @Override
    public void setEndDate(String endDate) {
        if (feeStandard != null) {
            this.endDate = endDate;
            view.getCalcFeeAmount(commId, calcType == 13 ? quantity : null, calcType == 15 ? quantity : null, startDate, endDate, roomId, feeStandard.getId());
        }
    }

    @Override
    public void showCalcFee(ReportDealServiceCalcFeeBean calcFee) {
        if (calcFee != null) {
            // The due amount is shown with two decimals, and the Chinese locale gives '.' as the
            // decimal separator.
            view.setEtDueAmountText(String.format(Locale.CHINESE, "%.2f", calcFee.getDueAmount()));
        }
    }

    @Override
    public void addFee(String result, String payType, String cheque, String despoit) {
        // The checks run in order: project first, then standard, then amount.
        if (feeProject == null) {
            view.showMsg("请先选择费用项目");
        } else if (feeStandard == null) {
            view.showMsg("请先选择费用标准");
        } else {
            // An empty amount becomes "0" and a non-numeric one parses to 0, so both end at the
            // "cannot be 0" message, as does any negative value.
            if (StringUtils.isEmpty(despoit))
                despoit = "0";
            try {
                // 检查是否正常的收费金额
                amount = Double.parseDouble(despoit);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                amount = 0;
            }
            if (amount <= 0) {
                view.showMsg("收费金额不能为0");
            } else {
                // The original amount string is submitted, not the parsed double.
                view.addServiceFee(commId, incidentId, incidentNum, calcType == 13 ? quantity : null, calcType == 15 ? quantity : null, feeProject.getId(), custId, despoit, result, payType, startDate, endDate, cheque, roomId, feeStandard.getId());
            }
        }
    }

    @Override
    public void onFeeAdded() {
        view.showMsg("添加成功");
        view.result(amount);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }

    @Override
    public void chooseProject() {
        view.toFeeProjectSelect(commId);
    }

    @Override
    public void setProject(ReportServiceFeeProjectBean project) {
        if (project != null) {
            // Selecting a new project first clears any chosen standard, so a standard from the
            // previous project cannot be submitted with it.
            selectStandard(null);
            feeProject = project;
            view.setTvServiceFeeProjectText(feeProject.getCostName() + "(点击重选)");
            String commType = "7";
            view.getFeeStandardSetting(commId, roomId, custId, feeProject.getId(), commType);
        }
    }
}
