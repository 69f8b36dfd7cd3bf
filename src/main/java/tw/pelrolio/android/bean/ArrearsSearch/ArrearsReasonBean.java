package tw.pelrolio.android.bean.ArrearsSearch;

/**
 * 欠缴原因: one arrears reason that a follow-up is filed under.
 */
public class ArrearsReasonBean {

    private String TypeCode;
    private String TypeName;

    public String getTypeCode() {
        return TypeCode;
    }

    public void setTypeCode(String typeCode) {
        TypeCode = typeCode;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }
}
