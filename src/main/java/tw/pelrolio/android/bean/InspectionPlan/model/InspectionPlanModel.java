package tw.pelrolio.android.bean.InspectionPlan.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.greendao.PointIncidentDao;
import tw.pelrolio.android.greendao.TaskStandardDao;
import tw.pelrolio.android.greendao.PointFileDao;
import tw.pelrolio.android.greendao.TaskPointDao;
import tw.pelrolio.android.greendao.TaskBeanDao;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;

/**
 * Offline store of the 核查计划 tasks: the tasks (TaskBean), their points (TaskPoint) and the points'
 * attachments (PointFile), kept with greenDAO. A point whose IsUpdate is 1 has changed since its task
 * was last uploaded.
 */
public class InspectionPlanModel {

    private final TaskBeanDao mTaskDao;
    private final TaskPointDao mPointDao;
    private final PointFileDao mFileDao;
    private final TaskStandardDao mStandardDao;

    public InspectionPlanModel() {
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        mTaskDao = session.getTaskBeanDao();
        mPointDao = session.getTaskPointDao();
        mFileDao = session.getPointFileDao();
        mStandardDao = session.getTaskStandardDao();
    }

    public void deleteAll() {
        mTaskDao.deleteAll();
        mPointDao.deleteAll();
        mFileDao.deleteAll();
        mStandardDao.deleteAll();
        DaoManager.getInstance(App.getApplication()).getDaoSession().getPointIncidentDao().deleteAll();
    }

    /** Keeps a downloaded check plan as a task with its points, unless the task is already held. */
    public void savePlan(InspectionPlanBean plan) {
        if (mTaskDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(plan.getTaskId())).count() > 0) {
            return;
        }
        mTaskDao.insert(new TaskBean(null, "", "", plan.getTaskId(), plan.getPlanState(), plan.getTaskNO(), plan.getEndTime()));
        for (TaskPoint point : plan.getPoints()) {
            point.setTaskId(plan.getTaskId());
            mPointDao.insert(point);
        }
    }

    public void updatePointFile(PointFile file) {
        mFileDao.insertOrReplace(file);
    }

    public TaskPoint getTaskPoint(String taskId, String pointId) {
        return mPointDao.queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId), TaskPointDao.Properties.PointId.eq(pointId))
                .limit(1)
                .unique();
    }

    public void updateTaskPoint(TaskPoint point) {
        mPointDao.insertOrReplace(point);
    }

    /**
     * The points of a task as the JSON array that the task upload sends. Once the task itself has
     * been uploaded (uploaded = true), only the points changed since (IsUpdate 1) are sent again.
     */
    public String UploadTaskPoint(List<Object> points, boolean uploaded) {
        List<TaskPoint> list = new ArrayList<>();
        for (Object object : points) {
            TaskPoint point = (TaskPoint) object;
            if (!uploaded || point.getIsUpdate() == 1) {
                list.add(point);
            }
        }
        return new Gson().toJson(list);
    }

    /** After a successful task upload every point of it counts as unchanged again. */
    public void updatePointList(List<Object> points) {
        for (Object object : points) {
            TaskPoint point = (TaskPoint) object;
            point.setIsUpdate(0);
            mPointDao.insertOrReplace(point);
        }
    }

    /** The standards of one point whose check result is the given one (e.g. "不正常"). */
    public List<TaskStandard> loadUnStandardList(String taskId, String pointId, String result) {
        return mStandardDao.queryBuilder()
                .where(TaskStandardDao.Properties.TaskId.eq(taskId),
                        TaskStandardDao.Properties.PointId.eq(pointId),
                        TaskStandardDao.Properties.TaskResult.eq(result))
                .list();
    }

    /** The check standards of one point of a task, in download order. */
    public List<TaskStandard> loadStandardList(String taskId, String pointId) {
        return mStandardDao.queryBuilder()
                .where(TaskStandardDao.Properties.TaskId.eq(taskId), TaskStandardDao.Properties.PointId.eq(pointId))
                .orderAsc(TaskStandardDao.Properties.DbId)
                .list();
    }

    public void updateStandard(TaskStandard standard) {
        mStandardDao.insertOrReplace(standard);
    }

    /**
     * Keeps the downloaded standards of one point. A point that holds standards already keeps them
     * with the results checked here.
     */
    public void saveStandardList(String taskId, String pointId, List<TaskStandard> standards) {
        if (loadStandardList(taskId, pointId).isEmpty()) {
            mStandardDao.insertInTx(standards);
        }
    }

    /** The incidents reported at one point of a task. */
    public List<PointIncident> loadIncidentList(String taskId, String pointId) {
        return DaoManager.getInstance(App.getApplication()).getDaoSession().getPointIncidentDao().queryBuilder()
                .where(PointIncidentDao.Properties.TaskId.eq(taskId), PointIncidentDao.Properties.PointId.eq(pointId))
                .list();
    }

    public void saveIncident(PointIncident incident) {
        DaoManager.getInstance(App.getApplication()).getDaoSession().getPointIncidentDao().insertOrReplace(incident);
    }

    /** The points of a task. */
    public List<TaskPoint> loadPointList(String taskId) {
        return mPointDao.queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId)).list();
    }

    /** The offline plan tasks, in the order they were downloaded. */
    public List<TaskBean> loadTaskList() {
        return mTaskDao.queryBuilder().orderAsc(TaskBeanDao.Properties.DbId).list();
    }
}
