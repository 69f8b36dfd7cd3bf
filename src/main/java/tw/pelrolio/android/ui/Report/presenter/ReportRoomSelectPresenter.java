/*
 * Drives a cascading building, unit, floor and room picker. In browse mode, loading buildings
 * selects the first one, which fills the units and selects the first unit, which fills its floors.
 * In search mode, choosing a building returns it at once. buildId and unitNum are stored for the
 * room sign request made when a floor is picked.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.UnitBean;
import tw.pelrolio.android.ui.Report.presenter.ReportRoomSelectContract;
import tw.pelrolio.android.ui.Report.view.ReportRoomSignView;

public class ReportRoomSelectPresenter implements ReportRoomSelectContract {

    private final ReportRoomSignView view;
    /**
     * Read once in initData from the Intent, and decides whether a building choice returns
     * directly or drills down into units.
     */
    private boolean isSearch;
    private String buildId;
    private String roomNum;
    private String unitNum;

    public ReportRoomSelectPresenter(ReportRoomSignView view) {
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        isSearch = intent.getBooleanExtra("mIsSearch", false);
        view.initView(isSearch);
        view.initActionBar();
        view.initListview();
        view.getReportBuildList();
    }

    @Override
    public void onBuildListLoaded(List<BuildBean> builds) {
        if (builds == null) {
            builds = new ArrayList<>();
        }
        view.setReportBuildList(builds);
        // Only browse mode auto-selects; an empty list passes null, which onBuildSelected ignores.
        if (!isSearch) {//不是搜索模式，自动选中第一项
            onBuildSelected(builds.size() > 0 ? builds.get(0) : null);
        }
    }

    @Override
    public void onBuildSelected(BuildBean buildBean) {
        // A null building leaves buildId and the current lists unchanged.
        if (buildBean == null) {
            return;
        }
        this.buildId = buildBean.getBuildID();
        if (isSearch) {//如果是搜索模式，选中楼栋直接请求数据返回
            view.setBuildResult(buildBean);
        } else {//否则对单元列表做处理
            List<UnitBean> units = buildBean.getUnit();
            if (units == null) {
                units = new ArrayList<>();
            }
            view.setUnitList(units);
            // The first unit is selected at once so floors appear without another tap; with no
            // units, null is passed and the floor list is left as it was.
            onUnitSelected(units.size() > 0 ? units.get(0) : null);
        }
    }

    @Override
    public void onUnitSelected(UnitBean unitBean) {
        // A null unit keeps the previous unitNum and floor list.
        if (unitBean != null) {
            this.unitNum = unitBean.getUnitSNum();
            String[] floors = unitBean.getFloors();
            if (floors == null) {
                floors = new String[0];
            }
            view.setFloor(floors);
        }
    }

    @Override
    public void onFloorSelected(String roomNum) {
        this.roomNum = roomNum;
        // The room sign request uses buildId and unitNum set by the earlier selections, so it
        // assumes a building and unit were chosen first.
        view.toRoomSignSelect(this.buildId, this.unitNum, this.roomNum);
    }

    @Override
    public void onRoomSignSelected(@Nullable RoomSignBean bean) {
        if (bean != null) {
            view.setRoomSignBean(bean);
        }
    }

}
