/*
 * Declares a paged rob-order list with "all" and "my" views, without BaseView. getRobSingleAllList
 * and getRobSingleMyList each fetch one page, setAllBg and setMyBg mark the active view, and
 * setReportList or addReportList show the result.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportBean;

/**
 * 描述：随手报抢单界面的样式
 */

public interface ReportRobListView {

    void initActionBar();

    void initMaterialRefresh();

    void initRecyclerView();

    void setCanLoadMore(boolean canLoadMore);

    void setReportList(List<ReportBean> list);

    void addReportList(List<ReportBean> list);

    /**
     * Both take resource ids, so switching views means setting both backgrounds.
     */
    void setAllBg(int resId);
    void setMyBg(int resId);

    /**
     * The page argument decides whether the result replaces the list or is appended to it.
     */
    void getRobSingleAllList(int page);

    void getRobSingleMyList(int page);

    void setNoContentVisible(int visible);

    void showMsg(String msg);
    void showCallDialog(String phone);

    void toRobSingleDetailActivity(ReportBean reportBean);

    void exit();
}
