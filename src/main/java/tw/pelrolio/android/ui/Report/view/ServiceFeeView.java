/*
 * Declares the screen for adding a service fee, on top of BaseView. It loads standard settings,
 * asks for the due amount to be calculated and gets it back through result, sets the fee dates
 * from a period, and submits with addServiceFee.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ServiceFeeView extends BaseView {

    void initActionBar();

    void setTvServiceFeeProjectText(String title);

    void setEtServiceFeeStandardFormulaText(String formula);

    void getFeeStandardSetting(String standardSettingCode, String parentCode, String siteCode, String standardCode, String startDate);

    void setEtServiceFeeStandardAmountText(String amount);

    /**
     * When the flag is false, the field is locked.
     */
    void setEtNumEnable(boolean isManualModification);

    void setEtDueAmountEnable(boolean isManualModification);

    void setTvServiceFeeStandardText(String standardSettingName);

    void showSelectStandard(List<ReportFeeStandardSettingBean> list);

    void initListener();

    /**
     * All inputs, including the formula, price and rate, are passed as Strings.
     */
    void getCalcFeeAmount(String calcType, String formula, String referValue, String equipmentType, String itemPrice, String num, String replaceRate);

    /**
     * The due amount comes back as a double, while setEtDueAmountText takes a String.
     */
    void result(double dueAmount);

    /**
     * Money, tax, quantity and dates are all passed as Strings in this fixed order, so the caller
     * must format them first.
     */
    void addServiceFee(String orderId, String orderSerialNo, String feeProjectCode, String standardSettingCode, String standardId, String unitPriceBeforeTax, String taxRate, String taxInclusivePrice, String dueAmount, String quantity, String referenceValue, String calcType, String calcFormulaReplaceRate, String feeStartDate, String feeEndDate);

    void setEtDueAmountText(String dueAmount);

    void initFeeDate(String feePeriod);

    void setTvFeeEndDateText(String feeEndDate);

    void setTvFeeStartDateText(String feeStartDate);

    /**
     * Takes the period, cycle, expiration date and effective time, to work out the start and end
     * dates.
     */
    void getFeeDateInfo(String feePeriod, String feeCycle, String expirationDate, String effectiveTime);

    void setEtServiceFeeMemoText(String memo);

    void toFeeProjectSelect(String orderId);

    void exit();
}
