/*
 * Declares a room-sign search screen on top of BaseView. It looks up room signs by keyword, shows
 * them with setRoomSignList and returns the chosen one through setRoomSignBean.
 */
package tw.pelrolio.android.ui.Report.view;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface RoomSignSearchView extends BaseView {

    void initActionBar();

    void initListView();

    void setAdapterSearch(String keyword);

    /**
     * Marked NonNull, so an empty result is passed as an empty list.
     */
    void setRoomSignList(@NonNull List<RoomSignBean> list);

    void setRoomSignBean(@NonNull RoomSignBean bean);

    void getSearchRoomSign(String keyword);

    /**
     * Narrows the search by position and orderNo.
     */
    void getRoomSign(String position, String keyword, String orderNo);

    void initListener();
}
