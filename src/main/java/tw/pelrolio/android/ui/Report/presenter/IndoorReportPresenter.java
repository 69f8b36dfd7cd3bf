/*
 * Declares the steps of an indoor report form, from reading the launching Intent to sending.
 * Choices such as room, report type, small type, equipment, public area and deal users are opened
 * by one method and received by a setter or show method taking the loaded or chosen value.
 * Pictures are handled by path, through camera, album and preview methods. The form can be kept
 * with saveLocal or sent with submitReport; both take the same typed fields, and submitReport adds
 * a flag for clearing the form afterwards. uploadReport and handleResult take single strings
 * rather than form fields.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import android.support.annotation.Nullable;
import java.util.List;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * Indoor work-order reporting.
 */
public interface IndoorReportPresenter {

    void initFromIntent(Intent intent);

    /**
     * Minutes arrive as a String, so an implementation has to parse them and handle text that is
     * not a number.
     */
    void setDealTimeAfterMinutes(String minutes);

    void updateFileList();

    void setReportType(int reportType);

    void setReportFrom(int reportFrom);

    void onBooleanFlag(boolean isTranfer);

    void showIncidentWayDialog();

    /**
     * Takes a list, so several ways can be chosen at once.
     */
    void setIncidentWay(List<String> select);

    void toRoomSignSelect();

    void toSelectRoom();

    void toSelectReportType();

    void toSelectReportSmallType();

    /**
     * Null is allowed and must be handled as "no big type".
     */
    void setBigType(@Nullable JhReportTypeBean bean);

    /**
     * Null is allowed here too.
     */
    void setSmallType(@Nullable JhReportTypeBean smallTypeBean1);

    void setEquipment(EquipmentFixingBean equipmentFixingBean);

    void showTimePicker();

    void setIsFees(int isFees);

    void saveLocal(String contact, String phone, String content, String dealTime, String remark);

    void toReportLine();

    void fillFromBean(LineIndoorBean bean);

    void setDispatch(int isDispatch);

    void selectDealUser(int type);

    /**
     * showDealUserDialog receives candidates to choose from, and setDealUsers receives the users
     * finally chosen.
     */
    void showDealUserDialog(List<ReportDealUserBean> data);

    void setDealUsers(List<ReportDealUserBean> data);

    void refreshLineSum();

    void previewPicture(String photoPath);

    void addPicture(String path);

    void removePicture(String path);

    void selectCamera();

    void openCamera(int position);

    void openAlbum(int position);

    void selectPublicArea(List<ReportPublicAreaBean> data);

    void setPublicArea(ReportPublicAreaBean bean);

    void uploadReport(String fileStr);

    void setResponsible(String who);

    void handleResult(String result);

    /**
     * A null bean is allowed, clearing the room.
     */
    void setRoom(@Nullable RoomSignBean bean);

    /**
     * Has the same five fields as saveLocal plus clearAfterSubmit.
     */
    void submitReport(String contact, String phone, String content, String dealTime, String remark, boolean clearAfterSubmit);

    void initData();
}
