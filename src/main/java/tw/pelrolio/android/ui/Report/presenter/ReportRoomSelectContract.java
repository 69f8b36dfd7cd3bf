/*
 * Declares a room choice made step by step: building, then unit, then a floor given as a room
 * number string, after the building list is loaded.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import android.support.annotation.Nullable;
import java.util.List;
import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;

/** Actions of the room select screen, implemented by ReportRoomSelectPresenter. */
public interface ReportRoomSelectContract {
    void initData(Intent intent);

    void onBuildListLoaded(List<BuildBean> builds);

    void onBuildSelected(BuildBean buildBean);

    void onUnitSelected(UnitBean unitBean);

    void onFloorSelected(String roomNum);

    /**
     * Null is allowed, so the choice can end without a room.
     */
    void onRoomSignSelected(@Nullable RoomSignBean bean);
}

