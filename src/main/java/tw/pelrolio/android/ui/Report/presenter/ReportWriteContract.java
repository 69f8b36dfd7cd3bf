/*
 * Declares a written-report form. Room, area, report type, small type, equipment, time, position,
 * function, deal users and public area are each opened by an on... method, and a setter or loaded
 * callback receives the chosen or fetched values. Pictures are handled by path through camera,
 * album and edit methods. The form can be kept with saveLocal, restored from a LinePublicBean, or
 * sent with submitReport. submitReport takes the typed fields plus a report code; uploadReport and
 * handleSubmitResult take one string each.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import android.support.annotation.Nullable;
import java.util.List;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.AreaPositionBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/** Actions of the written-report screen, implemented by ReportPresenterImpl. */
public interface ReportWriteContract {
    void initFromIntent(Intent intent);

    /**
     * Minutes arrive as a String, so the implementation has to parse them.
     */
    void setDealTime(String timeMinutes);

    void refreshPictureList();

    void setReportType(int reportType);

    void setReportFrom(int reportFrom);

    void onCheckChanged(boolean isFees);

    void showIncidentWayDialog();

    /**
     * Takes a list, so several ways can be chosen.
     */
    void setIncidentWay(List<String> selectedWay);

    void onSelectRoom();

    void onSelectArea();

    void onSelectReportType();

    void onSelectReportSmallType();

    /**
     * Null is allowed and must be handled as "no big type".
     */
    void setBigReportType(@Nullable JhReportTypeBean bigReportType);

    void setCanDispatch(int canDispatch);

    /**
     * Null is allowed here too.
     */
    void setSmallReportType(@Nullable JhReportTypeBean smallReportType);

    void onSelectEquipment();

    void setEquipment(EquipmentFixingBean equipment);

    void clearEquipment();

    void onSelectTime();

    void saveLocal(String userName, String userPhone, String content, String reserveDate, String remark);

    void toReportLine();

    void restoreFromLinePublic(LinePublicBean linePublicBean);

    void loadLineSum();

    void onSelectPosition();

    void onSelectFunction();

    /**
     * onPositionListLoaded receives the positions to choose from, and setPositions receives those
     * chosen.
     */
    void onPositionListLoaded(List<AreaPositionBean> methodBeen);

    void setPositions(List<AreaPositionBean> newPositions);

    /**
     * The same pairing as for positions: onFunctionListLoaded loads, and setFunctions takes the
     * choice.
     */
    void onFunctionListLoaded(List<AreaPositionBean> methodBeen);

    void setFunctions(List<AreaPositionBean> newPositions);

    /**
     * Takes two int flags in one call, position first and function second.
     */
    void setAreaTypes(int positionFlag, int functionFlag);

    void onSelectDealUser(int type);

    /**
     * Receives the candidates; setDealUsers receives the users chosen.
     */
    void onDealUsersLoaded(List<ReportDealUserBean> users);

    void setDealUsers(List<ReportDealUserBean> users);

    void onEditPicture(String path);

    void addPicture(String path);

    void removePicture(String path);

    void onSelectCamera();

    void onTakePhoto(int index);

    void onSelectAlbum(int index);

    void onAreaListLoaded(List<ReportPublicAreaBean> publicAreaList);

    void setPublicArea(ReportPublicAreaBean publicAreaBean);

    void uploadReport(String result);

    void setReportResponsible(String responsibility);

    void handleSubmitResult(String result);

    /**
     * Null is allowed, clearing the room.
     */
    void setRoom(@Nullable RoomSignBean roomSignBean);

    /**
     * Has the same fields as saveLocal plus reportCode, in a different order: reportCode comes
     * before remark.
     */
    void submitReport(String reporterName, String reporterPhone, String content, String reserveDate, String reportCode, String remark);
}

