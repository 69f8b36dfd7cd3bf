/*
 * Reads inspection plan records from the local database through the xUtils DbManager from
 * CacheUtil, behind a lazily created singleton guarded by a lock. The single lookup matches the
 * TaskId column.
 */
package tw.pelrolio.android.common.data;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.common.InspectionPlanRepository;
import tw.pelrolio.android.util.CacheUtil;

/**
 * 巡检计划信息仓库实现
 */
public class InspectionPlanRepositoryImpl implements InspectionPlanRepository {
    /**
     * Created only on the first getInstance call, inside the lock.
     */
    private static InspectionPlanRepositoryImpl instance;
    private static final Object lock = new Object();
    
    private InspectionPlanRepositoryImpl() {
        
    }
    
    public static InspectionPlanRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new InspectionPlanRepositoryImpl();
                }
            }
        }
        return instance;
    }
    
    @Override
    public InspectionPlanBean findInspectionPlan(String taskId) {
        InspectionPlanBean bean = null;
        try {
            // findFirst returns the first row with this TaskId, or null. A DbException is printed
            // and also gives null, so null means either that no plan exists or that the query
            // failed.
            bean = CacheUtil.getInstance().getDbManager()
                    .selector(InspectionPlanBean.class)
                    .where("TaskId", "=", taskId)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return bean;
    }
}
