/*
 * Declares a wide callback contract for a report-handling screen. It has many setters that push
 * formatted strings, visibility ints, enable flags or resource ids into single widgets, plus
 * navigation and request calls. An implementer must provide all of them, even those its screen
 * does not use, since it is a plain interface with no defaults.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

public interface ReportDealCallback {

    /**
     * Replaces the shown attachments with the given FileTypeBean list.
     */
    void setFileList(List<FileTypeBean> list);

    void setBtCheckEnable(boolean enable);

    /**
     * Methods taking an int named visible receive a visibility value for one widget or group.
     */
    void setStatusVisible(int visible);
    void setBtnAmountVisible(int visible);
    void setTvDueAmountText(String text);
    /**
     * Receives a resource id rather than a colour value.
     */
    void setBtCheckBackground(int resId);
    void setBtCheckText(String text);
    void setTvOverDueReasonText(String text);
    void setTvReportSmallTypeText(String text);
    void setTvDeviceNameText(String text);


    void setLlNotVisible(int visible);
    void setTvFeeText(String text);
    /**
     * The fee arrives as a String, so any number formatting happens before this call.
     */
    void setAmount(String fee);
    void setBtnAmountEnable(boolean enable);
    void setTvKpiRatioText(String text);
    void setTvRatedWorkHourText(String text);
    void setTvDealInfoText(String text);

    /**
     * Passes the whole ReportDealDetailBean along with num and reportNo, so the next screen can
     * start from the loaded detail.
     */
    void toReportWrittenActivity(String num, String reportNo, ReportDealDetailBean dealDetailBean);
    void setTvSignUserText(String text);
    void setLlSignUserPreviewVisible(int visible);
    void setIvSignUserPath(String path);

    /**
     * Sets up the attachment list view before setFileList fills it.
     */
    void initRecyclerView();

    void toDetailActivity(String num, String reportNo);

    /**
     * The request code identifies which camera result comes back.
     */
    void toCameraView(int takePhotoCode);

    void toSelectView(int toSelectDevice);

    /**
     * Opens an editor on one local picture path, while toPictureView opens one for viewing only.
     */
    void toPictureEditerView(String path);

    void toPictureView(String path);

    /**
     * One switch that enables or disables input on the screen as a whole, separate from the
     * per-widget enable setters.
     */
    void setEnable(boolean enable);

    /**
     * Takes the local paths to upload as an array.
     */
    void uploadImage(String[] path);

    /**
     * Takes only the orderNo, while getReportDetail takes both num and orderNo.
     */
    void getCheck(String orderNo);

    void getEquipmentNameActivity(String code);

    void getReportDetail(String num, String orderNo);

    void showMsg(String msg);

    void initListener();

    void updateInfo(String text);

    void setPathInfo(String path);

    void setStatusText(String text);

    /**
     * showError, showTip and showMsg each take one ready-made string.
     */
    void showError(String error);

    void showTip(String tip);

    void showSelectCamera();

    void setErrorNum(String text);

    void setSignData(String text);

    void setTitleInfo(String text);

    void setSubtitleText(String text);

    void setNameText(String text);

    void setRuleText(String text);

    void setPhoneText(String text);

    void setIsRepeatText(String text);

    void setTxtEquipName(String text);

    void setRemarkText(String text);

    void setRuleNoText(String text);

    void setTxtEquipNo(String text);

    void setNumberText(String text);

    void setLocationText(String text);

    /**
     * showLoading and hideLoading come as a pair and should be balanced around each request;
     * dismissDialog is declared separately.
     */
    void showLoading();
    void hideLoading();
    void dismissDialog();
    void setIconPath(String text);
    void setTabTitle(String text);
    void setItemText(String text);
    void setItemVisible(int visible);
    void setHintText(String text);
    void setOverDueReasonText(String text);
    void setRatedWorkHourText(String text);
    void setReceivingTimeText(String text);
    void setReserveTimeText(String text);
    void setSourceText(String text);
    void setNoteText(String text);
    void setLabelText(String text);
    void setValueText(String text);
    void setTitleText(String text);
    void setContentText(String text);
    void setSummaryText(String text);
    void setAddressText(String text);
    void setCodeText(String text);
    void setTimeText(String text);
    void setAmountText(String text);
    void setUnitText(String text);
    void setCategoryText(String text);
    void setAreaText(String text);
    void setPositionText(String text);
    void setDealInfoText(String text);
    void setBgVisible(int visible);
    void setButtonVisible(int visible);
    void setDealManText(String text);
    void setCheckEnable(boolean enable);
    /**
     * Despite its name, setColorVisible takes an int named resId.
     */
    void setColorVisible(int resId);
    void setEnabled(boolean enable);
    void setStatusBackground(int resId);
    void setChecked(boolean checked);
    /**
     * Like setColorVisible, setIconVisible takes a resId value rather than a visibility flag.
     */
    void setIconVisible(int resId);
    /**
     * Takes two separate ids, commId and incidentId, for the target screen.
     */
    void toActivityWithIds(String commId, String incidentId);
    void setDueAmountText(String text);
    void setTabVisible(int visible);
    void setFeeText(String text);
    void setKpiRatioText(String text);
}
