package tw.pelrolio.android.bean.Secure.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.greendao.SecureFileDao;
import tw.pelrolio.android.greendao.SecurePointDao;
import tw.pelrolio.android.greendao.SecureBeanDao;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;

/**
 * Offline store of the 安全巡更 tasks: the tasks (SecureBean), their points (SecurePoint) and the points'
 * attachments (SecureFile), kept with greenDAO. A point whose IsUpdate is 1 has changed since its task
 * was last uploaded.
 */
public class SecureBeanModel {

    private final SecureBeanDao mTaskDao;
    private final SecurePointDao mPointDao;
    private final SecureFileDao mFileDao;

    public SecureBeanModel() {
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        mTaskDao = session.getSecureBeanDao();
        mPointDao = session.getSecurePointDao();
        mFileDao = session.getSecureFileDao();
    }

    public void deleteAll() {
        mTaskDao.deleteAll();
        mPointDao.deleteAll();
        mFileDao.deleteAll();
    }

    public void updatePointFile(SecureFile file) {
        mFileDao.insertOrReplace(file);
    }

    public SecurePoint getTaskPoint(String taskId, String pointId) {
        return mPointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId), SecurePointDao.Properties.PointId.eq(pointId))
                .limit(1)
                .unique();
    }

    public void updateTaskPoint(SecurePoint point) {
        mPointDao.insertOrReplace(point);
    }

    /**
     * The points of a task as the JSON array that the task upload sends. Once the task itself has
     * been uploaded (uploaded = true), only the points changed since (IsUpdate 1) are sent again.
     */
    public String UploadTaskPoint(List<Object> points, boolean uploaded) {
        List<SecurePoint> list = new ArrayList<>();
        for (Object object : points) {
            SecurePoint point = (SecurePoint) object;
            if (!uploaded || point.getIsUpdate() == 1) {
                list.add(point);
            }
        }
        return new Gson().toJson(list);
    }

    /** After a successful task upload every point of it counts as unchanged again. */
    public void updatePointList(List<Object> points) {
        for (Object object : points) {
            SecurePoint point = (SecurePoint) object;
            point.setIsUpdate(0);
            mPointDao.insertOrReplace(point);
        }
    }

    /** The offline tasks, in the order they were downloaded. */
    public List<SecureBean> loadTaskList() {
        return mTaskDao.queryBuilder().orderAsc(SecureBeanDao.Properties.DbId).list();
    }

    public SecureBean getTask(String taskId) {
        return mTaskDao.queryBuilder().where(SecureBeanDao.Properties.TaskId.eq(taskId)).limit(1).unique();
    }

    public void updateTask(SecureBean task) {
        mTaskDao.insertOrReplace(task);
    }

    /** The points of a task in route order. */
    public List<SecurePoint> loadPointList(String taskId) {
        return mPointDao.queryBuilder().where(SecurePointDao.Properties.TaskId.eq(taskId)).orderAsc(SecurePointDao.Properties.Sort).list();
    }

    public List<SecureFile> loadPointFiles(String taskId, String pointId) {
        return mFileDao.queryBuilder()
                .where(SecureFileDao.Properties.TaskId.eq(taskId), SecureFileDao.Properties.PointId.eq(pointId))
                .list();
    }

    /** Stores a downloaded task with its points, replacing what was kept for the same task. */
    public void saveTask(SecureBean task, List<SecurePoint> points) {
        SecureBean old = getTask(task.getTaskId());
        if (old != null) {
            task.setDbId(old.getDbId());
        }
        mTaskDao.insertOrReplace(task);
        mPointDao.queryBuilder().where(SecurePointDao.Properties.TaskId.eq(task.getTaskId())).buildDelete().executeDeleteWithoutDetachingEntities();
        mPointDao.insertInTx(points);
    }
}
