package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

public class QualityBean implements Serializable {

    private String IsScore;
    private String TaskId;
    private String TaskRoleName;
    private String TaskUserName;
    private String PlanName;
    private String TaskNO;
    private int PointNum;
    private int MustCheckPointNum;
    private int OtherPointPercentage;
    private String DidMustCheckPointNum;
    private String DidAllPointNum;
    private String CompositeScore;

    public String getIsScore() {
        return IsScore;
    }

    public String getTaskId() {
        return TaskId;
    }

    public String getTaskRoleName() {
        return TaskRoleName;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public String getPlanName() {
        return PlanName;
    }

    public String getTaskNO() {
        return TaskNO;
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

    public String getDidMustCheckPointNum() {
        return DidMustCheckPointNum;
    }

    public String getDidAllPointNum() {
        return DidAllPointNum;
    }

    public String getCompositeScore() {
        return CompositeScore;
    }
}
