package tw.pelrolio.android.bean.internalInformation;

import java.io.Serializable;

/**
 * 内部信息: one item of the internal information list, passed as the "InternalInformationBean" extra.
 */
public class InternalInformationListBean implements Serializable {
    private String IID;

    public String getIID() {
        return IID;
    }
}
