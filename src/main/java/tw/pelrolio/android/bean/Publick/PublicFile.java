/*
 * A public-area point's attachment. Fields come from RoutePointFile, and constructors just
 * forward.
 */
package tw.pelrolio.android.bean.Publick;

import tw.pelrolio.android.bean.Base.RoutePointFile;

public class PublicFile extends RoutePointFile {

    public PublicFile() {
    }

    public PublicFile(Long dbId, String FilePath, String TaskId, String PointId) {
        super(dbId, FilePath, TaskId, PointId);
    }
}
