/*
 * Declares the room selection screen: setup, a room fetch by project id, floor and own-meter
 * filter, and display of the floor numbers and room list. It also hands back the chosen room
 * together with the list.
 */
package tw.pelrolio.android.ui.MeterReader.view;

import java.util.List;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Room selection screen for meter reading.
 */
public interface MeterRoomSignSelectView extends BaseView {

    void initActionBar();

    void initListView();

    void getRoomSign(int projectId, String floor, int filterOwnMeter);

    void setFloors(int[] floors);

    void setRoomSignList(List<RoomSignBean> roomList);

    void setRoomSignBean(RoomSignBean roomSignBean, List<RoomSignBean> roomList);
}
