/*
 * Drives the building-and-unit picker for meter reading: it fills the building list, tracks the
 * selected building and unit, and caches units and rooms locally through the repository from
 * AppDataManagerFactory. Fetching is left to the view; onBuildsLoaded and onMetersLoaded take the
 * resulting lists, save them and move the screen on. buildNum, unitNum and selectedBuild are
 * shared state set by onBuildSelected and the unit methods, so a building must be selected before
 * any unit call or onMetersLoaded, which parse buildNum back to an int. reload rebuilds the same
 * building list from the cached units alone.
 */
package tw.pelrolio.android.ui.MeterReader.presenter.impl;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.MeterRead.BuildBean;
import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.common.MeterReaderRoomRepository;
import tw.pelrolio.android.common.data.AppDataManagerFactory;
import tw.pelrolio.android.ui.MeterReader.presenter.BuildUnitPresenter;
import tw.pelrolio.android.ui.MeterReader.view.BuildUnitView;

/**
 * description:抄表楼宇单元选择界面逻辑实现类
 */

public class BuildUnitPresenterImpl implements BuildUnitPresenter {

    /**
     * Build number as text, from String.valueOf of the selected build's number; it is parsed back
     * with Integer.parseInt before repository calls, so it must be set before any unit is handled.
     */
    private String buildNum;
    private BuildUnitView view;
    private String unitNum;
    private int floor;
    private MeterReaderRoomRepository dataManager;
    private BuildBean selectedBuild;

    public BuildUnitPresenterImpl(BuildUnitView view) {
        this.view = view;
        dataManager = AppDataManagerFactory.getInstance();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListview();
        view.getReportBuildList();
    }

    @Override
    public void onBuildsLoaded(List<BuildBean> buildBeanList) {

        if (buildBeanList == null) {
            buildBeanList = new ArrayList<>();
        }
        view.setReportBuildList(buildBeanList);
        // Selects the first building by default; with an empty list onBuildSelected gets null and
        // returns, so the previous selection stays in place.
        onBuildSelected(buildBeanList.size() > 0 ? buildBeanList.get(0) : null);

        //遍历楼栋，提取单元列表并写入所属楼栋的编号和名称，然后保存到本地
        List<UnitBean> unitBeanList = new ArrayList<>();
        // Each unit bean is stamped in place with its building's number and name, so the flat list
        // saved below still knows its building; a building without units adds nothing.
        for (BuildBean bean : buildBeanList) {
            List<UnitBean> unit = bean.getUnit();
            if (unit == null) {
                unit = new ArrayList<>();
            }
            for (int i = 0; i < unit.size(); i++) {
                unit.get(i).setBuildSNum(bean.getBuildSNum());
                unit.get(i).setBuildName(bean.getBuildName());
            }
            unitBeanList.addAll(unit);
        }
        // Saved rooms are cleared before the new unit list is stored, so every fresh building list
        // discards the rooms held locally.
        dataManager.clearRooms();
        dataManager.saveUnits(unitBeanList);
    }

    @Override
    public void onMetersLoaded(List<MeterReaderRoomBean> meterReaderRoomBeanList) {
        List<MeterReaderRoomBean> meterList = meterReaderRoomBeanList == null ? new ArrayList<>() : meterReaderRoomBeanList;
        // Both this call and the unit lookup below rely on onBuildSelected having run with a
        // non-null build; the room status is updated before the new rooms are saved.
        dataManager.updateRoomStatus(Integer.parseInt(buildNum), unitNum);
        dataManager.saveRooms(meterList);

        //取出单元列表再次更新界面
        List<UnitBean> unitList = selectedBuild.getUnit();
        view.setUnitList(unitList);
        view.toRoomSignSelect(buildNum, unitNum);
    }

    @Override
    public void reload() {
        // Rebuilds buildings from cached units: one BuildBean per unit, duplicates by build number
        // dropped, then each build gets fresh copies of its units. Example: cached units (1,01),
        // (1,02), (2,01) give builds 1 and 2, with build 1 holding units 01 and 02. A null cache
        // does nothing; an empty one shows an empty list.
        List<UnitBean> unitBeans = dataManager.getUnits();
        if (unitBeans != null) {
            List<BuildBean> buildList = new ArrayList<>();
            for (int i = 0; i < unitBeans.size(); i++) {
                BuildBean buildBean = new BuildBean();
                buildBean.setBuildName(unitBeans.get(i).getBuildName());
                buildBean.setBuildSNum(unitBeans.get(i).getBuildSNum());
                buildList.add(buildBean);
            }
            // j walks down from the end, so removing index j never shifts an index still to be
            // checked, and the first build with each number is the one kept.
            for (int i = 0; i < buildList.size() - 1; i++) {
                for (int j = buildList.size() - 1; j > i; j--) {
                    if (buildList.get(j).getBuildSNum() == buildList.get(i).getBuildSNum()) {
                        buildList.remove(j);
                    }
                }
            }
            for (int i = 0; i < buildList.size(); i++) {
                List<UnitBean> unitBeanList = new ArrayList<>();
                for (int j = 0; j < unitBeans.size(); j++) {
                    if (buildList.get(i).getBuildSNum() == unitBeans.get(j).getBuildSNum()) {
                        // Copies carry only build name, build number and unit number; other fields
                        // of the cached unit are not carried over.
                        UnitBean unitBean = new UnitBean();
                        unitBean.setBuildName(unitBeans.get(j).getBuildName());
                        unitBean.setBuildSNum(unitBeans.get(j).getBuildSNum());
                        unitBean.setUnitSNum(unitBeans.get(j).getUnitSNum());
                        unitBeanList.add(unitBean);
                    }
                }
                buildList.get(i).setUnit(unitBeanList);
            }

            view.setReportBuildList(buildList);
            onBuildSelected(buildList.size() > 0 ? buildList.get(0) : null);
        }
    }

    @Override
    public void onUnitSelected(UnitBean bean) {
        if (bean == null) {
            return;
        }
        unitNum = bean.getUnitSNum();
        // Uses buildNum from an earlier onBuildSelected; the view fetches this unit's meters.
        view.getMetersByUnit(buildNum, unitNum);
    }

    @Override
    public void openMeterList() {
        // The meter list opens only when the repository holds at least one saved room; otherwise a
        // message says nothing is saved locally.
        List<MeterReaderRoomBean> meterList = dataManager.getAllRooms();
        if (meterList == null || meterList.size() == 0) {
            view.showMsg("本地还没有保存抄表数据");
        } else {
            view.toMeterListActivity();
        }
    }

    @Override
    public void onBuildSelected(BuildBean bean) {
        if (bean == null) {
            return;
        }

        buildNum = String.valueOf(bean.getBuildSNum());
        selectedBuild = bean;
        List<UnitBean> unitList = bean.getUnit();

        //取出单元列表再次更新界面
        view.setUnitList(unitList);
    }

    @Override
    public void onUnitChosen(UnitBean bean) {
        if (bean == null) {
            return;
        }

        unitNum = bean.getUnitSNum();
        // A unit with cached rooms goes straight to room selection; a null or empty cache falls
        // back to onUnitSelected, which fetches meters first.
        List<MeterReaderRoomBean> roomList = dataManager.getRoomsByUnit(Integer.parseInt(buildNum), unitNum);
        if (roomList == null || roomList.size() == 0) {
            onUnitSelected(bean);
        } else {
            view.toRoomSignSelect(buildNum, unitNum);
        }
    }

    @Override
    public void setFloor(int floor) {
        this.floor = floor;
    }

    @Override
    public void onRoomSignSelected(@Nullable RoomSignBean bean, List<RoomSignBean> list) {
        // A null bean is ignored; otherwise the bean and list reach the view unchanged.
        if (bean != null) {
            view.setRoomSignBean(bean, list);
        }
    }
}
