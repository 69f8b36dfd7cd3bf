package tw.pelrolio.android.ui.Search.presenter;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

/**
 * Presenter contract for the incident detail page: fills the page from the loaded detail and
 * masks the phone numbers on request.
 */
public interface IncidentDetailView {
    void onViewReady();

    void onDetailLoaded(String id, ReportDealDetailBean bean);

    void onPhoneClick(String phone);
}
