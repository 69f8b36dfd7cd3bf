/*
 * Holds one task's id, status, Range and number; with only getters, its fields are filled by
 * reflection-based deserialization, and it is Serializable.
 */
package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;

public class LineRoomInspectionBean implements Serializable {

    private String TaskId;
    private String TaskStatus;
    private String Range;
    private String TaskNo;

    public String getTaskId() {
        return TaskId;
    }

    public String getTaskStatus() {
        return TaskStatus;
    }

    public String getRange() {
        return Range;
    }

    public String getTaskNo() {
        return TaskNo;
    }
}
