package tw.pelrolio.android.bean.Pest.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.greendao.PestFileDao;
import tw.pelrolio.android.greendao.PestPointDao;
import tw.pelrolio.android.greendao.PestBeanDao;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;

/**
 * Offline store of the 四害消杀 tasks: the tasks (PestBean), their points (PestPoint) and the points'
 * attachments (PestFile), kept with greenDAO. A point whose IsUpdate is 1 has changed since its task
 * was last uploaded.
 */
public class PestBeanModel {

    private final PestBeanDao mTaskDao;
    private final PestPointDao mPointDao;
    private final PestFileDao mFileDao;

    public PestBeanModel() {
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        mTaskDao = session.getPestBeanDao();
        mPointDao = session.getPestPointDao();
        mFileDao = session.getPestFileDao();
    }

    public void deleteAll() {
        mTaskDao.deleteAll();
        mPointDao.deleteAll();
        mFileDao.deleteAll();
    }

    public void updatePointFile(PestFile file) {
        mFileDao.insertOrReplace(file);
    }

    public PestPoint getTaskPoint(String taskId, String pointId) {
        return mPointDao.queryBuilder()
                .where(PestPointDao.Properties.TaskId.eq(taskId), PestPointDao.Properties.PointId.eq(pointId))
                .limit(1)
                .unique();
    }

    public void updateTaskPoint(PestPoint point) {
        mPointDao.insertOrReplace(point);
    }

    /**
     * The points of a task as the JSON array that the task upload sends. Once the task itself has
     * been uploaded (uploaded = true), only the points changed since (IsUpdate 1) are sent again.
     */
    public String UploadTaskPoint(List<Object> points, boolean uploaded) {
        List<PestPoint> list = new ArrayList<>();
        for (Object object : points) {
            PestPoint point = (PestPoint) object;
            if (!uploaded || point.getIsUpdate() == 1) {
                list.add(point);
            }
        }
        return new Gson().toJson(list);
    }

    /** After a successful task upload every point of it counts as unchanged again. */
    public void updatePointList(List<Object> points) {
        for (Object object : points) {
            PestPoint point = (PestPoint) object;
            point.setIsUpdate(0);
            mPointDao.insertOrReplace(point);
        }
    }

    /** The offline tasks, in the order they were downloaded. */
    public List<PestBean> loadTaskList() {
        return mTaskDao.queryBuilder().orderAsc(PestBeanDao.Properties.DbId).list();
    }

    public PestBean getTask(String taskId) {
        return mTaskDao.queryBuilder().where(PestBeanDao.Properties.TaskId.eq(taskId)).limit(1).unique();
    }

    public void updateTask(PestBean task) {
        mTaskDao.insertOrReplace(task);
    }

    /** The points of a task in route order. */
    public List<PestPoint> loadPointList(String taskId) {
        return mPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(taskId)).orderAsc(PestPointDao.Properties.Sort).list();
    }

    public List<PestFile> loadPointFiles(String taskId, String pointId) {
        return mFileDao.queryBuilder()
                .where(PestFileDao.Properties.TaskId.eq(taskId), PestFileDao.Properties.PointId.eq(pointId))
                .list();
    }

    /** Stores a downloaded task with its points, replacing what was kept for the same task. */
    public void saveTask(PestBean task, List<PestPoint> points) {
        PestBean old = getTask(task.getTaskId());
        if (old != null) {
            task.setDbId(old.getDbId());
        }
        mTaskDao.insertOrReplace(task);
        mPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(task.getTaskId())).buildDelete().executeDeleteWithoutDetachingEntities();
        mPointDao.insertInTx(points);
    }
}
