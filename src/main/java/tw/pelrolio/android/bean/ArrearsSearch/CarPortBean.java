/*
 * Plain data for one chargeable resource: commId and commName, the customer id and name, and the
 * resource id, code and name. Every field has a getter and a setter, with no checks.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.io.Serializable;

/**
 * 收费资源 (a customer's room or car port) found by the arrears search. Passed between screens as
 * the "mResource" extra, so it is Serializable.
 */
public class CarPortBean implements Serializable {

    /**
     * commId pairs with commName, just as customerId pairs with customerName and resourceId with
     * resourceName.
     */
    private String commId;
    private String commName;
    private String customerId;
    private String customerName;
    private String resourceId;
    /**
     * A separate value from resourceId; neither is derived from the other here.
     */
    private String resourceCode;
    private String resourceName;

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getCommName() {
        return commName;
    }

    public void setCommName(String commName) {
        this.commName = commName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    /**
     * Setters accept null and empty strings without checks, and so do the other setters in this
     * class.
     */
    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }
}
