/*
 * Subtype of RoutePointFile that adds nothing; its constructor forwards dbId, FilePath, TaskId and
 * PointId unchanged.
 */
package tw.pelrolio.android.bean.Secure;

import tw.pelrolio.android.bean.Base.RoutePointFile;

public class SecureFile extends RoutePointFile {

    public SecureFile() {
    }

    public SecureFile(Long dbId, String FilePath, String TaskId, String PointId) {
        super(dbId, FilePath, TaskId, PointId);
    }
}
