/*
 * Empty Serializable type with no fields or methods, so instances carry no data.
 */
package tw.pelrolio.android.bean.Upload;

import java.io.Serializable;

public class AutoUploadBean implements Serializable {
}
