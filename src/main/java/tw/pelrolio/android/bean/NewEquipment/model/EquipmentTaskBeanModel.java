package tw.pelrolio.android.bean.NewEquipment.model;

import com.google.gson.Gson;

import java.util.List;

import tw.pelrolio.android.app.App;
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
