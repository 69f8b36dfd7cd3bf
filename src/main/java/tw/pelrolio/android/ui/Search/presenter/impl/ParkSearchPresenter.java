/*
 * Runs the park space search form. The view loads park numbers, customers, park cards and rooms;
 * this presenter passes those lists back, records the choices and fills the matching text fields.
 * Picking a park number or starting a room pick clears the fields that depend on it. A chosen
 * customer is kept as state and sent by id, and a search needs at least one criterion. The result
 * bean is shown as labelled lines, with a placeholder for blank values.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.bean.Search.ParkSearchBean;
import tw.pelrolio.android.ui.Search.presenter.ParkSearchView;
import tw.pelrolio.android.ui.Search.view.ParkSearchPage;
import tw.pelrolio.android.util.StringUtils;

public class ParkSearchPresenter implements ParkSearchView {
    private ParkSearchPage view;
    /**
     * Customer picked in the dialog; null means there is no customer criterion, and search then
     * sends an empty customer id.
     */
    private ArrearsCustBean selectedCustomer;
    private String parkNum;

    public ParkSearchPresenter(ParkSearchPage view) {
        this.view = view;
    }

    @Override
    public void onViewReady() {
        view.initActionBar();
        view.initAdapter();
        view.initListener();
        view.initListPopWindow();
    }

    @Override
    public void showParkNums(List<ParkNumBean> list) {
        if (null == list) list = new ArrayList<>();
        view.setParkNumList(list);
    }

    @Override
    public void onParkNumSelected(ParkNumBean bean) {
        if (bean != null) {
            parkNum = bean.getValue();
            view.setTvParkNumText(bean.getValue());
        }

        // The park card and room sign texts are cleared even when bean is null.
        view.setTvParkCardNumText("");
        view.setTvRoomSignText("");
    }

    @Override
    public void onSelectUser() {
        view.getUserList();
    }

    @Override
    public void showCustomers(List<ArrearsCustBean> list) {
        if (null == list) list = new ArrayList<>();
        view.showUserDialog(list);
    }

    @Override
    public void onCustomerSelected(List<ArrearsCustBean> user) {
        // Only the first entry of the selection becomes the customer, filling the name and phone
        // fields; an empty or null selection clears the customer and blanks both fields.
        if (user == null) user = new ArrayList<>();
        String name = "";
        String phone = "";
        if (user.size() > 0) {
            selectedCustomer = user.get(0);
            name = "" + selectedCustomer.getCustName();
            phone = "" + selectedCustomer.getMobilePhone();
        } else {
            selectedCustomer = null;
        }
        view.setTvUserNameText(name);
        view.setEdPhoneText(phone);
    }

    @Override
    public void queryParkCardNum(String query) {
        view.getParkCardNum(query);
    }

    @Override
    public void showParkCardNums(List<ParkNumBean> list) {
        if (null == list) list = new ArrayList<>();
        view.setParkCardNumList(list);
    }

    /**
     * Only the card text is set and no card state is kept, so the card reaches search solely
     * through its parkCardNum argument.
     */
    @Override
    public void onParkCardSelected(ParkNumBean bean) {
        if (bean != null) {
            view.setTvParkCardNumText(bean.getValue());
        }
    }

    @Override
    public void onSelectRoom() {
        // Choosing by room resets the park number, card and room texts before opening the room
        // picker with an empty query.
        view.setTvParkNumText("");
        view.setTvParkCardNumText("");
        view.setTvRoomSignText("");
        view.toSelectRoom();
        queryRoomSign("");
    }

    @Override
    public void queryRoomSign(String query) {
        view.getRoomSign(query);
    }

    @Override
    public void showRooms(List<RoomSignBean> list) {
        view.setRoomList(list);
    }

    @Override
    public void onRoomSelected(RoomSignBean bean) {
        if (bean != null) {
            view.setTvRoomSignText(bean.getRoomSign());
        }
    }

    @Override
    public void search(String parkCardNum, String phone, String carSign, String roomSign) {
        // If all four typed criteria are blank and no customer is chosen, a message asks for at
        // least one condition. Otherwise the customer's id is inserted as the fourth argument; for
        // example, a phone plus customer 1005 gives search(card, phone, carSign, "1005",
        // roomSign).
        if (StringUtils.isEmpty(parkCardNum) && StringUtils.isEmpty(phone)
                && StringUtils.isEmpty(carSign) && StringUtils.isEmpty(roomSign) && selectedCustomer == null) {
            view.showMsg("至少要有一种条件才能查询");
        } else {
            view.search(parkCardNum, phone, carSign,
                    selectedCustomer == null ? "" : String.valueOf(selectedCustomer.getCustID()), roomSign);
        }
    }

    @Override
    public void showParkInfo(ParkSearchBean parkInfo) {
        // A null result leaves the previous texts untouched; otherwise each line is a fixed label
        // followed by the value, or 无 when the value is blank.
        if (null != parkInfo) {
            view.setTvCarparkNameText("车位区域:" + (StringUtils.isEmpty(parkInfo.getCarparkName()) ? "无" : parkInfo.getCarparkName()));
            view.setTvResultParkNumText("车位编号:" + (StringUtils.isEmpty(parkInfo.getParkName()) ? "无" : parkInfo.getParkName()));
            view.setTvParkCarSignText("停车卡号:" + (StringUtils.isEmpty(parkInfo.getParkingCarSign()) ? "无" : parkInfo.getParkingCarSign()));
            view.setTvEndTimeText("计费截至:" + (StringUtils.isEmpty(parkInfo.getFeesEndDate()) ? "无" : parkInfo.getFeesEndDate()));
            view.setTvCustNameText("客户姓名:" + (StringUtils.isEmpty(parkInfo.getCustName()) ? "无" : parkInfo.getCustName()));
            view.setTvResultRoomSignText("房屋编号:" + (StringUtils.isEmpty(parkInfo.getRoomSign()) ? "无" : parkInfo.getRoomSign()));
            view.setTvPropertyRightText("产权性质:" + (StringUtils.isEmpty(parkInfo.getPropertyRight()) ? "无" : parkInfo.getPropertyRight()));
            String phone = StringUtils.isEmpty(parkInfo.getPhone()) ? "无" : parkInfo.getPhone();
            view.setTvPhoneText("联系电话:" + phone);
            view.setTvCarSignText("车牌号码:" + (StringUtils.isEmpty(parkInfo.getCarSign()) ? "无" : parkInfo.getCarSign()));
            view.setTvCarTypeText("车辆类型:" + (StringUtils.isEmpty(parkInfo.getCarType()) ? "无" : parkInfo.getCarType()));
            view.setTvCarBrandsText("车辆品牌:" + (StringUtils.isEmpty(parkInfo.getFacBrands()) ? "无" : parkInfo.getFacBrands()));
            view.setTvCarColorText("车辆颜色:" + (StringUtils.isEmpty(parkInfo.getCarColor()) ? "无" : parkInfo.getCarColor()));
        }
    }

}
