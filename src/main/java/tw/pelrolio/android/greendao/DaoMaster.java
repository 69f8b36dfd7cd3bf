/*
 * Defines a greenDAO schema at version 1 made of 44 tables and turns a database handle into
 * sessions. The constructor registers one DAO class per table with the base class. That builds the
 * shared config map, which newSession passes to each DaoSession. createAllTables and dropAllTables
 * walk the same 44 DAOs to issue table statements. OpenHelper creates every table when the
 * database is first made, and DevOpenHelper answers any version rise by dropping every table and
 * creating it again, which discards all stored rows. A DAO added to the schema has to appear in
 * all three lists here and in DaoSession.
 */
package tw.pelrolio.android.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version. Raising it, say from 1 to 2, makes
     * Android call onUpgrade(db, 1, 2) the next time an existing file is opened, and in
     * DevOpenHelper that wipes and rebuilds every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each DAO issues a plain CREATE TABLE, so a table that already
        // exists makes the call throw and the tables after it are not created. With true, the
        // statement becomes CREATE TABLE IF NOT EXISTS and the call can run over a schema that is
        // already partly built.
        AmbientPointDao.createTable(db, ifNotExists);
        CommonGenreBeanDao.createTable(db, ifNotExists);
        PublicPointBeanDao.createTable(db, ifNotExists);
        PushSetingBeanDao.createTable(db, ifNotExists);
        QuestionTypeBeanDao.createTable(db, ifNotExists);
        TrashPointDao.createTable(db, ifNotExists);
        TaskBeanDao.createTable(db, ifNotExists);
        QualityInspectorBeanDao.createTable(db, ifNotExists);
        PingFenItemBeanDao.createTable(db, ifNotExists);
        CheckItemBeanDao.createTable(db, ifNotExists);
        QualityInspStandardDao.createTable(db, ifNotExists);
        QualityInspectorAddBeanDao.createTable(db, ifNotExists);
        QuestionFileBeanDao.createTable(db, ifNotExists);
        AmbientBeanDao.createTable(db, ifNotExists);
        AmbientFileDao.createTable(db, ifNotExists);
        GreenBeanDao.createTable(db, ifNotExists);
        GreenPointDao.createTable(db, ifNotExists);
        GreenFileDao.createTable(db, ifNotExists);
        PestBeanDao.createTable(db, ifNotExists);
        PestPointDao.createTable(db, ifNotExists);
        PestFileDao.createTable(db, ifNotExists);
        PubLickBeanDao.createTable(db, ifNotExists);
        PublicFileDao.createTable(db, ifNotExists);
        SecureBeanDao.createTable(db, ifNotExists);
        SecurePointDao.createTable(db, ifNotExists);
        SecureFileDao.createTable(db, ifNotExists);
        TrashBeanDao.createTable(db, ifNotExists);
        TrashFileDao.createTable(db, ifNotExists);
        TaskPointDao.createTable(db, ifNotExists);
        PointFileDao.createTable(db, ifNotExists);
        TaskStandardDao.createTable(db, ifNotExists);
        ReportFollowBeanDao.createTable(db, ifNotExists);
        ReportDealBeanDao.createTable(db, ifNotExists);
        LineIndoorBeanDao.createTable(db, ifNotExists);
        LinePublicBeanDao.createTable(db, ifNotExists);
        JhReportTypeBeanDao.createTable(db, ifNotExists);
        PointIncidentDao.createTable(db, ifNotExists);
        EquipmentTaskBeanDao.createTable(db, ifNotExists);
        EquipmentFileBeanDao.createTable(db, ifNotExists);
        SpaceFileBeanDao.createTable(db, ifNotExists);
        InspectionRoomBeanDao.createTable(db, ifNotExists);
        RectifyRoomBeanDao.createTable(db, ifNotExists);
        RoomDrawingsBeanDao.createTable(db, ifNotExists);
        RectifyDrawingsBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // onUpgrade passes ifExists as true, which turns each statement into DROP TABLE IF EXISTS
        // so a table that is absent does not stop the sequence. With false, a missing table throws
        // and every table listed after it stays in place.
        AmbientPointDao.dropTable(db, ifExists);
        CommonGenreBeanDao.dropTable(db, ifExists);
        PublicPointBeanDao.dropTable(db, ifExists);
        PushSetingBeanDao.dropTable(db, ifExists);
        QuestionTypeBeanDao.dropTable(db, ifExists);
        TrashPointDao.dropTable(db, ifExists);
        TaskBeanDao.dropTable(db, ifExists);
        QualityInspectorBeanDao.dropTable(db, ifExists);
        PingFenItemBeanDao.dropTable(db, ifExists);
        CheckItemBeanDao.dropTable(db, ifExists);
        QualityInspStandardDao.dropTable(db, ifExists);
        QualityInspectorAddBeanDao.dropTable(db, ifExists);
        QuestionFileBeanDao.dropTable(db, ifExists);
        AmbientBeanDao.dropTable(db, ifExists);
        AmbientFileDao.dropTable(db, ifExists);
        GreenBeanDao.dropTable(db, ifExists);
        GreenPointDao.dropTable(db, ifExists);
        GreenFileDao.dropTable(db, ifExists);
        PestBeanDao.dropTable(db, ifExists);
        PestPointDao.dropTable(db, ifExists);
        PestFileDao.dropTable(db, ifExists);
        PubLickBeanDao.dropTable(db, ifExists);
        PublicFileDao.dropTable(db, ifExists);
        SecureBeanDao.dropTable(db, ifExists);
        SecurePointDao.dropTable(db, ifExists);
        SecureFileDao.dropTable(db, ifExists);
        TrashBeanDao.dropTable(db, ifExists);
        TrashFileDao.dropTable(db, ifExists);
        TaskPointDao.dropTable(db, ifExists);
        PointFileDao.dropTable(db, ifExists);
        TaskStandardDao.dropTable(db, ifExists);
        ReportFollowBeanDao.dropTable(db, ifExists);
        ReportDealBeanDao.dropTable(db, ifExists);
        LineIndoorBeanDao.dropTable(db, ifExists);
        LinePublicBeanDao.dropTable(db, ifExists);
        JhReportTypeBeanDao.dropTable(db, ifExists);
        PointIncidentDao.dropTable(db, ifExists);
        EquipmentTaskBeanDao.dropTable(db, ifExists);
        EquipmentFileBeanDao.dropTable(db, ifExists);
        SpaceFileBeanDao.dropTable(db, ifExists);
        InspectionRoomBeanDao.dropTable(db, ifExists);
        RectifyRoomBeanDao.dropTable(db, ifExists);
        RoomDrawingsBeanDao.dropTable(db, ifExists);
        RectifyDrawingsBeanDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the raw Android database in greenDAO's StandardDatabase adapter, so both constructors
     * go through one registration path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Stores db and the version in the base class. Each registerDaoClass call below adds that
        // DAO's config to daoConfigMap, keyed by the DAO class, and DaoSession looks configs up by
        // those same keys.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AmbientPointDao.class);
        registerDaoClass(CommonGenreBeanDao.class);
        registerDaoClass(PublicPointBeanDao.class);
        registerDaoClass(PushSetingBeanDao.class);
        registerDaoClass(QuestionTypeBeanDao.class);
        registerDaoClass(TrashPointDao.class);
        registerDaoClass(TaskBeanDao.class);
        registerDaoClass(QualityInspectorBeanDao.class);
        registerDaoClass(PingFenItemBeanDao.class);
        registerDaoClass(CheckItemBeanDao.class);
        registerDaoClass(QualityInspStandardDao.class);
        registerDaoClass(QualityInspectorAddBeanDao.class);
        registerDaoClass(QuestionFileBeanDao.class);
        registerDaoClass(AmbientBeanDao.class);
        registerDaoClass(AmbientFileDao.class);
        registerDaoClass(GreenBeanDao.class);
        registerDaoClass(GreenPointDao.class);
        registerDaoClass(GreenFileDao.class);
        registerDaoClass(PestBeanDao.class);
        registerDaoClass(PestPointDao.class);
        registerDaoClass(PestFileDao.class);
        registerDaoClass(PubLickBeanDao.class);
        registerDaoClass(PublicFileDao.class);
        registerDaoClass(SecureBeanDao.class);
        registerDaoClass(SecurePointDao.class);
        registerDaoClass(SecureFileDao.class);
        registerDaoClass(TrashBeanDao.class);
        registerDaoClass(TrashFileDao.class);
        registerDaoClass(TaskPointDao.class);
        registerDaoClass(PointFileDao.class);
        registerDaoClass(TaskStandardDao.class);
        registerDaoClass(ReportFollowBeanDao.class);
        registerDaoClass(ReportDealBeanDao.class);
        registerDaoClass(LineIndoorBeanDao.class);
        registerDaoClass(LinePublicBeanDao.class);
        registerDaoClass(JhReportTypeBeanDao.class);
        registerDaoClass(PointIncidentDao.class);
        registerDaoClass(EquipmentTaskBeanDao.class);
        registerDaoClass(EquipmentFileBeanDao.class);
        registerDaoClass(SpaceFileBeanDao.class);
        registerDaoClass(InspectionRoomBeanDao.class);
        registerDaoClass(RectifyRoomBeanDao.class);
        registerDaoClass(RoomDrawingsBeanDao.class);
        registerDaoClass(RectifyDrawingsBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope gives every DAO of the new session an identity cache, so loading the same
        // key twice returns the same object. Each call builds a fresh DaoSession with its own DAOs
        // and caches, so two sessions never share cached entities.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope for all DAOs of the session, for example
        // IdentityScopeType.None so that loaded entities are not cached.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Both constructors pin the helper to SCHEMA_VERSION, so the file's stored version is
         * always compared against this schema's number.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * Called by the helper when the database is first created. It passes false because a
         * brand-new database cannot already hold these tables.
         */
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Treats every upgrade the same, whatever oldVersion and newVersion are: it drops all 44
         * tables and recreates them empty, so no rows survive a version rise.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Must follow the drop; without it the database would be marked with the new version
            // but hold no tables.
            onCreate(db);
        }
    }

}
