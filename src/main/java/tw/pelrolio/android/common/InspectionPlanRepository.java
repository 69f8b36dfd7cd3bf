package tw.pelrolio.android.common;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;

/**
 * Looks up inspection plan information by task ID.
 */
public interface InspectionPlanRepository {
    
    /**
     * 通过任务ID获取计划信息
     *
     * @param taskId 任务ID
     * @return 巡检计划信息
     */
    InspectionPlanBean findInspectionPlan(String taskId);
}
