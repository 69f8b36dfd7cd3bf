package tw.pelrolio.android.bean.Base;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.util.StringUtils;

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
     * The points of a task as the JSON array that the task upload sends: each point with its checked
     * standards (StandardId, TaskResult, e.g. 不正常) and its uploaded pictures (FilePath, the server's
     * address). Once the task itself has been uploaded (uploaded = true), only the points changed
     * since (IsUpdate 1) are sent again.
     */
    public String UploadTaskPoint(List<Object> points, boolean uploaded) {
        Gson gson = new Gson();
        InspectionPlanModel planModel = new InspectionPlanModel();
        JsonArray list = new JsonArray();
        for (Object object : points) {
            @SuppressWarnings("unchecked")
            P point = (P) object;
            if (!uploaded || point.getIsUpdate() == 1) {
                JsonObject json = gson.toJsonTree(point).getAsJsonObject();
                JsonArray standards = new JsonArray();
                for (TaskStandard standard : planModel.loadStandardList(point.getTaskId(), point.getPointId())) {
                    if (!StringUtils.isEmpty(standard.getTaskResult())) {
                        JsonObject checked = new JsonObject();
                        checked.addProperty("StandardId", standard.getStandardId());
                        checked.addProperty("TaskResult", standard.getTaskResult());
                        standards.add(checked);
                    }
                }
                JsonArray files = new JsonArray();
                for (F file : loadPointFiles(point.getTaskId(), point.getPointId())) {
                    if (file.getFilePath().contains("http")) {
                        JsonObject sent = new JsonObject();
                        sent.addProperty("FilePath", file.getFilePath());
                        files.add(sent);
                    }
                }
                json.add("Standards", standards);
                json.add("Files", files);
                list.add(json);
            }
        }
        return list.toString();
    }

    /** After a successful task upload the task and every point of it count as unchanged again. */
    public void updatePointList(List<Object> points) {
        for (Object object : points) {
            @SuppressWarnings("unchecked")
            P point = (P) object;
            point.setIsUpdate(0);
            mPointDao.insertOrReplace(point);
            T task = getTask(point.getTaskId());
            if (task != null && task.getIsUpdate() == 1) {
                task.setIsUpdate(0);
                mTaskDao.insertOrReplace(task);
            }
        }
    }

    /** Whether the task changed here (begun, completed) or has a point changed since its last upload. */
    public boolean hasChanges(T task) {
        boolean changed = task.getIsUpdate() == 1;
        for (P point : loadPointList(task.getTaskId())) {
            changed |= point.getIsUpdate() == 1;
        }
        return changed;
    }

    /** The offline tasks, in the order they were downloaded. */
    public List<T> loadTaskList() {
        return mTaskDao.queryBuilder().orderAsc(taskDbId).list();
    }

    public T getTask(String taskId) {
        return mTaskDao.queryBuilder().where(taskTaskId.eq(taskId)).limit(1).unique();
    }

    /** Stores a change made here to the task, to be sent by the next upload. */
    public void updateTask(T task) {
        task.setIsUpdate(1);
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

    /**
     * Stores a downloaded task with its points. A task already held keeps what was done here: its
     * own state and the points it holds stay, only the points it lacks are added.
     */
    public void saveTask(T task, List<P> points) {
        if (getTask(task.getTaskId()) == null) {
            mTaskDao.insert(task);
        }
        for (P point : points) {
            if (getTaskPoint(task.getTaskId(), point.getPointId()) == null) {
                mPointDao.insert(point);
            }
        }
    }
}
