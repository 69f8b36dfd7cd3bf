/*
 * Holds a Name and IID read through getters; nothing in this class assigns them.
 */
package tw.pelrolio.android.bean.Report;

import java.io.Serializable;

public class AreaPositionBean implements Serializable {

    private String Name;
    private String IID;

    public String getName() {
        return Name;
    }

    public String getIID() {
        return IID;
    }
}
