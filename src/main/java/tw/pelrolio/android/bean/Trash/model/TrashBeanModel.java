package tw.pelrolio.android.bean.Trash.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.greendao.TrashFileDao;
import tw.pelrolio.android.greendao.TrashPointDao;
import tw.pelrolio.android.greendao.TrashBeanDao;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;

/**
 * Offline store of the 垃圾清运 tasks: the tasks (TrashBean), their points (TrashPoint) and the points'
 * attachments (TrashFile), kept with greenDAO. A point whose IsUpdate is 1 has changed since its task
 * was last uploaded.
 */
public class TrashBeanModel {

    private final TrashBeanDao mTaskDao;
    private final TrashPointDao mPointDao;
    private final TrashFileDao mFileDao;

    public TrashBeanModel() {
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        mTaskDao = session.getTrashBeanDao();
        mPointDao = session.getTrashPointDao();
        mFileDao = session.getTrashFileDao();
    }

    public void deleteAll() {
        mTaskDao.deleteAll();
        mPointDao.deleteAll();
        mFileDao.deleteAll();
    }

    public void updatePointFile(TrashFile file) {
        mFileDao.insertOrReplace(file);
    }

    public TrashPoint getTaskPoint(String taskId, String pointId) {
        return mPointDao.queryBuilder()
                .where(TrashPointDao.Properties.TaskId.eq(taskId), TrashPointDao.Properties.PointId.eq(pointId))
                .limit(1)
                .unique();
    }

    public void updateTaskPoint(TrashPoint point) {
        mPointDao.insertOrReplace(point);
    }

    /**
     * The points of a task as the JSON array that the task upload sends. Once the task itself has
     * been uploaded (uploaded = true), only the points changed since (IsUpdate 1) are sent again.
     */
    public String UploadTaskPoint(List<Object> points, boolean uploaded) {
        List<TrashPoint> list = new ArrayList<>();
        for (Object object : points) {
            TrashPoint point = (TrashPoint) object;
            if (!uploaded || point.getIsUpdate() == 1) {
                list.add(point);
            }
        }
        return new Gson().toJson(list);
    }

    /** After a successful task upload every point of it counts as unchanged again. */
    public void updatePointList(List<Object> points) {
        for (Object object : points) {
            TrashPoint point = (TrashPoint) object;
            point.setIsUpdate(0);
            mPointDao.insertOrReplace(point);
        }
    }

    /** The offline tasks, in the order they were downloaded. */
    public List<TrashBean> loadTaskList() {
        return mTaskDao.queryBuilder().orderAsc(TrashBeanDao.Properties.DbId).list();
    }

    public TrashBean getTask(String taskId) {
        return mTaskDao.queryBuilder().where(TrashBeanDao.Properties.TaskId.eq(taskId)).limit(1).unique();
    }

    public void updateTask(TrashBean task) {
        mTaskDao.insertOrReplace(task);
    }

    /** The points of a task in route order. */
    public List<TrashPoint> loadPointList(String taskId) {
        return mPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(taskId)).orderAsc(TrashPointDao.Properties.Sort).list();
    }

    public List<TrashFile> loadPointFiles(String taskId, String pointId) {
        return mFileDao.queryBuilder()
                .where(TrashFileDao.Properties.TaskId.eq(taskId), TrashFileDao.Properties.PointId.eq(pointId))
                .list();
    }

    /** Stores a downloaded task with its points, replacing what was kept for the same task. */
    public void saveTask(TrashBean task, List<TrashPoint> points) {
        TrashBean old = getTask(task.getTaskId());
        if (old != null) {
            task.setDbId(old.getDbId());
        }
        mTaskDao.insertOrReplace(task);
        mPointDao.queryBuilder().where(TrashPointDao.Properties.TaskId.eq(task.getTaskId())).buildDelete().executeDeleteWithoutDetachingEntities();
        mPointDao.insertInTx(points);
    }
}
