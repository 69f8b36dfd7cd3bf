/*
 * Subtype of RoutePointFile that adds nothing; its constructor forwards dbId, FilePath, TaskId and
 * PointId unchanged.
 */
package tw.pelrolio.android.bean.Trash;

import tw.pelrolio.android.bean.Base.RoutePointFile;

public class TrashFile extends RoutePointFile {

    public TrashFile() {
    }

    public TrashFile(Long dbId, String FilePath, String TaskId, String PointId) {
        super(dbId, FilePath, TaskId, PointId);
    }
}
