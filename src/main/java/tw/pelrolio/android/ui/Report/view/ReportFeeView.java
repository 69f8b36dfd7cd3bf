/*
 * Declares the fee-entry view: setters for the title, fee text, and loading, empty and content
 * visibility, submit and edit enabling, a service-fee list, car-port fee and deal detail, plus
 * submitFee to send the entered values and showResult to report the outcome.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ReportFeeView extends BaseView {

    void showMsg(String msg);

    void initListener();

    void setTitleText(String title);

    void setFeeText(String s, String format);

    void setRefreshEnable(boolean b);

    void setLoadingVisible(int visible);

    void setSubmitEnable(boolean b);

    void setServiceFeeList(List<ReportServiceFeeBean> serviceFeeList);

    void setEmptyVisible(int visible);

    void setEditEnable(boolean b);

    void setButtonVisible(int visible);

    void setSumVisible(int visible);

    void setContentVisible(int visible);

    void initView();

    void toIncidentDetail(String incidentId);

    /**
     * The fee arrives here as a double, but submitFee takes it as a String, so any conversion
     * between the two happens outside this interface.
     */
    void setCarPortFee(CarPortBean carPortBean, double fee, String time, String startTime, String endTime);

    void setDealDetail(ReportDealDetailBean detail);

    void submitFee(String feeId, String feeText, String tvTimeText, String way);

    void showResult(String result, String msg);
}
