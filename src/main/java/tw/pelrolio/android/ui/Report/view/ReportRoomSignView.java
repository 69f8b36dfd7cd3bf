/*
 * Declares a view for choosing a room sign by drilling through build, unit and floor: list setters
 * for each level, a navigation call carrying all three identifiers, and setRoomSignBean, whose
 * argument must not be null.
 */
package tw.pelrolio.android.ui.Report.view;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ReportRoomSignView extends BaseView {

    void initActionBar();

    void initListview();

    void initView(boolean initSignInput);

    void getReportBuildList();

    void setBuildResult(BuildBean build);

    void setReportBuildList(List<BuildBean> builds);

    void setUnitList(List<UnitBean> units);

    void setFloor(String[] floors);

    void setRoomSignBean(@NonNull RoomSignBean roomSignBean);

    void toRoomSignSelect(String buildId, String unitId, String floor);
}
