/*
 * Declares the operations a presenter can drive on the report-entry screen. They include setters
 * that fill text fields, check radio buttons or change visibility, and navigation methods that
 * open other screens, several of them with a request code. There are also dialogs for choosing
 * areas, handlers and a way, and uploadContent, which hands over every collected value in one
 * call. The interface extends BaseView, so implementers also supply that base contract.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ReportAddView extends BaseView {

    void setLlReportSmallTypeVisible(int visibility);

    void initActionBar();

    void initRecyclerView();

    void setDispatchVisible(int visibility);

    void setReportType1(boolean b);

    void setReportType2(boolean b);

    void exit();

    void setRbFeesEnable(boolean b);

    void setRbFees1Check(boolean b);

    void toCameraView(int code);

    void showSelectCamera();

    void toSelectView(int code);

    void toPictureEditerView(String path);

    void uploadImage(String[] paths);

    void setFileList(List<FileTypeBean> files);

    void setTvRoomSignText(String experiment);

    void setEdContentText(String text);

    void toReportRoomSignSelectActivity();

    void setTvIncidentWayText(String way);

    void setTvReportBigTypeText(String typeName);

    void setTvReportSmallTypeText(String text);

    void setEtReportPersonText(String name);

    void setTvDispatchUserText(String userName);

    void setTvAssistantManText(String userName);

    void setTvRemarkText(String remark);

    void setTvRoomNumText(String houseName);

    void showSelectArea(List<ReportPublicAreaBean> areas);

    void initListener();

    void getDispatchUser(String id);

    /**
     * The boolean is passed with the result list to tell the dialog whether more than one user may
     * be picked.
     */
    void showDealUserDialog(List<ReportDealUserBean> result,boolean multiSelect);

    void getCanAssign(String id,String areaId, String houseId);

    void setDealTimeText(String timeText);

    void setEtReportPhoneText(String phone);

    void setRbReportResponsible1Checked(boolean checked);

    void setRbReportResponsible2Checked(boolean checked);

    void setRbReportComplaints1Checked(boolean checked);

    void setRbReportComplaints2Checked(boolean checked);

    void setRbReportFrom1Checked(boolean checked);

    void setRbReportFrom2Checked(boolean checked);

    void setRbreportfrom2(boolean checked);

    void showWayDialog(List<String> strings);

    /**
     * The two type selectors share url, requestCode, name and flag, and the small-type variant
     * adds a code String between name and flag, so callers must keep that slot order.
     */
    void toSelectReportType(String url, int requestCode,String name, int flag);

    void toSelectReportSmallType(String url, int requestCode, String name, String code, int flag);

    /**
     * Takes twenty-five positional values: twenty-one Strings and four ints (type, taskType,
     * matterId, deadline). Neighbouring String arguments can be swapped without any compiler
     * error, so callers and implementers must keep exactly this order.
     */
    void uploadContent(String publicAreaIds, String convertHouseId, String roomId, String remark, String phone, String content, String way, String time, int type, String typeId, int taskType, int matterId, String matterCode, String singleId, String roboticSweeper, String fileIds, String fee, String fromText, String responsible, int deadline,String equipmentId,String executeTaskPlanId,String matterCameraId, String itemName, String extraInfo);

    void result(String result);

    void setLineSum(int sum);

    void toSelectRoom();

    void showTime();

    void toReportLineActivity();

    void setPlanResult(PointIncident incident);

}
