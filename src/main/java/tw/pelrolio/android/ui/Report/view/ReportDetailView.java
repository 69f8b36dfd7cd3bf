/*
 * Declares the read-only report-detail screen on top of BaseView. getReportDetail loads the
 * record, and the many setTv setters then fill labelled fields. Visibility and enable setters
 * decide which actions are offered: complete, delete and forward. Those actions lead to other
 * screens through the to… calls.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ReportDetailView extends BaseView {

    void initActionBar();

    /**
     * Methods taking an int visibility receive a visibility value for that block.
     */
    void setLlPublicAreaVisible(int visibility);

    void setLlSignUserPreviewVisible(int visibility);

    void setBtDelVisible(int visibility);

    void setIvSignUserPath(String path);

    void setEtReportContentText(String text);

    void setStatusVisible(int visibility);

    void setFileList(List<FileTypeBean> list);

    /**
     * The int action tells the handling screen which mode it is opened in, and the loaded bean is
     * passed along with it.
     */
    void toReportWrittenActivity(ReportDealDetailBean detailBean, int action);

    void toReportCompleteActivity(String num, String reportNo);

    void toReportDelActivity(String num, String reportNo);

    /**
     * Takes the phone number to show in the call dialog.
     */
    void showCallDialog(String phone);

    /**
     * Acts on the given orderNo.
     */
    void onJHOralReceiving(String orderNo);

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

    void setTvReceivingTimeText(String receivingTime);

    void setTvFunctionText(String functionName);

    void setTvDealManText(String deal);

    void setTvDealInfoText(String dealInfo);

    void setTvDutyText(String dutyPeople);

    void setTvKpiRatioText(String kpiRatio);

    void setTvRatedWorkHourText(String ratedWorkHour);

    void setTvDealLimitText(String dealLimit);

    void setTvOverDueReasonText(String overDueReason);

    void setTvDueAmountText(String dueAmount);

    void setTvReportRoomNameVisible(int visibility);

    /**
     * The two responsible radio buttons are set by separate calls, so the caller must keep them
     * mutually consistent.
     */
    void setRbReportResponsible1Checked(boolean checked);

    void setRbReportResponsible2Checked(boolean checked);

    void setRgReportCompliantVisible(int visibility);

    void setBtnForwardVisble(int visibility);

    /**
     * Takes a resource id for the button background.
     */
    void setBtCompleteBackground(int resId);

    void setBtnCompleteText(String text);

    void setBtCompleteEnable(boolean enable);

    /**
     * Checks whether the order may be given up; the int action goes along with the orderNo.
     */
    void getCanAbandon(String orderNo, int action);

    /**
     * Takes both an orderNo and an id.
     */
    void getReportDetail(String orderNo, String id);

    void initRecycleView();

    void initListener();
}
