/*
 * Declares what a work-order detail presenter offers. In ReportDealDetailPagePresenter, init reads
 * the order from the Intent, refresh and selectTab reload it, and setReportDetail takes the loaded
 * bean.
 */
package tw.pelrolio.android.ui.Report.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;

/** Actions of the work-order detail screen (ReportDealDetailActivity). */
public interface ReportDealDetailContract {
    void init(Intent intent);

    void refresh();

    void setReportDetail(ReportDealDetailBean bean);

    void selectTab(int position);

    void onMoreClick();

    /**
     * Takes a "More" entry rather than a real area: ReportDealDetailPagePresenter builds these
     * beans carrying only the entry's name in the regional place, and picks the screen by that
     * name.
     */
    void selectPublicArea(ReportPublicAreaBean area);
}
