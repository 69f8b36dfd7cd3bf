package tw.pelrolio.android.common;

import java.util.List;

import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityImprovement;

/**
 * 内控稽查数据仓库
 */
public interface QualityRepository {
    
    /**
     * 获取稽查任务
     *
     * @param isRegister 是否已执行
     * @return 稽查任务
     */
    List<QualityCheck> getQualityChecks(boolean isRegister, int day);
    
    /**
     * 获取稽查任务
     *
     * @param isRegister 是否已执行
     * @param day 时间约束
     * @param areaId 区域ID
     * @return 稽查记录列表
     */
    List<QualityCheck> getQualityChecksByArea(boolean isRegister, int day, String areaId);
    
    /**
     * 保存稽查任务
     *
     * @param qualityChecks 内控稽查任务
     * @return 是否保存成功
     */
    boolean saveQualityChecks(List<QualityCheck> qualityChecks);
    
    /**
     * 获取稽查记录
     *
     * @param taskId 任务ID
     * @return 稽查记录列表
     */
    List<QualityCheckIn> getQualityCheckIns(String taskId);
    
    /**
     * 获取稽查详细点
     *
     * @param taskId 任务ID
     * @return 任务详细点列表
     */
    List<QualityDetailPoint> getQualityDetailPoints(String taskId);
    
    /**
     * 获取稽查整改
     *
     * @param isRegister 是否已执行
     * @return 内控稽查整改
     */
    List<QualityImprovement> getQualityImprovements(boolean isRegister);
    
    /**
     * 清除所有内控稽查任务
     *
     * @return 是否清除成功
     */
    boolean clearQualityData();
    
    /**
     * 保存稽查任务
     *
     * @param qualityCheck 巡检稽查
     * @return 是否保存成功
     */
    boolean saveQualityCheck(QualityCheck qualityCheck);
    
    /**
     * 保存稽查问题
     *
     * @param problemList 稽查问题列表
     * @return 是否保存成功
     */
    boolean saveProblems(List<Problem> problemList);
    
    /**
     * 保存稽查整改
     *
     * @param qualityImprovement 内控稽查整改
     * @return 是否保存成功
     */
    boolean saveQualityImprovement(QualityImprovement qualityImprovement);
    
    /**
     * 批量保存稽查整改
     *
     * @param qualityImprovements List<QualityImprovement>
     * 待保存的整改任务列表
     * @return 是否保存成功
     */
    boolean saveQualityImprovements(List<QualityImprovement> qualityImprovements);
    
    /**
     * Takes neither an isRegister flag nor a day constraint, unlike getQualityChecks.
     */
    List<QualityCheck> getPendingQualityChecks();
    
    /**
     * Takes no isRegister flag, unlike getQualityImprovements.
     */
    List<QualityImprovement> getAllQualityImprovements();
}
