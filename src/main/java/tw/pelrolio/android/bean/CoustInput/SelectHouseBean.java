package tw.pelrolio.android.bean.CoustInput;

import java.io.Serializable;

/**
 * 房屋: one house (resource) offered by the fee entry pickers, shown by its code.
 */
public class SelectHouseBean implements Serializable {
    private String id;
    private String resourceCode;

    public String getId() {
        return id;
    }

    public String getResourceCode() {
        return resourceCode;
    }
}
