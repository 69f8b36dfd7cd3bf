/*
 * Holds one type entry with an ID, a code and a name, plus an optional database key. The
 * no-argument constructor leaves all four fields null. The four-argument constructor sets them in
 * one call, in the order dbId, TypeID, TypeCode, TypeName.
 */
package tw.pelrolio.android.bean.lineroominspection.common;

public class CommonGenreBean {
    /**
     * Boxed Long, so null can mean there is no database key yet.
     */
    private Long dbId;
    private String TypeID;

    private String TypeCode;

    private String TypeName;

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String TypeCode) {
        this.TypeCode = TypeCode;
    }

    public String getTypeID() {
        return TypeID;
    }

    public void setTypeID(String TypeID) {
        this.TypeID = TypeID;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public CommonGenreBean(Long dbId, String TypeID, String TypeCode, String TypeName) {
        this.dbId = dbId;
        this.TypeID = TypeID;
        this.TypeCode = TypeCode;
        this.TypeName = TypeName;
    }

    public CommonGenreBean() {
    }
}
