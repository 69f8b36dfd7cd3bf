/*
 * Declares a work-order search form: each filter is opened by a select method or a dialog and
 * filled by a setter taking the chosen strings or beans. The filters are duty type, classes,
 * report type, source, status, overdue, project, users, house keepers, rooms and public areas.
 * Projects can be drilled into and stepped back with drillDownCommunity and goBackCommunity.
 * search takes the typed fields: two times, an incident number, keywords and two ordering strings.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.JhRoomSignBean;

/** Actions of the work-order search screen, implemented by ReportSearchPresenterImpl. */
public interface ReportSearchPresenter {
    void initFromIntent(Intent intent);

    void showDutyTypeDialog();

    void setDutyType(List<String> list);

    void showClassesDialog();

    void setClassesType(List<ClassesBean> list);

    void selectReportType();

    void setReportType(JhReportTypeBean reportType);

    void selectReportSource();

    void selectReportStatus();

    void selectStatus();

    void setReportSources(List<String> list);

    void setReportStatuses(List<String> list);

    void setOverdue(List<String> s);

    void selectProject();

    void selectDealUser();

    void selectResponsibleUser();

    /**
     * Takes a list, so several responsible users can be chosen.
     */
    void setResponsibleUsers(List<JhUserBean> list);

    void selectHouseKeeper();

    void selectHouse();

    /**
     * setHouseKeeperList and setHouseKeepers take the same list type through two separate calls.
     */
    void setHouseKeeperList(List<JhUserBean> list);

    void setHouseKeepers(List<JhUserBean> list);

    void selectRoom();

    void setRooms(List<JhRoomSignBean> list);

    void selectPublicArea();

    void setPublicAreaList(List<ReportPublicAreaBean> list);

    void setPublicAreas(List<ReportPublicAreaBean> list);

    void search(String startTimeStr, String endTimeStr, String incidentNo, String keywords, String orderBy, String currOrder);

    void setComplaint(boolean isComplaint);

    void setDealUsers(List<JhUserBean> list);

    /**
     * A single setter for several user lists, picked by the int type.
     */
    void setUserList(List<JhUserBean> list,int type);

    void setCommunities(List<Community> communityList);

    void setProject(Community community);

    void drillDownCommunity(Community community);

    void goBackCommunity();

    void dismissDialog();

    void setBuilding(BuildBean buildBean);

    void setRoom(RoomSignBean roomBean);

    void openSearchDetail();
}

