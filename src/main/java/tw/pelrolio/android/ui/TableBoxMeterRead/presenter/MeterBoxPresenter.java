/*
 * Declares the presenter calls for the meter-box screen: scanning, searching by box number or
 * name, loading and showing rooms, and handling a room tap.
 */
package tw.pelrolio.android.ui.TableBoxMeterRead.presenter;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;

public interface MeterBoxPresenter {
    void initView();

    void startScan(int mChooseKind);

    void onScanResult(String contents);

    void search(String boxNumber, String boxName);

    void showMeterBoxList(List<MeterReaderRoomBean> list);

    void onRoomClick(MeterReaderRoomBean roomBean);

    void loadMeterBoxInfo();
}
