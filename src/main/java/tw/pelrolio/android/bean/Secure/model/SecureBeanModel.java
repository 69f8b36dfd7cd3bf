/*
 * Binds the generic RoutePlanModel to the 安全巡更 tables. It hands over the three generated DAOs
 * together with the column properties RoutePlanModel needs for each.
 */
package tw.pelrolio.android.bean.Secure.model;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.SecureBeanDao;
import tw.pelrolio.android.greendao.SecureFileDao;
import tw.pelrolio.android.greendao.SecurePointDao;

/**
 * Offline store of the 安全巡更 tasks (SecureBean), their points (SecurePoint) and the points'
 * attachments (SecureFile).
 */
public class SecureBeanModel extends RoutePlanModel<SecureBean, SecurePoint, SecureFile> {

    /**
     * Takes the DaoSession from DaoManager for the running App, then delegates, so one session
     * supplies all three DAOs.
     */
    public SecureBeanModel() {
        this(DaoManager.getInstance(App.getApplication()).getDaoSession());
    }

    /**
     * Arguments come in three groups: task DAO with DbId and TaskId, point DAO with TaskId,
     * PointId and Sort, file DAO with TaskId and PointId. Properties of one type swap silently, so
     * the order must match RoutePlanModel.
     */
    private SecureBeanModel(DaoSession session) {
        super(session.getSecureBeanDao(), SecureBeanDao.Properties.DbId, SecureBeanDao.Properties.TaskId,
                session.getSecurePointDao(), SecurePointDao.Properties.TaskId, SecurePointDao.Properties.PointId, SecurePointDao.Properties.Sort,
                session.getSecureFileDao(), SecureFileDao.Properties.TaskId, SecureFileDao.Properties.PointId);
    }
}
