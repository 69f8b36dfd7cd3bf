package tw.pelrolio.android.bean.Upload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A group of the 任务上传 screen (e.g. "品质核查,共3条") with one row per stored task. */
public class UploadBean implements Serializable {
    public String title;
    public List<UploadInfoBean> infoList = new ArrayList<>();

    public UploadBean(String title) {
        this.title = title;
    }
}
