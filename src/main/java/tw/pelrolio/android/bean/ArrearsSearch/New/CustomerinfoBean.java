/*
 * Holds four strings describing a customer, a payment, a resource code and resource details, each
 * with a plain getter and setter. Every field starts null and is stored and returned exactly as
 * given.
 */
package tw.pelrolio.android.bean.ArrearsSearch.New;

public class CustomerinfoBean {
    private String customerInfo;
    private String paymentInfo;
    private String resourceCode;
    private String resourceInfo;

    public String getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(String customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * Unlike ArrearsNewBean.getResourceCode, this getter applies no fallback and returns null when
     * the field was never set.
     */
    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getResourceInfo() {
        return resourceInfo;
    }

    public void setResourceInfo(String resourceInfo) {
        this.resourceInfo = resourceInfo;
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(String paymentInfo) {
        this.paymentInfo = paymentInfo;
    }
}
