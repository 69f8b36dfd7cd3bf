package tw.pelrolio.android.bean.SpaceSearch;

import java.io.Serializable;

public class SpaceRecordDetailBean implements Serializable {

    private String TaskInfo;
    private String Lines;

    public String getTaskInfo() {
        return TaskInfo;
    }

    public String getLines() {
        return Lines;
    }
}
