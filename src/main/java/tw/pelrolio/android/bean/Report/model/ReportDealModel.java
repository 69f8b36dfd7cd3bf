/*
 * Keeps drafts in three greenDAO DAOs taken once from the application session in the constructor.
 * Each update first looks up an existing draft by its identifying columns and builds a new one
 * only when none is found. It then overwrites the content and saves with insertOrReplace, so
 * repeated saves reuse the loaded row. Deletions run a bulk delete query and then empty the DAO's
 * cache.
 */
package tw.pelrolio.android.bean.Report.model;

import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportFollowBean;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.JhReportTypeBeanDao;
import tw.pelrolio.android.greendao.ReportDealBeanDao;
import tw.pelrolio.android.greendao.ReportFollowBeanDao;

/**
 * Offline drafts of work-order handling: the completion draft of a deal (ReportDealBean, one per
 * incident), the follow-up draft (ReportFollowBean, one per community and incident) and the stored
 * report types that offline type selection reads.
 */
public class ReportDealModel {

    private final ReportDealBeanDao mDealDao;
    private final ReportFollowBeanDao mFollowDao;
    private final JhReportTypeBeanDao mTypeDao;

    public ReportDealModel() {
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        mDealDao = session.getReportDealBeanDao();
        mFollowDao = session.getReportFollowBeanDao();
        mTypeDao = session.getJhReportTypeBeanDao();
    }

    /**
     * Clears all three tables, types included, so offline type selection finds nothing until types
     * are stored again.
     */
    public void deleteAll() {
        mDealDao.deleteAll();
        mFollowDao.deleteAll();
        mTypeDao.deleteAll();
    }

    public ReportDealBean getReportDealBean(String incidentId) {
        // limit(1) keeps unique() from failing when several rows share the incident ID; it returns
        // the first row found, or null when there is none.
        return mDealDao.queryBuilder()
                .where(ReportDealBeanDao.Properties.IncidentID.eq(incidentId))
                .limit(1)
                .unique();
    }

    /** Saves the completion draft of an incident; false when it could not be stored. */
    public boolean updateAccomplishData(String incidentId, String filePath, JhReportTypeBean smallType,
                                        String dealInfo, String overDue, String signPath) {
        try {
            ReportDealBean bean = getReportDealBean(incidentId);
            // No draft yet, so a new one is started with the incident ID that later lookups match
            // on.
            if (bean == null) {
                bean = new ReportDealBean();
                bean.setIncidentID(incidentId);
            }
            bean.setAccomplishFilePath(filePath);
            // A null type leaves the stored type fields as they were; for example, a second save
            // with smallType null keeps the type chosen in the first.
            if (smallType != null) {
                bean.setSmallTypeName(smallType.getTypeName());
                bean.setSmallCorpTypeCode(smallType.getTypeCode());
                bean.setSmallCorpTypeID(smallType.getCorpTypeID());
            }
            bean.setDealInfo(dealInfo);
            bean.setOverDue(overDue);
            bean.setSignUserPath(signPath);
            mDealDao.insertOrReplace(bean);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void delSingleDeal(String incidentId) {
        mDealDao.queryBuilder()
                .where(ReportDealBeanDao.Properties.IncidentID.eq(incidentId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // The bulk delete leaves already-loaded beans in the DAO's identity cache, so detachAll
        // clears it and later loads read the database instead of stale objects.
        mDealDao.detachAll();
    }

    /**
     * Matches community and incident ID together, and limit(1) keeps unique() to the first match
     * or null.
     */
    public ReportFollowBean loadFollowBean(String commId, String incidentId) {
        return mFollowDao.queryBuilder()
                .where(ReportFollowBeanDao.Properties.CommId.eq(commId),
                        ReportFollowBeanDao.Properties.IncidentId.eq(incidentId))
                .limit(1)
                .unique();
    }

    /** Saves the follow-up draft of an incident; false when it could not be stored. */
    public boolean updateFollowBean(String commId, String incidentId, String filePath, String fileType,
                                    String followInfo, String overdueReason, String disposeType) {
        try {
            ReportFollowBean bean = loadFollowBean(commId, incidentId);
            // A new draft gets both keys so that loadFollowBean finds it next time; the five
            // content fields below are then written every time, nulls included.
            if (bean == null) {
                bean = new ReportFollowBean();
                bean.setCommId(commId);
                bean.setIncidentId(incidentId);
            }
            bean.setFilePath(filePath);
            bean.setFileType(fileType);
            bean.setFollowInfo(followInfo);
            bean.setOverdueReason(overdueReason);
            bean.setDisposeType(disposeType);
            mFollowDao.insertOrReplace(bean);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void delFollow(String commId, String incidentId) {
        mFollowDao.queryBuilder()
                .where(ReportFollowBeanDao.Properties.CommId.eq(commId),
                        ReportFollowBeanDao.Properties.IncidentId.eq(incidentId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // Clears the cache for the same reason as delSingleDeal.
        mFollowDao.detachAll();
    }

    /** The stored types below a big type: their codes start with the big type's code. */
    public List<JhReportTypeBean> loadReportTypeList(String bigTypeCode) {
        // LIKE treats '_' and '%' inside bigTypeCode as wildcards too, and SQLite's LIKE ignores
        // ASCII case. Ordering is by text, so for big type AB the result runs AB1, AB10, AB2, with
        // AB itself excluded by notEq.
        return mTypeDao.queryBuilder()
                .where(JhReportTypeBeanDao.Properties.TypeCode.like(bigTypeCode + "%"),
                        JhReportTypeBeanDao.Properties.TypeCode.notEq(bigTypeCode))
                .orderAsc(JhReportTypeBeanDao.Properties.TypeCode)
                .list();
    }
}
