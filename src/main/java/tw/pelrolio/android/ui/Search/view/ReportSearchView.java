/*
 * View of the work-order search criteria screen: dialogs and pickers for duty, classes, report
 * type, source, status, overdue state, deal, responsible and housekeeper users, houses, rooms,
 * public areas and projects, text setters for each picked value, and two ways to open the results.
 * Picker methods take the options to show, and the user pickers also take a second list of the
 * same type.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.ui.Base.view.BaseView;
import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/** View of the work-order search screen, driven by ReportSearchPresenterImpl. */
public interface ReportSearchView extends BaseView {
    void initActionBar(String mTitle);

    void initListener();

    void showDutyDialog(List<String> dutyList);

    void showClassesDialog(List<ClassesBean> classesBeans);

    void setTvReportTypeText(String text);

    void toSelectReportType();

    void setTvBigTypeText(String text);

    void toSelectReportSourceLis(List<String> reportSourceList);

    void toSelectReportStatus(List<String> reportStatusList);

    void toSelectStatus(List<String> statusList);

    void setTvReportSourceText(String text);

    void setTvReportStatusText(String text);

    void setTvOverdueText(String text);

    void toSelectReportDealUser(List<JhUserBean> data, List<JhUserBean> dealUserList);

    void toSelectResponsibleUser(List<JhUserBean> users, List<JhUserBean> responsibleUserList);

    void setTvSelectResponsibleUserText(String text);

    void getJhHouseKeeperUserList();

    void toSelectHouseKeeperUser(List<JhUserBean> users, List<JhUserBean> houseKeeperUserList);

    void setTvSelectHouseKeeperUserText(String text);

    void toReportHouseSelectActivity();

    void toSelectRoom();

    void setTvSelectHouseNumText(String text);

    void setTvSelectRoomText(String text);

    void toSelectPublic(List<ReportPublicAreaBean> reportPublicAreaBeans);

    void getReportPublicAreaList();

    void setTvSelectPublicText(String text);

    /**
     * Twenty-one positional parameters mixing String, int and boolean; most names match extras
     * read by ReportSearchPresenterImpl.request, such as mBuildSNum and mOverdueDay, with
     * reportType and mIsPersonal as ints and isComplaints as a boolean there too, so keep the
     * order in step with every caller.
     */
    void toReportSearchDetail(String startDate, String endDate, String dealStartDate, String dealEndDate, int reportType, boolean isComplaints, String mSource, String dealState, String admiUser, String dealUser, String houseKeeper, String mBuildSNum, String roomID, String regionalPlace, String reportState, String mVIPLevel, String mDuty, int mIsPersonal, String mBigCorpTypeID, String mOverdue, String mOverdueDay);

    void setRbReportTousu1Checked(boolean isChecked);

    void setRbReportTousu2Checked(boolean isChecked);

    void getJhUserList(int i);

    void setTvSelectDealUserText(String text);

    void setTvStartTimeText(String startTime);

    void setTvEndTimeText(String endTime);

    void getProject();

    void setTvFirm(List<Community> communities);

    void showProjectList(List<Community> communities);

    void setTvProjectName(String projectName);

    void dialogDismiss();

    /**
     * Opens the results with only a community id, unlike toReportSearchDetail.
     */
    void toReportSearchDetailActivity(String commID);



}
