package tw.pelrolio.android.bean.Base;

import com.google.gson.Gson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Offline store of a route's tasks: the tasks (T), their points (P) and the points' attachments (F),
 * kept with greenDAO in the route's own tables. A point whose IsUpdate is 1 has changed since its task
 * was last uploaded.
 */
public abstract class RoutePlanModel<T extends RoutePlanTask, P extends RoutePlanPoint, F extends RoutePointFile> {

    private final AbstractDao<T, Long> mTaskDao;
    private final AbstractDao<P, Long> mPointDao;
    private final AbstractDao<F, Long> mFileDao;
    private final Property taskDbId;
    private final Property taskTaskId;
    private final Property pointTaskId;
    private final Property pointPointId;
    private final Property pointSort;
    private final Property fileTaskId;
    private final Property filePointId;

    protected RoutePlanModel(AbstractDao<T, Long> taskDao, Property taskDbId, Property taskTaskId,
                             AbstractDao<P, Long> pointDao, Property pointTaskId, Property pointPointId, Property pointSort,
                             AbstractDao<F, Long> fileDao, Property fileTaskId, Property filePointId) {
        mTaskDao = taskDao;
        mPointDao = pointDao;
        mFileDao = fileDao;
        this.taskDbId = taskDbId;
        this.taskTaskId = taskTaskId;
        this.pointTaskId = pointTaskId;
        this.pointPointId = pointPointId;
        this.pointSort = pointSort;
        this.fileTaskId = fileTaskId;
        this.filePointId = filePointId;
    }

    public void deleteAll() {
        mTaskDao.deleteAll();
        mPointDao.deleteAll();
        mFileDao.deleteAll();
    }

    public void updatePointFile(F file) {
        mFileDao.insertOrReplace(file);
    }

    public P getTaskPoint(String taskId, String pointId) {
        return mPointDao.queryBuilder()
                .where(pointTaskId.eq(taskId), pointPointId.eq(pointId))
                .limit(1)
                .unique();
    }

    public void updateTaskPoint(P point) {
        mPointDao.insertOrReplace(point);
    }

    /**
     * The points of a task as the JSON array that the task upload sends. Once the task itself has
     * been uploaded (uploaded = true), only the points changed since (IsUpdate 1) are sent again.
     */
    public String UploadTaskPoint(List<Object> points, boolean uploaded) {
        List<P> list = new ArrayList<>();
        for (Object object : points) {
            @SuppressWarnings("unchecked")
            P point = (P) object;
            if (!uploaded || point.getIsUpdate() == 1) {
                list.add(point);
            }
        }
        return new Gson().toJson(list);
    }

    /** After a successful task upload every point of it counts as unchanged again. */
    public void updatePointList(List<Object> points) {
        for (Object object : points) {
            @SuppressWarnings("unchecked")
            P point = (P) object;
            point.setIsUpdate(0);
            mPointDao.insertOrReplace(point);
        }
    }

    /** The offline tasks, in the order they were downloaded. */
    public List<T> loadTaskList() {
        return mTaskDao.queryBuilder().orderAsc(taskDbId).list();
    }

    public T getTask(String taskId) {
        return mTaskDao.queryBuilder().where(taskTaskId.eq(taskId)).limit(1).unique();
    }

    public void updateTask(T task) {
        mTaskDao.insertOrReplace(task);
    }

    /** The points of a task in route order. */
    public List<P> loadPointList(String taskId) {
        return mPointDao.queryBuilder().where(pointTaskId.eq(taskId)).orderAsc(pointSort).list();
    }

    public List<F> loadPointFiles(String taskId, String pointId) {
        return mFileDao.queryBuilder()
                .where(fileTaskId.eq(taskId), filePointId.eq(pointId))
                .list();
    }

    /** Stores a downloaded task with its points, replacing what was kept for the same task. */
    public void saveTask(T task, List<P> points) {
        T old = getTask(task.getTaskId());
        if (old != null) {
            task.setDbId(old.getDbId());
        }
        mTaskDao.insertOrReplace(task);
        mPointDao.queryBuilder().where(pointTaskId.eq(task.getTaskId())).buildDelete().executeDeleteWithoutDetachingEntities();
        mPointDao.insertInTx(points);
    }
}
