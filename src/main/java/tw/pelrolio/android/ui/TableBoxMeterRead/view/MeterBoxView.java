/*
 * Lists the screen operations the meter-box presenter drives: setup steps run from initView,
 * opening a scanner, fetching box info by scan code or by number and name, and showing results.
 */
package tw.pelrolio.android.ui.TableBoxMeterRead.view;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * 表箱
 */

public interface MeterBoxView extends BaseView {
    void initActionBar();

    void initRecyclerView();

    void initListener();

    void initMaterialRefresh();

    void openScan(int mChooseKind);

    void getMeterBoxInfo(String scanCode, String boxNumber, String boxName);

    void finishRefresh();

    void setList(List<MeterReaderRoomBean> list);

    void setRlNoContentVisible(int rlNoContentVisible);

    void toTableRoomActivity(MeterReaderRoomBean roomBean, boolean isPublicMeter);
}
