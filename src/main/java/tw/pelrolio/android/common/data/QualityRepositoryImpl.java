/*
 * Stores quality-check data in two places. Checks, check-in records and detail points live in the
 * xUtils database obtained from CacheUtil, and are queried by TaskRegisterState, date periods or
 * TaskId. Improvements and problems are kept as JSON through JsonListStore. Database failures are
 * printed, then reported as null or false instead of thrown. getPendingQualityChecks reads
 * registered and unregistered checks through getQualityChecks with day 0, which has no date bound.
 * clearQualityData empties both stores.
 */
package tw.pelrolio.android.common.data;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.common.QualityRepository;
import tw.pelrolio.android.util.CacheUtil;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 内控稽查数据仓库实现: the downloaded quality checks with their records and detail points in the
 * xUtils database (as QualityCheck reads them, by TaskId); the downloaded improvements and
 * problems, plain beans, as JSON on the device.
 */
public class QualityRepositoryImpl implements QualityRepository {

    private static final String KEY_IMPROVEMENTS = "quality_improvements";
    private static final String KEY_PROBLEMS = "quality_problems";
    private static final Type IMPROVEMENT_LIST = new TypeToken<List<QualityImprovement>>() {
    }.getType();

    private static QualityRepositoryImpl instance;

    public static synchronized QualityRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new QualityRepositoryImpl();
        }
        return instance;
    }

    private QualityRepositoryImpl() {
    }

    /**
     * Fetched again on every call rather than held, so each query uses whatever manager CacheUtil
     * returns at that moment.
     */
    private DbManager db() {
        return CacheUtil.getInstance().getDbManager();
    }

    /**
     * Day 1, 2 and 3 bound the checks by the periods getPeriodTime(1,2), (3,4) and (5,6), as the
     * equipment tasks are; any other day has no time bound. Returns null when the query fails.
     */
    @Override
    public List<QualityCheck> getQualityChecks(boolean isRegister, int day) {
        try {
            // Days 1 to 3 bound the checks by DateUtils.getPeriodTime values. Any other day,
            // including 0, returns every check matching the register state.
            switch (day) {
                case 1:
                    // Day 1 sets only an upper bound: endDate is at most getPeriodTime(2), and
                    // BeginDate is not filtered.
                    return db().selector(QualityCheck.class)
                            .where("TaskRegisterState", "=", isRegister)
                            .and("endDate", "<=", DateUtils.getPeriodTime(2))
                            .findAll();
                case 2:
                    // Day 2 keeps checks that begin at or after period 3 and end at or before
                    // period 4.
                    return db().selector(QualityCheck.class)
                            .where("TaskRegisterState", "=", isRegister)
                            .and("BeginDate", ">=", DateUtils.getPeriodTime(3))
                            .and("endDate", "<=", DateUtils.getPeriodTime(4))
                            .findAll();
                case 3:
                    return db().selector(QualityCheck.class)
                            .where("TaskRegisterState", "=", isRegister)
                            .and("BeginDate", ">=", DateUtils.getPeriodTime(5))
                            .and("endDate", "<=", DateUtils.getPeriodTime(6))
                            .findAll();
                default:
                    return db().selector(QualityCheck.class)
                            .where("TaskRegisterState", "=", isRegister)
                            .findAll();
            }
        } catch (DbException e) {
            e.printStackTrace();
            // Callers get null here, not an empty list, so they must check for it.
            return null;
        }
    }

    /** A check carries no area, so the area does not narrow the result. */
    @Override
    public List<QualityCheck> getQualityChecksByArea(boolean isRegister, int day, String areaId) {
        // areaId is ignored; the result is the same as getQualityChecks(isRegister, day).
        return getQualityChecks(isRegister, day);
    }

    /** Stores the checks whose TaskId is not stored yet; stored ones keep their local state. */
    @Override
    public boolean saveQualityChecks(List<QualityCheck> qualityChecks) {
        // A null list is rejected before anything is written.
        if (qualityChecks == null) {
            return false;
        }
        try {
            for (QualityCheck check : qualityChecks) {
                // One lookup per check, by TaskId, decides whether that check is new.
                QualityCheck stored = db().selector(QualityCheck.class)
                        .where("TaskId", "=", check.getTaskId())
                        .findFirst();
                if (stored == null) {
                    // Uses save rather than saveOrUpdate, so a stored row with this TaskId keeps
                    // its local edits. If an error occurs part way, the checks already saved stay
                    // saved and the call returns false.
                    db().save(check);
                }
            }
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<QualityCheckIn> getQualityCheckIns(String taskId) {
        try {
            // Returns null on failure. Otherwise it returns whatever findAll yields for this
            // TaskId.
            return db().selector(QualityCheckIn.class).where("TaskId", "=", taskId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<QualityDetailPoint> getQualityDetailPoints(String taskId) {
        try {
            return db().selector(QualityDetailPoint.class).where("TaskId", "=", taskId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Downloaded improvements wait to be done: none counts as registered. */
    @Override
    public List<QualityImprovement> getQualityImprovements(boolean isRegister) {
        // For isRegister true, a fresh empty list. For false, every stored improvement.
        return isRegister ? new ArrayList<QualityImprovement>() : getAllQualityImprovements();
    }

    @Override
    public boolean clearQualityData() {
        // The JSON lists are removed first, so they are gone even if the database deletes below
        // fail and the method returns false.
        JsonListStore.remove(KEY_IMPROVEMENTS);
        JsonListStore.remove(KEY_PROBLEMS);
        try {
            // Deletes every row of each table in turn. A failure stops the remaining deletes.
            db().delete(QualityCheckIn.class);
            db().delete(QualityDetailPoint.class);
            db().delete(QualityCheck.class);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean saveQualityCheck(QualityCheck qualityCheck) {
        try {
            // Inserts the check, or replaces the stored row with the same primary key.
            db().saveOrUpdate(qualityCheck);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Replaces the stored problems with this list. */
    @Override
    public boolean saveProblems(List<Problem> problemList) {
        // A null list returns false and leaves the stored problems untouched.
        return problemList != null && JsonListStore.save(KEY_PROBLEMS, problemList);
    }

    @Override
    public boolean saveQualityImprovement(QualityImprovement qualityImprovement) {
        List<QualityImprovement> list = getAllQualityImprovements();
        // Appended without any id check, so saving the same improvement twice stores it twice.
        list.add(qualityImprovement);
        return JsonListStore.save(KEY_IMPROVEMENTS, list);
    }

    /** Replaces the stored improvements with this list. */
    @Override
    public boolean saveQualityImprovements(List<QualityImprovement> qualityImprovements) {
        return qualityImprovements != null && JsonListStore.save(KEY_IMPROVEMENTS, qualityImprovements);
    }

    /**
     * All registered checks plus the unregistered ones marked as changed: the checks still to be
     * uploaded.
     */
    @Override
    public List<QualityCheck> getPendingQualityChecks() {
        // Day 0 takes the default case, so registered checks of every date are included.
        List<QualityCheck> result = getQualityChecks(true, 0);
        // A failed query becomes an empty list, so the method never returns null.
        if (result == null) {
            result = new ArrayList<>();
        }
        List<QualityCheck> open = getQualityChecks(false, 0);
        // Skipped when StringUtils.isEmpty reports the unregistered list as empty, which here
        // includes the null a failed query returns.
        if (!StringUtils.isEmpty(open)) {
            for (QualityCheck check : open) {
                // Of the unregistered checks, only those whose isChange is true are added.
                if (check != null && check.isChange()) {
                    result.add(check);
                }
            }
        }
        return result;
    }

    @Override
    public List<QualityImprovement> getAllQualityImprovements() {
        // Never null: an empty list when no improvements are stored.
        return JsonListStore.load(KEY_IMPROVEMENTS, IMPROVEMENT_LIST);
    }
}
