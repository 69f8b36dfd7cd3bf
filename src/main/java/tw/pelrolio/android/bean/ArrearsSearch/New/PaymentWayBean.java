/*
 * One payment way as name, value, chargeMode and icon strings plus a mutable select flag, all with
 * plain accessors.
 */
package tw.pelrolio.android.bean.ArrearsSearch.New;

/**
 * 支付方式: one payment mode offered by the server. select is the row's choice on the screen.
 */
public class PaymentWayBean {

    private String name;
    private String value;
    private String chargeMode;
    private String icon;
    /**
     * Defaults to false. Nothing here keeps a single row selected, so any one-at-a-time choice
     * must be enforced by the caller of setSelect.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
