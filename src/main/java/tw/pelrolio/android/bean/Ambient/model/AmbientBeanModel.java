/*
 * Connects the ambient task, point and file DAOs and their key columns to RoutePlanModel, which
 * does the storage work. The public constructor takes its DAO session from DaoManager's singleton
 * for the application.
 */
package tw.pelrolio.android.bean.Ambient.model;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.greendao.AmbientBeanDao;
import tw.pelrolio.android.greendao.AmbientFileDao;
import tw.pelrolio.android.greendao.AmbientPointDao;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;

/**
 * Offline store of the 环境保洁 tasks (AmbientBean), their points (AmbientPoint) and the points'
 * attachments (AmbientFile).
 */
public class AmbientBeanModel extends RoutePlanModel<AmbientBean, AmbientPoint, AmbientFile> {

    /**
     * App.getApplication() is set in App.onCreate. Before that point a null context reaches
     * DaoManager.
     */
    public AmbientBeanModel() {
        this(DaoManager.getInstance(App.getApplication()).getDaoSession());
    }

    private AmbientBeanModel(DaoSession session) {
        // The order is fixed by the super constructor. First comes the task DAO with DbId and
        // TaskId. Then the point DAO with TaskId, PointId and Sort. Last the file DAO with TaskId
        // and PointId.
        super(session.getAmbientBeanDao(), AmbientBeanDao.Properties.DbId, AmbientBeanDao.Properties.TaskId,
                session.getAmbientPointDao(), AmbientPointDao.Properties.TaskId, AmbientPointDao.Properties.PointId, AmbientPointDao.Properties.Sort,
                session.getAmbientFileDao(), AmbientFileDao.Properties.TaskId, AmbientFileDao.Properties.PointId);
    }
}
