/*
 * Presenter for paying arrears on one resource. initData reads the resource, amount, fee period,
 * content, pay data and fee IDs from the intent, shows them, and asks the view for payment rules
 * and payment modes. When the user picks a mode, showPaymentWay stores it and requests a payment.
 * showNotice then turns the JSON response into an OrderNewBean and opens the QR code screen. Calls
 * must come in that order, because showNotice reads the way that showPaymentWay stored.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.ArrearsSearch.New.OrderNewBean;
import tw.pelrolio.android.bean.ArrearsSearch.New.PaymentWayBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.PaymentContract;
import tw.pelrolio.android.util.StringUtils;

public class ArrearsPaymentPresenter implements PaymentContract.Presenter {

    private final PaymentContract.View2 view;
    private CarPortBean carPort;
    private double amount;
    private String date;
    private String content;
    private String payData;
    /**
     * Starts empty and is then replaced by the intent's string-array extra in initData.
     */
    private List<String> feesIds;
    /**
     * Set only in showPaymentWay for a non-null pick; showNotice reads its value and name, so a
     * payment way must be chosen before the response arrives.
     */
    private PaymentWayBean selectedWay;

    public ArrearsPaymentPresenter(PaymentContract.View2 view) {
        feesIds = new ArrayList<>();
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        carPort = (CarPortBean) intent.getSerializableExtra("mResource");
        // Falls back to 0.00 when the extra is absent.
        amount = intent.getDoubleExtra("mAmount", 0.00);
        date = intent.getStringExtra("mDate");
        content = intent.getStringExtra("mContent");
        payData = intent.getStringExtra("mPayData");
        feesIds = intent.getStringArrayListExtra("mFeesIds");
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
        showDetails();
    }

    private void showDetails() {
        view.setTvHouseAddrText(carPort.getCommName());
        // The "0.00" pattern always gives two decimals, e.g. 12.5 becomes "12.50" and 3 becomes
        // "3.00".
        view.setTvAmountText(new DecimalFormat("0.00").format(amount));
        view.setTvDateText("费用期间：" + date);
        view.setTvContentText(content);
        // Payment rules are requested for this customer, these fee IDs and the total amount, and
        // then the list of payment modes is requested.
        view.getPaymentRules(carPort.getCustomerId(), feesIds, amount);
        view.getPaymetMode();
    }

    @Override
    public void showPaymentWays(List<PaymentWayBean> paymetModelList) {
        // A null or empty list becomes a new empty one, so setList always gets a list.
        if (StringUtils.isEmptyList(paymetModelList)) {
            paymetModelList = new ArrayList<>();
        }
        view.setList(paymetModelList);
    }

    @Override
    public void showPaymentWay(PaymentWayBean bean) {
        if (bean == null) {
            view.showMsg("请选择支付方式");
        } else {
            selectedWay = bean;
            // A null pick only shows a prompt. Otherwise the call passes 0, the way's charge mode
            // and value, the customer id, the intent's pay data and the resource id (or "" when it
            // is empty). The description joins community, customer and resource names with "-",
            // e.g. "A-B-C".
            view.getPayment(0, bean.getChargeMode(), carPort.getCustomerId(), "", "", bean.getValue(), "", "", payData,
                    StringUtils.isEmpty(carPort.getResourceId()) ? "" : carPort.getResourceId(),
                    carPort.getCommName() + "-" + carPort.getCustomerName() + "-" + carPort.getResourceName());
        }
    }

    @Override
    public void showNotice(String s) {
        OrderNewBean orderNewBean = new OrderNewBean();
        try {
            // The response must contain orderSn, noticeId, amount and paymentResult.result. If any
            // is missing, a JSONException is thrown, logged and reported, and no navigation
            // happens.
            JSONObject jsonObject = new JSONObject(s);
            String orderSn = jsonObject.getString("orderSn");
            String noticeId = jsonObject.getString("noticeId");
            double amount1 = jsonObject.getDouble("amount");
            JSONObject resultjsonObject = jsonObject.getJSONObject("paymentResult");
            String result = resultjsonObject.getString("result");

            OrderNewBean.PayMentBean payMentBean = new OrderNewBean.PayMentBean();
            OrderNewBean.ResultBean resultBean = new OrderNewBean.ResultBean();
            // For the "CUIFEINOTICE_SCAN" way the result string is kept as raw pay info; for any
            // other way it is itself JSON and is parsed with Gson into a ResultBean.
            if (selectedWay.getValue().equals("CUIFEINOTICE_SCAN")) {
                resultBean.setPayinfo(result);
            } else {
                Gson gson = new Gson();
                resultBean = gson.fromJson(result, OrderNewBean.ResultBean.class);
            }
            payMentBean.setResult(resultBean);
            orderNewBean.setOrderSn(orderSn);
            orderNewBean.setNoticeId(noticeId);
            orderNewBean.setAmount(amount1);
            orderNewBean.setPaymentResult(payMentBean);
            // The chosen way's name goes to the QR screen together with the assembled order.
            view.toQrCodeActivity(selectedWay.getName(), orderNewBean);
        } catch (JSONException e) {
            e.printStackTrace();
            view.showMsg("支付信息获取失败，请重试");
        }
    }
}
