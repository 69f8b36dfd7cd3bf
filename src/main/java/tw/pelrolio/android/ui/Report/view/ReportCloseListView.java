/*
 * Declares the screen contract for a list of ReportCloseBean entries, with tabs and
 * pull-to-refresh. It does not extend BaseView, so it declares its own showMsg and exit. Results
 * go to setList or addList, and setCanLoadMore decides whether another page may be asked for.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportCloseBean;

public interface ReportCloseListView {

    void initActionBar();

    void initMaterialRefresh();

    void initRecyclerView();

    void initTabLayout();

    void setCanLoadMore(boolean canLoadMore);

    void setList(List<ReportCloseBean> list);

    void addList(List<ReportCloseBean> list);

    void setRlNoContentVisible(int visible);

    void showMsg(String msg);

    void showCallDialog(String phone) ;

    void toReportCloseDetailActivity(String id,String orderNo,int shengTime,boolean isWorkFlow);

    /**
     * The int arguments retCode and completeFlag, and sortType, are passed through unchanged to
     * the list request.
     */
    void getReportCloseList(String sortType, int shengTime, int retCode, int completeFlag);

    void exit();

}
