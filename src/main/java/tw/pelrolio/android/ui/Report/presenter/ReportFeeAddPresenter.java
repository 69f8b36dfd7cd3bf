/*
 * Declares adding a service fee: fee standards are loaded, shown and one is selected. A project,
 * quantity and dates are set, a calculated fee is shown, and addFee sends the result with payment
 * type, cheque and the last string.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;

/** Actions of the service-fee add screen, implemented by ReportFeeAddPresenterImpl. */
public interface ReportFeeAddPresenter {
    void readIntent(Intent mIntent);

    void setStandards(List<ReportFeeStandardSettingBean> list);

    void showStandardSelector();

    void selectStandard(ReportFeeStandardSettingBean stan);

    /**
     * Takes both dates as one JSON string, whereas setStartDate and setEndDate take one date each.
     */
    void setDateRange(String resultJson);

    void setQuantity(String quantity);

    void setStartDate(String startDate);

    void setEndDate(String endDate);

    void showCalcFee(ReportDealServiceCalcFeeBean calcFee);

    /**
     * All four values arrive as strings, so any number parsing falls to the implementation.
     */
    void addFee(String result, String payType, String cheque, String despoit);

    void onFeeAdded();

    void chooseProject();

    void setProject(ReportServiceFeeProjectBean project);
}

