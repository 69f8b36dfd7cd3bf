/*
 * Holds a rectify task's TaskId, Range and TaskNo; with getters only, it is filled by
 * reflection-based deserialization.
 */
package tw.pelrolio.android.bean.lineroominspection.Rectify;

import java.io.Serializable;

public class LineRoomRectifyBean implements Serializable {

    private String TaskId;
    private String Range;
    private String TaskNo;

    public String getTaskId() {
        return TaskId;
    }

    public String getRange() {
        return Range;
    }

    public String getTaskNo() {
        return TaskNo;
    }
}
