/*
 * Declares the room meter reading screen as its presenter drives it. It sets up the screen and
 * opens house selection or the reading screen. It fetches meters keyed by a company id, offers a
 * meter-switch dialog, and has one text setter for each displayed field of the chosen meter.
 */
package tw.pelrolio.android.ui.MeterReader.view;

import java.util.List;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Room meter reading screen.
 */
public interface MeterReaderRoomView extends BaseView {

    void initActionBar();

    void initListener();

    void toHouseSelectActivity();

    void setTvRoomNumberText(String tvRoomNumberText);

    void getMeterList(String lpcompanyId);

    /**
     * Shows or hides the meter switch button according to the int passed.
     */
    void btSwitchVisible(int visible);

    void changDialog(List<MeterReaderRoomBean> mMeterList);

    /**
     * Opens the reading screen for one meter and passes an extra string along with it.
     */
    void toTableRoomActivity(MeterReaderRoomBean meterReaderRoomBean, String value);

    void setTvCustomerNameText(String tvCustomerNameText);

    void setTvNumberText(String tvNumberText);

    void setTvNameText(String tvNameText);

    void setTvStyleText(String tvStyleText);

    void setTvStartCountText(String tvStartCountText);

    void setTvEndCountText(String tvEndCountText);

    void setTvRatioText(String tvRatioText);

    void setTvLossText(String tvLossText);

    void setTvOldWatchLevelText(String tvOldWatchLevelText);

    void setTvTotalText(String tvTotalText);

    void setTvSourceText(String tvSourceText);

    void setTvUserNameText(String tvUserNameText);

    void setTvMaterDataText(String tvMaterDataText);

    void setTvPriceText(String tvPriceText);

    void setTvAmountText(String tvAmountText);

    void setTvMeterHintText(String tvMeterHintText);
}
