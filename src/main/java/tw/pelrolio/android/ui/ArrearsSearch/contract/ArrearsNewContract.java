/*
 * Declares the view and presenter for the tabbed arrears screen of one customer and resource. The
 * view loads fee lists or customer info for each tab, shows the chosen cost names, and opens the
 * pre-store and payment screens. The presenter keeps the tab index, merges pre-store entries into
 * the list and builds the payment request from the selected rows.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.ArrearsSearch.New.ArrearsNewBean;
import tw.pelrolio.android.bean.ArrearsSearch.New.CustomerinfoBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * @description 欠费详情
 */
public interface ArrearsNewContract {

    interface View2 extends BaseView {
        void initActionBar();

        void initListener();

        void initFresh();

        void initRecycLeview();

        void getSearchFeeList(String custId, String resourceId);

        void setTvCostName(String text);

        void setList(List<ArrearsNewBean> list);

        void setRlNoContentVisible(int visibility);

        void toPrestoreActivity();

        /**
         * ArrearsNewPresenter passes the summed amount, a date range, the joined cost names in
         * feesType, the payment JSON in feesId and every selected row id in prestoreIds.
         */
        void toPaymentNewActivity(CarPortBean carPort, double amount, String feeDate, String feesType, String feesId, List<String> prestoreIds);

        void initTabLayout();

        void getCustomerinfo(String customerId, String resourceId);

        void setCustomerinfoList(List<CustomerinfoBean> list);

        void showCostList(List<ArrearsNewBean> list);
    }

    interface Presenter {
        void initData(Intent intent);

        void showList(List<ArrearsNewBean> list);

        void showCustomerList(List<CustomerinfoBean> list);

        void showCostNames(List<ArrearsNewBean> list);

        void onPrestoreClick();

        void addPrestore(ArrearsNewBean bean);

        void onPaymentSubmit(List<ArrearsNewBean> list);

        void onTabChanged(int position);

        void reloadList();

        void dedupeCostList(List<ArrearsNewBean> list);

        void removePrestore(ArrearsNewBean bean);
    }

}
