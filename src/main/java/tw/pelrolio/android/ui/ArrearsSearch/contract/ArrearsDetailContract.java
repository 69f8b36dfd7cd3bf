/*
 * Declares the view and presenter sides of one customer's arrears detail screen. The view sets up
 * widgets, shows totals and fee rows, dials or lists phone numbers, and opens the follow-up,
 * register, payment and customer screens. The presenter receives the intent, the loaded detail
 * bean and the user's clicks.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * @description 欠费查询详情
 */
public interface ArrearsDetailContract {

    interface View2 extends BaseView {
        void initActionBar();

        void initListener();

        void initRecyclerView();

        void exit();

        void toCustomerDetail(String custId);

        void setTvPhone(String text);

        void setTvCustName(String text);

        /**
         * ArrearsDetailPresenter passes, in this order, the arrears count, the total amount owed
         * and the total late amount.
         */
        void setTopData(int count1, double count2, double count3);

        void toArrearsHurryActivity(String custId);

        void setDetailList(List<ArrearsDetailBean.DetailsBean> list);

        void setDetailBean(ArrearsDetailBean detailBean);

        void toArrearsRegisterActivity(String custId, String roomId, String feesId);

        void toPaymentActivity(String costNames, String feesId, String roomId, String custId);

        void callPhone(String phone);

        void showPhoneDialog(List<String> ways);

        /**
         * ArrearsDetailPresenter passes the customer id here as the only load key.
         */
        void getArrearsDetail(String feesId);
    }

    interface Presenter {
        void initData(Intent intent);

        void showDetail(ArrearsDetailBean detailBean);

        void onHurryClick();

        void onCallClick();

        void onRegisterClick(List<ArrearsDetailBean.DetailsBean> details);

        void onPaymentClick(List<ArrearsDetailBean.DetailsBean> details);

        void onCustomerClick();
    }

}
