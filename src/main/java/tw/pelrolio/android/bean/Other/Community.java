/*
 * One row of the xUtils table "Community", where each field maps to a column of the same name.
 * OrganCode is the primary key and comes from the data, not from the database (autoGen = false).
 * So two rows with the same OrganCode share one key. There are no setters, so rows are filled by
 * xUtils or by reflection.
 */
package tw.pelrolio.android.bean.Other;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 机构/小区: one node of the organisation tree (SortCode grows by 4 characters per level);
 * InPopedom is the community id of a leaf.
 */
@Table(name = "Community")
public class Community implements Serializable {
    /**
     * With autoGen false, xUtils does not generate this value, so every row must carry its own
     * OrganCode before it is saved.
     */
    @Column(name = "OrganCode", isId = true, autoGen = false)
    private String OrganCode;
    @Column(name = "OrganName")
    private String OrganName;
    @Column(name = "SortCode")
    private String SortCode;
    @Column(name = "InPopedom")
    private String InPopedom;
    @Column(name = "PrentOrganCode")
    private String PrentOrganCode;
    @Column(name = "EABProjectCode")
    private String EABProjectCode;

    public String getOrganCode() {
        return OrganCode;
    }

    public String getOrganName() {
        return OrganName;
    }

    public String getSortCode() {
        return SortCode;
    }

    public String getInPopedom() {
        return InPopedom;
    }

    public String getPrentOrganCode() {
        return PrentOrganCode;
    }

    public String getEABProjectCode() {
        return EABProjectCode;
    }
}
