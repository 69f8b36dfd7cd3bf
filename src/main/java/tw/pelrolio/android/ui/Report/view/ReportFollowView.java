/*
 * Covers what the follow-up screen offers. It picks a follow type and an overdue reason from
 * dialogs, takes or chooses pictures behind permission checks, uploads them, and sends the
 * follow-up with its text, type, reason and files.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/** View of the follow-up screen, driven by ReportFollowPresenter. */
public interface ReportFollowView extends BaseView {
    void exit();

    void initActionBar();

    void initListener();

    void initRecyclerView();

    void setTvFollowTypeText(String text);

    void setBtnSaveVisible(int visible);

    void setTvFollowInfoText(String text);

    void setTvOverDueReasonText(String text);

    void getIncidentFollowType(String commId);

    void showIncidentFollowTypeSelectDialog(List<ReportFollowTypeBean> list);

    void showOverDueReasonSelectDialog(List<ReportOverDueReasonBean> list);

    void uploadImage(String[] paths, String commId, String incidentId, String type);

    /**
     * files is one String, so a list of uploaded files has to be joined into a single value before
     * this call.
     */
    void onFollowUp(String commId, String incidentId, String followInfo, String disposeType, String overDueReason, String files);

    void seResult(List<String> fileUrls);

    void showSelectCamera();

    boolean checkPermission(String permission);

    /**
     * The camera and the picker are each opened with a request code that the caller chooses.
     */
    void toCameraView(int requestCode);

    void toSelectView(int requestCode);

    void toPictureEditerView(String path);

    void setFileList(List<String> list);
}
