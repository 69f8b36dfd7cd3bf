package tw.pelrolio.android.bean.Upload;

import java.io.Serializable;

public class UploadInfoBean implements Serializable {
}
