/*
 * Mutable holder of a Code string and a Pingfen string, plus a nullable Long dbId; PingFenItemBean
 * keeps a list of these.
 */
package tw.pelrolio.android.bean.QualityInspector;

import java.io.Serializable;

public class CheckItemBean implements Serializable {

    /**
     * Boxed Long, so an unset id reads as null rather than 0, and unboxing it to long throws
     * NullPointerException.
     */
    private Long dbId;
    private String Code;
    private String Pingfen;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getPingfen() {
        return Pingfen;
    }

    public void setPingfen(String Pingfen) {
        this.Pingfen = Pingfen;
    }

    public CheckItemBean() {
    }

    public CheckItemBean(Long dbId, String Code, String Pingfen) {
        this.dbId = dbId;
        this.Code = Code;
        this.Pingfen = Pingfen;
    }
}
