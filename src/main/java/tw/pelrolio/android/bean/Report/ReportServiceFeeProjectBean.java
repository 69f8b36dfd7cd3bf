/*
 * Forms a fee item tree: each node holds a name, an ID and children of the same type, and Children
 * is null when the data omits it.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;
import java.util.List;

public class ReportServiceFeeProjectBean implements Serializable {

    private String CostName;
    private String Id;
    private List<ReportServiceFeeProjectBean> Children;

    public String getCostName() {
        return CostName;
    }

    public String getId() {
        return Id;
    }

    public List<ReportServiceFeeProjectBean> getChildren() {
        return Children;
    }
}
