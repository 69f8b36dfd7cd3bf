/*
 * Declares the view and presenter for collecting a payment. The view loads payment modes and
 * rules, shows the amount, address, date and content, submits the payment and opens a QR-code
 * screen with the resulting order. The presenter reads the intent and shows the available ways,
 * the chosen way and any notice.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.New.OrderNewBean;
import tw.pelrolio.android.bean.ArrearsSearch.New.PaymentWayBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * @description 收费
 */
public interface PaymentContract {

    interface View2 extends BaseView {
        void initActionBar();

        void initListener();

        void getPaymetMode();

        void initRecycleView();

        void getPaymentRules(String mRoomID, List<String> list, double amount);

        void setTvAmountText(String s);

        void setTvHouseAddrText(String houseNameShow);

        void setTvDateText(String dateStart);

        void setTvContentText(String costName);

        void setList(List<PaymentWayBean> list);

        /**
         * Every argument except the leading int flag is a string, and that includes the total
         * amount.
         */
        void getPayment(int flag, String customerId, String roomId, String newTotal, String feesId, String costNames, String resourceNameStr, String resourceCodeStr, String resourceIdListStr, String mBuilder, String payTime);

        void toQrCodeActivity(String mQRcodeUrl, OrderNewBean mOrderNewBean);
    }

    interface Presenter {
        void initData(Intent intent);

        void showPaymentWays(List<PaymentWayBean> list);

        void showPaymentWay(PaymentWayBean bean);

        void showNotice(String notice);
    }

}
