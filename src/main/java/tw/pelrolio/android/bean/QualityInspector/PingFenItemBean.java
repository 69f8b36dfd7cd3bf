/*
 * Groups CheckItemBean entries under one TaskId, and is itself the element type of
 * QualityInspectorBean's PingfenItems list.
 */
package tw.pelrolio.android.bean.QualityInspector;

import java.io.Serializable;
import java.util.List;

public class PingFenItemBean implements Serializable {

    private Long dbId;
    private String TaskId;
    private List<CheckItemBean> CheckItems;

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

    /**
     * Returns the list itself, not a copy; no setter or constructor here assigns it, so it is null
     * on any instance built by these constructors.
     */
    public List<CheckItemBean> getCheckItems() {
        return CheckItems;
    }

    public PingFenItemBean() {
    }

    public PingFenItemBean(Long dbId, String TaskId) {
        this.dbId = dbId;
        this.TaskId = TaskId;
    }
}
