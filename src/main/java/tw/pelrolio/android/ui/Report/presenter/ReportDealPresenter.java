/*
 * Declares what a presenter for the work-order handling list must offer: setting up the page,
 * narrowing the list by tab, category, keyword, type, room sign or deal type, paging, and acting
 * on one ReportDealBean.
 */
package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * The work-order handling list.
 */
public interface ReportDealPresenter {

    void initPage();

    void selectTab(int tab);

    void selectCategory(int category);

    void searchKeyword(String keyword);

    void loadMore();

    /**
     * Receives a loaded page of items.
     */
    void onListLoaded(List<ReportDealBean> list);

    void callPhone(ReportDealBean bean);

    void openDetail(ReportDealBean bean);

    void openMonthReport(ReportDealBean bean);

    void requestMonthSum();

    void chooseTarget();

    void setTypeFilter(JhReportTypeBean type);

    void setRoomFilter(RoomSignBean sign);

    void openRightDialog();

    void setDealType(String type);
}
