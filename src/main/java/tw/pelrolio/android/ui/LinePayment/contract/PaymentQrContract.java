package tw.pelrolio.android.ui.LinePayment.contract;

import android.content.Intent;
import android.graphics.Bitmap;

import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * @description 扫码支付: shows a payment QR code and polls the order's state.
 */
public interface PaymentQrContract {

    interface PaymentView extends BaseView {
        void initActionBar();

        void setTvPayTitle(String title);

        void setImageBitmap(Bitmap bitmap);

        /**
         * Runs off the main thread.
         */
        void run(Runnable runnable);

        /**
         * Runs on the main thread.
         */
        void post(Runnable runnable);

        /**
         * Asks for the state of an order made by a payment (PaymentNewActivity).
         */
        void getOrderinfo(String noticeId, String orderSn);

        /**
         * Asks for the state of an order known only by its merchant order number.
         */
        void queryOrderStatus(String merOrderNo);

        void showDialog(String msg);

        void exit();
    }

    interface PaymentPresenter {
        void handleIntent(Intent intent);

        void startPolling();

        void setPollEnabled(boolean pollEnabled);

        void onOrderResult(String result);
    }
}
