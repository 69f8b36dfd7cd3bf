/*
 * Top of a three-level inspection result: each instance holds a TaskId, TaskNO, int TaskState,
 * begin and end times, the DidEndUserCode and DidEndUserName, int discard and upload markers, and
 * a list of PingFenItemBean, each of which lists CheckItemBean entries. Every scalar field has a
 * setter; the list has only a getter and is set by neither constructor.
 */
package tw.pelrolio.android.bean.QualityInspector;

import java.io.Serializable;
import java.util.List;

public class QualityInspectorBean implements Serializable {

    /**
     * Nullable Long id; getDbId() returns null until something sets it, and unboxing that to long
     * throws NullPointerException.
     */
    private Long dbId;
    private String TaskId;
    /**
     * Plain int with no range check; a no-argument instance reads 0.
     */
    private int TaskState;
    /**
     * Both times are unparsed strings, so ordering them with compareTo is by characters, not by
     * time, unless their format makes the two agree.
     */
    private String DidBeginTime;
    private String DidEndTime;
    private String DidEndUserCode;
    private String DidEndUserName;
    private String TaskNO;
    /**
     * Int here but String in QualityInspStandard, so moving a value between them needs a
     * conversion.
     */
    private int IsDiscard;
    private int IsUpload;
    private List<PingFenItemBean> PingfenItems;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String TaskId) {
        this.TaskId = TaskId;
    }

    public int getTaskState() {
        return TaskState;
    }

    public void setTaskState(int TaskState) {
        this.TaskState = TaskState;
    }

    public String getDidBeginTime() {
        return DidBeginTime;
    }

    public void setDidBeginTime(String DidBeginTime) {
        this.DidBeginTime = DidBeginTime;
    }

    public String getDidEndTime() {
        return DidEndTime;
    }

    public void setDidEndTime(String DidEndTime) {
        this.DidEndTime = DidEndTime;
    }

    public String getDidEndUserCode() {
        return DidEndUserCode;
    }

    public void setDidEndUserCode(String DidEndUserCode) {
        this.DidEndUserCode = DidEndUserCode;
    }

    public String getDidEndUserName() {
        return DidEndUserName;
    }

    public void setDidEndUserName(String DidEndUserName) {
        this.DidEndUserName = DidEndUserName;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public void setTaskNO(String TaskNO) {
        this.TaskNO = TaskNO;
    }

    public int getIsDiscard() {
        return IsDiscard;
    }

    public void setIsDiscard(int IsDiscard) {
        this.IsDiscard = IsDiscard;
    }

    public int getIsUpload() {
        return IsUpload;
    }

    public void setIsUpload(int IsUpload) {
        this.IsUpload = IsUpload;
    }

    /**
     * Hands back the list itself; with no setter in this class it stays null after either
     * constructor.
     */
    public List<PingFenItemBean> getPingfenItems() {
        return PingfenItems;
    }

    public QualityInspectorBean() {
    }

    public QualityInspectorBean(Long dbId, String TaskId, int TaskState, String DidBeginTime, String DidEndTime, String DidEndUserCode, String DidEndUserName, String TaskNO, int IsDiscard, int IsUpload) {
        this.dbId = dbId;
        this.TaskId = TaskId;
        this.TaskState = TaskState;
        this.DidBeginTime = DidBeginTime;
        this.DidEndTime = DidEndTime;
        this.DidEndUserCode = DidEndUserCode;
        this.DidEndUserName = DidEndUserName;
        this.TaskNO = TaskNO;
        this.IsDiscard = IsDiscard;
        this.IsUpload = IsUpload;
    }
}
