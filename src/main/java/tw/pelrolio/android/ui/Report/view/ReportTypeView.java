/*
 * Declares a report-type chooser on top of BaseView. It loads either all types or the big or small
 * types of an order. setReportTypeBean returns the chosen JhReportTypeBean.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ReportTypeView extends BaseView {

    void initActionBar();

    /**
     * Takes two separate lists of report types in one call.
     */
    void setReportList(List<JhReportTypeBean> reportTypeBeanList,List<JhReportTypeBean> list2);

    void initListView();

    void setNoContentVisible(int visible);

    void getAllReportType();

    void setTitle(String title);

    void getReportType(String no, int taskClose, String orderNo, String categoryName, int shengTime);

    /**
     * Adds a categoryId to the big-type arguments, to fetch the small types under that category.
     */
    void getSmallReportType(String no, int taskClose, String orderNo, String categoryId, String categoryName, int shengTime);

    void setReportTypeBean(JhReportTypeBean reportTypeBean);

    void exit();

    void initRecyclerView();
}
