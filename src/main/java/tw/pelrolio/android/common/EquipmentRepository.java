package tw.pelrolio.android.common;

import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;

/**
 * 设备数据仓库
 */
public interface EquipmentRepository {
    
    /**
     * 获取保养任务
     *
     * @param isRegister 是否已执行
     * @return 设备保养任务
     */
    List<EquipmentMaintenance> getMaintenances(boolean isRegister);
    
    /**
     * 按时间获取保养任务
     *
     * @param isRegister 是否已执行
     * @param day 时间段编号（1、2、3）
     * 其他值代表查询所有时间的数据
     * @return 设备保养任务
     */
    List<EquipmentMaintenance> getMaintenancesByPeriod(boolean isRegister, int day);
    
    /**
     * 按时间获取保养任务
     *
     * @param isRegister 是否已执行
     * @param day 时间段编号（1、2、3）
     * 其他值代表查询所有时间的数据
     * @param spaceId 空间ID
     * 为空则不按空间查询
     * @return 设备保养任务
     */
    List<EquipmentMaintenance> getMaintenancesByPeriodAndSpace(
            boolean isRegister, int day, String spaceId);
    
    /**
     * 按时间获取巡检任务
     *
     * @param isRegister 是否已执行
     * @param day 时间段编号（1、2、3）
     * 其他值代表查询所有时间的数据
     * @return 设备巡检任务
     */
    List<EquipmentPatrol> getPatrolsByPeriod(boolean isRegister, int day);
    
    /**
     * 按时间获取巡检任务
     *
     * @param isRegister 是否已执行
     * @param day 时间段编号（1、2、3）
     * 其他值代表查询所有时间的数据
     * @param spaceId 空间ID
     * 为空则不按空间查询
     * @param isNow 是否需要按当前时间判断数据
     * 如果是：则进行符合的数据过滤，不符合的则不显示
     * @return 设备巡检任务
     */
    List<EquipmentPatrol> getPatrolsByPeriodAndSpace(
            boolean isRegister, int day, String spaceId, boolean isNow);
    
    /**
     * 获取所有巡检任务
     *
     * @param isRegister 是否已执行
     * @return 设备巡检任务
     */
    List<EquipmentPatrol> getPatrols(boolean isRegister);
    
    /**
     * 保存设备巡检任务
     *
     * @param patrols List<EquipmentPatrol> 设备巡检任务列表
     * @return 是否保存成功
     */
    boolean savePatrols(List<EquipmentPatrol> patrols);
    
    /**
     * 获取保养任务
     *
     * @return 设备保养任务
     */
    List<EquipmentMaintenance> getChangedMaintenances();
    
    /**
     * 获取巡检任务
     *
     * @return 设备巡检任务
     */
    List<EquipmentPatrol> getChangedPatrols();
    
    /**
     * 保存保养任务
     *
     * @param maintenances List<EquipmentMaintenance> 设备保养任务
     * @return 是否保存成功
     */
    boolean saveMaintenances(List<EquipmentMaintenance> maintenances);
    
    /**
     * 清除所有设备任务
     *
     * @return 是否清除成功
     */
    boolean clearEquipmentTasks();
}
