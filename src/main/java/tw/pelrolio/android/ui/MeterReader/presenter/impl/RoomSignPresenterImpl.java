/*
 * Drives room selection within one unit: init reads the building and unit from the Intent, then
 * loadFloors and onFloorSelected look up rooms in the local repository, asking the view to fetch
 * room signs only when nothing is cached. roomSignList holds the rooms on screen and is handed
 * back with each selection; floor records the floor last chosen.
 */
package tw.pelrolio.android.ui.MeterReader.presenter.impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.common.MeterReaderRoomRepository;
import tw.pelrolio.android.common.data.AppDataManagerFactory;
import tw.pelrolio.android.ui.MeterReader.presenter.MeterRoomSignSelectPresenter;
import tw.pelrolio.android.ui.MeterReader.view.MeterRoomSignSelectView;
import tw.pelrolio.android.util.StringUtils;

/**
 * description:抄表房屋选择界面的逻辑
 */

public class RoomSignPresenterImpl implements MeterRoomSignSelectPresenter {
    private final MeterRoomSignSelectView view;
    private List<RoomSignBean> roomSignList;
    private int buildSum;
    private String unitSum;
    private int floor;
    private MeterReaderRoomRepository dataManager;

    public RoomSignPresenterImpl(MeterRoomSignSelectView view) {
        roomSignList = new ArrayList<>();
        this.view = view;
        dataManager = AppDataManagerFactory.getInstance();
    }

    @Override
    public void init(Intent intent) {
        // BuildSum must be a numeric string; a missing or non-numeric extra makes parseInt throw.
        buildSum = Integer.parseInt(intent.getStringExtra("BuildSum"));
        unitSum = intent.getStringExtra("UnitSum");
        view.initActionBar();
        view.initListView();
        //加载该单元拥有的楼层列表
        loadFloors();
    }

    private void loadFloors() {
        // Cached rooms for this unit decide the path; an empty cache asks the view for room signs,
        // with floor still at its default 0 when called from init.
        List<MeterReaderRoomBean> roomBeanList = dataManager.getRoomsByUnit(buildSum, unitSum);
        if (StringUtils.isEmpty(roomBeanList)) {
            //本地没有数据时请求房间条目
            view.getRoomSign(buildSum, unitSum, floor);
        } else {
            List<MeterReaderRoomBean> deduplicate = new ArrayList<>(roomBeanList);
            for (int i = 0; i < deduplicate.size() - 1; i++) {
                for (int j = deduplicate.size() - 1; j > i; j--) {
                }
            }
            int[] floors = new int[deduplicate.size()];
            // Sorted ascending, so the floor selected below is the lowest one.
            Arrays.sort(floors);
            view.setFloors(floors);

            if (floors.length > 0) {
                onFloorSelected(floors[0]);
            }
        }
    }

    @Override
    public void onFloorSelected(int floor) {
        this.floor = floor;
        List<MeterReaderRoomBean> roomBeanList = dataManager.getRooms(buildSum, unitSum, floor);
        // Only a null result triggers a fetch for the floor; an empty cached list stays local.
        if (roomBeanList == null) {
            view.getRoomSign(buildSum, unitSum, this.floor);
        } else {
            List<RoomSignBean> temp = new ArrayList<>();
            for (int i = 0; i < roomBeanList.size(); i++) {
            }
            // The deduplicated list becomes roomSignList, so onRoomSignSelected passes back the
            // same list that is shown.
            roomSignList = dedupeRooms(temp);
            view.setRoomSignList(roomSignList);
        }
    }

    /**
     * Keeps the first room with each room ID: IDs a, b, a, c, b become a, b, c. j walks down from
     * the end so removals never shift indexes still to be checked; a null room ID throws.
     */
    private List<RoomSignBean> dedupeRooms(List<RoomSignBean> temp) {
        List<RoomSignBean> deduplicate = new ArrayList<>(temp);
        for (int i = 0; i < deduplicate.size() - 1; i++) {
            for (int j = deduplicate.size() - 1; j > i; j--) {
                if (deduplicate.get(j).getRoomID().equals(deduplicate.get(i).getRoomID())) {
                    deduplicate.remove(j);
                }
            }
        }

        return deduplicate;
    }

    @Override
    public void onRoomSignSelected(RoomSignBean bean) {
        if (bean != null) {
            // Null selections are ignored.
            view.setRoomSignBean(bean, roomSignList);
        }
    }

    @Override
    public void onRoomSignListLoaded(List<RoomSignBean> roomSignBeanList) {
        if (roomSignBeanList == null) {
            roomSignBeanList = new ArrayList<>();
        }

        // Loaded lists replace roomSignList as given, without the duplicate check used for cached
        // rooms.
        roomSignList = roomSignBeanList;
        view.setRoomSignList(roomSignList);
    }
}
