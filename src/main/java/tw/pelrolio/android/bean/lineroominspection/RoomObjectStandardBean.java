package tw.pelrolio.android.bean.lineroominspection;

import java.io.Serializable;

public class RoomObjectStandardBean implements Serializable {
}
