/*
 * A serializable type that declares no fields or methods.
 */
package tw.pelrolio.android.bean.lineroominspection.Rectify;

import java.io.Serializable;

public class RectifyRoomStandardBean implements Serializable {
}
