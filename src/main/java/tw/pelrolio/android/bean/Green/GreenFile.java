/*
 * The 绿化 route's attachment entity; both constructors defer wholly to RoutePointFile.
 */
package tw.pelrolio.android.bean.Green;

import tw.pelrolio.android.bean.Base.RoutePointFile;

public class GreenFile extends RoutePointFile {

    public GreenFile() {
    }

    public GreenFile(Long dbId, String FilePath, String TaskId, String PointId) {
        super(dbId, FilePath, TaskId, PointId);
    }
}
