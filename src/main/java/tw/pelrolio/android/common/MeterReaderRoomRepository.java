package tw.pelrolio.android.common;

import java.util.List;

import tw.pelrolio.android.bean.MeterRead.UnitBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;

/**
 * Rooms for meter reading and the units they are grouped under. Both room queries take a search
 * keyword; getRooms also filters by reading status and user ID.
 */
public interface MeterReaderRoomRepository {
    
    /**
     * @param status 需要过滤的抄表状态
     * @param userId 用户ID
     * @param searchInput 输入的搜索关键字
     * @return 抄表房间列表
     */
    List<MeterReaderRoomBean> getRooms(int status, String searchInput, int userId);
    
    /**
     * 获取按照栋栏分组的区域
     *
     * @return 栋栏列表
     */
    List<UnitBean> getUnits();
    
    /**
     * 根据区域ID获取其下所有房间
     *
     * @param id 区域ID（栋栏IDs）
     * @return 抄表房间列表
     */
    List<MeterReaderRoomBean> getRoomsByUnit(int id, String searchInput);
    
    /**
     * 获取所有抄表房间
     *
     * @return 抄表房间列表
     */
    List<MeterReaderRoomBean> getAllRooms();
    
    /**
     * 保存抄表房间列表
     *
     * @param rooms 抄表房间列表
     */
    void saveRooms(List<MeterReaderRoomBean> rooms);
    
    /**
     * 更新单条房间数据抄表状态
     *
     * @param state 抄表状态
     */
    void updateRoomStatus(int id, String state);
    
    /**
     * 清除所有抄表房间数据
     */
    void clearRooms();
    
    /**
     * Stores the grouped units; getUnits is the matching read.
     */
    void saveUnits(List<UnitBean> units);
    
    void refreshRooms();
    
    /**
     * 重置抄表情况
     */
    void resetRecords();
}
