package tw.pelrolio.android.bean.Upload;

import java.io.Serializable;

/**
 * One row of the 任务上传 screen: a stored task (its title and JSON) and the service path that
 * takes it.
 */
public class UploadInfoBean implements Serializable {
    public String title;
    public String path;
    public String json;

    public UploadInfoBean(String title, String path, String json) {
        this.title = title;
        this.path = path;
        this.json = json;
    }
}
