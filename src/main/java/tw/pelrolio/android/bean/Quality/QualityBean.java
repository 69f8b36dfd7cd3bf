/*
 * A quality follow-up task that travels between screens as a Parcelable. writeToParcel writes all
 * sixteen fields in declaration order, and the Parcel constructor reads them back in the same
 * order. Android rebuilds instances through CREATOR. There are no setters and the public
 * constructor leaves every field at its default. So values come only from reflection, such as
 * parsing the task list, or from unparceling.
 */
package tw.pelrolio.android.bean.Quality;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One quality follow-up task of the task list. Screens hand it on as a Parcelable extra
 * ("mQualityBean"); IsScore travels on as an int extra and CompositeScore is formatted as a number.
 */
public class QualityBean implements Parcelable {

    private int IsScore;
    private String TaskId;
    private String TaskRoleName;
    private String TaskUserName;
    private String PlanName;
    private String TaskNO;
    private String TaskBeginTime;
    private String TaskEndTime;
    private int TaskStatue;
    private int CanClose;
    private int PointNum;
    private int MustCheckPointNum;
    private int OtherPointPercentage;
    private int DidMustCheckPointNum;
    private int DidAllPointNum;
    private double CompositeScore;

    public QualityBean() {
    }

    /**
     * Reads must match writeToParcel exactly in type and order, because a Parcel holds no field
     * names. Adding a field on one side only, or swapping two ints, shifts every later value.
     * Reading a string where an int was written corrupts the rest.
     */
    protected QualityBean(Parcel in) {
        IsScore = in.readInt();
        TaskId = in.readString();
        TaskRoleName = in.readString();
        TaskUserName = in.readString();
        PlanName = in.readString();
        TaskNO = in.readString();
        TaskBeginTime = in.readString();
        TaskEndTime = in.readString();
        TaskStatue = in.readInt();
        CanClose = in.readInt();
        PointNum = in.readInt();
        MustCheckPointNum = in.readInt();
        OtherPointPercentage = in.readInt();
        DidMustCheckPointNum = in.readInt();
        DidAllPointNum = in.readInt();
        CompositeScore = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives back null, so absent text fields survive
        // the round trip.
        dest.writeInt(IsScore);
        dest.writeString(TaskId);
        dest.writeString(TaskRoleName);
        dest.writeString(TaskUserName);
        dest.writeString(PlanName);
        dest.writeString(TaskNO);
        dest.writeString(TaskBeginTime);
        dest.writeString(TaskEndTime);
        dest.writeInt(TaskStatue);
        dest.writeInt(CanClose);
        dest.writeInt(PointNum);
        dest.writeInt(MustCheckPointNum);
        dest.writeInt(OtherPointPercentage);
        dest.writeInt(DidMustCheckPointNum);
        dest.writeInt(DidAllPointNum);
        dest.writeDouble(CompositeScore);
    }

    @Override
    public int describeContents() {
        // 0 says no file descriptors are among the written values. That holds because every field
        // is an int, a String or a double.
        return 0;
    }

    /**
     * Android looks up this public static field, by the exact name CREATOR, to rebuild a
     * QualityBean from an Intent or Bundle.
     */
    public static final Creator<QualityBean> CREATOR = new Creator<QualityBean>() {
        @Override
        public QualityBean createFromParcel(Parcel in) {
            return new QualityBean(in);
        }

        @Override
        public QualityBean[] newArray(int size) {
            // Used when a QualityBean array is unparceled, and every element starts as null.
            return new QualityBean[size];
        }
    };

    public int getIsScore() {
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

    public String getTaskBeginTime() {
        return TaskBeginTime;
    }

    public String getTaskEndTime() {
        return TaskEndTime;
    }

    public int getTaskStatue() {
        return TaskStatue;
    }

    public int getCanClose() {
        return CanClose;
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

    public double getCompositeScore() {
        return CompositeScore;
    }
}
