package tw.pelrolio.android.common.data;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.common.MeterReaderRoomRepository;

/**
 * 抄表房间数据仓库实现: the downloaded units and, per building and unit, the downloaded meter
 * rooms, kept on the device. The meter screens name the building and unit of the rooms they save
 * through updateRoomStatus just before saveRooms, and read them back by the same pair.
 */
public class MeterReaderRoomRepositoryImpl implements MeterReaderRoomRepository {

    private static final String KEY_UNITS = "meter_units";
    private static final String KEY_ROOMS = "meter_rooms";
    private static final Type UNIT_LIST = new TypeToken<List<UnitBean>>() {
    }.getType();
    private static final Type GROUP_LIST = new TypeToken<List<RoomGroup>>() {
    }.getType();

    private static MeterReaderRoomRepositoryImpl instance;

    /** building and unit that the next saveRooms stores under */
    private int currentBuild;
    private String currentUnit;

    public static synchronized MeterReaderRoomRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new MeterReaderRoomRepositoryImpl();
        }
        return instance;
    }

    private MeterReaderRoomRepositoryImpl() {
    }

    /** The rooms of one building and unit. */
    private static class RoomGroup {
        int build;
        String unit;
        List<MeterReaderRoomBean> rooms;

        boolean isOf(int build, String unit) {
            return this.build == build && (this.unit == null ? unit == null : this.unit.equals(unit));
        }
    }

    private List<RoomGroup> groups() {
        return JsonListStore.load(KEY_ROOMS, GROUP_LIST);
    }

    /** @return the rooms saved for building status and unit searchInput, null if none were */
    @Override
    public List<MeterReaderRoomBean> getRooms(int status, String searchInput, int userId) {
        for (RoomGroup group : groups()) {
            if (group.isOf(status, searchInput)) {
                return group.rooms;
            }
        }
        return null;
    }

    @Override
    public List<UnitBean> getUnits() {
        return JsonListStore.load(KEY_UNITS, UNIT_LIST);
    }

    @Override
    public List<MeterReaderRoomBean> getRoomsByUnit(int id, String searchInput) {
        return getRooms(id, searchInput, 0);
    }

    @Override
    public List<MeterReaderRoomBean> getAllRooms() {
        List<MeterReaderRoomBean> all = new ArrayList<>();
        for (RoomGroup group : groups()) {
            if (group.rooms != null) {
                all.addAll(group.rooms);
            }
        }
        return all;
    }

    /** Stores the rooms for the building and unit last named by updateRoomStatus. */
    @Override
    public void saveRooms(List<MeterReaderRoomBean> rooms) {
        List<RoomGroup> groups = groups();
        for (int i = groups.size() - 1; i >= 0; i--) {
            if (groups.get(i).isOf(currentBuild, currentUnit)) {
                groups.remove(i);
            }
        }
        RoomGroup group = new RoomGroup();
        group.build = currentBuild;
        group.unit = currentUnit;
        group.rooms = rooms == null ? new ArrayList<MeterReaderRoomBean>() : rooms;
        groups.add(group);
        JsonListStore.save(KEY_ROOMS, groups);
    }

    /** Names the building (id) and unit (state) that the next saveRooms stores under. */
    @Override
    public void updateRoomStatus(int id, String state) {
        currentBuild = id;
        currentUnit = state;
    }

    @Override
    public void clearRooms() {
        JsonListStore.remove(KEY_ROOMS);
    }

    @Override
    public void saveUnits(List<UnitBean> units) {
        JsonListStore.save(KEY_UNITS, units == null ? new ArrayList<UnitBean>() : units);
    }

    /** Forgets the building and unit named for saving. */
    @Override
    public void refreshRooms() {
        currentBuild = 0;
        currentUnit = null;
    }

    /** Forgets the downloaded units, so the next visit downloads them again. */
    @Override
    public void resetRecords() {
        JsonListStore.remove(KEY_UNITS);
    }
}
