/*
 * Stores one reminder entry: a long Id, a Title, three date strings and two flags that start
 * false. PushSetingModel persists these beans and finds saved ones by Title, so Title is the
 * lookup value there.
 */
package tw.pelrolio.android.bean.Main;

public class PushSetingBean {
    /**
     * A primitive long, so a bean built with the no-argument constructor has Id 0 until it is set.
     */
    private long Id;
    private String Title;
    /**
     * Dates are kept as plain strings; no parsing or format check happens here.
     */
    private String Date;
    private String DownLoadDate;
    private String TaskEndDate;
    private boolean Check = false;//是否检查过
    private boolean IsPush = false;//是否推送

    public PushSetingBean() {
    }

    /**
     * Assigns all seven fields in parameter order, replacing the false defaults of Check and
     * IsPush with the values passed in.
     */
    public PushSetingBean(long Id, String Title, String Date, String DownLoadDate,
                          String TaskEndDate, boolean Check, boolean IsPush) {
        this.Id = Id;
        this.Title = Title;
        this.Date = Date;
        this.DownLoadDate = DownLoadDate;
        this.TaskEndDate = TaskEndDate;
        this.Check = Check;
        this.IsPush = IsPush;
    }

    public boolean getCheck() {
        return Check;
    }

    public void setCheck(boolean check) {
        Check = check;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getTaskEndDate() {
        return TaskEndDate;
    }

    public void setTaskEndDate(String taskEndDate) {
        TaskEndDate = taskEndDate;
    }

    public String getDownLoadDate() {
        return DownLoadDate;
    }

    public void setDownLoadDate(String downLoadDate) {
        DownLoadDate = downLoadDate;
    }

    public boolean getIsPush() {
        return IsPush;
    }

    public void setIsPush(boolean IsPush) {
        this.IsPush = IsPush;
    }

}
