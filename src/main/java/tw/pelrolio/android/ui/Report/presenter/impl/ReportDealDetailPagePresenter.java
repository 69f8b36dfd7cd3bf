package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Report.contract.ReportDealDetailContract;
import tw.pelrolio.android.ui.Report.view.ReportDealDetailView;
import tw.pelrolio.android.util.StringUtils;

/**
 * Presenter of the work-order detail screen: reads the order id from the launching Intent, loads
 * the detail on every refresh and hands it to the tabs; the fee tab is dropped for orders without
 * fees. "More" opens the material screen of the order.
 */
public class ReportDealDetailPagePresenter implements ReportDealDetailContract {
    private final ReportDealDetailView view;
    private String commId;
    private String incidentId;
    private boolean isAll;
    private boolean isOffLine;
    private ReportDealDetailBean detailBean;

    public ReportDealDetailPagePresenter(ReportDealDetailView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");
        isAll = intent.getBooleanExtra("IsAll", false);
        isOffLine = intent.getBooleanExtra("isOffLine", false);
        commId = UserManagerProvider.provideUserRepository().getUserInfo().getCommID();
        view.initActionBar();
        view.initTabLayout();
        view.initListener();
        if (StringUtils.isEmpty(incidentId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void refresh() {
        if (!StringUtils.isEmpty(incidentId)) {
            view.getReportDetail(commId, incidentId);
        }
    }

    @Override
    public void setReportDetail(ReportDealDetailBean bean) {
        if (bean == null) {
            view.showMsg("数据异常");
            return;
        }
        detailBean = bean;
        boolean canDeal = !isAll;
        view.setFragment(bean, canDeal, isAll, null, isOffLine);
        view.setReportDealDetailBean(commId, bean, isAll, canDeal, isOffLine, canDeal);
        view.setReportCanDealPermission(isAll, canDeal, canDeal, commId, null, isOffLine);
        if (bean.getIsFee() != 1) {
            view.removeTabLayout();
        }
    }

    @Override
    public void selectTab(int position) {
    }

    @Override
    public void onMoreClick() {
        if (detailBean == null) {
            view.showMsg("数据异常");
            return;
        }
        view.toMaterialActivity(commId, detailBean, isOffLine);
    }

    @Override
    public void selectPublicArea(ReportPublicAreaBean area) {
    }
}
