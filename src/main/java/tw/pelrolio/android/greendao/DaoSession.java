/*
 * Wires one greenDAO session out of the per-DAO configs that DaoMaster registered. For each of the
 * 44 tables it clones the master's config, gives the clone an identity scope of the requested
 * type, builds the DAO on that clone and maps the entity class to the DAO. The configs are kept as
 * fields because clear() empties their identity caches, and the DAOs are kept so the getters can
 * return the same instance every time. DaoMaster.newSession creates these sessions, and DaoManager
 * holds one built with Session scope. Each entity appears in six parallel lists here, and these
 * must stay in step with DaoMaster's registration list.
 */
package tw.pelrolio.android.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.Main.PushSetingBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.QualityInspector.CheckItemBean;
import tw.pelrolio.android.bean.QualityInspector.PingFenItemBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionFileBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportFollowBean;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonGenreBean;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies, one per table. Each holds the identity cache that its matching
     * DAO uses and that clear() resets, so a config field with no matching clearIdentityScope call
     * would keep its cache across clear().
     */
    private final DaoConfig ambientPointDaoConfig;
    private final DaoConfig commonGenreBeanDaoConfig;
    private final DaoConfig publicPointBeanDaoConfig;
    private final DaoConfig pushSetingBeanDaoConfig;
    private final DaoConfig questionTypeBeanDaoConfig;
    private final DaoConfig trashPointDaoConfig;
    private final DaoConfig taskBeanDaoConfig;
    private final DaoConfig qualityInspectorBeanDaoConfig;
    private final DaoConfig pingFenItemBeanDaoConfig;
    private final DaoConfig checkItemBeanDaoConfig;
    private final DaoConfig qualityInspStandardDaoConfig;
    private final DaoConfig qualityInspectorAddBeanDaoConfig;
    private final DaoConfig questionFileBeanDaoConfig;
    private final DaoConfig ambientBeanDaoConfig;
    private final DaoConfig ambientFileDaoConfig;
    private final DaoConfig greenBeanDaoConfig;
    private final DaoConfig greenPointDaoConfig;
    private final DaoConfig greenFileDaoConfig;
    private final DaoConfig pestBeanDaoConfig;
    private final DaoConfig pestPointDaoConfig;
    private final DaoConfig pestFileDaoConfig;
    private final DaoConfig pubLickBeanDaoConfig;
    private final DaoConfig publicFileDaoConfig;
    private final DaoConfig secureBeanDaoConfig;
    private final DaoConfig securePointDaoConfig;
    private final DaoConfig secureFileDaoConfig;
    private final DaoConfig trashBeanDaoConfig;
    private final DaoConfig trashFileDaoConfig;
    private final DaoConfig taskPointDaoConfig;
    private final DaoConfig pointFileDaoConfig;
    private final DaoConfig taskStandardDaoConfig;
    private final DaoConfig reportFollowBeanDaoConfig;
    private final DaoConfig reportDealBeanDaoConfig;
    private final DaoConfig lineIndoorBeanDaoConfig;
    private final DaoConfig linePublicBeanDaoConfig;
    private final DaoConfig jhReportTypeBeanDaoConfig;
    private final DaoConfig pointIncidentDaoConfig;
    private final DaoConfig equipmentTaskBeanDaoConfig;
    private final DaoConfig equipmentFileBeanDaoConfig;
    private final DaoConfig spaceFileBeanDaoConfig;
    private final DaoConfig inspectionRoomBeanDaoConfig;
    private final DaoConfig rectifyRoomBeanDaoConfig;
    private final DaoConfig roomDrawingsBeanDaoConfig;
    private final DaoConfig rectifyDrawingsBeanDaoConfig;

    /**
     * One DAO per table, created once in the constructor and returned unchanged by the getters.
     * Because the fields are final, the session's set of DAOs is fixed for its whole lifetime.
     */
    private final AmbientPointDao ambientPointDao;
    private final CommonGenreBeanDao commonGenreBeanDao;
    private final PublicPointBeanDao publicPointBeanDao;
    private final PushSetingBeanDao pushSetingBeanDao;
    private final QuestionTypeBeanDao questionTypeBeanDao;
    private final TrashPointDao trashPointDao;
    private final TaskBeanDao taskBeanDao;
    private final QualityInspectorBeanDao qualityInspectorBeanDao;
    private final PingFenItemBeanDao pingFenItemBeanDao;
    private final CheckItemBeanDao checkItemBeanDao;
    private final QualityInspStandardDao qualityInspStandardDao;
    private final QualityInspectorAddBeanDao qualityInspectorAddBeanDao;
    private final QuestionFileBeanDao questionFileBeanDao;
    private final AmbientBeanDao ambientBeanDao;
    private final AmbientFileDao ambientFileDao;
    private final GreenBeanDao greenBeanDao;
    private final GreenPointDao greenPointDao;
    private final GreenFileDao greenFileDao;
    private final PestBeanDao pestBeanDao;
    private final PestPointDao pestPointDao;
    private final PestFileDao pestFileDao;
    private final PubLickBeanDao pubLickBeanDao;
    private final PublicFileDao publicFileDao;
    private final SecureBeanDao secureBeanDao;
    private final SecurePointDao securePointDao;
    private final SecureFileDao secureFileDao;
    private final TrashBeanDao trashBeanDao;
    private final TrashFileDao trashFileDao;
    private final TaskPointDao taskPointDao;
    private final PointFileDao pointFileDao;
    private final TaskStandardDao taskStandardDao;
    private final ReportFollowBeanDao reportFollowBeanDao;
    private final ReportDealBeanDao reportDealBeanDao;
    private final LineIndoorBeanDao lineIndoorBeanDao;
    private final LinePublicBeanDao linePublicBeanDao;
    private final JhReportTypeBeanDao jhReportTypeBeanDao;
    private final PointIncidentDao pointIncidentDao;
    private final EquipmentTaskBeanDao equipmentTaskBeanDao;
    private final EquipmentFileBeanDao equipmentFileBeanDao;
    private final SpaceFileBeanDao spaceFileBeanDao;
    private final InspectionRoomBeanDao inspectionRoomBeanDao;
    private final RectifyRoomBeanDao rectifyRoomBeanDao;
    private final RoomDrawingsBeanDao roomDrawingsBeanDao;
    private final RectifyDrawingsBeanDao rectifyDrawingsBeanDao;

    /**
     * daoConfigMap is the master's map from DAO class to config, and every key looked up below
     * must be present. If get() returns null, the clone() after it throws NullPointerException and
     * the session cannot be built. The same type applies to all 44 DAOs, so one session cannot mix
     * cached and uncached tables.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the database to the base session, which uses it for work across the whole session,
        // such as runInTx transactions.
        super(db);

        // The identity scope is set on this session's clone, not on the master's shared map entry.
        // So another session from the same master, even one with a different IdentityScopeType,
        // gets its own cache. For example, two newSession() sessions that each load key 5 hold two
        // separate objects.
        ambientPointDaoConfig = daoConfigMap.get(AmbientPointDao.class).clone();
        // With IdentityScopeType.Session, this sets up the cache that maps primary keys to loaded
        // entities. It runs before the DAO constructions below, so each DAO is built on a config
        // whose scope is already set.
        ambientPointDaoConfig.initIdentityScope(type);

        commonGenreBeanDaoConfig = daoConfigMap.get(CommonGenreBeanDao.class).clone();
        commonGenreBeanDaoConfig.initIdentityScope(type);

        publicPointBeanDaoConfig = daoConfigMap.get(PublicPointBeanDao.class).clone();
        publicPointBeanDaoConfig.initIdentityScope(type);

        pushSetingBeanDaoConfig = daoConfigMap.get(PushSetingBeanDao.class).clone();
        pushSetingBeanDaoConfig.initIdentityScope(type);

        questionTypeBeanDaoConfig = daoConfigMap.get(QuestionTypeBeanDao.class).clone();
        questionTypeBeanDaoConfig.initIdentityScope(type);

        trashPointDaoConfig = daoConfigMap.get(TrashPointDao.class).clone();
        trashPointDaoConfig.initIdentityScope(type);

        taskBeanDaoConfig = daoConfigMap.get(TaskBeanDao.class).clone();
        taskBeanDaoConfig.initIdentityScope(type);

        qualityInspectorBeanDaoConfig = daoConfigMap.get(QualityInspectorBeanDao.class).clone();
        qualityInspectorBeanDaoConfig.initIdentityScope(type);

        pingFenItemBeanDaoConfig = daoConfigMap.get(PingFenItemBeanDao.class).clone();
        pingFenItemBeanDaoConfig.initIdentityScope(type);

        checkItemBeanDaoConfig = daoConfigMap.get(CheckItemBeanDao.class).clone();
        checkItemBeanDaoConfig.initIdentityScope(type);

        qualityInspStandardDaoConfig = daoConfigMap.get(QualityInspStandardDao.class).clone();
        qualityInspStandardDaoConfig.initIdentityScope(type);

        qualityInspectorAddBeanDaoConfig = daoConfigMap.get(QualityInspectorAddBeanDao.class).clone();
        qualityInspectorAddBeanDaoConfig.initIdentityScope(type);

        questionFileBeanDaoConfig = daoConfigMap.get(QuestionFileBeanDao.class).clone();
        questionFileBeanDaoConfig.initIdentityScope(type);

        ambientBeanDaoConfig = daoConfigMap.get(AmbientBeanDao.class).clone();
        ambientBeanDaoConfig.initIdentityScope(type);

        ambientFileDaoConfig = daoConfigMap.get(AmbientFileDao.class).clone();
        ambientFileDaoConfig.initIdentityScope(type);

        greenBeanDaoConfig = daoConfigMap.get(GreenBeanDao.class).clone();
        greenBeanDaoConfig.initIdentityScope(type);

        greenPointDaoConfig = daoConfigMap.get(GreenPointDao.class).clone();
        greenPointDaoConfig.initIdentityScope(type);

        greenFileDaoConfig = daoConfigMap.get(GreenFileDao.class).clone();
        greenFileDaoConfig.initIdentityScope(type);

        pestBeanDaoConfig = daoConfigMap.get(PestBeanDao.class).clone();
        pestBeanDaoConfig.initIdentityScope(type);

        pestPointDaoConfig = daoConfigMap.get(PestPointDao.class).clone();
        pestPointDaoConfig.initIdentityScope(type);

        pestFileDaoConfig = daoConfigMap.get(PestFileDao.class).clone();
        pestFileDaoConfig.initIdentityScope(type);

        pubLickBeanDaoConfig = daoConfigMap.get(PubLickBeanDao.class).clone();
        pubLickBeanDaoConfig.initIdentityScope(type);

        publicFileDaoConfig = daoConfigMap.get(PublicFileDao.class).clone();
        publicFileDaoConfig.initIdentityScope(type);

        secureBeanDaoConfig = daoConfigMap.get(SecureBeanDao.class).clone();
        secureBeanDaoConfig.initIdentityScope(type);

        securePointDaoConfig = daoConfigMap.get(SecurePointDao.class).clone();
        securePointDaoConfig.initIdentityScope(type);

        secureFileDaoConfig = daoConfigMap.get(SecureFileDao.class).clone();
        secureFileDaoConfig.initIdentityScope(type);

        trashBeanDaoConfig = daoConfigMap.get(TrashBeanDao.class).clone();
        trashBeanDaoConfig.initIdentityScope(type);

        trashFileDaoConfig = daoConfigMap.get(TrashFileDao.class).clone();
        trashFileDaoConfig.initIdentityScope(type);

        taskPointDaoConfig = daoConfigMap.get(TaskPointDao.class).clone();
        taskPointDaoConfig.initIdentityScope(type);

        pointFileDaoConfig = daoConfigMap.get(PointFileDao.class).clone();
        pointFileDaoConfig.initIdentityScope(type);

        taskStandardDaoConfig = daoConfigMap.get(TaskStandardDao.class).clone();
        taskStandardDaoConfig.initIdentityScope(type);

        reportFollowBeanDaoConfig = daoConfigMap.get(ReportFollowBeanDao.class).clone();
        reportFollowBeanDaoConfig.initIdentityScope(type);

        reportDealBeanDaoConfig = daoConfigMap.get(ReportDealBeanDao.class).clone();
        reportDealBeanDaoConfig.initIdentityScope(type);

        lineIndoorBeanDaoConfig = daoConfigMap.get(LineIndoorBeanDao.class).clone();
        lineIndoorBeanDaoConfig.initIdentityScope(type);

        linePublicBeanDaoConfig = daoConfigMap.get(LinePublicBeanDao.class).clone();
        linePublicBeanDaoConfig.initIdentityScope(type);

        jhReportTypeBeanDaoConfig = daoConfigMap.get(JhReportTypeBeanDao.class).clone();
        jhReportTypeBeanDaoConfig.initIdentityScope(type);

        pointIncidentDaoConfig = daoConfigMap.get(PointIncidentDao.class).clone();
        pointIncidentDaoConfig.initIdentityScope(type);

        equipmentTaskBeanDaoConfig = daoConfigMap.get(EquipmentTaskBeanDao.class).clone();
        equipmentTaskBeanDaoConfig.initIdentityScope(type);

        equipmentFileBeanDaoConfig = daoConfigMap.get(EquipmentFileBeanDao.class).clone();
        equipmentFileBeanDaoConfig.initIdentityScope(type);

        spaceFileBeanDaoConfig = daoConfigMap.get(SpaceFileBeanDao.class).clone();
        spaceFileBeanDaoConfig.initIdentityScope(type);

        inspectionRoomBeanDaoConfig = daoConfigMap.get(InspectionRoomBeanDao.class).clone();
        inspectionRoomBeanDaoConfig.initIdentityScope(type);

        rectifyRoomBeanDaoConfig = daoConfigMap.get(RectifyRoomBeanDao.class).clone();
        rectifyRoomBeanDaoConfig.initIdentityScope(type);

        roomDrawingsBeanDaoConfig = daoConfigMap.get(RoomDrawingsBeanDao.class).clone();
        roomDrawingsBeanDaoConfig.initIdentityScope(type);

        // The last clone-and-scope pair. A new table needs its own pair in this run, placed before
        // the DAO constructions begin.
        rectifyDrawingsBeanDaoConfig = daoConfigMap.get(RectifyDrawingsBeanDao.class).clone();
        rectifyDrawingsBeanDaoConfig.initIdentityScope(type);

        // Each DAO is built on its own cloned config, so reads and writes through it use that
        // config's identity cache. Each DAO also receives this session as its owner.
        ambientPointDao = new AmbientPointDao(ambientPointDaoConfig, this);
        commonGenreBeanDao = new CommonGenreBeanDao(commonGenreBeanDaoConfig, this);
        publicPointBeanDao = new PublicPointBeanDao(publicPointBeanDaoConfig, this);
        pushSetingBeanDao = new PushSetingBeanDao(pushSetingBeanDaoConfig, this);
        questionTypeBeanDao = new QuestionTypeBeanDao(questionTypeBeanDaoConfig, this);
        trashPointDao = new TrashPointDao(trashPointDaoConfig, this);
        taskBeanDao = new TaskBeanDao(taskBeanDaoConfig, this);
        qualityInspectorBeanDao = new QualityInspectorBeanDao(qualityInspectorBeanDaoConfig, this);
        pingFenItemBeanDao = new PingFenItemBeanDao(pingFenItemBeanDaoConfig, this);
        checkItemBeanDao = new CheckItemBeanDao(checkItemBeanDaoConfig, this);
        qualityInspStandardDao = new QualityInspStandardDao(qualityInspStandardDaoConfig, this);
        qualityInspectorAddBeanDao = new QualityInspectorAddBeanDao(qualityInspectorAddBeanDaoConfig, this);
        questionFileBeanDao = new QuestionFileBeanDao(questionFileBeanDaoConfig, this);
        ambientBeanDao = new AmbientBeanDao(ambientBeanDaoConfig, this);
        ambientFileDao = new AmbientFileDao(ambientFileDaoConfig, this);
        greenBeanDao = new GreenBeanDao(greenBeanDaoConfig, this);
        greenPointDao = new GreenPointDao(greenPointDaoConfig, this);
        greenFileDao = new GreenFileDao(greenFileDaoConfig, this);
        pestBeanDao = new PestBeanDao(pestBeanDaoConfig, this);
        pestPointDao = new PestPointDao(pestPointDaoConfig, this);
        pestFileDao = new PestFileDao(pestFileDaoConfig, this);
        pubLickBeanDao = new PubLickBeanDao(pubLickBeanDaoConfig, this);
        publicFileDao = new PublicFileDao(publicFileDaoConfig, this);
        secureBeanDao = new SecureBeanDao(secureBeanDaoConfig, this);
        securePointDao = new SecurePointDao(securePointDaoConfig, this);
        secureFileDao = new SecureFileDao(secureFileDaoConfig, this);
        trashBeanDao = new TrashBeanDao(trashBeanDaoConfig, this);
        trashFileDao = new TrashFileDao(trashFileDaoConfig, this);
        taskPointDao = new TaskPointDao(taskPointDaoConfig, this);
        pointFileDao = new PointFileDao(pointFileDaoConfig, this);
        taskStandardDao = new TaskStandardDao(taskStandardDaoConfig, this);
        reportFollowBeanDao = new ReportFollowBeanDao(reportFollowBeanDaoConfig, this);
        reportDealBeanDao = new ReportDealBeanDao(reportDealBeanDaoConfig, this);
        lineIndoorBeanDao = new LineIndoorBeanDao(lineIndoorBeanDaoConfig, this);
        linePublicBeanDao = new LinePublicBeanDao(linePublicBeanDaoConfig, this);
        jhReportTypeBeanDao = new JhReportTypeBeanDao(jhReportTypeBeanDaoConfig, this);
        pointIncidentDao = new PointIncidentDao(pointIncidentDaoConfig, this);
        equipmentTaskBeanDao = new EquipmentTaskBeanDao(equipmentTaskBeanDaoConfig, this);
        equipmentFileBeanDao = new EquipmentFileBeanDao(equipmentFileBeanDaoConfig, this);
        spaceFileBeanDao = new SpaceFileBeanDao(spaceFileBeanDaoConfig, this);
        inspectionRoomBeanDao = new InspectionRoomBeanDao(inspectionRoomBeanDaoConfig, this);
        rectifyRoomBeanDao = new RectifyRoomBeanDao(rectifyRoomBeanDaoConfig, this);
        roomDrawingsBeanDao = new RoomDrawingsBeanDao(roomDrawingsBeanDaoConfig, this);
        rectifyDrawingsBeanDao = new RectifyDrawingsBeanDao(rectifyDrawingsBeanDaoConfig, this);

        // Maps each entity class to its DAO in the base session. This lets callers use the generic
        // session methods (insert, update, delete, load, queryBuilder and the like) with an entity
        // object or class instead of fetching the DAO first. An entity left out here would have to
        // be handled through its DAO getter.
        registerDao(AmbientPoint.class, ambientPointDao);
        registerDao(CommonGenreBean.class, commonGenreBeanDao);
        registerDao(PublicPointBean.class, publicPointBeanDao);
        registerDao(PushSetingBean.class, pushSetingBeanDao);
        registerDao(QuestionTypeBean.class, questionTypeBeanDao);
        registerDao(TrashPoint.class, trashPointDao);
        registerDao(TaskBean.class, taskBeanDao);
        registerDao(QualityInspectorBean.class, qualityInspectorBeanDao);
        registerDao(PingFenItemBean.class, pingFenItemBeanDao);
        registerDao(CheckItemBean.class, checkItemBeanDao);
        registerDao(QualityInspStandard.class, qualityInspStandardDao);
        registerDao(QualityInspectorAddBean.class, qualityInspectorAddBeanDao);
        registerDao(QuestionFileBean.class, questionFileBeanDao);
        registerDao(AmbientBean.class, ambientBeanDao);
        registerDao(AmbientFile.class, ambientFileDao);
        registerDao(GreenBean.class, greenBeanDao);
        registerDao(GreenPoint.class, greenPointDao);
        registerDao(GreenFile.class, greenFileDao);
        registerDao(PestBean.class, pestBeanDao);
        registerDao(PestPoint.class, pestPointDao);
        registerDao(PestFile.class, pestFileDao);
        registerDao(PubLickBean.class, pubLickBeanDao);
        registerDao(PublicFile.class, publicFileDao);
        registerDao(SecureBean.class, secureBeanDao);
        registerDao(SecurePoint.class, securePointDao);
        registerDao(SecureFile.class, secureFileDao);
        registerDao(TrashBean.class, trashBeanDao);
        registerDao(TrashFile.class, trashFileDao);
        registerDao(TaskPoint.class, taskPointDao);
        registerDao(PointFile.class, pointFileDao);
        registerDao(TaskStandard.class, taskStandardDao);
        registerDao(ReportFollowBean.class, reportFollowBeanDao);
        registerDao(ReportDealBean.class, reportDealBeanDao);
        registerDao(LineIndoorBean.class, lineIndoorBeanDao);
        registerDao(LinePublicBean.class, linePublicBeanDao);
        registerDao(JhReportTypeBean.class, jhReportTypeBeanDao);
        registerDao(PointIncident.class, pointIncidentDao);
        registerDao(EquipmentTaskBean.class, equipmentTaskBeanDao);
        registerDao(EquipmentFileBean.class, equipmentFileBeanDao);
        registerDao(SpaceFileBean.class, spaceFileBeanDao);
        registerDao(InspectionRoomBean.class, inspectionRoomBeanDao);
        registerDao(RectifyRoomBean.class, rectifyRoomBeanDao);
        registerDao(RoomDrawingsBean.class, roomDrawingsBeanDao);
        // Registration comes last, so every DAO is fully constructed before the base session can
        // hand it out.
        registerDao(RectifyDrawingsBean.class, rectifyDrawingsBeanDao);
    }
    
    /**
     * Empties the identity cache of every table in this session; nothing in the database changes.
     * Afterwards, loading a key reads the row again and returns a new object. For example, if key
     * 7 was loaded as object A before clear(), the next load(7) returns a different object B, and
     * edits made to A in memory do not show up in B.
     */
    public void clear() {
        ambientPointDaoConfig.clearIdentityScope();
        commonGenreBeanDaoConfig.clearIdentityScope();
        publicPointBeanDaoConfig.clearIdentityScope();
        pushSetingBeanDaoConfig.clearIdentityScope();
        questionTypeBeanDaoConfig.clearIdentityScope();
        trashPointDaoConfig.clearIdentityScope();
        taskBeanDaoConfig.clearIdentityScope();
        qualityInspectorBeanDaoConfig.clearIdentityScope();
        pingFenItemBeanDaoConfig.clearIdentityScope();
        checkItemBeanDaoConfig.clearIdentityScope();
        qualityInspStandardDaoConfig.clearIdentityScope();
        qualityInspectorAddBeanDaoConfig.clearIdentityScope();
        questionFileBeanDaoConfig.clearIdentityScope();
        ambientBeanDaoConfig.clearIdentityScope();
        ambientFileDaoConfig.clearIdentityScope();
        greenBeanDaoConfig.clearIdentityScope();
        greenPointDaoConfig.clearIdentityScope();
        greenFileDaoConfig.clearIdentityScope();
        pestBeanDaoConfig.clearIdentityScope();
        pestPointDaoConfig.clearIdentityScope();
        pestFileDaoConfig.clearIdentityScope();
        pubLickBeanDaoConfig.clearIdentityScope();
        publicFileDaoConfig.clearIdentityScope();
        secureBeanDaoConfig.clearIdentityScope();
        securePointDaoConfig.clearIdentityScope();
        secureFileDaoConfig.clearIdentityScope();
        trashBeanDaoConfig.clearIdentityScope();
        trashFileDaoConfig.clearIdentityScope();
        taskPointDaoConfig.clearIdentityScope();
        pointFileDaoConfig.clearIdentityScope();
        taskStandardDaoConfig.clearIdentityScope();
        reportFollowBeanDaoConfig.clearIdentityScope();
        reportDealBeanDaoConfig.clearIdentityScope();
        lineIndoorBeanDaoConfig.clearIdentityScope();
        linePublicBeanDaoConfig.clearIdentityScope();
        jhReportTypeBeanDaoConfig.clearIdentityScope();
        pointIncidentDaoConfig.clearIdentityScope();
        equipmentTaskBeanDaoConfig.clearIdentityScope();
        equipmentFileBeanDaoConfig.clearIdentityScope();
        spaceFileBeanDaoConfig.clearIdentityScope();
        inspectionRoomBeanDaoConfig.clearIdentityScope();
        rectifyRoomBeanDaoConfig.clearIdentityScope();
        roomDrawingsBeanDaoConfig.clearIdentityScope();
        // This list has to cover the same 44 configs as the field list; a config skipped here
        // keeps its cached objects through clear().
        rectifyDrawingsBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, so repeated calls give the same
     * instance and share its identity cache. DAOs from two different sessions are separate objects
     * with separate caches.
     */
    public AmbientPointDao getAmbientPointDao() {
        return ambientPointDao;
    }

    public CommonGenreBeanDao getCommonGenreBeanDao() {
        return commonGenreBeanDao;
    }

    public PublicPointBeanDao getPublicPointBeanDao() {
        return publicPointBeanDao;
    }

    public PushSetingBeanDao getPushSetingBeanDao() {
        return pushSetingBeanDao;
    }

    public QuestionTypeBeanDao getQuestionTypeBeanDao() {
        return questionTypeBeanDao;
    }

    public TrashPointDao getTrashPointDao() {
        return trashPointDao;
    }

    public TaskBeanDao getTaskBeanDao() {
        return taskBeanDao;
    }

    public QualityInspectorBeanDao getQualityInspectorBeanDao() {
        return qualityInspectorBeanDao;
    }

    public PingFenItemBeanDao getPingFenItemBeanDao() {
        return pingFenItemBeanDao;
    }

    public CheckItemBeanDao getCheckItemBeanDao() {
        return checkItemBeanDao;
    }

    public QualityInspStandardDao getQualityInspStandardDao() {
        return qualityInspStandardDao;
    }

    public QualityInspectorAddBeanDao getQualityInspectorAddBeanDao() {
        return qualityInspectorAddBeanDao;
    }

    public QuestionFileBeanDao getQuestionFileBeanDao() {
        return questionFileBeanDao;
    }

    public AmbientBeanDao getAmbientBeanDao() {
        return ambientBeanDao;
    }

    public AmbientFileDao getAmbientFileDao() {
        return ambientFileDao;
    }

    public GreenBeanDao getGreenBeanDao() {
        return greenBeanDao;
    }

    public GreenPointDao getGreenPointDao() {
        return greenPointDao;
    }

    public GreenFileDao getGreenFileDao() {
        return greenFileDao;
    }

    public PestBeanDao getPestBeanDao() {
        return pestBeanDao;
    }

    public PestPointDao getPestPointDao() {
        return pestPointDao;
    }

    public PestFileDao getPestFileDao() {
        return pestFileDao;
    }

    public PubLickBeanDao getPubLickBeanDao() {
        return pubLickBeanDao;
    }

    public PublicFileDao getPublicFileDao() {
        return publicFileDao;
    }

    public SecureBeanDao getSecureBeanDao() {
        return secureBeanDao;
    }

    public SecurePointDao getSecurePointDao() {
        return securePointDao;
    }

    public SecureFileDao getSecureFileDao() {
        return secureFileDao;
    }

    public TrashBeanDao getTrashBeanDao() {
        return trashBeanDao;
    }

    public TrashFileDao getTrashFileDao() {
        return trashFileDao;
    }

    public TaskPointDao getTaskPointDao() {
        return taskPointDao;
    }

    public PointFileDao getPointFileDao() {
        return pointFileDao;
    }

    public TaskStandardDao getTaskStandardDao() {
        return taskStandardDao;
    }

    public ReportFollowBeanDao getReportFollowBeanDao() {
        return reportFollowBeanDao;
    }

    public ReportDealBeanDao getReportDealBeanDao() {
        return reportDealBeanDao;
    }

    public LineIndoorBeanDao getLineIndoorBeanDao() {
        return lineIndoorBeanDao;
    }

    public LinePublicBeanDao getLinePublicBeanDao() {
        return linePublicBeanDao;
    }

    public JhReportTypeBeanDao getJhReportTypeBeanDao() {
        return jhReportTypeBeanDao;
    }

    public PointIncidentDao getPointIncidentDao() {
        return pointIncidentDao;
    }

    public EquipmentTaskBeanDao getEquipmentTaskBeanDao() {
        return equipmentTaskBeanDao;
    }

    public EquipmentFileBeanDao getEquipmentFileBeanDao() {
        return equipmentFileBeanDao;
    }

    public SpaceFileBeanDao getSpaceFileBeanDao() {
        return spaceFileBeanDao;
    }

    public InspectionRoomBeanDao getInspectionRoomBeanDao() {
        return inspectionRoomBeanDao;
    }

    public RectifyRoomBeanDao getRectifyRoomBeanDao() {
        return rectifyRoomBeanDao;
    }

    public RoomDrawingsBeanDao getRoomDrawingsBeanDao() {
        return roomDrawingsBeanDao;
    }

    /**
     * Last of the 44 getters. A new table needs a getter here as well as its field,
     * clone-and-scope pair, constructor line, registerDao call and clear() entry.
     */
    public RectifyDrawingsBeanDao getRectifyDrawingsBeanDao() {
        return rectifyDrawingsBeanDao;
    }

}
