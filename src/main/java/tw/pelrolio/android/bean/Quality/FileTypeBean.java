package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;

/**
 * One group of attachments shown under a title: the file paths, the stored point files behind
 * them (some presenters add to files and pointFiles without creating them), and the group's icon
 * (0 = none).
 */
public class FileTypeBean implements Serializable {
    public String typeName;
    public int color;
    public List<String> files = new ArrayList<>();
    public List<PointFile> pointFiles = new ArrayList<>();
}
