/*
 * Declares a dispatch screen: a category and dispatch users are opened for choice and then set.
 * submitRelay sends the category, user names and remarks as plain strings.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;

/** Actions of the dispatch screen, implemented by ReportDispatchPresenter. */
public interface ReportDispatchContract {
    void initData(Intent intent);

    void setDutyType(String dutyType);

    void selectReportCategory();

    void selectDispatchUser();

    void setReportCategory(JhReportTypeBean reportTypeBean);

    void setDispatchUsers(List<ReportDealUserBean> users);

    /**
     * Receives the users to choose from; setDispatchUsers receives those chosen.
     */
    void showDealUserList(List<ReportDealUserBean> data);

    void submitRelay(String reportCategory, String dispatchUserNames, String relayRemarks);
}

