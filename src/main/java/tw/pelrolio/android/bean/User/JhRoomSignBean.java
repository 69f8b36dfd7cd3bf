package tw.pelrolio.android.bean.User;

import java.io.Serializable;

/**
 * 房屋编号: a room picked in the report search (shown by field "RoomSign").
 */
public class JhRoomSignBean implements Serializable {
    private String RoomSign;

    public String getRoomSign() {
        return RoomSign;
    }
}
