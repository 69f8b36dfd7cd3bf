/*
 * Maps PublicPointBean objects to rows of the PUBLIC_POINT_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates, loads and keys entities. The
 * Properties ordinals, the column order in createTable, the 1-based bind indices in both
 * bindValues variants and the cursor offsets in both readEntity variants all follow the same 0 to
 * 22 sequence. A column that is added or moved must therefore be changed in all of these places
 * together. The key is the nullable Long dbId, stored in the INTEGER PRIMARY KEY column _id. An
 * entity inserted without a key gets the SQLite row id written back through updateKeyAfterInsert.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Publick.PublicPointBean;

/**
 * DAO for table "PUBLIC_POINT_BEAN".
*/
public class PublicPointBeanDao extends AbstractDao<PublicPointBean, Long> {

    /**
     * The same table name is also written out literally in createTable and dropTable, so a rename
     * must change those strings too.
     */
    public static final String TABLENAME = "PUBLIC_POINT_BEAN";

    /**
     * Properties of entity PublicPointBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks dbId as the primary key, stored in column _id, which
         * does not follow the uppercase naming of the other columns. Each Property's ordinal is
         * its 0-based cursor offset in readEntity, and the ordinal plus one is its bind index in
         * bindValues.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(2, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property PointName = new Property(4, String.class, "PointName", false, "POINT_NAME");
        public final static Property SysPointId = new Property(5, String.class, "SysPointId", false, "SYS_POINT_ID");
        public final static Property SysPointName = new Property(6, String.class, "SysPointName", false, "SYS_POINT_NAME");
        /**
         * Primitive float and int properties like this one map to NOT NULL columns, since the
         * entity cannot hold null for them. They are bound unconditionally and read back without a
         * null check.
         */
        public final static Property SysPointPercentage = new Property(7, float.class, "SysPointPercentage", false, "SYS_POINT_PERCENTAGE");
        public final static Property PointState = new Property(8, int.class, "PointState", false, "POINT_STATE");
        public final static Property Addr = new Property(9, String.class, "Addr", false, "ADDR");
        public final static Property Map = new Property(10, String.class, "Map", false, "MAP");
        public final static Property IsMustCheck = new Property(11, int.class, "IsMustCheck", false, "IS_MUST_CHECK");
        public final static Property Sort = new Property(12, int.class, "Sort", false, "SORT");
        public final static Property DidTime = new Property(13, String.class, "DidTime", false, "DID_TIME");
        public final static Property DidUserCode = new Property(14, String.class, "DidUserCode", false, "DID_USER_CODE");
        public final static Property DidUserName = new Property(15, String.class, "DidUserName", false, "DID_USER_NAME");
        public final static Property IncidentCount = new Property(16, int.class, "IncidentCount", false, "INCIDENT_COUNT");
        public final static Property FileCount = new Property(17, int.class, "FileCount", false, "FILE_COUNT");
        public final static Property RegionalID = new Property(18, String.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(19, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        public final static Property IsUpdate = new Property(20, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property UnqualifiedCount = new Property(21, int.class, "UnqualifiedCount", false, "UNQUALIFIED_COUNT");
        public final static Property SpaceId = new Property(22, String.class, "SpaceId", false, "SPACE_ID");
    }


    /**
     * Hands the table configuration and the owning session to AbstractDao, which holds the
     * statements and the entity cache that these hooks serve.
     */
    public PublicPointBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists. With
        // false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY without NOT NULL, so SQLite treats it as the row id
        // and fills it in when no value is bound. The String columns allow NULL, while every
        // primitive-backed column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PUBLIC_POINT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TP_ID\" TEXT," + // 2: TpId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"POINT_NAME\" TEXT," + // 4: PointName
                "\"SYS_POINT_ID\" TEXT," + // 5: SysPointId
                "\"SYS_POINT_NAME\" TEXT," + // 6: SysPointName
                "\"SYS_POINT_PERCENTAGE\" REAL NOT NULL ," + // 7: SysPointPercentage
                "\"POINT_STATE\" INTEGER NOT NULL ," + // 8: PointState
                "\"ADDR\" TEXT," + // 9: Addr
                "\"MAP\" TEXT," + // 10: Map
                "\"IS_MUST_CHECK\" INTEGER NOT NULL ," + // 11: IsMustCheck
                "\"SORT\" INTEGER NOT NULL ," + // 12: Sort
                "\"DID_TIME\" TEXT," + // 13: DidTime
                "\"DID_USER_CODE\" TEXT," + // 14: DidUserCode
                "\"DID_USER_NAME\" TEXT," + // 15: DidUserName
                "\"INCIDENT_COUNT\" INTEGER NOT NULL ," + // 16: IncidentCount
                "\"FILE_COUNT\" INTEGER NOT NULL ," + // 17: FileCount
                "\"REGIONAL_ID\" TEXT," + // 18: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 19: RegionalPlace
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 20: isUpdate
                "\"UNQUALIFIED_COUNT\" INTEGER NOT NULL ," + // 21: UnqualifiedCount
                "\"SPACE_ID\" TEXT);"); // 22: SpaceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is missing; with true, the statement
        // does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUBLIC_POINT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction.
     * The SQLiteStatement overload below binds the same values at the same indices, so the two
     * must be edited together. Bind index n holds the column of Property ordinal n-1; for example,
     * SpaceId (ordinal 22) goes to index 23.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PublicPointBean entity) {
        // Clearing first matters because prepared statements are reused from one entity to the
        // next. A null field is skipped rather than bound, so without this step it would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves index 1 unbound (NULL), so an insert lets SQLite assign a new row id
        // to _id. A non-null dbId targets that exact row.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(3, TpId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String PointName = entity.getPointName();
        if (PointName != null) {
            stmt.bindString(5, PointName);
        }
 
        String SysPointId = entity.getSysPointId();
        if (SysPointId != null) {
            stmt.bindString(6, SysPointId);
        }
 
        String SysPointName = entity.getSysPointName();
        if (SysPointName != null) {
            stmt.bindString(7, SysPointName);
        }
        // The float percentage is widened to double because the statement has no float binder, and
        // it is read back with getFloat. For example, 0.5f is stored and read back as 0.5.
        stmt.bindDouble(8, entity.getSysPointPercentage());
        // This and the following int fields are widened to long and always bound, matching their
        // NOT NULL columns.
        stmt.bindLong(9, entity.getPointState());
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(10, Addr);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(11, Map);
        }
        stmt.bindLong(12, entity.getIsMustCheck());
        stmt.bindLong(13, entity.getSort());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(14, DidTime);
        }
 
        String DidUserCode = entity.getDidUserCode();
        if (DidUserCode != null) {
            stmt.bindString(15, DidUserCode);
        }
 
        String DidUserName = entity.getDidUserName();
        if (DidUserName != null) {
            stmt.bindString(16, DidUserName);
        }
        stmt.bindLong(17, entity.getIncidentCount());
        stmt.bindLong(18, entity.getFileCount());
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(19, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(20, RegionalPlace);
        }
        stmt.bindLong(21, entity.getIsUpdate());
        stmt.bindLong(22, entity.getUnqualifiedCount());
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(23, SpaceId);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for when AbstractDao works on a raw
     * Android SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PublicPointBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(3, TpId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String PointName = entity.getPointName();
        if (PointName != null) {
            stmt.bindString(5, PointName);
        }
 
        String SysPointId = entity.getSysPointId();
        if (SysPointId != null) {
            stmt.bindString(6, SysPointId);
        }
 
        String SysPointName = entity.getSysPointName();
        if (SysPointName != null) {
            stmt.bindString(7, SysPointName);
        }
        stmt.bindDouble(8, entity.getSysPointPercentage());
        stmt.bindLong(9, entity.getPointState());
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(10, Addr);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(11, Map);
        }
        stmt.bindLong(12, entity.getIsMustCheck());
        stmt.bindLong(13, entity.getSort());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(14, DidTime);
        }
 
        String DidUserCode = entity.getDidUserCode();
        if (DidUserCode != null) {
            stmt.bindString(15, DidUserCode);
        }
 
        String DidUserName = entity.getDidUserName();
        if (DidUserName != null) {
            stmt.bindString(16, DidUserName);
        }
        stmt.bindLong(17, entity.getIncidentCount());
        stmt.bindLong(18, entity.getFileCount());
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(19, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(20, RegionalPlace);
        }
        stmt.bindLong(21, entity.getIsUpdate());
        stmt.bindLong(22, entity.getUnqualifiedCount());
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(23, SpaceId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset. A NULL _id yields a null Long rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PublicPointBean readEntity(Cursor cursor, int offset) {
        // offset is the position where this entity's columns begin in the cursor row. With offset
        // 5, for example, Addr is read from column 14 and SpaceId from column 27. String columns
        // map NULL to null, while primitive fields are read directly, relying on their NOT NULL
        // columns.
        PublicPointBean entity = new PublicPointBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TpId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PointId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PointName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // SysPointId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // SysPointName
            cursor.getFloat(offset + 7), // SysPointPercentage
            cursor.getInt(offset + 8), // PointState
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Addr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Map
            cursor.getInt(offset + 11), // IsMustCheck
            cursor.getInt(offset + 12), // Sort
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // DidTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // DidUserCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // DidUserName
            cursor.getInt(offset + 16), // IncidentCount
            cursor.getInt(offset + 17), // FileCount
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // RegionalID
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // RegionalPlace
            cursor.getInt(offset + 20), // isUpdate
            cursor.getInt(offset + 21), // UnqualifiedCount
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // SpaceId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PublicPointBean entity, int offset) {
        // Refreshes an existing instance in place, so a reload keeps the caller's object
        // reference. It uses the same column mapping as the constructor form above, and both forms
        // must read each field at the same offset.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSysPointId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSysPointName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSysPointPercentage(cursor.getFloat(offset + 7));
        entity.setPointState(cursor.getInt(offset + 8));
        entity.setAddr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMap(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsMustCheck(cursor.getInt(offset + 11));
        entity.setSort(cursor.getInt(offset + 12));
        entity.setDidTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDidUserCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDidUserName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIncidentCount(cursor.getInt(offset + 16));
        entity.setFileCount(cursor.getInt(offset + 17));
        entity.setRegionalID(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRegionalPlace(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsUpdate(cursor.getInt(offset + 20));
        entity.setUnqualifiedCount(cursor.getInt(offset + 21));
        entity.setSpaceId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PublicPointBean entity, long rowId) {
        // After an insert, the row id that SQLite produced is copied into dbId, so the entity can
        // later be updated or deleted by key. For example, inserting with a null dbId into a table
        // whose highest row id is 41 typically sets dbId to 42.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PublicPointBean entity) {
        // Returns null both for a null entity and for an entity that has not yet been inserted.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PublicPointBean entity) {
        // A null dbId means the entity has no row yet. Unlike getKey, this dereferences the entity
        // and so needs a non-null argument.
        return entity.getDbId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entity objects may be changed in place, as
        // updateKeyAfterInsert and the second readEntity do.
        return true;
    }
    
}
