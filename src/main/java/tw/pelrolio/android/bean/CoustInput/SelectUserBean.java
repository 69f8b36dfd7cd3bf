package tw.pelrolio.android.bean.CoustInput;

import java.io.Serializable;

/**
 * 客户: one customer offered by the fee entry pickers, with its living relation to the house
 * (1 owner, 2 tenant).
 */
public class SelectUserBean implements Serializable {
    private String id;
    private String customerId;
    private String name;
    private String relation;

    public String getId() {
        return id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }
}
