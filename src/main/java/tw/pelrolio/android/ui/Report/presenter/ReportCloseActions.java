/*
 * Declares a close screen: pictures come in by camera or album and are edited or removed by path.
 * The close type and an overdue cause are chosen, and submitClose sends the typed situation, cause
 * and type as three strings.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;

/** Actions of the work-order close screen, implemented by ReportClosePresenter. */
public interface ReportCloseActions {
    void initFromIntent(Intent intent);

    void openCameraDialog();

    void openCamera(int code);

    void openAlbum(int code);

    void editPicture(String msg);

    void addImagePath(String path);

    void onCloseTypeChanged(String item);

    /**
     * Receives the causes to choose from; onCauseSelected gets the one picked.
     */
    void showCauseDialog(List<ReportOverDueReasonBean> temp);

    void onCauseSelected(ReportOverDueReasonBean item);

    void removeImage(String map);

    void submitClose(String situation, String cause, String type);

    void submitCloseReport(String result);
}

