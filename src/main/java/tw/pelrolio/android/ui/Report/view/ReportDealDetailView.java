/*
 * Lists what the work-order detail screen can do. It sets up the action bar, tabs and listeners,
 * and loads the detail by commId and incidentId. It hands the loaded bean with its permission
 * flags to the tab fragments, and opens the fee, close, return-visit, material and check screens.
 * The four screens for fee, close, return visit and material each take a commId, the detail bean
 * and an offline flag.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/** View of the work-order detail screen (tabs for info, follow-up, transfers and fees). */
public interface ReportDealDetailView extends BaseView {
    void initActionBar();

    void initTabLayout();

    void removeTabLayout();

    void initListener();

    void showDialog(List<ReportPublicAreaBean> mList);

    void toFeeStandardActivity(String mCommId, ReportDealDetailBean mDetailBean, boolean isOffLine);

    void toRetreatCloseActivity(String CommId, ReportDealDetailBean mDetailBean, boolean isOffLine);

    void toRetreatVisitActivity(String CommId, ReportDealDetailBean mDetailBean, boolean isOffLine);

    void toMaterialActivity(String CommId, ReportDealDetailBean mDetailBean, boolean isOffLine);

    void toCheckStateActivity(ReportDealDetailBean mDetailBean);

    void getReportDetail(String commId, String incidentId);

    /**
     * IsAll and misCanDeal come in the opposite order here from setReportCanDealPermission and
     * setReportDealDetailBean, so each call must follow its own signature.
     */
    void setFragment(ReportDealDetailBean mDetailBean, boolean misCanDeal, boolean IsAll, ReportWarningBean mBean, boolean isOffLine);

    void exit();

    void setReportCanDealPermission(boolean IsAll, boolean misCanDeal, boolean misCanCheck, String commId, ReportWarningBean warningBean, boolean isOffLine);

    void setReportDealDetailBean(String commId, ReportDealDetailBean mDetailBean, boolean IsAll, boolean misCanDeal, boolean isOffLine, boolean misCanCheck);
}

