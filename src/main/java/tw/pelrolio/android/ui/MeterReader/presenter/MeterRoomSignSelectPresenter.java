/*
 * Declares the room-picking presenter: it starts from the launching Intent, and it handles floor
 * and room choices and the loaded room list.
 */
package tw.pelrolio.android.ui.MeterReader.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * Room selection for meter reading.
 */
public interface MeterRoomSignSelectPresenter {

    void init(Intent intent);

    void onFloorSelected(int floor);

    void onRoomSignSelected(RoomSignBean bean);

    void onRoomSignListLoaded(List<RoomSignBean> roomSignBeanList);
}
