/*
 * Read-only titled group of UploadNewInfoBean rows. The constructor stores the caller's list
 * itself, so later changes to that list show through getInfoBeanList.
 */
package tw.pelrolio.android.bean.Upload;

import java.io.Serializable;
import java.util.List;

public class UploadNewBean implements Serializable {

    private List<UploadNewInfoBean> InfoBeanList;
    private String Title;

    public UploadNewBean(String Title, List<UploadNewInfoBean> InfoBeanList) {
        this.Title = Title;
        this.InfoBeanList = InfoBeanList;
    }

    public List<UploadNewInfoBean> getInfoBeanList() {
        return InfoBeanList;
    }

    public String getTitle() {
        return Title;
    }
}
