/*
 * Holds a TypeName and TypeCode pair read through getters only; nothing in this class assigns
 * either field.
 */
package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;

public class QualityReasonBean implements Serializable {

    private String TypeName;
    private String TypeCode;

    public String getTypeName() {
        return TypeName;
    }

    public String getTypeCode() {
        return TypeCode;
    }
}
