/*
 * Declares what a report detail presenter offers. Some actions take no data, such as
 * toSelectCategory, callReporter, deleteReport and queryAreaName. Others are setters and show
 * methods that receive loaded or chosen values: a JhReportTypeBean, ReportDealUserBean lists,
 * ReportPublicAreaBean lists or a single area. Dispatch comes in two forms: dispatch carries a
 * remark, and dispatchWithoutAssistant takes only the big type and content.
 */
package tw.pelrolio.android.ui.Report.contract;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;

/** Actions of the report detail screen, implemented by ReportDetailPresenter. */
public interface ReportDetailContract {
    void initData(Intent intent);

    void showDetail(ReportRobSingleDetailBean detail);

    void toSelectCategory();

    void setReportType(JhReportTypeBean type);

    void callReporter();

    void dispatch(String bigType, String reportContent, String remark);

    /**
     * Takes an array, so one call can hand over several numbers.
     */
    void callPhones(String[] phones);

    void deleteReport();

    void setDuty(String duty);

    void setPowerVisible(int show1hide0);

    void showDeletePermission(String permission);

    void setUserType(int userType);

    void showDealUsers(List<ReportDealUserBean> users);

    void setDispatchUsers(List<ReportDealUserBean> users);

    void showHint(String msg);

    void queryAreaName();

    void showAreaList(List<ReportPublicAreaBean> names);

    void setPublicArea(ReportPublicAreaBean area);

    void dispatchWithoutAssistant(String bigType, String reportContent);

    void checkRobSingle(String local, String bigType, String duty);
}

