package tw.pelrolio.android.bean.ArrearsSearch.New;

import java.io.Serializable;

/**
 * 缴费订单: the order that a payment created, with the gateway's answer whose QR code the payment
 * QR screen shows. Passed as the "mOrderNewBean" extra, so it and its parts are Serializable.
 */
public class OrderNewBean implements Serializable {

    private String orderSn;
    private String noticeId;
    private double amount;
    private PayMentBean paymentResult;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public PayMentBean getPaymentResult() {
        return paymentResult;
    }

    public void setPaymentResult(PayMentBean paymentResult) {
        this.paymentResult = paymentResult;
    }

    public static class PayMentBean implements Serializable {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }
    }

    /**
     * The gateway's answer: the QR content is in billQRCode, payinfo or codeUrl; errmsg tells why
     * there is none.
     */
    public static class ResultBean implements Serializable {
        private String billQRCode;
        private String payinfo;
        private String codeUrl;
        private String errmsg;

        public String getBillQRCode() {
            return billQRCode;
        }

        public void setBillQRCode(String billQRCode) {
            this.billQRCode = billQRCode;
        }

        public String getPayinfo() {
            return payinfo;
        }

        public void setPayinfo(String payinfo) {
            this.payinfo = payinfo;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public String getErrmsg() {
            return errmsg;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }
    }
}
