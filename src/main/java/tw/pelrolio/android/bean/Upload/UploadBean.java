package tw.pelrolio.android.bean.Upload;

import java.io.Serializable;

public class UploadBean implements Serializable {
}
