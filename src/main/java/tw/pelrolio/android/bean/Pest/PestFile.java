/*
 * A pest point's attachment. Fields come from RoutePointFile, and constructors just forward.
 */
package tw.pelrolio.android.bean.Pest;

import tw.pelrolio.android.bean.Base.RoutePointFile;

public class PestFile extends RoutePointFile {

    public PestFile() {
    }

    public PestFile(Long dbId, String FilePath, String TaskId, String PointId) {
        super(dbId, FilePath, TaskId, PointId);
    }
}
