/*
 * Holds one attachment as a file name and a file string, both read-only through getters.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import java.io.Serializable;

public class FilesBean implements Serializable {

    private String FileName;
    private String File;

    public String getFileName() {
        return FileName;
    }

    public String getFile() {
        return File;
    }
}
