/*
 * Holds a decoration check plan's summary: name, number, time window, assignee and role, state,
 * and point counts. It has no setters or constructor arguments, so its private fields can only be
 * filled reflectively, for example by a JSON parser.
 */
package tw.pelrolio.android.bean.Decorate;

import java.io.Serializable;

public class DecoratePlanBean implements Serializable {

    private String PlanName;
    private String TaskNO;
    private String BeginTime;
    private String EndTime;
    private String TaskUserName;
    private String TaskRoleName;
    /**
     * PlanState is an int here, whereas RoutePlanTask keeps its PlanState as a String.
     */
    private int PlanState;
    private int PointNum;
    private int MustCheckPointNum;
    private int OtherPointPercentage;
    /**
     * Each count is returned as stored. This class checks no relation between counts, such as
     * DidMustCheckPointNum not exceeding MustCheckPointNum.
     */
    private int DidMustCheckPointNum;
    private int DidAllPointNum;
    private String TaskId;

    public String getPlanName() {
        return PlanName;
    }

    public String getTaskNO() {
        return TaskNO;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public int getPlanState() {
        return PlanState;
    }

    public int getPointNum() {
        return PointNum;
    }

    public int getMustCheckPointNum() {
        return MustCheckPointNum;
    }

    public int getOtherPointPercentage() {
        return OtherPointPercentage;
    }

    public int getDidMustCheckPointNum() {
        return DidMustCheckPointNum;
    }

    public int getDidAllPointNum() {
        return DidAllPointNum;
    }

    public String getTaskId() {
        return TaskId;
    }
}
