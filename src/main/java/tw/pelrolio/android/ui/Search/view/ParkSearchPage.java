/*
 * View of the parking-space search screen: setup, the criteria pickers, each fed by a query method
 * and a list setter, the search, and text setters for the picked criteria and for the result
 * fields.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * 车位查询界面: the criteria pickers (park number, customer, park card, room), the search and
 * the result lines.
 */
public interface ParkSearchPage extends BaseView {
    void initActionBar();

    void initAdapter();

    void initListener();

    void initListPopWindow();

    void setParkNumList(List<ParkNumBean> list);

    void getUserList();

    void showUserDialog(List<ArrearsCustBean> list);

    void getParkCardNum(String query);

    void setParkCardNumList(List<ParkNumBean> list);

    void toSelectRoom();

    void getRoomSign(String query);

    void setRoomList(List<RoomSignBean> list);

    /**
     * All five criteria are Strings, so callers must keep this order: park card number, phone, car
     * sign, customer id, room sign.
     */
    void search(String parkCardNum, String phone, String carSign, String custId, String roomSign);


    void setTvParkNumText(String text);

    void setTvParkCardNumText(String text);

    void setTvRoomSignText(String text);

    void setTvUserNameText(String text);

    void setEdPhoneText(String text);

    /**
     * From here on the setters fill the result fields of the found space rather than the criteria
     * labels above.
     */
    void setTvCarparkNameText(String text);

    void setTvResultParkNumText(String text);

    void setTvParkCarSignText(String text);

    void setTvEndTimeText(String text);

    void setTvCustNameText(String text);

    void setTvResultRoomSignText(String text);

    void setTvPropertyRightText(String text);

    void setTvPhoneText(String text);

    void setTvCarSignText(String text);

    void setTvCarTypeText(String text);

    void setTvCarBrandsText(String text);

    void setTvCarColorText(String text);
}
