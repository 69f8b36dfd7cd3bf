/*
 * Binds the generic RoutePlanModel to the pest tables. The public constructor takes the app's
 * shared DaoSession from DaoManager. The private one hands the base class three DAOs and their
 * columns: the task's DbId and TaskId, the point's TaskId, PointId and Sort, and the file's TaskId
 * and PointId.
 */
package tw.pelrolio.android.bean.Pest.model;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.PestBeanDao;
import tw.pelrolio.android.greendao.PestFileDao;
import tw.pelrolio.android.greendao.PestPointDao;

/**
 * Offline store of the 四害消杀 tasks (PestBean), their points (PestPoint) and the points'
 * attachments (PestFile).
 */
public class PestBeanModel extends RoutePlanModel<PestBean, PestPoint, PestFile> {

    public PestBeanModel() {
        this(DaoManager.getInstance(App.getApplication()).getDaoSession());
    }

    /**
     * Takes one session so that all three DAOs come from it. The arguments must follow
     * RoutePlanModel's constructor order, and a swapped pair of columns of the same kind still
     * compiles.
     */
    private PestBeanModel(DaoSession session) {
        super(session.getPestBeanDao(), PestBeanDao.Properties.DbId, PestBeanDao.Properties.TaskId,
                session.getPestPointDao(), PestPointDao.Properties.TaskId, PestPointDao.Properties.PointId, PestPointDao.Properties.Sort,
                session.getPestFileDao(), PestFileDao.Properties.TaskId, PestFileDao.Properties.PointId);
    }
}
