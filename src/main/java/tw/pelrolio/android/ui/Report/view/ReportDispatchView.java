/*
 * Lists the view operations for showing one report's details and acting on it. These are text
 * setters for each detail field, visibility and enable toggles, radio-button checks, requests such
 * as getReportDetail and dispatchSingle that take the values to send, and dialogs for phone
 * numbers, hints and area choice. Several names are overloaded with different parameter lists
 * (initActionBar, toSelectReportCategory, getDispatchUser, setDealUserList), so every implementer
 * must supply each form.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * 单派界面
 */
public interface ReportDispatchView extends BaseView {

    void initListener();

    void initRecyclerView();

    /**
     * Eleven positional arguments, ten of them String and only deadline an int; the Strings can be
     * reordered silently, so callers must match this exact order.
     */
    void dispatchSingle(String dispatchId, String reportId, String areaId, String userId, String roomId, String status, String remark, int deadline, String fees, String fileIds, String way);

    void exit();

    void setLLScheduleVisible(int visibility);

    void setLlPublicAreaVisible(int visibility);

    void setPowerVisibe(int visible);

    void setBtnOrderVisible(int visible);

    void setBtDelVisible(int visible);

    void setBtDelEnable(boolean enable);

    void setRbReportResponsible1Checked(boolean checked);

    void setRbReportResponsible2Checked(boolean checked);

    void getDispatchUser(String id);

    void getReportDetail(String id, String status);

    void setTvRoomSignVisible(int visible);

    void setTvReportNumText(String reportNo);

    void setTvReportUserNameText(String userName);

    void setTvReportContactText(String tel);

    void setTvPositionText(String position);

    void setTvReportRoomNameText(String houseName);

    void setTvReportRoomSignText(String houseTag);

    void setTvIncidentDateText(String happenTime);

    void setEtReportContentText(String reportContent);

    void setTvDispatchUserText(String dispatchUserName);

    void setDealUserList(List<ReportDealUserBean> dealUsers, boolean b);

    void setFileList(List<FileTypeBean> files);

    void setTvAreaText(String publicAreaNames);

    void setTvComplaintText(String name);

    void setTvReportCategoryText(String name);

    void setEquipmentText(String identify);

    void setTvFunctionText(String function);

    void setTvFeesText(String fee);

    void setTvReserveTimeText(String time);

    void setTvSourceText(String text);

    void setTvAssistantManText(String text);

    void setRgReportCompliantVisible(int i);

    void getCanDispatchSinglePermission(int id);

    void getRobSingle();

    void getAreaName();

    void gteCanAbandon(String reportId, int id);

    void showRob(String msg);

    void hintDialog(String msg);

    void initActionBar(String s);

    void toReportDelActivity(String reportId, String isAbandonSingle);

    void showPhoneDialog(String[] phones);

    void toSelectReportCategory(String id, int matterId, String matterName, String matterCode, int requestCode);

    void showSelectArea(List<ReportPublicAreaBean> areas);

    void showHintDialog();

    void showCallDialog(String phoneNumber);

    // The relay (forward) screen driven by ReportDispatchPresenter uses these.
    void initActionBar();

    void setRbReportResponsible1CanChecked(boolean checkable);

    void setRbReportResponsible2CanChecked(boolean checkable);

    void setTvReportCategoryEnable(boolean enable);

    void setTvReportCategoryBackground(int resId);

    /**
     * Overloads the five-argument toSelectReportCategory with four values and an int in the second
     * slot, so the argument list at the call site alone decides which one runs.
     */
    void toSelectReportCategory(String incidentPlace, int drClass, String duty, String commId);

    void toSelectDispatchUser();

    /**
     * Two-String overload of getDispatchUser; the extra corpTypeId is what separates it from the
     * one-argument form.
     */
    void getDispatchUser(String incidentId, String corpTypeId);

    void setDealUserList(List<ReportDealUserBean> dealUsers);

    /**
     * Seven Strings followed by an int type, so this call is also order-sensitive.
     */
    void getRelayWritten(String commId, String incidentId, String corpTypeId, String duty, String userName, String userCode, String remarks, int type);
}
