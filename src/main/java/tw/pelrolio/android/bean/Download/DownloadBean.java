package tw.pelrolio.android.bean.Download;

import java.util.ArrayList;
import java.util.List;

/** A group of the download screen (e.g. "品质核查,共12条") with one row per request. */
public class DownloadBean {
    public String title;
    public List<DownloadInfoBean> tagInfoList = new ArrayList<>();

    public DownloadBean(String title) {
        this.title = title;
    }
}
