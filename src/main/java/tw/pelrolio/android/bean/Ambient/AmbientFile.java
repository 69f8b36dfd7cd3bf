/*
 * Attachment record for an ambient point; all fields and behaviour come from RoutePointFile.
 */
package tw.pelrolio.android.bean.Ambient;

import tw.pelrolio.android.bean.Base.RoutePointFile;

public class AmbientFile extends RoutePointFile {

    public AmbientFile() {
    }

    public AmbientFile(Long dbId, String FilePath, String TaskId, String PointId) {
        super(dbId, FilePath, TaskId, PointId);
    }
}
