/*
 * Holds a titled group of MaterialTypeBean items; setList keeps the caller's list itself, not a
 * copy, so later changes to that list show through getList.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;
import java.util.List;

public class ReportLyLcBean implements Serializable {

    private String Title;
    private List<MaterialTypeBean> List;

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public List<MaterialTypeBean> getList() {
        return List;
    }

    public void setList(List<MaterialTypeBean> List) {
        this.List = List;
    }
}
