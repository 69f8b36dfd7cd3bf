/*
 * Declares the fee part of a handling detail: arguments come from a Bundle, fees are requested and
 * listed, and a fee click carries the fee and a tag. Payment and a timed refresh are started
 * separately, and setPolling turns polling on or off.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.os.Bundle;
import java.util.List;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;

/**
 * Work-order handling detail (fee tab).
 */
public interface ReportDealDetailPresenter2 {

    void loadData();

    void parseArguments(Bundle extras);

    void setFeeList(List<ReportServiceFeeBean> list);

    void showDetail();

    void requestFees();

    void onFeeClick(ReportServiceFeeBean bean, String tag);

    void openIncident();

    void payFees();

    void requestPayment(String planeImage);

    void scheduleRefresh(String title);

    void setPolling(boolean polling);
}
