/*
 * Declares what the building and unit screen does for its presenter. It sets up the bar and list,
 * fetches and shows buildings and units, and fetches meters for a building and unit pair. It also
 * opens the room-selection or meter-list screen.
 */
package tw.pelrolio.android.ui.MeterReader.view;

import android.support.annotation.NonNull;
import java.util.List;
import tw.pelrolio.android.bean.MeterRead.BuildBean;
import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Building and unit selection screen.
 */
public interface BuildUnitView extends BaseView {

    void initActionBar();

    void initListview();

    void getReportBuildList();

    void setReportBuildList(List<BuildBean> list);

    void setUnitList(List<UnitBean> list);

    void toRoomSignSelect(String mBuildSum,String mUnitSum);

    void getMetersByUnit(String buildSum, String unitSum);

    void toMeterListActivity();

    void setRoomSignBean(@NonNull RoomSignBean roomSignBean,List<RoomSignBean> roomList);
}
