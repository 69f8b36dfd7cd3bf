package tw.pelrolio.android.bean.Publick.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.greendao.PublicFileDao;
import tw.pelrolio.android.greendao.PublicPointBeanDao;
import tw.pelrolio.android.greendao.PubLickBeanDao;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;

/**
 * Offline store of the 公区巡查 tasks: the tasks (PubLickBean), their points (PublicPointBean) and the points'
 * attachments (PublicFile), kept with greenDAO. A point whose IsUpdate is 1 has changed since its task
 * was last uploaded.
 */
public class PubLickBeanModel {

    private final PubLickBeanDao mTaskDao;
    private final PublicPointBeanDao mPointDao;
    private final PublicFileDao mFileDao;

    public PubLickBeanModel() {
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        mTaskDao = session.getPubLickBeanDao();
        mPointDao = session.getPublicPointBeanDao();
        mFileDao = session.getPublicFileDao();
    }

    public void deleteAll() {
        mTaskDao.deleteAll();
        mPointDao.deleteAll();
        mFileDao.deleteAll();
    }

    public void updatePointFile(PublicFile file) {
        mFileDao.insertOrReplace(file);
    }

    public PublicPointBean getTaskPoint(String taskId, String pointId) {
        return mPointDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId), PublicPointBeanDao.Properties.PointId.eq(pointId))
                .limit(1)
                .unique();
    }

    public void updateTaskPoint(PublicPointBean point) {
        mPointDao.insertOrReplace(point);
    }

    /**
     * The points of a task as the JSON array that the task upload sends. Once the task itself has
     * been uploaded (uploaded = true), only the points changed since (IsUpdate 1) are sent again.
     */
    public String UploadTaskPoint(List<Object> points, boolean uploaded) {
        List<PublicPointBean> list = new ArrayList<>();
        for (Object object : points) {
            PublicPointBean point = (PublicPointBean) object;
            if (!uploaded || point.getIsUpdate() == 1) {
                list.add(point);
            }
        }
        return new Gson().toJson(list);
    }

    /** After a successful task upload every point of it counts as unchanged again. */
    public void updatePointList(List<Object> points) {
        for (Object object : points) {
            PublicPointBean point = (PublicPointBean) object;
            point.setIsUpdate(0);
            mPointDao.insertOrReplace(point);
        }
    }

    /** The offline tasks, in the order they were downloaded. */
    public List<PubLickBean> loadTaskList() {
        return mTaskDao.queryBuilder().orderAsc(PubLickBeanDao.Properties.DbId).list();
    }

    public PubLickBean getTask(String taskId) {
        return mTaskDao.queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(taskId)).limit(1).unique();
    }

    public void updateTask(PubLickBean task) {
        mTaskDao.insertOrReplace(task);
    }

    /** The points of a task in route order. */
    public List<PublicPointBean> loadPointList(String taskId) {
        return mPointDao.queryBuilder().where(PublicPointBeanDao.Properties.TaskId.eq(taskId)).orderAsc(PublicPointBeanDao.Properties.Sort).list();
    }

    public List<PublicFile> loadPointFiles(String taskId, String pointId) {
        return mFileDao.queryBuilder()
                .where(PublicFileDao.Properties.TaskId.eq(taskId), PublicFileDao.Properties.PointId.eq(pointId))
                .list();
    }

    /** Stores a downloaded task with its points, replacing what was kept for the same task. */
    public void saveTask(PubLickBean task, List<PublicPointBean> points) {
        PubLickBean old = getTask(task.getTaskId());
        if (old != null) {
            task.setDbId(old.getDbId());
        }
        mTaskDao.insertOrReplace(task);
        mPointDao.queryBuilder().where(PublicPointBeanDao.Properties.TaskId.eq(task.getTaskId())).buildDelete().executeDeleteWithoutDetachingEntities();
        mPointDao.insertInTx(points);
    }
}
