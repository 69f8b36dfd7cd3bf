/*
 * Declares the report-pool list screen on top of BaseView. getOrderPoolList asks for one page,
 * setOrderPoolList replaces the list and addOrderPoolList appends to it. setLoadMore and
 * setNoContentVisible report paging and empty states.
 */
package tw.pelrolio.android.ui.Report.view;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * 描述：报事池界面接口
 */

public interface ReportPoolView extends BaseView {

    void initActionBar();

    /**
     * Marked NonNull, so an empty result must be passed as an empty list, not null.
     */
    void setOrderPoolList(@NonNull List<ReportBean> list);

    void setLoadMore(boolean canLoadMore);

    void addOrderPoolList(@NonNull List<ReportBean> list);

    void setNoContentVisible(int visible);

    void initMaterialRefresh();

    void initTabLayout();

    /**
     * Filters by status and who, and asks for the given page of the given size; showDialog is an
     * int flag.
     */
    void getOrderPoolList(int showDialog, int page, String status, int who, int size);

    void initRecyclerView();

    void showCallDialog(String no);

    void showRob(String msg);

    /**
     * Passes the full ReportBean as well as its id, type, isNew and status.
     */
    void toReportDispatchSingleActivity(String id, String type, int isNew, int status, ReportBean bean);

    void toReportRobSingleActivity(String id, String type, int status);
}
