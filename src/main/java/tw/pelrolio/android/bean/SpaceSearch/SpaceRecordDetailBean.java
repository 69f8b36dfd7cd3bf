/*
 * Read-only detail of one space task, split into a TaskInfoBean header and a list of LineBean
 * results. Both nested types are static and Serializable, so the whole object serializes without
 * outer-instance links. Lines stays null, not empty, when the source leaves it out.
 */
package tw.pelrolio.android.bean.SpaceSearch;

import java.io.Serializable;
import java.util.List;

/**
 * 空间巡检/维保详情: the task and its checked lines.
 */
public class SpaceRecordDetailBean implements Serializable {

    private TaskInfoBean TaskInfo;
    private List<LineBean> Lines;

    public TaskInfoBean getTaskInfo() {
        return TaskInfo;
    }

    public List<LineBean> getLines() {
        return Lines;
    }

    public static class TaskInfoBean implements Serializable {
        private String TaskNO;
        private String PlanName;
        private String ExecuteBeginTime;
        private String ExecuteEndTime;
        private String TaskUserName;
        private int IsFireControl;

        public String getTaskNO() {
            return TaskNO;
        }

        public String getPlanName() {
            return PlanName;
        }

        public String getExecuteBeginTime() {
            return ExecuteBeginTime;
        }

        public String getExecuteEndTime() {
            return ExecuteEndTime;
        }

        public String getTaskUserName() {
            return TaskUserName;
        }

        /**
         * IsFireControl is an int, so it reads 0 when absent rather than null; no values are
         * checked here.
         */
        public int getIsFireControl() {
            return IsFireControl;
        }
    }

    /** One checked line: what was checked and the result written. */
    public static class LineBean implements Serializable {
        private String LineName;
        private String LineResult;

        public String getLineName() {
            return LineName;
        }

        public String getLineResult() {
            return LineResult;
        }
    }
}
