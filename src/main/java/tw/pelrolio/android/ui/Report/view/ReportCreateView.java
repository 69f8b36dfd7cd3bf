/*
 * Declares the report-creation screen, without BaseView, so it declares its own showMsg and exit.
 * It has setters that fill the form fields and radio groups, navigation calls that open pickers
 * for room, area, device and report type, and two upload steps. uploadImage sends the picked
 * photos first, and uploadContent submits the form with a fileIds string and the other field
 * values.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/**
 * 描述：随手报界面接口
 */
public interface ReportCreateView {

    void initActionBar();

    void initRecyclerView();

    void initListener();

    void setFileList(List<FileTypeBean> list);

    void toPictureEditerView(String path);

    void setTvDeviceClickable(boolean enable);

    void setLlDeviceVisible(int visible);

    void setTvEquipmentText(String text);

    void setTvTimeText(String text);

    void setDealTimeText(String text);

    void setTvTitle(String text);

    void setTvRoomSignText(String text);

    void setEdContentText(String text);

    void setEtReportPhoneText(String text);

    void setEtReportPersonText(String text);

    void setTvReportBigTypeText(String text);

    void setTvReportSmallTypeText(String text);

    /**
     * The int argument is a visibility value, despite its parameter name.
     */
    void setImCleanVisible(int gone);

    void setRbreportfrom2(boolean checked);

    void setRbReportResponsible1Checked(boolean checked);

    void setRbReportResponsible2Checked(boolean checked);

    void setRbReportComplaints1Checked(boolean checked);

    void setRbReportComplaints2Checked(boolean checked);

    void setLlAreaNameVisible(int visible);

    void setLlRoomSignVisible(int visible);

    void setTabVisible(int visible);

    void toSelectRoom();

    void toSelectView(int requestCode);

    /**
     * Takes every form field as a separate positional argument, mixing Strings with the int codes
     * wayCode, emergencyCode and completeFlag. Callers must keep this exact order, because a
     * swapped String pair still compiles.
     */
    void uploadContent(String isHistory, String timeStr,String userName, String equipCode, String roomCode, String phone, String equipName, String pageType, int wayCode, String roomName, int emergencyCode, int completeFlag, String remark, String roomSign, String fileIds, String tel, String saveUrl,String img);

    void showSelectCamera();

    void showTime();

    void uploadImage(String[] imagePath);

    void showMsg(String message);

    /**
     * The currently selected big-type code and name are passed in, so the picker can show the
     * existing choice.
     */
    void toSelectReportType(String reportBigTypeCode, int toSelectReportBigTypeCode, String selectBigTypeName);

    /**
     * Needs both the parent reportBigTypeCode and its own code, so the small-type choice is made
     * within the chosen big type; completeFlag is passed through.
     */
    void toSelectReportSmallType(String code, int toSelectReportBigTypeCode, String reportBigTypeCode, String selectSmallTypeName, int completeFlag);

    void toCameraView(int takePhotoCode);

    void getAreaName();

    void showArea();

    /**
     * Takes a device code used to look up the equipment to show.
     */
    void getEquipmentNameActivity(String complaintDeviceCode);

    void setTvAreaNameText(String taskPointName);

    void setTvAreaNameEnable(boolean isEnable);

    void setLlReportSmallTypeVisible(int visible);

    void initTabLayout();

    /**
     * Receives the area list already fetched by getAreaName, for the user to choose from.
     */
    void showSelectArea(List<ReportPublicAreaBean> list);

    void exit();
}
