/*
 * Declares the screen for writing up how a report was handled, on top of BaseView. It has setters
 * for fee, KPI, due amount, overdue reason and work hours, signature preview calls that take a
 * path or a Bitmap, and upload calls for photos and the signature. submitContent sends the
 * finished record.
 */
package tw.pelrolio.android.ui.Report.view;

import android.graphics.Bitmap;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ReportDealWriteView extends BaseView {

    void initActionBar();

    void initRecyclerView();

    void getEquipmentNameActivity(String code);

    void setTvDeviceNameText(String deviceCode);

    void initListener();

    /**
     * Unlike the other screens' showSelectCamera, this one takes a path argument.
     */
    void showSelectCamera(String path);

    void toCameraView(int takePhotoCode);

    void toSelectView(int requestCode);

    void setLlSignUserPreviewVisible(int visible);

    void setLlSignUserVisible(int visible);

    void setIvSignUserPath(String path);

    /**
     * A Bitmap alternative to setIvSignUserPath, for a signature made in memory.
     */
    void setIvSignUserBitmap(Bitmap bitmap);

    void setTvSignUserText(String text);

    /**
     * Passes the current text and an enable flag to the signing screen.
     */
    void toSignUser(String text, boolean enable);

    /**
     * Returns a fee as a double, while setAmount and setTvFeeText take Strings.
     */
    void intentResut(double fee);

    /**
     * Takes path strings here, not FileTypeBean items.
     */
    void setFileList(List<String> photoStringList);

    void uploadImage(String[] imageList);

    void toPictureEditerView(String pathAbsolute);

    void setTvReportSmallTypeText(String reportSmallTypeName);

    void getCheck(String num);

    void setAmount(String fee);

    void setRlCoseVisible(int visible);

    void setBtnAmountVisible(int visible);

    void toPictureView(String path);

    /**
     * Its isCreate boolean and int orderType are passed through unchanged.
     */
    void toSelectReportSmallType(String title, int requestCode, String taskClose, String message, int orderType, boolean isCreate);

    void getReportDetail(String orderNo, String equipmentId);

    /**
     * Hands the whole detail bean to the fee-adding screen.
     */
    void toServiceFeeAddActivity(ReportDealDetailBean dealDetailBean);

    void setStatusVisible(int visible);

    void setBtnSaveVisible(int visible);

    void setBtCheckBackground(int resId);

    void setBtCheckEnable(boolean enable);

    void setBtCheckText(String text);

    void setEnable(boolean enable);

    void setTvFeeText(String text);

    void setTvKpiRatioText(String kpiNum);

    void setTvDueAmountText(String dueCount);

    void setTvOverDueReasonText(String remark);

    void setTvRatedWorkHourText(String workTime);

    void setTvDealInfoText(String dealText);

    void setLlNotVisible(int visible);

    void getFeesList(String orderNo, String type);

    /**
     * Fee lines travel as four parallel Strings: feesNames, feesBillingCodes, feesCounting and
     * feesAmounts. They must be built in the same order, so each position matches one fee across
     * all four; finalAmount and collcetAmount go along as Strings too.
     */
    void submitContent(String id, String orderNo, String type, String overdueTime, String message, String workerString, String collcetAmount, String feesNames, String feesBillingCodes, String feesCounting, String feesAmounts, String finalAmount, String dealMode, String deviceCode);

    /**
     * Sends one image path tagged with a fileId.
     */
    void postBlImage(String imagePath, String fileId);

    void initReFresh();

    void setBtnAmountEnable(boolean enable);

    /**
     * Uploads a list of signature bitmaps under one fileId.
     */
    void postSignUserBitmap(List<Bitmap> photoBitmapList, String fileId);

    void exit();

    /**
     * Returns whether the permission is granted, so the camera or picker can be guarded.
     */
    boolean checkPermission(String permission);
}
