/*
 * Declares a paged report list with three sources (all, mine, my dispatch), each fetched by page
 * number, plus a background setter for each source. Unlike the sibling views it does not extend
 * BaseView, so it declares showMsg and exit itself.
 */
package tw.pelrolio.android.ui.Report.view;

import android.support.annotation.ColorInt;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

public interface ReportListView {

    void initMaterialRefresh();

    void initRecyclerView();

    void setCanLoadMore(boolean b);

    void setNoContentVisible(int visible);

    void setReportList(List<ReportBean> reports);

    void addReportList(List<ReportBean> reports);

    void showCallDialog(String phone);

    void showMsg(String msg);

    void initActionBar();

    void exit();

    void getDispatchSingleAllList(int page);

    void getDispatchSingleMyList(int page);

    void getDispatchSingleMyDispatchList(int page);

    void toDispatchSingleDetailActivity(ReportBean bean);

    void setAllBg(int i);

    void setMyDispatchBg(@ColorInt int color);

    void setMyBg(int i);


}
