/*
 * Holds one read-only dictionary name with no setter, filled by deserialization.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class ReportOverDueReasonBean implements Serializable {

    private String DictionaryName;

    public String getDictionaryName() {
        return DictionaryName;
    }
}
