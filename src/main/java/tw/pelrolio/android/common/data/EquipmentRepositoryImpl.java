/*
 * Stores equipment maintenance and patrol tasks, together with their equipment and equipment
 * lines, in the local xUtils database reached through CacheUtil, behind a lazily created
 * singleton. The save methods skip any task whose TaskId is already stored. For a new task they
 * unpack its equipment JSON into EquipmentBean rows and each equipment's line JSON into
 * EquipmentLineBean rows, then store the task itself. The read methods all pass through the two
 * ...ByPeriodAndSpace methods, which filter by registration state, an optional space and one of
 * three periods. The patrol variant can also keep only the tasks whose window contains the current
 * time.
 */
package tw.pelrolio.android.common.data;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.common.EquipmentRepository;
import tw.pelrolio.android.util.CacheUtil;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 设备数据仓库实现
 */
public class EquipmentRepositoryImpl implements EquipmentRepository {
    /**
     * The single shared object, created on the first getInstance call; lock serialises that
     * creation.
     */
    private static EquipmentRepositoryImpl instance;
    private static final Object lock = new Object();
    
    private EquipmentRepositoryImpl() {
        
    }
    
    /**
     * Double-checked creation: the outer null test avoids locking once the object exists, and the
     * inner test stops a thread that waited on the lock from building a second one.
     */
    public static EquipmentRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new EquipmentRepositoryImpl();
                }
            }
        }
        return instance;
    }
    
    @Override
    public boolean clearEquipmentTasks() {
        // Stays false if any DbException is thrown. Rows deleted before the failure stay deleted,
        // so a failed clear can leave only part of the data behind.
        boolean result = false;
        try {
            // Every maintenance task is loaded regardless of registration state. For each task the
            // code deletes its equipment lines first, then each equipment, then the task row.
            List<EquipmentMaintenance> mainList = CacheUtil
                    .getInstance()
                    .getDbManager()
                    .selector(EquipmentMaintenance.class)
                    .findAll();
            if (!StringUtils.isEmpty(mainList)) {
                for (EquipmentMaintenance main : mainList) {
                    if (main != null) {
                        // The equipment attached to this task. When StringUtils.isEmpty reports
                        // none, only the task row itself is deleted.
                        List<EquipmentBean> equipments = main.getEquipments();
                        if (!StringUtils.isEmpty(equipments)) {
                            for (EquipmentBean equipment : equipments) {
                                if (equipment != null) {
                                    List<EquipmentLineBean> eliList = equipment.getEquipmentLines();
                                    if (!StringUtils.isEmpty(eliList)) {
                                        CacheUtil
                                                .getInstance()
                                                .getDbManager()
                                                .delete(eliList);
                                    }
                                    CacheUtil
                                            .getInstance()
                                            .getDbManager()
                                            .delete(equipment);
                                }
                            }
                        }
                        CacheUtil
                                .getInstance()
                                .getDbManager()
                                .delete(main);
                    }
                }
            }
            // The same line, equipment and task teardown for patrol tasks, run after all
            // maintenance tasks have been handled.
            List<EquipmentPatrol> epList = CacheUtil
                    .getInstance()
                    .getDbManager()
                    .selector(EquipmentPatrol.class)
                    .findAll();
            if (!StringUtils.isEmpty(epList)) {
                for (EquipmentPatrol main : epList) {
                    if (main != null) {
                        List<EquipmentBean> equipments = main.getEquipments();
                        if (!StringUtils.isEmpty(equipments)) {
                            for (EquipmentBean equipment : equipments) {
                                if (equipment != null) {
                                    List<EquipmentLineBean> eliList = equipment.getEquipmentLines();
                                    if (!StringUtils.isEmpty(eliList)) {
                                        CacheUtil
                                                .getInstance()
                                                .getDbManager()
                                                .delete(eliList);
                                    }
                                    CacheUtil
                                            .getInstance()
                                            .getDbManager()
                                            .delete(equipment);
                                }
                            }
                        }
                        CacheUtil
                                .getInstance()
                                .getDbManager()
                                .delete(main);
                    }
                }
            }
            // Reached only when both walks finish without a DbException, which includes the case
            // where there were no tasks at all.
            result = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Finds one stored patrol by its TaskId column. It returns null when no row matches or when
     * the query fails, and savePatrols treats both cases as "not yet stored".
     */
    public EquipmentPatrol findPatrolByTaskId(String taskId) {
        EquipmentPatrol result = null;
        try {
            result = CacheUtil
                    .getInstance()
                    .getDbManager()
                    .selector(EquipmentPatrol.class)
                    .where("TaskId", "=", taskId)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    @Override
    public boolean savePatrols(List<EquipmentPatrol> patrols) {
        boolean result;
        if (patrols == null) {
            result = false;
        } else {
            // Elements must be non-null, because getTaskId is called on each one before any check.
            for (EquipmentPatrol patrol : patrols) {
                // Tasks whose TaskId already exists locally are left untouched, so local changes
                // to them survive a later sync. Only TaskIds not found here are unpacked and
                // saved.
                EquipmentPatrol entity = findPatrolByTaskId(patrol.getTaskId());
                if (entity == null) {
                    List<EquipmentBean> resultList;
                    // The task's equipment arrives as a JSON array string. Gson with a TypeToken
                    // turns it into a typed list, and a null string gives a null list, which the
                    // isEmpty check then skips.
                    String jsonEquipments = patrol.getEquipentList();
                    Gson gson = new Gson();
                    TypeToken<List<EquipmentBean>> typeToken = new TypeToken<List<EquipmentBean>>() {
                    };
                    resultList = gson.fromJson(jsonEquipments, typeToken.getType());
                    if (!StringUtils.isEmpty(resultList)) {
                        for (EquipmentBean equipment : resultList) {
                            // The polling note is blanked on every newly imported equipment before
                            // it is stored.
                            equipment.setPollingNote("");
                            List<EquipmentLineBean> equipmentLineBeen;
                            // Each equipment carries its own JSON array of lines. It is parsed
                            // with a second TypeToken and saved right away, so all lines of a task
                            // are stored before its equipment list.
                            String jsonLine = equipment.getLineList();
                            TypeToken<List<EquipmentLineBean>> typeToken1 = new TypeToken<List<EquipmentLineBean>>() {
                            };
                            equipmentLineBeen = gson.fromJson(jsonLine, typeToken1.getType());
                            if (!StringUtils.isEmpty(equipmentLineBeen)) {
                                saveEquipmentLines(equipmentLineBeen);
                            }
                        }
                        // All equipment of this task is saved in a single call after its lines; a
                        // task with no parsed equipment skips this step but is still saved below.
                        saveEquipments(resultList);
                    }
                    // A newly imported patrol is stored with its scan flag cleared.
                    patrol.setScan(false);
                    savePatrol(patrol);
                }
            }
            // True for any non-null list, whatever the individual saves returned; false only when
            // patrols is null.
            result = true;
        }
        return result;
    }
    
    /**
     * Plain insert through save, not saveOrUpdate. savePatrols calls it only after
     * findPatrolByTaskId found no row with the same TaskId. It returns false on a DbException.
     */
    public boolean savePatrol(EquipmentPatrol patrol) {
        boolean result = false;
        try {
            CacheUtil.getInstance().getDbManager().save(patrol);
            result = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    @Override
    public List<EquipmentMaintenance> getChangedMaintenances() {
        // The result is every registered maintenance task plus the unregistered ones whose
        // isChange flag is set. For example, with 2 registered tasks and 3 unregistered tasks of
        // which 1 is changed, 3 tasks come back. A failed registered query starts from a new empty
        // list instead.
        List<EquipmentMaintenance> result = getMaintenances(true);
        if (result == null) {
            result = new ArrayList<>();
        }
        List<EquipmentMaintenance> tmp = getMaintenances(false);
        if (!StringUtils.isEmpty(tmp)) {
            for (EquipmentMaintenance maintenance : tmp) {
                if (maintenance != null) {
                    if (maintenance.isChange()) {
                        result.add(maintenance);
                    }
                }
            }
        }
        return result;
    }
    
    @Override
    public List<EquipmentPatrol> getChangedPatrols() {
        // Same merge for patrols: all registered patrols, followed by the unregistered ones
        // flagged as changed. Null entries in the unregistered list are skipped.
        List<EquipmentPatrol> result = getPatrols(true);
        if (result == null) {
            result = new ArrayList<>();
        }
        List<EquipmentPatrol> tmp = getPatrols(false);
        if (!StringUtils.isEmpty(tmp)) {
            for (EquipmentPatrol patrol : tmp) {
                if (patrol != null) {
                    if (patrol.isChange()) {
                        result.add(patrol);
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * Looks up one stored maintenance task by TaskId. It returns null when none matches or the
     * query fails, which saveMaintenances treats as not yet stored.
     */
    public EquipmentMaintenance findMaintenanceByTaskId(String taskId) {
        EquipmentMaintenance maintenance = null;
        try {
            maintenance = CacheUtil
                    .getInstance()
                    .getDbManager()
                    .selector(EquipmentMaintenance.class)
                    .where("TaskId", "=", taskId)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return maintenance;
    }
    
    /**
     * Plain insert; saveMaintenances reaches it only for a TaskId not found locally. It returns
     * false on a DbException.
     */
    public boolean saveMaintenance(EquipmentMaintenance maintenance) {
        boolean result = false;
        try {
            CacheUtil.getInstance().getDbManager().save(maintenance);
            result = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    @Override
    public boolean saveMaintenances(List<EquipmentMaintenance> maintenances) {
        // Follows the same steps as savePatrols: skip known TaskIds, blank the polling notes, save
        // lines, then equipment, then the task. Unlike savePatrols, the scan flag is left as
        // received. Elements must be non-null.
        if (maintenances != null) {
            for (EquipmentMaintenance maintenance : maintenances) {
                EquipmentMaintenance entity = findMaintenanceByTaskId(maintenance.getTaskId());
                if (entity == null) {
                    List<EquipmentBean> resultList;
                    String jsonEquipments = maintenance.getEquipentList();
                    Gson gson = new Gson();
                    TypeToken<List<EquipmentBean>> typeToken = new TypeToken<List<EquipmentBean>>() {
                    };
                    resultList = gson.fromJson(jsonEquipments, typeToken.getType());
                    if (!StringUtils.isEmpty(resultList)) {
                        for (EquipmentBean equipment : resultList) {
                            equipment.setPollingNote("");
                            List<EquipmentLineBean> equipmentLineBeen;
                            String jsonLine = equipment.getLineList();
                            TypeToken<List<EquipmentLineBean>> typeToken1 = new TypeToken<List<EquipmentLineBean>>() {
                            };
                            equipmentLineBeen = gson.fromJson(jsonLine, typeToken1.getType());
                            if (!StringUtils.isEmpty(equipmentLineBeen)) {
                                saveEquipmentLines(equipmentLineBeen);
                            }
                        }
                        saveEquipments(resultList);
                    }
                    saveMaintenance(maintenance);
                }
            }
        }
        // True exactly when the list was non-null; per-item save results do not affect it.
        return maintenances != null;
    }
    
    public boolean saveEquipments(List<EquipmentBean> equipmentBeen) {
        boolean result = false;
        try {
            // A list that StringUtils.isEmpty reports empty saves nothing yet still returns true;
            // the result is false only on a DbException.
            if (!StringUtils.isEmpty(equipmentBeen)) {
                CacheUtil.getInstance().getDbManager().save(equipmentBeen);
            }
            result = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    public boolean saveEquipmentLines(List<EquipmentLineBean> equipmentLineBeen) {
        boolean result = false;
        try {
            // Same contract as saveEquipments: an empty list succeeds without a write, and only a
            // DbException gives false.
            if (!StringUtils.isEmpty(equipmentLineBeen)) {
                CacheUtil.getInstance().getDbManager().save(equipmentLineBeen);
            }
            result = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    @Override
    public List<EquipmentMaintenance> getMaintenances(boolean isRegister) {
        // Period 0 is not 1, 2 or 3, so it falls to the default branch and returns tasks of all
        // dates with no space filter.
        return getMaintenancesByPeriod(isRegister, 0);
    }
    
    @Override
    public List<EquipmentMaintenance> getMaintenancesByPeriod(boolean isRegister, int day) {
        // An empty spaceId selects the branch that does not filter by space.
        return getMaintenancesByPeriodAndSpace(isRegister, day, "");
    }
    
    @Override
    public List<EquipmentMaintenance> getMaintenancesByPeriodAndSpace(
            boolean isRegister, int day, String spaceId) {
        // Stays null when the query throws; otherwise it holds whatever findAll returns.
        List<EquipmentMaintenance> result = null;
        try {
            // The day value picks bounds from DateUtils.getPeriodTime: period 1 uses indices 1 and
            // 2, period 2 uses 3 and 4, and period 3 uses 5 and 6. Any other day, such as 0, drops
            // the time filter entirely.
            if (StringUtils.isEmpty(spaceId)) {
                switch (day) {
                    case 1:
                        // Without a space, period 1 checks only EndTime against bound 2. Tasks are
                        // therefore included whatever their BeginTime.
                        result = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("EndTime", "<=", DateUtils.getPeriodTime(2))
                                .findAll();
                        break;
                    case 2:
                        // For periods 2 and 3 a task matches only when its whole window lies
                        // inside the period. BeginTime must be at or after the lower bound and
                        // EndTime at or before the upper bound, so a task that straddles either
                        // bound is left out.
                        result = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("BeginTime", ">=", DateUtils.getPeriodTime(3))
                                .and("EndTime", "<=", DateUtils.getPeriodTime(4))
                                .findAll();
                        break;
                    case 3:
                        result = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("BeginTime", ">=", DateUtils.getPeriodTime(5))
                                .and("EndTime", "<=", DateUtils.getPeriodTime(6))
                                .findAll();
                        break;
                    default:
                        result = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .findAll();
                        break;
                }
            } else {
                // With a space, period 1 also applies the BeginTime lower bound from index 1,
                // unlike the branch without a space.
                switch (day) {
                    case 1:
                        result = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("SpaceId", "=", spaceId)
                                .and("BeginTime", ">=", DateUtils.getPeriodTime(1))
                                .and("EndTime", "<=", DateUtils.getPeriodTime(2))
                                .findAll();
                        break;
                    case 2:
                        result = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("SpaceId", "=", spaceId)
                                .and("BeginTime", ">=", DateUtils.getPeriodTime(3))
                                .and("EndTime", "<=", DateUtils.getPeriodTime(4))
                                .findAll();
                        break;
                    case 3:
                        result = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("SpaceId", "=", spaceId)
                                .and("BeginTime", ">=", DateUtils.getPeriodTime(5))
                                .and("EndTime", "<=", DateUtils.getPeriodTime(6))
                                .findAll();
                        break;
                    default:
                        // Space given but no recognised period: all tasks of that space in the
                        // requested registration state.
                        result = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentMaintenance.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("SpaceId", "=", spaceId)
                                .findAll();
                        break;
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    @Override
    public List<EquipmentPatrol> getPatrols(boolean isRegister) {
        return getPatrolsByPeriod(isRegister, 0);
    }
    
    @Override
    public List<EquipmentPatrol> getPatrolsByPeriod(boolean isRegister, int day) {
        // isNow is passed as false; with the empty space it would not be used in any case.
        return getPatrolsByPeriodAndSpace(isRegister, day, "", false);
    }
    
    /**
     * isNow 仅在按空间查询时生效
     */
    @Override
    public List<EquipmentPatrol> getPatrolsByPeriodAndSpace(
            boolean isRegister, int day, String spaceId, boolean isNow) {
        // Holds null after any DbException; every other path assigns a list.
        List<EquipmentPatrol> result = null;
        try {
            // The branch without a space runs the same queries as the maintenance method,
            // including the EndTime-only test for period 1. isNow has no effect here.
            if (StringUtils.isEmpty(spaceId)) {
                switch (day) {
                    case 1:
                        result = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("EndTime", "<=", DateUtils.getPeriodTime(2))
                                .findAll();
                        break;
                    case 2:
                        result = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("BeginTime", ">=", DateUtils.getPeriodTime(3))
                                .and("EndTime", "<=", DateUtils.getPeriodTime(4))
                                .findAll();
                        break;
                    case 3:
                        result = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("BeginTime", ">=", DateUtils.getPeriodTime(5))
                                .and("EndTime", "<=", DateUtils.getPeriodTime(6))
                                .findAll();
                        break;
                    default:
                        result = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .findAll();
                        break;
                }
            } else {
                // Captured once, so every task in this call is compared against the same instant.
                long nowTime = System.currentTimeMillis();
                List<EquipmentPatrol> tmp;
                switch (day) {
                    case 1:
                        result = new ArrayList<>();
                        // tmp holds the database matches. result collects the subset whose window
                        // contains nowTime, and it is replaced by tmp when isNow is false.
                        tmp = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("SpaceId", "=", spaceId)
                                .and("BeginTime", ">=", DateUtils.getPeriodTime(1))
                                .and("EndTime", "<=", DateUtils.getPeriodTime(2))
                                .findAll();
                        // Replaced with a fresh list when StringUtils.isEmpty reports it empty, so
                        // the loop and tmp.size() below can run.
                        if (StringUtils.isEmpty(tmp)) {
                            tmp = new ArrayList<>();
                        }
                        long beginTime, endTime;
                        for (EquipmentPatrol e : tmp) {
                            // Begin and end strings are parsed with the pattern yyyy-MM-dd
                            // HH:mm:ss.SSS. The test is strict at both ends: with a begin of 1000
                            // ms and an end of 2000 ms, a nowTime of 1500 is kept, but 1000 or
                            // 2000 is not.
                            beginTime = DateUtils.parseMillis(e.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            endTime = DateUtils.parseMillis(e.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            if (nowTime > beginTime && nowTime < endTime) {
                                result.add(e);
                            }
                        }
                        // Logs isNow, the database match count, the in-window count and nowTime;
                        // this happens only for period 1 with a space.
                        Log.e("设备巡检进入了天数", isNow + ":" + tmp.size() + ":" + result.size() + ":" + nowTime + ":");
                        // The in-window list is always built, but it is returned only when isNow
                        // is true; otherwise every database match is returned.
                        if (!isNow) {
                            result = tmp;
                        }
                        break;
                    case 2:
                        result = new ArrayList<>();
                        tmp = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("SpaceId", "=", spaceId)
                                .and("BeginTime", ">=", DateUtils.getPeriodTime(3))
                                .and("EndTime", "<=", DateUtils.getPeriodTime(4))
                                .findAll();
                        if (StringUtils.isEmpty(tmp)) {
                            tmp = new ArrayList<>();
                        }
                        // Same current-time filter as period 1, applied to the matches for bounds
                        // 3 and 4.
                        for (EquipmentPatrol e : tmp) {
                            beginTime = DateUtils.parseMillis(e.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            endTime = DateUtils.parseMillis(e.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            if (nowTime > beginTime && nowTime < endTime) {
                                result.add(e);
                            }
                        }
                        if (!isNow) {
                            result = tmp;
                        }
                        break;
                    case 3:
                        result = new ArrayList<>();
                        tmp = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("SpaceId", "=", spaceId)
                                .and("BeginTime", ">=", DateUtils.getPeriodTime(5))
                                .and("EndTime", "<=", DateUtils.getPeriodTime(6))
                                .findAll();
                        if (StringUtils.isEmpty(tmp)) {
                            tmp = new ArrayList<>();
                        }
                        for (EquipmentPatrol e : tmp) {
                            beginTime = DateUtils.parseMillis(e.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            endTime = DateUtils.parseMillis(e.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            if (nowTime > beginTime && nowTime < endTime) {
                                result.add(e);
                            }
                        }
                        if (!isNow) {
                            result = tmp;
                        }
                        break;
                    default:
                        // Default period with a space: the query has no date bounds, so isNow
                        // alone decides whether tasks outside their window are dropped.
                        result = new ArrayList<>();
                        tmp = CacheUtil
                                .getInstance()
                                .getDbManager()
                                .selector(EquipmentPatrol.class)
                                .where("TaskRegisterState", "=", isRegister)
                                .and("SpaceId", "=", spaceId)
                                .findAll();
                        if (StringUtils.isEmpty(tmp)) {
                            tmp = new ArrayList<>();
                        }
                        for (EquipmentPatrol e : tmp) {
                            beginTime = DateUtils.parseMillis(e.getBeginTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            endTime = DateUtils.parseMillis(e.getEndTime(), "yyyy-MM-dd HH:mm:ss.SSS");
                            if (nowTime > beginTime && nowTime < endTime) {
                                result.add(e);
                            }
                        }
                        if (!isNow) {
                            result = tmp;
                        }
                        break;
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
            // result may already hold an empty list when the query throws, so it is reset here;
            // every failure reaches the caller as null.
            result = null;
        }
        return result;
    }
}
