/*
 * Declares completion of a work order: equipment, photos, a signature, an overdue reason, a small
 * type and service fees are chosen or changed through their own methods. The order can be sent
 * with submitDeal or kept with saveDeal, which take the same three strings. submitWithImages,
 * uploadBlImages and uploadSignatureThenImages each take one json string. reloadDetail is paired
 * with onDetailUpdated, which receives a new ReportDealDetailBean.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;

/**
 * Completing a work order.
 */
public interface ReportAccomplishPresenter {

    void loadIntent(Intent intent);

    void openEquipmentSelect();

    void onEquipmentSelected(EquipmentFixingBean bean);

    /**
     * Undoes onEquipmentSelected.
     */
    void clearEquipment();

    void openCamera();

    void takePhoto(int requestCode);

    void selectPhoto(int requestCode);

    void previewPicture(String path);

    void addPicture(String picturePath);

    void onOverdueReasonSelected(ReportOverDueReasonBean bean);

    void openSignUser();

    /**
     * Takes a file path for the signature image, which previewSignature can then show.
     */
    void showSignature(String signPath);

    void previewSignature();

    void selectSmallType();

    void onSmallTypeSelected(JhReportTypeBean bean);

    void openServiceFee();

    void submitDeal(String json, String dealSituation, String overdueReason);

    void saveDeal(String json, String dealSituation, String overdueReason);

    void removePicture(String path);

    void submitWithImages(String json);

    /**
     * Receives the whole fee list each time, not a single change.
     */
    void onServiceFeeChanged(List<ReportServiceFeeBean> beans);

    void checkDeal();

    void reloadDetail();

    void onDetailUpdated(ReportDealDetailBean bean);

    void uploadBlImages(String json);

    void uploadSignatureThenImages(String json);

    void finishDeal();

    void setNuodeFlag(String nuodeFlag);

    void openFeesList();
}
