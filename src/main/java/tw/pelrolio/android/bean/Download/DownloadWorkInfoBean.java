/*
 * Holds ConfigState and five per-kind work counts, such as quality tasks, rectifications and
 * maintenance tasks, as ints with getters only. Any field that was never filled reads 0.
 */
package tw.pelrolio.android.bean.Download;

import java.io.Serializable;

public class DownloadWorkInfoBean implements Serializable {

    private int ConfigState;
    private int TaskQualityCount;
    private int RectificationCount;
    private int MaintenanceTaskCount;
    private int PatrolTaskExec;
    private int CPCount;

    public int getConfigState() {
        return ConfigState;
    }

    public int getTaskQualityCount() {
        return TaskQualityCount;
    }

    public int getRectificationCount() {
        return RectificationCount;
    }

    public int getMaintenanceTaskCount() {
        return MaintenanceTaskCount;
    }

    public int getPatrolTaskExec() {
        return PatrolTaskExec;
    }

    public int getCPCount() {
        return CPCount;
    }
}
