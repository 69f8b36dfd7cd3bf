package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Report.contract.ReportDealDetailContract;
import tw.pelrolio.android.ui.Report.view.ReportDealDetailView;
import tw.pelrolio.android.util.StringUtils;

/**
 * Presenter of the work-order detail screen: reads the order id from the launching Intent, loads
 * the detail on every refresh and hands it to the tabs; the fee tab is dropped for orders without
 * fees. "More" lists the order's materials, fee standards, return visit, return from closing and check state.
 */
public class ReportDealDetailPagePresenter implements ReportDealDetailContract {
    private static final String[] MORE = {"物料", "收费标准", "回访退回", "关闭退回", "审核状态"};
    private final ReportDealDetailView view;
    private String commId;
    private String incidentId;
    private boolean isAll;
    private boolean isOffLine;
    private ReportWarningBean warningBean;
    private ReportDealDetailBean detailBean;

    public ReportDealDetailPagePresenter(ReportDealDetailView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        incidentId = intent.getStringExtra("IncidentID");
        isAll = intent.getBooleanExtra("IsAll", false);
        isOffLine = intent.getBooleanExtra("isOffLine", false);
        warningBean = (ReportWarningBean) intent.getSerializableExtra("ReportWarningBean");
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
        view.setFragment(bean, canDeal, isAll, warningBean, isOffLine);
        view.setReportDealDetailBean(commId, bean, isAll, canDeal, isOffLine, canDeal);
        view.setReportCanDealPermission(isAll, canDeal, canDeal, commId, warningBean, isOffLine);
        if (bean.getIsFee() != 1) {
            view.removeTabLayout();
        }
    }

    /** A tab shows the order as it stands now: the detail is loaded again. */
    @Override
    public void selectTab(int position) {
        refresh();
    }

    /**
     * "More" lists the order's other screens; the choice opens one (selectPublicArea). It follows the
     * action buttons: an order opened with IsAll, whose buttons are disabled, offers its check state only.
     */
    @Override
    public void onMoreClick() {
        if (detailBean == null) {
            view.showMsg("数据异常");
            return;
        }
        List<ReportPublicAreaBean> items = new ArrayList<>();
        for (String name : isAll ? new String[]{MORE[4]} : MORE) {
            ReportPublicAreaBean item = new ReportPublicAreaBean();
            item.setRegionalPlace(name);
            items.add(item);
        }
        view.showDialog(items);
    }

    @Override
    public void selectPublicArea(ReportPublicAreaBean area) {
        String name = area.getRegionalPlace();
        if (MORE[0].equals(name)) {
            view.toMaterialActivity(commId, detailBean, isOffLine);
        } else if (MORE[1].equals(name)) {
            view.toFeeStandardActivity(commId, detailBean, isOffLine);
        } else if (MORE[2].equals(name)) {
            view.toRetreatVisitActivity(commId, detailBean, isOffLine);
        } else if (MORE[3].equals(name)) {
            view.toRetreatCloseActivity(commId, detailBean, isOffLine);
        } else if (MORE[4].equals(name)) {
            view.toCheckStateActivity(detailBean);
        }
    }
}
