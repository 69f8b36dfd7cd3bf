/*
 * Binds the generic RoutePlanModel to the public-area tables. The public constructor takes the
 * app's shared DaoSession from DaoManager. The private one hands the base class three DAOs and
 * their columns: the task's DbId and TaskId, the point's TaskId, PointId and Sort, and the file's
 * TaskId and PointId.
 */
package tw.pelrolio.android.bean.Publick.model;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.PubLickBeanDao;
import tw.pelrolio.android.greendao.PublicFileDao;
import tw.pelrolio.android.greendao.PublicPointBeanDao;

/**
 * Offline store of the 公区巡查 tasks (PubLickBean), their points (PublicPointBean) and the points'
 * attachments (PublicFile).
 */
public class PubLickBeanModel extends RoutePlanModel<PubLickBean, PublicPointBean, PublicFile> {

    public PubLickBeanModel() {
        this(DaoManager.getInstance(App.getApplication()).getDaoSession());
    }

    /**
     * Takes one session so that all three DAOs come from it. The arguments must follow
     * RoutePlanModel's constructor order. Every column is a Property, so a swapped pair of
     * same-kind columns still compiles but points the base class at the wrong column.
     */
    private PubLickBeanModel(DaoSession session) {
        super(session.getPubLickBeanDao(), PubLickBeanDao.Properties.DbId, PubLickBeanDao.Properties.TaskId,
                session.getPublicPointBeanDao(), PublicPointBeanDao.Properties.TaskId, PublicPointBeanDao.Properties.PointId, PublicPointBeanDao.Properties.Sort,
                session.getPublicFileDao(), PublicFileDao.Properties.TaskId, PublicFileDao.Properties.PointId);
    }
}
