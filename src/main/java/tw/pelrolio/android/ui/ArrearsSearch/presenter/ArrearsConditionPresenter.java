/*
 * Presenter for the arrears query condition screen. It keeps the customer, that customer's rooms,
 * the chosen room and the chosen car-port resource, which the view reports back after its pickers
 * and requests. refreshStatistics sets up the view and may turn on the statistics block. The show…
 * callbacks store each choice and update its label. showStatistics needs a car port before it
 * opens the next screen, and showFruitSummary formats the returned totals.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsStatisticsContract;
import tw.pelrolio.android.util.StringUtils;

public class ArrearsConditionPresenter implements ArrearsStatisticsContract.Presenter {

    private final ArrearsStatisticsContract.View2 view;
    private RoomSignBean room;
    private ArrearsCustBean selectedCust;
    private CarPortBean carPort;
    /**
     * Filled from the selected customer in showCustomerOptions; onRoomSelected reads it to choose
     * between a room picker screen and a dialog of this customer's rooms.
     */
    private List<RoomSignBean> rooms;

    public ArrearsConditionPresenter(ArrearsStatisticsContract.View2 view) {
        this.view = view;
    }

    @Override
    public void refreshStatistics() {
        view.initActionBar();
        view.initListener();
        loadStatistics();
    }

    public void loadStatistics() {
        // The statistics block is shown and its data requested only when the VERSION_TYPE string
        // resource starts with "fayan"; for any other value this method does nothing.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("fayan")) {
            view.setCdViewVisible(View.VISIBLE);
            view.getArrearsStatistics();
        }
    }

    @Override
    public void showStatistics(String fromDate, String toDate, int excludeUrged, int excludeLetter) {
        // The car port is the only condition checked here; without one the user gets a prompt and
        // stays on the screen.
        if (carPort == null) {
            view.showMsg("请选择要查询的资源");
        } else {
            view.toArrearsNewActivity(carPort);
        }
    }

    @Override
    public void onCustSelected() {
        view.getCustName();
    }

    @Override
    public void showCustSelection(List<ArrearsCustBean> customerList) {
        // A null list becomes empty, so toSelectCust always gets a list.
        if (customerList == null) {
            customerList = new ArrayList<>();
        }
        view.toSelectCust(customerList );
    }

    @Override
    public void showCustomerOptions(List<ArrearsCustBean> customerList) {
        if (customerList == null) {
            customerList = new ArrayList<>();
        }
        StringBuilder cust_name_stb = new StringBuilder();
        // Only the first customer is used: its name plus a re-select hint becomes the label, and
        // its rooms become the room choices. An empty list clears both the customer and the rooms
        // and sets an empty label.
        if (customerList.size() > 0) {
            ArrearsCustBean customerBean = customerList.get(0);
            cust_name_stb.append(customerBean.getCustName()).append("(点击重选)");
            this.selectedCust = customerBean;
            rooms = selectedCust.getRooms();
        } else {
            this.selectedCust = null;
            rooms = null;
        }
        view.setTextCustName(cust_name_stb);
    }

    @Override
    public void onCarPortSelected() {
        view.toCarPortActivity();
    }

    @Override
    public void showCarPort(CarPortBean carport) {
        this.carPort = carport;
        view.setTvParkText(carPort.getResourceName());
    }

    @Override
    public void onRoomSelected() {
        // With no known rooms (null or empty), the full room selection screen opens; otherwise
        // only the selected customer's rooms are offered in a dialog.
        if (StringUtils.isEmptyList(rooms)) {
            view.toSelectRoom();
        } else {
            view.showRoomListDialog(rooms);
        }
    }

    @Override
    public void showRoomSelection(RoomSignBean roomSignBean) {
        this.room = roomSignBean;
        // A null argument is stored too, so it clears the selected room as well as blanking the
        // label.
        if (roomSignBean == null) {
            view.setTvSelectRoomText("");
        } else {
            view.setTvSelectRoomText(roomSignBean.getRoomSign() + "(点击重选)");
        }
    }

    @Override
    public void showRoomOptions(List<RoomSignBean> roomSignBeen) {
        // Only the first room is applied; a null or empty list leaves the current room selection
        // unchanged.
        if (!StringUtils.isEmptyList(roomSignBeen) && roomSignBeen.size() > 0) {
            showRoomSelection(roomSignBeen.get(0));
        }
    }

    @Override
    public void showFruitSummary(ArrearsSearchFruitBean data) {
        if (data != null) {
            // Each figure is passed through view.setString with R.color.text_yellow and the
            // arguments 0 and 1. The total is the sum of debt and late fee run through
            // formatMoney, e.g. 120.5 + 3.2 = 123.7, followed by the currency unit.
            view.setTvNumberNumText(view.setString(data.getArrearageRoomCount() + "户", R.color.text_yellow, 0, 1));
            view.setTvSumNumText(view.setString(data.getDebtsAmountCount() + "元", R.color.text_yellow, 0, 1));
            view.setTvPenaltyNumText(view.setString(data.getDebtsLateAmountCount() + "元", R.color.text_yellow, 0, 1));
            view.setTvTotalNumText(view.setString(StringUtils.formatMoney(data.getDebtsAmountCount() + data.getDebtsLateAmountCount()) + "元", R.color.text_yellow, 0, 1));
        }
    }
}
