/*
 * Declares a screen that lists fee projects for one report, page by page, on top of BaseView.
 * onSelect reports the project the user picks.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ServiceFeeProjectView extends BaseView {

    void initActionBar();

    void initRecyclerView();

    void setTitle(String title);

    void setReportServiceFeeProjectList(List<ReportServiceFeeProjectBean> list);

    /**
     * Takes both the reportId and the reportNum, plus a page number.
     */
    void getReportServiceFeeProject(String reportId, String reportNum, int page);

    void exit();

    void onSelect(ReportServiceFeeProjectBean bean);


}
