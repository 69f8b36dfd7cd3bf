package tw.pelrolio.android.bean.NewEquipment.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.EquipmentFileBeanDao;
import tw.pelrolio.android.greendao.EquipmentTaskBeanDao;
import tw.pelrolio.android.greendao.SpaceFileBeanDao;

/**
 * Offline store of the equipment tasks (patrol, maintenance, fire patrol: TaskType "1", "2", "3")
 * with the attachments of their equipments and of their spaces.
 */
public class EquipmentTaskBeanModel {

    private final EquipmentTaskBeanDao mTaskDao;
    private final EquipmentFileBeanDao mEquipmentFileDao;
    private final SpaceFileBeanDao mSpaceFileDao;

    public EquipmentTaskBeanModel() {
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        mTaskDao = session.getEquipmentTaskBeanDao();
        mEquipmentFileDao = session.getEquipmentFileBeanDao();
        mSpaceFileDao = session.getSpaceFileBeanDao();
    }

    /** Removes the tasks of one type together with their attachments. */
    public void deleteAll(String taskType) {
        List<EquipmentTaskBean> tasks = mTaskDao.queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .list();
        for (EquipmentTaskBean task : tasks) {
            mEquipmentFileDao.queryBuilder()
                    .where(EquipmentFileBeanDao.Properties.TaskId.eq(task.getTaskId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            mSpaceFileDao.queryBuilder()
                    .where(SpaceFileBeanDao.Properties.TaskId.eq(task.getTaskId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
        mTaskDao.deleteInTx(tasks);
        mEquipmentFileDao.detachAll();
        mSpaceFileDao.detachAll();
    }

    /** The stored tasks of one type, in their order of storage. */
    public List<EquipmentTaskBean> getTasks(String taskType) {
        return mTaskDao.queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .list();
    }

    /** The stored TaskType of a task type name: "1" 设备巡检, "2" 设备维保, "3" 消防巡检; null for another name. */
    public static String typeCode(String typeName) {
        return "设备巡检".equals(typeName) ? "1" : "设备维保".equals(typeName) ? "2" : "消防巡检".equals(typeName) ? "3" : null;
    }

    /**
     * Keeps the downloaded tasks of the type with their devices ("Equipments"); a task already held
     * keeps what was recorded on it.
     */
    public void saveTasks(String typeName, JsonArray tasks) {
        Gson gson = new Gson();
        for (JsonElement element : tasks) {
            JsonObject json = element.getAsJsonObject();
            EquipmentTaskBean task = gson.fromJson(json, EquipmentTaskBean.class);
            if (getTask(task.getTaskId()) == null) {
                task.setTaskType(typeCode(typeName));
                task.setEquipmentList(json.has("Equipments") ? json.get("Equipments").toString() : "[]");
                mTaskDao.insert(task);
            }
        }
    }

    public EquipmentTaskBean getTask(String taskId) {
        return mTaskDao.queryBuilder().where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId)).limit(1).unique();
    }

    /** The task's devices with their check lines. */
    public List<EquipmentBean> getEquipments(EquipmentTaskBean task) {
        List<EquipmentBean> equipments = new Gson().fromJson(task.getEquipmentList(), new TypeToken<List<EquipmentBean>>() {
        }.getType());
        return equipments == null ? new ArrayList<EquipmentBean>() : equipments;
    }

    /** Keeps the devices, as recorded, with their task. */
    public void saveEquipments(EquipmentTaskBean task, List<EquipmentBean> equipments) {
        task.setEquipmentList(new Gson().toJson(equipments));
        mTaskDao.update(task);
    }

    /** The attachments of the task's devices. */
    public List<EquipmentFileBean> getEquipmentFiles(String taskId) {
        return mEquipmentFileDao.queryBuilder().where(EquipmentFileBeanDao.Properties.TaskId.eq(taskId)).list();
    }

    public void updateSpaceFile(SpaceFileBean file) {
        mSpaceFileDao.insertOrReplace(file);
    }

    public void updateEquipmentFile(EquipmentFileBean file) {
        mEquipmentFileDao.insertOrReplace(file);
    }

    /** The task's equipments as the JSON array that the task upload sends. */
    public String UploadTaskPoint(List<Object> equipments) {
        return new Gson().toJson(equipments);
    }

    /** The attachments of the task's spaces as the JSON array that the task upload sends. */
    public String UploadTaskSpace(String taskId) {
        return new Gson().toJson(mSpaceFileDao.queryBuilder()
                .where(SpaceFileBeanDao.Properties.TaskId.eq(taskId))
                .list());
    }
}
