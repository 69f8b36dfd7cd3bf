package tw.pelrolio.android.bean.Green.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.greendao.GreenFileDao;
import tw.pelrolio.android.greendao.GreenPointDao;
import tw.pelrolio.android.greendao.GreenBeanDao;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;

/**
 * Offline store of the 绿化养护 tasks: the tasks (GreenBean), their points (GreenPoint) and the points'
 * attachments (GreenFile), kept with greenDAO. A point whose IsUpdate is 1 has changed since its task
 * was last uploaded.
 */
public class GreenBeanModel {

    private final GreenBeanDao mTaskDao;
    private final GreenPointDao mPointDao;
    private final GreenFileDao mFileDao;

    public GreenBeanModel() {
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        mTaskDao = session.getGreenBeanDao();
        mPointDao = session.getGreenPointDao();
        mFileDao = session.getGreenFileDao();
    }

    public void deleteAll() {
        mTaskDao.deleteAll();
        mPointDao.deleteAll();
        mFileDao.deleteAll();
    }

    public void updatePointFile(GreenFile file) {
        mFileDao.insertOrReplace(file);
    }

    public GreenPoint getTaskPoint(String taskId, String pointId) {
        return mPointDao.queryBuilder()
                .where(GreenPointDao.Properties.TaskId.eq(taskId), GreenPointDao.Properties.PointId.eq(pointId))
                .limit(1)
                .unique();
    }

    public void updateTaskPoint(GreenPoint point) {
        mPointDao.insertOrReplace(point);
    }

    /**
     * The points of a task as the JSON array that the task upload sends. Once the task itself has
     * been uploaded (uploaded = true), only the points changed since (IsUpdate 1) are sent again.
     */
    public String UploadTaskPoint(List<Object> points, boolean uploaded) {
        List<GreenPoint> list = new ArrayList<>();
        for (Object object : points) {
            GreenPoint point = (GreenPoint) object;
            if (!uploaded || point.getIsUpdate() == 1) {
                list.add(point);
            }
        }
        return new Gson().toJson(list);
    }

    /** After a successful task upload every point of it counts as unchanged again. */
    public void updatePointList(List<Object> points) {
        for (Object object : points) {
            GreenPoint point = (GreenPoint) object;
            point.setIsUpdate(0);
            mPointDao.insertOrReplace(point);
        }
    }

    /** The offline tasks, in the order they were downloaded. */
    public List<GreenBean> loadTaskList() {
        return mTaskDao.queryBuilder().orderAsc(GreenBeanDao.Properties.DbId).list();
    }

    public GreenBean getTask(String taskId) {
        return mTaskDao.queryBuilder().where(GreenBeanDao.Properties.TaskId.eq(taskId)).limit(1).unique();
    }

    public void updateTask(GreenBean task) {
        mTaskDao.insertOrReplace(task);
    }

    /** The points of a task in route order. */
    public List<GreenPoint> loadPointList(String taskId) {
        return mPointDao.queryBuilder().where(GreenPointDao.Properties.TaskId.eq(taskId)).orderAsc(GreenPointDao.Properties.Sort).list();
    }

    public List<GreenFile> loadPointFiles(String taskId, String pointId) {
        return mFileDao.queryBuilder()
                .where(GreenFileDao.Properties.TaskId.eq(taskId), GreenFileDao.Properties.PointId.eq(pointId))
                .list();
    }

    /** Stores a downloaded task with its points, replacing what was kept for the same task. */
    public void saveTask(GreenBean task, List<GreenPoint> points) {
        GreenBean old = getTask(task.getTaskId());
        if (old != null) {
            task.setDbId(old.getDbId());
        }
        mTaskDao.insertOrReplace(task);
        mPointDao.queryBuilder().where(GreenPointDao.Properties.TaskId.eq(task.getTaskId())).buildDelete().executeDeleteWithoutDetachingEntities();
        mPointDao.insertInTx(points);
    }
}
