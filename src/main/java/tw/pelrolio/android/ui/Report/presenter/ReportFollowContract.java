/*
 * Declares a follow-up form. Follow types and overdue reasons are loaded and one of each is
 * chosen. Pictures are added, edited and removed by path, and the result is sent with submitFollow
 * or kept with saveFollow, each taking the follow text and a reason text.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/** Actions of the follow-up screen, implemented by ReportFollowPresenter. */
public interface ReportFollowContract {
    void initData(Intent intent);

    void requestFollowTypes();

    void onFollowTypesLoaded(List<ReportFollowTypeBean> followTypes);

    void setFollowType(ReportFollowTypeBean followType);

    void onOverDueReasonsLoaded(List<ReportOverDueReasonBean> reasons);

    void setOverDueReason(ReportOverDueReasonBean reason);

    void submitFollow(String followInfo, String overDueReason);

    void saveFollow(String followInfo, String overDueText);

    /**
     * Takes the upload result as one string; finishWithResult is a separate step.
     */
    void handleUploadResult(String result);

    void finishWithResult();

    void openCamera();

    void openCameraView(int reqCode);

    void openAlbum(int reqCode);

    void editPicture(String path);

    void addPicture(String path);

    void removePicture(String path);
}

