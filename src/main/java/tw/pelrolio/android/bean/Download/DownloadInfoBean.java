package tw.pelrolio.android.bean.Download;

import java.io.Serializable;

public class DownloadInfoBean implements Serializable {
}
