package tw.pelrolio.android.bean.Ambient.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.greendao.AmbientFileDao;
import tw.pelrolio.android.greendao.AmbientPointDao;
import tw.pelrolio.android.greendao.AmbientBeanDao;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;

/**
 * Offline store of the 环境保洁 tasks: the tasks (AmbientBean), their points (AmbientPoint) and the points'
 * attachments (AmbientFile), kept with greenDAO. A point whose IsUpdate is 1 has changed since its task
 * was last uploaded.
 */
public class AmbientBeanModel {

    private final AmbientBeanDao mTaskDao;
    private final AmbientPointDao mPointDao;
    private final AmbientFileDao mFileDao;

    public AmbientBeanModel() {
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        mTaskDao = session.getAmbientBeanDao();
        mPointDao = session.getAmbientPointDao();
        mFileDao = session.getAmbientFileDao();
    }

    public void deleteAll() {
        mTaskDao.deleteAll();
        mPointDao.deleteAll();
        mFileDao.deleteAll();
    }

    public void updatePointFile(AmbientFile file) {
        mFileDao.insertOrReplace(file);
    }

    public AmbientPoint getTaskPoint(String taskId, String pointId) {
        return mPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId), AmbientPointDao.Properties.PointId.eq(pointId))
                .limit(1)
                .unique();
    }

    public void updateTaskPoint(AmbientPoint point) {
        mPointDao.insertOrReplace(point);
    }

    /**
     * The points of a task as the JSON array that the task upload sends. Once the task itself has
     * been uploaded (uploaded = true), only the points changed since (IsUpdate 1) are sent again.
     */
    public String UploadTaskPoint(List<Object> points, boolean uploaded) {
        List<AmbientPoint> list = new ArrayList<>();
        for (Object object : points) {
            AmbientPoint point = (AmbientPoint) object;
            if (!uploaded || point.getIsUpdate() == 1) {
                list.add(point);
            }
        }
        return new Gson().toJson(list);
    }

    /** After a successful task upload every point of it counts as unchanged again. */
    public void updatePointList(List<Object> points) {
        for (Object object : points) {
            AmbientPoint point = (AmbientPoint) object;
            point.setIsUpdate(0);
            mPointDao.insertOrReplace(point);
        }
    }

    /** The offline tasks, in the order they were downloaded. */
    public List<AmbientBean> loadTaskList() {
        return mTaskDao.queryBuilder().orderAsc(AmbientBeanDao.Properties.DbId).list();
    }

    public AmbientBean getTask(String taskId) {
        return mTaskDao.queryBuilder().where(AmbientBeanDao.Properties.TaskId.eq(taskId)).limit(1).unique();
    }

    public void updateTask(AmbientBean task) {
        mTaskDao.insertOrReplace(task);
    }

    /** The points of a task in route order. */
    public List<AmbientPoint> loadPointList(String taskId) {
        return mPointDao.queryBuilder().where(AmbientPointDao.Properties.TaskId.eq(taskId)).orderAsc(AmbientPointDao.Properties.Sort).list();
    }

    public List<AmbientFile> loadPointFiles(String taskId, String pointId) {
        return mFileDao.queryBuilder()
                .where(AmbientFileDao.Properties.TaskId.eq(taskId), AmbientFileDao.Properties.PointId.eq(pointId))
                .list();
    }

    /** Stores a downloaded task with its points, replacing what was kept for the same task. */
    public void saveTask(AmbientBean task, List<AmbientPoint> points) {
        AmbientBean old = getTask(task.getTaskId());
        if (old != null) {
            task.setDbId(old.getDbId());
        }
        mTaskDao.insertOrReplace(task);
        mPointDao.queryBuilder().where(AmbientPointDao.Properties.TaskId.eq(task.getTaskId())).buildDelete().executeDeleteWithoutDetachingEntities();
        mPointDao.insertInTx(points);
    }
}
