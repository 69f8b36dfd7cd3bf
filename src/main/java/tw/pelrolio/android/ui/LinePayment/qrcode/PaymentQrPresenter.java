/*
 * Drives a payment QR screen. It reads order data from the launching Intent, turns a payment code
 * into a QR bitmap for the view, and then checks the order status every five seconds until the
 * server reports a final state. The data comes from one of two sources: a serialized OrderNewBean,
 * whose result fields supply the code and whose ids drive getOrderinfo, or a plain code plus
 * merchant order number that is queried through queryOrderStatus. handleIntent must run first,
 * because it fills every field that showQrCode, startPolling and onOrderResult read.
 */
package tw.pelrolio.android.ui.LinePayment.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.bean.ArrearsSearch.New.OrderNewBean;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentQrContract.PaymentPresenter;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentQrContract.PaymentView;
import tw.pelrolio.android.util.QrCodeUtils;
import tw.pelrolio.android.util.StringUtils;

public class PaymentQrPresenter implements PaymentPresenter {

    private final PaymentView view;
    private boolean pollEnabled;
    private String payTitle;
    private String code;
    private String merOrderNo;
    private String roomId;
    private String custId;
    private String date;
    private OrderNewBean orderBean;

    public PaymentQrPresenter(PaymentView view) {
        this.view = view;
        pollEnabled = true;
    }

    @Override
    public void handleIntent(Intent intent) {
        payTitle = intent.getStringExtra("PayTitle");
        code = intent.getStringExtra("code");
        merOrderNo = intent.getStringExtra("merOrderNo");
        roomId = intent.getStringExtra("mRoomID");
        custId = intent.getStringExtra("mCustID");
        date = intent.getStringExtra("mDate");
        orderBean = (OrderNewBean) intent.getSerializableExtra("mOrderNewBean");

        view.initActionBar();

        // An OrderNewBean wins over the plain extras. Without one, both code and merOrderNo must
        // be non-empty, which is why showQrCode can count on a non-empty code whenever orderBean
        // is null.
        if (orderBean != null) {
            showQrCode();
        } else if (!StringUtils.isEmpty(code) && !StringUtils.isEmpty(merOrderNo)) {
            showQrCode();
        } else {
            view.showMsg("二维码生成失败");
            //延迟退出
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }
    }

    private void showQrCode() {
        // 生成二维码
        if (orderBean != null) {
            // Appends the amount after a space, so a title of "Pay" with amount 100 becomes "Pay
            // 100".
            payTitle += " " + orderBean.getAmount();
            OrderNewBean.ResultBean result = orderBean.getPaymentResult().getResult();
            // Picks the first non-empty value of BillQRCode and Payinfo. Otherwise CodeUrl is
            // taken as it is, even when empty, and the empty check below catches that case.
            if (!StringUtils.isEmpty(result.getBillQRCode())) {
                code = result.getBillQRCode();
            } else if (!StringUtils.isEmpty(result.getPayinfo())) {
                code = result.getPayinfo();
            } else {
                code = result.getCodeUrl();
            }
        }
        view.setTvPayTitle(payTitle);

        // This branch is reached only when a bean is present, because handleIntent already
        // rejected an empty code without one. So the error text here always comes from the bean's
        // result.
        if (StringUtils.isEmpty(code)) {
            view.showMsg(orderBean.getPaymentResult().getResult().getErrmsg());
            //延迟退出
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        } else {
            try {
                Bitmap bitmap = QrCodeUtils.createQrCodeBitmap(code);
                view.setImageBitmap(bitmap);
                // Polling starts only after the bitmap is shown. An encoding failure is just
                // logged and leaves the screen with no QR code and no polling.
                startPolling();
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startPolling() {
        // 等待5秒后在主线程查询一次订单状态
        if (pollEnabled) {
            view.run(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(5000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if (orderBean != null) {
                                view.getOrderinfo(orderBean.getNoticeId(), orderBean.getOrderSn());
                            } else {
                                view.queryOrderStatus(merOrderNo);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void setPollEnabled(boolean pollEnabled) {
        this.pollEnabled = pollEnabled;
    }

    @Override
    public void onOrderResult(String result) {
        try {
            JSONArray jsonArray = new JSONArray(result);
            // Only the first array element is read. An empty array or a missing isSucc throws
            // JSONException and falls into the retry below.
            JSONObject jsonObject = new JSONObject((jsonArray.get(0).toString()));
            int isSucc = jsonObject.getInt("isSucc");
            // A value of 0 means still pending, so another round is scheduled; any other value
            // ends the loop, because no new round starts. For example, [{"isSucc":3}] shows the
            // case-3 message in a dialog and stops.
            if (isSucc == 0) {
                startPolling();
            } else {
                String msg = "";
                switch (isSucc) {
                    case 1:
                        msg = "订单异常";
                        break;
                    case 2:
                        msg = "订单信息异常";
                        break;
                    case 3:
                        msg = "下账成功";
                        break;
                    case 4:
                        msg = "下账失败";
                        break;
                    case 5:
                        msg = "无效订单(未支付等情况)";
                        break;
                }
                // A non-zero code outside 1 to 5 leaves msg empty, so the dialog shows no text.
                view.showDialog(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An unparseable answer is treated like a pending one and keeps the polling going.
            startPolling();
        }

    }
}
