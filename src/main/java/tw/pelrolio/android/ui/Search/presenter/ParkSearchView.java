/*
 * Presenter contract for the park search form: picking a park number, customer, park card and
 * room, then searching and showing the result. Each query or select method pairs with a show
 * method that receives the loaded list.
 */
package tw.pelrolio.android.ui.Search.presenter;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;

public interface ParkSearchView {
    void onViewReady();

    void showParkNums(List<ParkNumBean> list);

    void onParkNumSelected(ParkNumBean bean);

    void onSelectUser();

    void showCustomers(List<ArrearsCustBean> list);

    void onCustomerSelected(List<ArrearsCustBean> list);

    void queryParkCardNum(String query);

    void showParkCardNums(List<ParkNumBean> list);

    void onParkCardSelected(ParkNumBean bean);

    void onSelectRoom();

    void queryRoomSign(String query);

    void showRooms(List<RoomSignBean> list);

    void onRoomSelected(RoomSignBean bean);

    /**
     * Takes only the typed criteria; the implementation keeps the chosen customer as its own
     * state.
     */
    void search(String parkCardNum, String phone, String carSign, String roomSign);

    void showParkInfo(ParkSearchBean parkInfo);
}
