/*
 * Maps TrashPoint objects to rows of the SQLite table TRASH_POINT for greenDAO, with the Long dbId
 * stored in the _id column as the key. Several lists follow one shared column sequence: the
 * Properties ordinals, the column order in createTable, the 1-based bind indexes in both
 * bindValues methods and the cursor offsets in readKey and readEntity. As a result, column n is
 * bound at index n+1 and read at offset+n. AbstractDao calls bindValues for writes, readEntity to
 * turn query rows into objects, and updateKeyAfterInsert once SQLite has assigned a row id. The
 * eight int fields are stored NOT NULL, while the key and the eleven string fields may be NULL.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Trash.TrashPoint;

/**
 * DAO for table "TRASH_POINT".
*/
public class TrashPointDao extends AbstractDao<TrashPoint, Long> {

    /**
     * The quoted table name in createTable and dropTable repeats this value, so renaming the table
     * means changing all three places together.
     */
    public static final String TABLENAME = "TRASH_POINT";

    /**
     * Properties of entity TrashPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, marked by the true flag. Each ordinal here must equal the
         * column's position in createTable and its offset in readEntity, or queries built from
         * these properties address the wrong column.
         */
        public final static Property dbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(2, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property PointName = new Property(4, String.class, "PointName", false, "POINT_NAME");
        /**
         * Primitive int properties map to NOT NULL columns, so they are always bound and always
         * read without a null check.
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
        /**
         * The property name begins in lower case, unlike the others, and must be used exactly as
         * written when referenced from queries.
         */
        public final static Property isUpdate = new Property(17, int.class, "isUpdate", false, "IS_UPDATE");
        public final static Property UnqualifiedCount = new Property(18, int.class, "UnqualifiedCount", false, "UNQUALIFIED_COUNT");
        /**
         * Ordinal 19 is the last, giving 20 columns. A new property would take ordinal 20, a
         * column appended at the end of createTable, bind index 21 in both bindValues methods and
         * cursor offset 20 in both readEntity methods.
         */
        public final static Property SpaceId = new Property(19, String.class, "SpaceId", false, "SPACE_ID");
    }


    /**
     * Both arguments go unchanged to AbstractDao, which runs the statements that call the binding
     * and reading methods below.
     */
    public TrashPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a schema that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so inserting a NULL
        // key lets SQLite choose the next id. The int columns reject NULL and the text columns
        // accept it.
        db.execSQL("CREATE TABLE " + constraint + "\"TRASH_POINT\" (" +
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
        // When ifExists is true, SQLite raises no error if the table is absent. Dropping the table
        // removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRASH_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrashPoint entity) {
        // Bindings on a statement persist until cleared, so they are cleared first. A null field
        // can then simply stay unbound and SQLite stores NULL, instead of an earlier entity's
        // value.
        stmt.clearBindings();
 
        // A null dbId leaves index 1 unbound, so an insert gets a fresh rowid from SQLite, which
        // updateKeyAfterInsert then copies back onto the entity.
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
        // Index 6 is ordinal 5 plus one. The int widens to long for bindLong and is bound
        // unconditionally, matching its NOT NULL column.
        stmt.bindLong(6, entity.getPointState());
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(7, Addr);
        }
 
        String Map = entity.getMap();
        if (Map != null) {
            stmt.bindString(8, Map);
        }
        // IsMustCheck and Sort are ordinals 8 and 9, so they take indexes 9 and 10 with no gap
        // between them.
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
            // SpaceId has ordinal 19, so it takes the last parameter index, 20.
            stmt.bindString(20, SpaceId);
        }
    }

    /**
     * The binding order here matches the DatabaseStatement version above, but targets the Android
     * SQLiteStatement directly. The two must stay identical, or rows written through one path
     * would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrashPoint entity) {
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
        // As in the other overload, a NOT NULL int column is always bound, even when its value is
        // 0.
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
        // isUpdate and UnqualifiedCount go to indexes 18 and 19, the same order as their
        // Properties entries.
        stmt.bindLong(18, entity.getIsUpdate());
        stmt.bindLong(19, entity.getUnqualifiedCount());
 
        String SpaceId = entity.getSpaceId();
        if (SpaceId != null) {
            stmt.bindString(20, SpaceId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key sits at offset
        // itself. A NULL _id yields null instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TrashPoint readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 20 columns starting at offset, passing them to the
        // constructor in ordinal order. NULL text and key columns become null, while int columns
        // are read directly. For example, with offset 3, PointState comes from column 8 and
        // SpaceId from column 22.
        TrashPoint entity = new TrashPoint(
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
    public void readEntity(Cursor cursor, TrashPoint entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, in the same column order
        // as the constructor call above, so an object can be refreshed in place. NULL text columns
        // reset the matching fields to null.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // This int column is read without an isNull check because the schema forbids NULL there.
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
        // The last column is at offset+19. This setter list must stay in step with the constructor
        // arguments above.
        entity.setSpaceId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TrashPoint entity, long rowId) {
        // Receives the rowid SQLite assigned during the insert. Because _id aliases the rowid,
        // this value is also the stored key, and writing it back lets later updates and deletes of
        // this object find its row.
        entity.setDbId(rowId);
        // The returned value is the key the base class associates with the newly inserted entity.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TrashPoint entity) {
        // A null entity yields a null key instead of throwing. An entity never inserted also
        // yields null, through its unset dbId.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrashPoint entity) {
        return entity.getDbId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that TrashPoint objects may be changed after creation,
        // as the setters in readEntity and updateKeyAfterInsert do.
        return true;
    }
    
}
