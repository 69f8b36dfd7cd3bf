/*
 * Declares the full report-writing screen on top of BaseView. It has setters for form fields and
 * radio pairs, pickers for area, room, device, report type, function and position, and dispatch
 * helpers. Photos are uploaded first with uploadImage, and their fileIds then go into
 * uploadContent.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.AreaPositionBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Describe：随手报界面接口
 */
public interface ReportWriteView extends BaseView {

    void initActionBar();

    void initRecyclerView();

    void setFileList(List<FileTypeBean> list);

    void toPictureEditerView(String path);

    void setTvDeviceClickable(boolean enable);

    void setTvEquipmentText(String text);

    void setDealTimeText(String text);

    void setTvRoomSignText(String text);

    void setEdContentText(String text);

    void setEtReportPhoneText(String text);

    void setEtReportPersonText(String text);

    void setTvReportBigTypeText(String text);

    void setTvReportSmallTypeText(String text);

    void setTvAssistantManText(String text);

    void setImCleanVisible(int visibility);

    /**
     * Each radio pair is set by two calls, so callers keep the pair consistent themselves.
     */
    void setRbReportFrom1Checked(boolean checked);

    void setRbReportFrom2Checked(boolean checked);

    void setRbReportResponsible1Checked(boolean checked);

    void setRbReportResponsible2Checked(boolean checked);

    void setRbReportComplaints1Checked(boolean checked);

    void setRbReportComplaints2Checked(boolean checked);

    void setLlReportSmallTypeVisible(int visibility);

    void setTvAreaNameText(String text);

    void toSelectRoom();

    void toSelectView(int requestCode);

    void showTime();

    void uploadImage(String[] path);

    /**
     * Takes the whole form as positional arguments in a fixed order, mixing Strings with the int
     * flags reportFlag, isRetroactive, responsible and robSingleSend. Assistant names and ids are
     * two parallel Strings and must list people in the same order.
     */
    void uploadContent(String content, String equipment, String roomName, String roomSign, String fileIds, String timeId, String userName, String phone, int reportFlag,
                       String remark, int isRetroactive, int responsible, String assistantNames, String assistantIds, String tel, String roomType, String categoryId, String areaId,
                       String future, String futureTime, String correspondingPropertyFeeProjectIds, int robSingleSend, String robSingleEmployeeId, String source,
                       String incidentId, String areaName, String positionName);

    void showSelectArea(List<ReportPublicAreaBean> beanList);

    void showSelectCamera();

    void toCameraView(int requestCode);

    void toSelectReportType(String code, int requestCode, String name, int taskClose);

    void toSelectReportSmallType(String code, int requestCode, String parentCode, String name, int taskClose);

    void getAreaName();

    /**
     * Takes a device code together with the order id and type.
     */
    void getEquipmentNameActivity(String code, String id, String type);

    void result(String deviceName);

    /**
     * Checks whether the given userId may be assigned the order.
     */
    void getCanAssign(String id, String type, String userId);

    /**
     * Loads candidate users for the given orderNo, and the result goes to showDealUserDialog.
     */
    void getDispatchUser(String orderNo);

    void setDispatchVisible(int visible);

    void setTvDispatchUserText(String name);

    void setTvRemarkText(String content);

    /**
     * Takes the order number with a state, an address and a phone.
     */
    void saveTaskIncident(String orderNo, String state, String address, String phone);

    void setTvAreaNameEnable(boolean enable);

    void setReportType1(boolean selected);

    void setReportType2(boolean selected);

    void toReportLineActivity();

    /**
     * Fills the form from a PointIncident record.
     */
    void setPlanResult(PointIncident taskIncident);

    void initListener();

    /**
     * Takes a count to display.
     */
    void setLineSum(int size);

    /**
     * The isDispatch flag says whether the chosen user is a dispatch target.
     */
    void showDealUserDialog(List<ReportDealUserBean> users, boolean isDispatch);

    void setTvIncidentWayText(String evtId);

    void showWayDialog(List<String> way);

    void setTvFunctionText(String name);

    void setTvPositionText(String positionName);

    /**
     * getFunctionList and getPositionList fetch lists that are shown by showFunctionDialog and
     * showPositionDialog.
     */
    void getFunctionList();

    void getPositionList();

    void showFunctionDialog(List<AreaPositionBean> functionList);

    void showPositionDialog(List<AreaPositionBean> positionList);

    /**
     * Hint setters pair with the background setters, which take an int colour.
     */
    void setTvFunctionHint(String tip);

    void setTvPositionHint(String tip);

    void setFunctionBackground(int bgColor);

    void setPositionBackground(int bgColor);

    void exit();
}
