/*
 * Holds the offline follow-up draft for one incident within one community, which ReportDealModel
 * saves and looks up by the CommId and IncidentId pair. updateFollowBean writes all five content
 * fields on each save, nulls included.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class ReportFollowBean implements Serializable {

    /**
     * Local row key, null on a bean from the no-argument constructor; ReportDealModel never sets
     * it, so it comes from the stored row.
     */
    private Long dbId;
    private String FilePath;
    private String FollowInfo;
    private String OverdueReason;
    /**
     * CommId and IncidentId together identify the draft, and ReportDealModel sets both only once,
     * when it first creates the bean.
     */
    private String CommId;
    private String IncidentId;
    private String FileType;
    private String DisposeType;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public String getFollowInfo() {
        return FollowInfo;
    }

    public void setFollowInfo(String FollowInfo) {
        this.FollowInfo = FollowInfo;
    }

    public String getOverdueReason() {
        return OverdueReason;
    }

    public void setOverdueReason(String OverdueReason) {
        this.OverdueReason = OverdueReason;
    }

    public String getCommId() {
        return CommId;
    }

    public void setCommId(String CommId) {
        this.CommId = CommId;
    }

    public String getIncidentId() {
        return IncidentId;
    }

    public void setIncidentId(String IncidentId) {
        this.IncidentId = IncidentId;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    public String getDisposeType() {
        return DisposeType;
    }

    public void setDisposeType(String DisposeType) {
        this.DisposeType = DisposeType;
    }

    public ReportFollowBean() {
    }

    /**
     * Sets every field in declaration order; all but dbId are Strings, so swapped arguments
     * compile without warning.
     */
    public ReportFollowBean(Long dbId, String FilePath, String FollowInfo, String OverdueReason, String CommId, String IncidentId, String FileType, String DisposeType) {
        this.dbId = dbId;
        this.FilePath = FilePath;
        this.FollowInfo = FollowInfo;
        this.OverdueReason = OverdueReason;
        this.CommId = CommId;
        this.IncidentId = IncidentId;
        this.FileType = FileType;
        this.DisposeType = DisposeType;
    }
}
