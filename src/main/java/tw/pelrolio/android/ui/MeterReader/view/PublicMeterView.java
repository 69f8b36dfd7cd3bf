/*
 * Declares the public-area meter reading screen. It fetches the meter list and shows a dialog of
 * meter areas, then fetches one area's public meter. It has one setter for each displayed field
 * and opens the reading screen for a meter.
 */
package tw.pelrolio.android.ui.MeterReader.view;

import java.util.List;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Public-area meter reading screen.
 */
public interface PublicMeterView extends BaseView {

    void initActionBar();

    void initListener();

    void getMeterList();

    void showMeterDialog(List<MeterAreaBean> meterAreas);

    /**
     * Fetches the public meter of one area, keyed by its area string.
     */
    void getPublicMeter(String areaSum);

    void setTvNumberText(String orderNumber);

    void setTvNameText(String name);

    void setTvPlaceText(String place);

    void setTvStyleText(String style);

    void setTvStartCountText(String startCount);

    void setTvEndCountText(String endCount);

    void setTvRatioText(String ratio);

    void setTvLossText(String loss);

    void setTvOldWatchLevelText(String watchlevel);

    void setTvTotalText(String total);

    void setTvSourceText(String source);

    void setTvUserNameText(String userName);

    void setTvMaterDataText(String materData);

    void setTvPriceText(String price);

    void setTvAmountText(String amount);

    void setTvMeterHintText(String msg);

    void toTableRoomActivity(MeterReaderRoomBean meterBean);
}
