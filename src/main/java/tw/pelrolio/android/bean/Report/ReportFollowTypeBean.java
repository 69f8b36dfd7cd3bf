/*
 * Holds one read-only dictionary name with no setter, so deserialization fills it.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class ReportFollowTypeBean implements Serializable {

    private String DictionaryName;

    public String getDictionaryName() {
        return DictionaryName;
    }
}
