package tw.pelrolio.android.bean.SpaceSearch;

import java.io.Serializable;

public class SpaceRecordBean implements Serializable {

    private String SpaceId;
    private String TaskId;

    public String getSpaceId() {
        return SpaceId;
    }

    public String getTaskId() {
        return TaskId;
    }
}
