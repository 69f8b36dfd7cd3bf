/*
 * Binds RoutePlanModel to the 绿化 tables, so all offline task, point and attachment work for this
 * route runs through the shared code.
 */
package tw.pelrolio.android.bean.Green.model;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.GreenBeanDao;
import tw.pelrolio.android.greendao.GreenFileDao;
import tw.pelrolio.android.greendao.GreenPointDao;

/**
 * Offline store of the 绿化养护 tasks (GreenBean), their points (GreenPoint) and the points'
 * attachments (GreenFile).
 */
public class GreenBeanModel extends RoutePlanModel<GreenBean, GreenPoint, GreenFile> {

    public GreenBeanModel() {
        // Takes the application's DaoSession from DaoManager.getInstance.
        this(DaoManager.getInstance(App.getApplication()).getDaoSession());
    }

    private GreenBeanModel(DaoSession session) {
        // Properties go in the order RoutePlanModel declares them: task key and id; point task,
        // point and sort; file task and point. Swapping two of them still compiles, but then
        // queries the wrong column.
        super(session.getGreenBeanDao(), GreenBeanDao.Properties.DbId, GreenBeanDao.Properties.TaskId,
                session.getGreenPointDao(), GreenPointDao.Properties.TaskId, GreenPointDao.Properties.PointId, GreenPointDao.Properties.Sort,
                session.getGreenFileDao(), GreenFileDao.Properties.TaskId, GreenFileDao.Properties.PointId);
    }
}
