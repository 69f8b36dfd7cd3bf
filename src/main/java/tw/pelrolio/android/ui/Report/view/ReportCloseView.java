/*
 * Declares the close-report screen on top of BaseView. It collects the file list, a cause text and
 * an overdue reason, then submits the close. getReportClose carries a reachTime and work hours and
 * minutes, while getUnnormalClose sends the reduced set: num, orderNo, reachTime and remark.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ReportCloseView extends BaseView{

    void initActionBar();

    void setFileList(List<FileTypeBean> list);

    void setEdCauseText(String text);

    void setOverdueView();

    void setTvOverdueText(String text);

    void setBtnCloseText(String text);

    /**
     * Takes local image paths together with the report's num, orderNo and remark, so the upload
     * can be tied to the close request.
     */
    void uploadImage(String[] imageList,String num,String orderNo,String remark);

    /**
     * The requestCode is handed on so the screen can tell which pick returned.
     */
    void toSelectView(int requestCode);

    void toCameraView(int toTakePhotoActivity);

    void toShowCloseCause(int requestCode);

    void showCloseCauseSelectDialog(List<ReportOverDueReasonBean> reasonList);

    /**
     * workHour and workMinute travel as separate ints rather than as one duration, so the caller
     * must split any total before calling.
     */
    void getReportClose(String num, String orderNo, String reachTime, int workHour, int workMinute, String remark, String reportType);

    void getUnnormalClose(String num, String orderNo, String reachTime, String remark);

    void showSelectCamera();

    void toPictureEditerView(String path);

    void initOnclick();

    void initRecycleview();

    /**
     * Returns whether the named permission is granted, so camera or picker actions can be guarded
     * before they start.
     */
    boolean checkPermission(String permission);
}
