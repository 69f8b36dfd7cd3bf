/*
 * Adds a prestore (advance payment) line: the user picks a fee project, which onFeeProjectPicked
 * stores in selectedFee. showFeeProjectName then checks the entered amount and builds an
 * ArrearsNewBean for the view to add.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;

import java.util.UUID;

import tw.pelrolio.android.bean.ArrearsSearch.New.ArrearsNewBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.FeeProjectContract;
import tw.pelrolio.android.util.StringUtils;

public class PrestoreFeePresenter implements FeeProjectContract.Presenter {

    private final FeeProjectContract.View2 view;
    /**
     * Null until a non-null fee project is picked; showFeeProjectName refuses to build an entry
     * while it is null.
     */
    private ReportServiceFeeProjectBean selectedFee;

    public PrestoreFeePresenter(FeeProjectContract.View2 view) {
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        view.initActionBar();
        view.initListener();
    }

    @Override
    public void reloadFeeProject() {
        view.toFeeProjectSelect();
    }

    @Override
    public void onFeeProjectPicked(ReportServiceFeeProjectBean bean) {
        // A null pick is ignored and keeps any earlier choice.
        if (bean != null) {
            this.selectedFee = bean;
            view.setTvFeeProjectText(selectedFee.getCostName() + "(点击重选)");

        }
    }

    @Override
    public void showFeeProjectName(String money) {
        // Checks run in order: fee chosen, amount present, amount parseable, amount above zero.
        // E.g. "abc" or "NaN" parse to NaN and get the enter-amount prompt, "0" or "-5" get the
        // must-be-positive prompt, and "12.5" builds an entry.
        if (selectedFee == null) {
            view.showMsg("请选择预存费项");
        } else if (StringUtils.isEmpty(money)) {
            view.showMsg("请输入预存金额");
        } else if (Double.isNaN(parseMoney(money))) {
            view.showMsg("请输入预存金额");
        } else if (parseMoney(money) <= 0) {
            view.showMsg("预存金额必须大于0");
        } else {
            ArrearsNewBean newBean = new ArrearsNewBean();
            // A random UUID gives each added entry its own id, even for the same fee and amount.
            newBean.setId(UUID.randomUUID().toString());
            newBean.setFeesType("预存");
            newBean.setCostId(selectedFee.getId());
            newBean.setCostName(selectedFee.getCostName());
            newBean.setDebtsAmount(Double.parseDouble(money));
            newBean.setClick(false);
            view.addPrestoreResult(newBean);
        }
    }

    /**
     * Turns a NumberFormatException into NaN so callers can test isNaN instead of catching.
     */
    private static double parseMoney(String money) {
        try {
            return Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
