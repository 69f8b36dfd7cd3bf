/*
 * Declares the screen for viewing a report in the rob flow, on top of BaseView. getReportDetail
 * and getCanRobSinglePermission load the data and rights, the setTv setters fill fields, and
 * robSingle submits the edited category, function, position and area ids with a remark.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ReportRobDetailView extends BaseView {

    void initActionBar();

    /**
     * The parameter name is spelled visilibility.
     */
    void setLlPublicAreaVisible(int visilibility);

    void setLlRobSingleVisible(int visibility);

    void setBtDelVisible(int visibility);

    void setTvRoomSignVisible(int visibility);

    void setBtDelEnable(boolean enable);

    void setTvReportCategoryEnable(boolean enable);

    void setEtReportContentText(String text);

    /**
     * Replaces the shown attachments.
     */
    void setFileList(List<FileTypeBean> list);

    /**
     * Receives the list that getAreaName fetches, for the user to choose from.
     */
    void showSelectArea(List<ReportPublicAreaBean> list);

    void toReportDelActivity(String no, String remark);

    /**
     * parentCode restricts the category choice to the given parent.
     */
    void toSelectReportCategory(String code, int requestCode, String parentCode, String name);

    void showCallDialog(String phone);

    void exit();

    void setTvComplaintText(String text);

    void setTvReportUserNameText(String userName);

    void setTvReportContactText(String phone);

    void setTvEquipmentText(String name);

    void setTvPositionText(String position);

    void setTvReportCategoryText(String categoryName);

    void setTvAreaText(String name);

    void setTvSourceText(String source);

    void setTvReportNumText(String reportNo);

    void setTvReportRoomNameText(String roomName);

    void setTvReportRoomSignText(String roomSign);

    void setTvReserveTimeText(String planDate);

    void setTvFeesText(String fees);

    void setTvIncidentDateText(String incidentDate);

    void setTvFunctionText(String functionName);

    void setRbReportResponsible1Checked(boolean checked);

    void setRbReportResponsible2Checked(boolean checked);

    void setRgReportCompliantVisible(int visibility);

    /**
     * robSingleReceive is an int flag, and robSingleEmployeeId names who receives the order; all
     * ids are passed as Strings.
     */
    void robSingle(String id, String type, String categoryId, String remark, String functionId, String positionId, String areaId, int robSingleReceive, String robSingleEmployeeId);

    /**
     * The method name is spelled gteCanAbandon, and implementers must use that exact spelling.
     */
    void gteCanAbandon(String orderId, int orderType);

    void getReportDetail(String id,String type);

    /**
     * The int right is passed through to the permission check.
     */
    void getCanRobSinglePermission(int right);

    void getAreaName();

    void initRecyclerView();

    void initListener();
}
