/*
 * Declares the presenter for picking a building and unit before meter reading. It covers initial
 * load and reload, callbacks for the loaded buildings and meters, building, unit and room-sign
 * choices, a floor setter, and opening the meter list.
 */
package tw.pelrolio.android.ui.MeterReader.presenter;

import android.support.annotation.Nullable;
import java.util.List;
import tw.pelrolio.android.bean.MeterRead.BuildBean;
import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * Building and unit selection for meter reading.
 */
public interface BuildUnitPresenter {

    void init();

    void onBuildsLoaded(List<BuildBean> buildBeanList);

    void onMetersLoaded(List<MeterReaderRoomBean> meterReaderRoomBeanList);

    void reload();

    void onUnitSelected(UnitBean bean);

    void openMeterList();

    void onBuildSelected(BuildBean bean);

    void onUnitChosen(UnitBean bean);

    void setFloor(int floor);

    /**
     * The chosen room sign may be null, and the full room list is passed with it.
     */
    void onRoomSignSelected(@Nullable RoomSignBean bean, List<RoomSignBean> list);
}
