/*
 * Binds the generic RoutePlanModel to the 垃圾清运 tables. It passes the three DAOs of one shared
 * DaoSession with the column properties each table needs.
 */
package tw.pelrolio.android.bean.Trash.model;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.TrashBeanDao;
import tw.pelrolio.android.greendao.TrashFileDao;
import tw.pelrolio.android.greendao.TrashPointDao;

/**
 * Offline store of the 垃圾清运 tasks (TrashBean), their points (TrashPoint) and the points'
 * attachments (TrashFile).
 */
public class TrashBeanModel extends RoutePlanModel<TrashBean, TrashPoint, TrashFile> {

    /**
     * Gets the session from the DaoManager of the running App, so the task, point and file DAOs
     * all come from it.
     */
    public TrashBeanModel() {
        this(DaoManager.getInstance(App.getApplication()).getDaoSession());
    }

    private TrashBeanModel(DaoSession session) {
        // The order of the groups is task DAO with DbId and TaskId, point DAO with TaskId, PointId
        // and Sort, then file DAO with TaskId and PointId. It must match RoutePlanModel, since
        // same-typed properties swap silently.
        super(session.getTrashBeanDao(), TrashBeanDao.Properties.DbId, TrashBeanDao.Properties.TaskId,
                session.getTrashPointDao(), TrashPointDao.Properties.TaskId, TrashPointDao.Properties.PointId, TrashPointDao.Properties.Sort,
                session.getTrashFileDao(), TrashFileDao.Properties.TaskId, TrashFileDao.Properties.PointId);
    }
}
