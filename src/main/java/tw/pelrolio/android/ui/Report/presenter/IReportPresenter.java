/*
 * Declares the steps of filling in and sending a report. Area, kind, source and urgency are plain
 * int or boolean setters. The on...Click methods open a choice, and setters such as setBigType,
 * setSmallType, setEquipment and setRoomSign take the chosen value. Pictures are added, removed
 * and edited by file path. Sending is split: checkAndUpload receives the typed form fields, while
 * submitReport receives a single file string.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import android.support.annotation.Nullable;
import java.util.List;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/** Actions of the report create screen, implemented by ReportPresenter. */
public interface IReportPresenter {
    void handleIntent(Intent intent);

    void showFileList();

    void setReportArea(int type);

    void setReportKind(int reportKind);

    void setReportFrom(int reportFrom);

    void setUrgent(boolean urgent);

    void onSelectRoomClick();

    void onSelectAreaClick();

    void onSelectReportTypeClick();

    void onSelectSmallTypeClick();

    /**
     * Null is allowed here, so an implementation must treat null as a cleared big type.
     */
    void setBigType(@Nullable JhReportTypeBean bigType);

    /**
     * Null is allowed, meaning no small type is chosen.
     */
    void setSmallType(@Nullable JhReportTypeBean smallType);

    void onSelectEquipmentClick();

    void setEquipment(EquipmentFixingBean equipment);

    void clearEquipment();

    void onSelectTimeClick();

    void onEditPicture(String filePath);

    void addPicture(String imagePath);

    void removePicture(String filePath);

    void onSelectCameraClick();

    void onCameraClick(int requestCode);

    void onGalleryClick(int requestCode);

    void showAreaList(List<ReportPublicAreaBean> data);

    void setPublicArea(ReportPublicAreaBean publicArea);

    void submitReport(String fileString);

    void setCategoryName(String categoryName);

    /**
     * Null is allowed, so the room can be unset as well as set.
     */
    void setRoomSign(@Nullable RoomSignBean roomBean);

    void checkAndUpload(String reporterName, String phone, String content, String sourceInfo, String equipmentCode);
}

