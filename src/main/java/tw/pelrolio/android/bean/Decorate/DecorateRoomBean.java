/*
 * Holds one room of a decoration check: customer name and mobile, point name, renovation
 * application time and PassCount, with TpId and PointId as keys. It has getters only.
 */
package tw.pelrolio.android.bean.Decorate;

import java.io.Serializable;

public class DecorateRoomBean implements Serializable {

    private String CustName;
    private String PointName;
    private String CustMobilePhone;
    private String RenovationApplyTime;
    /**
     * PassCount is a String, so callers that need a number must parse it.
     */
    private String PassCount;
    private String TpId;
    private String PointId;

    public String getCustName() {
        return CustName;
    }

    public String getPointName() {
        return PointName;
    }

    public String getCustMobilePhone() {
        return CustMobilePhone;
    }

    public String getRenovationApplyTime() {
        return RenovationApplyTime;
    }

    public String getPassCount() {
        return PassCount;
    }

    public String getTpId() {
        return TpId;
    }

    public String getPointId() {
        return PointId;
    }
}
