package tw.pelrolio.android.ui.Report.contract;

import java.util.List;
import tw.pelrolio.android.bean.Report.ReportBean;

/** Actions of the report list screen, implemented by ReportListPresenter. */
public interface ReportListContract {
    void init();

    void loadMore();

    void reloadCurrentTab();

    void switchTab(String type);

    void callReporter(ReportBean mBean);

    void showReportList(List<ReportBean> data);

    void openDispatchDetail(ReportBean bean);
}

