/*
 * Maps AmbientPoint objects to rows of the AMBIENT_POINT SQLite table for greenDAO's AbstractDao,
 * which calls the overrides here to bind statements and read cursors. Columns keep one fixed
 * order: Property ordinal n is table column n, is read from cursor column offset+n, and is bound
 * as statement parameter n+1, so createTable, Properties, both bindValues and both readEntity
 * methods must change together. The long key _id may be absent before insert, in which case SQLite
 * assigns a row id that updateKeyAfterInsert writes back into the entity. String fields may be
 * NULL, while the seven int fields are declared NOT NULL and are always bound.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;

public class AmbientPointDao extends AbstractDao<AmbientPoint, Long> {

    /**
     * Must match the table name written out in createTable and dropTable, since those methods do
     * not read this constant.
     */
    public static final String TABLENAME = "AMBIENT_POINT";

    /**
     * Column metadata in column order; the first argument is the cursor offset and one less than
     * the bind index, and only DbId has the primary-key flag set to true.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(2, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property PointName = new Property(4, String.class, "PointName", false, "POINT_NAME");
        /**
         * Primitive int properties such as this one map to INTEGER NOT NULL columns, so the table
         * cannot hold a missing value for them.
         */
        public final static Property PointState = new Property(5, int.class, "PointState", false, "POINT_STATE");
        public final static Property Addr = new Property(6, String.class, "Addr", false, "ADDR");
        public final static Property Map = new Property(7, String.class, "Map", false, "MAP");
        public final static Property IsMustCheck = new Property(8, int.class, "IsMustCheck", false, "IS_MUST_CHECK");
        public final static Property Sort = new Property(9, int.class, "Sort", false, "SORT");
        public final static Property DidTime = new Property(10, String.class, "DidTime", false, "DID_TIME");
        public final static Property DidUserCode = new Property(11, String.class, "DidUserCode", false, "DID_USER_CODE");
        public final static Property DidUserName = new Property(12, String.class, "DidUserName", false, "DID_USER_NAME");
        public final static Property IncidentCount = new Property(13, int.class, "IncidentCount", false, "INCIDENT_COUNT");
        public final static Property FileCount = new Property(14, int.class, "FileCount", false, "FILE_COUNT");
        public final static Property RegionalID = new Property(15, String.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(16, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        public final static Property IsUpdate = new Property(17, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property UnqualifiedCount = new Property(18, int.class, "UnqualifiedCount", false, "UNQUALIFIED_COUNT");
        public final static Property SpaceId = new Property(19, String.class, "SpaceId", false, "SPACE_ID");
    }


    public AmbientPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, which is why
        // an insert with _id left unbound gets a key chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"AMBIENT_POINT\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TP_ID\" TEXT," + // 2: TpId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"POINT_NAME\" TEXT," + // 4: PointName
                "\"POINT_STATE\" INTEGER NOT NULL ," + // 5: PointState
                "\"ADDR\" TEXT," + // 6: Addr
                "\"MAP\" TEXT," + // 7: Map
                "\"IS_MUST_CHECK\" INTEGER NOT NULL ," + // 8: IsMustCheck
                "\"SORT\" INTEGER NOT NULL ," + // 9: Sort
                "\"DID_TIME\" TEXT," + // 10: DidTime
                "\"DID_USER_CODE\" TEXT," + // 11: DidUserCode
                "\"DID_USER_NAME\" TEXT," + // 12: DidUserName
                "\"INCIDENT_COUNT\" INTEGER NOT NULL ," + // 13: IncidentCount
                "\"FILE_COUNT\" INTEGER NOT NULL ," + // 14: FileCount
                "\"REGIONAL_ID\" TEXT," + // 15: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 16: RegionalPlace
                "\"IS_UPDATE\" INTEGER NOT NULL ," + // 17: isUpdate
                "\"UNQUALIFIED_COUNT\" INTEGER NOT NULL ," + // 18: UnqualifiedCount
                "\"SPACE_ID\" TEXT);"); // 19: SpaceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a table that is not there is not an error; the
        // name is quoted the same way as in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AMBIENT_POINT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AmbientPoint entity) {
        // The statement may be reused across entities, and the null fields below are skipped
        // rather than bound; clearing first resets every parameter to NULL, so no value from the
        // previous entity can carry over into this row.
        stmt.clearBindings();
 
        // Example: a new entity with dbId null leaves parameter 1 NULL, so an insert lets SQLite
        // pick the key, say 7, which updateKeyAfterInsert then stores in the entity.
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
        // Int getters are bound without a null check because their columns are NOT NULL; index 6
        // is column ordinal 5, PointState.
        stmt.bindLong(6, entity.getPointState());
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(7, Addr);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(8, Map);
        }
        stmt.bindLong(9, entity.getIsMustCheck());
        stmt.bindLong(10, entity.getSort());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(11, DidTime);
        }
 
        String DidUserCode = entity.getDidUserCode();
        if (DidUserCode != null) {
            stmt.bindString(12, DidUserCode);
        }
 
        String DidUserName = entity.getDidUserName();
        if (DidUserName != null) {
            stmt.bindString(13, DidUserName);
        }
        stmt.bindLong(14, entity.getIncidentCount());
        stmt.bindLong(15, entity.getFileCount());
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(16, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(17, RegionalPlace);
        }
        stmt.bindLong(18, entity.getIsUpdate());
        stmt.bindLong(19, entity.getUnqualifiedCount());
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            // Index 20 is the last parameter and matches the twentieth column, SPACE_ID.
            stmt.bindString(20, SpaceId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AmbientPoint entity) {
        // Binds the same values as the DatabaseStatement overload, but to Android's
        // SQLiteStatement; the indexes and null checks in the two methods must stay identical.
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
        stmt.bindLong(6, entity.getPointState());
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(7, Addr);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(8, Map);
        }
        stmt.bindLong(9, entity.getIsMustCheck());
        stmt.bindLong(10, entity.getSort());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(11, DidTime);
        }
 
        String DidUserCode = entity.getDidUserCode();
        if (DidUserCode != null) {
            stmt.bindString(12, DidUserCode);
        }
 
        String DidUserName = entity.getDidUserName();
        if (DidUserName != null) {
            stmt.bindString(13, DidUserName);
        }
        stmt.bindLong(14, entity.getIncidentCount());
        stmt.bindLong(15, entity.getFileCount());
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(16, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(17, RegionalPlace);
        }
        stmt.bindLong(18, entity.getIsUpdate());
        stmt.bindLong(19, entity.getUnqualifiedCount());
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(20, SpaceId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, which can be above zero when
        // other columns come first; for example, offset 3 reads the key from cursor column 3. A
        // NULL key comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AmbientPoint readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 19 and must line up with the parameters of the
        // AmbientPoint constructor; key and string columns are null-checked, while int columns are
        // read directly. For example, with offset 2, PointState is read from cursor column 7.
        AmbientPoint entity = new AmbientPoint(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TaskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TpId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PointId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PointName
            cursor.getInt(offset + 5), // PointState
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Addr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Map
            cursor.getInt(offset + 8), // IsMustCheck
            cursor.getInt(offset + 9), // Sort
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DidTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // DidUserCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // DidUserName
            cursor.getInt(offset + 13), // IncidentCount
            cursor.getInt(offset + 14), // FileCount
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // RegionalID
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // RegionalPlace
            cursor.getInt(offset + 17), // isUpdate
            cursor.getInt(offset + 18), // UnqualifiedCount
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // SpaceId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AmbientPoint entity, int offset) {
        // Overwrites every field of an existing entity from the row and sets string fields to null
        // where the column is NULL, so no earlier value remains.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPointState(cursor.getInt(offset + 5));
        entity.setAddr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMap(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsMustCheck(cursor.getInt(offset + 8));
        entity.setSort(cursor.getInt(offset + 9));
        entity.setDidTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDidUserCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDidUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIncidentCount(cursor.getInt(offset + 13));
        entity.setFileCount(cursor.getInt(offset + 14));
        entity.setRegionalID(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRegionalPlace(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsUpdate(cursor.getInt(offset + 17));
        entity.setUnqualifiedCount(cursor.getInt(offset + 18));
        entity.setSpaceId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AmbientPoint entity, long rowId) {
        // rowId is the row id SQLite returned for the insert; because _id aliases rowid, it is the
        // new primary key, and writing it back lets later updates and deletes find the row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AmbientPoint entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AmbientPoint entity) {
        // Unlike getKey, this dereferences entity without a check, so callers must pass a non-null
        // entity; it returns true once the entity carries an _id, whether set by hand or assigned
        // on insert.
        return entity.getDbId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, marking these entities as ones whose fields the DAO may write, as
        // updateKeyAfterInsert and the in-place readEntity both do.
        return true;
    }
    
}
