/*
 * Wraps two greenDAO DAOs taken from the application's DaoSession in the constructor. Each method
 * is a single DAO call on either the indoor or the public table, except deleteAll, which clears
 * both.
 */
package tw.pelrolio.android.bean.Report.model;

import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.LineIndoorBeanDao;
import tw.pelrolio.android.greendao.LinePublicBeanDao;

/** Work orders written while offline: indoor ones (LineIndoorBean) and public-area ones (LinePublicBean). */
public class LineReportModel {

    private final LineIndoorBeanDao mIndoorDao;
    private final LinePublicBeanDao mPublicDao;

    public LineReportModel() {
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        mIndoorDao = session.getLineIndoorBeanDao();
        mPublicDao = session.getLinePublicBeanDao();
    }

    public void deleteAll() {
        mIndoorDao.deleteAll();
        mPublicDao.deleteAll();
    }

    /**
     * A plain insert adds a new row; to overwrite a bean already stored, use updateLineIndoorBean,
     * whose insertOrReplace replaces the row with the same key.
     */
    public void saveLineIndoorBean(LineIndoorBean bean) {
        mIndoorDao.insert(bean);
    }

    public void updateLineIndoorBean(LineIndoorBean bean) {
        mIndoorDao.insertOrReplace(bean);
    }

    public List<LineIndoorBean> loadLineIndoorList() {
        return mIndoorDao.loadAll();
    }

    /**
     * Deletes by the bean's key, so the bean passed needs its key set, as a stored or loaded bean
     * has.
     */
    public void deleteLineIndoorBean(LineIndoorBean bean) {
        mIndoorDao.delete(bean);
    }

    public void saveLinePublicBean(LinePublicBean bean) {
        mPublicDao.insert(bean);
    }

    public void updateLinePublicBean(LinePublicBean bean) {
        mPublicDao.insertOrReplace(bean);
    }

    public List<LinePublicBean> loadLinePublicList() {
        return mPublicDao.loadAll();
    }

    public void deleteLinePublicBean(LinePublicBean bean) {
        mPublicDao.delete(bean);
    }
}
