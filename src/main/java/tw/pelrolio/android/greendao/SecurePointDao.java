/*
 * Maps SecurePoint objects to the eighteen-column SECURE_POINT table for greenDAO's AbstractDao,
 * which calls these methods whenever it writes or reads a row. Six int fields are stored in NOT
 * NULL INTEGER columns scattered among nullable text columns. Those ints are always bound and read
 * without null checks, while the text fields and the key use the null-aware pattern. Because the
 * two kinds are interleaved, the Properties ordinals, the CREATE TABLE order, the bind indices,
 * the cursor offsets and SecurePoint's constructor parameter order must all stay aligned. Swapping
 * two neighbouring lines in one of them shifts values into the wrong columns.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Secure.SecurePoint;

/**
 * DAO for table "SECURE_POINT".
*/
public class SecurePointDao extends AbstractDao<SecurePoint, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must change all three.
     */
    public static final String TABLENAME = "SECURE_POINT";

    /**
     * Properties of entity SecurePoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position throughout: bind index = ordinal + 1 and cursor
         * column = offset + ordinal. FileCount, the last, has ordinal 17, is bound at 18 and is
         * read at offset + 17.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * IsUpdate sits at ordinal 1, right after the key, unlike SecureBean where it comes last.
         * Code that reads this table by raw column index must use this table's own order.
         */
        public final static Property IsUpdate = new Property(1, int.class, "IsUpdate", false, "IS_UPDATE");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property TpId = new Property(4, String.class, "TpId", false, "TP_ID");
        public final static Property RegionalID = new Property(5, String.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(6, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        public final static Property Sort = new Property(7, String.class, "Sort", false, "SORT");
        /**
         * PointState, IsMustCheck, UnqualifiedCount, IncidentCount and FileCount are also
         * primitive ints. Like IsUpdate, they always carry a value and map to NOT NULL columns.
         */
        public final static Property PointState = new Property(8, int.class, "PointState", false, "POINT_STATE");
        public final static Property PointName = new Property(9, String.class, "PointName", false, "POINT_NAME");
        public final static Property Addr = new Property(10, String.class, "Addr", false, "ADDR");
        public final static Property IsMustCheck = new Property(11, int.class, "IsMustCheck", false, "IS_MUST_CHECK");
        public final static Property DidTime = new Property(12, String.class, "DidTime", false, "DID_TIME");
        public final static Property UnqualifiedCount = new Property(13, int.class, "UnqualifiedCount", false, "UNQUALIFIED_COUNT");
        public final static Property DidUserCode = new Property(14, String.class, "DidUserCode", false, "DID_USER_CODE");
        public final static Property DidUserName = new Property(15, String.class, "DidUserName", false, "DID_USER_NAME");
        public final static Property IncidentCount = new Property(16, int.class, "IncidentCount", false, "INCIDENT_COUNT");
        public final static Property FileCount = new Property(17, int.class, "FileCount", false, "FILE_COUNT");
    }


    public SecurePointDao(DaoConfig config) {
        super(config);
    }
    
    public SecurePointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL INTEGER columns are at positions 1, 8, 11, 13, 16 and 17. They can never
        // hold NULL, which is why readEntity reads them with plain getInt. _id is the
        // AUTOINCREMENT rowid that SQLite fills when the insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SECURE_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"IS_UPDATE\" INTEGER NOT NULL," + // 1: IsUpdate
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"TP_ID\" TEXT," + // 4: TpId
                "\"REGIONAL_ID\" TEXT," + // 5: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 6: RegionalPlace
                "\"SORT\" TEXT," + // 7: Sort
                "\"POINT_STATE\" INTEGER NOT NULL," + // 8: PointState
                "\"POINT_NAME\" TEXT," + // 9: PointName
                "\"ADDR\" TEXT," + // 10: Addr
                "\"IS_MUST_CHECK\" INTEGER NOT NULL," + // 11: IsMustCheck
                "\"DID_TIME\" TEXT," + // 12: DidTime
                "\"UNQUALIFIED_COUNT\" INTEGER NOT NULL," + // 13: UnqualifiedCount
                "\"DID_USER_CODE\" TEXT," + // 14: DidUserCode
                "\"DID_USER_NAME\" TEXT," + // 15: DidUserName
                "\"INCIDENT_COUNT\" INTEGER NOT NULL," + // 16: IncidentCount
                "\"FILE_COUNT\" INTEGER NOT NULL);"); // 17: FileCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECURE_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SecurePoint entity) {
        // Clearing resets all eighteen parameters to NULL, so each null string field skipped below
        // is stored as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // A null dbId stays unbound so SQLite generates the _id.
            stmt.bindLong(1, dbId);
        }
        // int fields are bound without a null check, because a primitive always has a value and
        // the NOT NULL column would reject NULL.
        stmt.bindLong(2, entity.getIsUpdate());
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(5, TpId);
        }
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(6, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(7, RegionalPlace);
        }
 
        String Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindString(8, Sort);
        }
        // PointState has ordinal 8, so it goes to bind index 9, between Sort at 8 and PointName at
        // 10.
        stmt.bindLong(9, entity.getPointState());
 
        String PointName = entity.getPointName();
        if (PointName != null) {
            stmt.bindString(10, PointName);
        }
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(11, Addr);
        }
        // IsMustCheck has ordinal 11, bound at 12, between Addr at 11 and DidTime at 13.
        stmt.bindLong(12, entity.getIsMustCheck());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(13, DidTime);
        }
        stmt.bindLong(14, entity.getUnqualifiedCount());
 
        String DidUserCode = entity.getDidUserCode();
        if (DidUserCode != null) {
            stmt.bindString(15, DidUserCode);
        }
 
        String DidUserName = entity.getDidUserName();
        if (DidUserName != null) {
            stmt.bindString(16, DidUserName);
        }
        // The last two parameters, 17 and 18, are the two trailing int columns. Together with 2,
        // 9, 12 and 14, these are the six unconditional int bindings.
        stmt.bindLong(17, entity.getIncidentCount());
        stmt.bindLong(18, entity.getFileCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SecurePoint entity) {
        // Mirrors the DatabaseStatement overload for the raw SQLiteStatement path. Any change to
        // binding order or null handling must be made in both.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        stmt.bindLong(2, entity.getIsUpdate());
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(5, TpId);
        }
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(6, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(7, RegionalPlace);
        }
 
        String Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindString(8, Sort);
        }
        stmt.bindLong(9, entity.getPointState());
 
        String PointName = entity.getPointName();
        if (PointName != null) {
            stmt.bindString(10, PointName);
        }
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(11, Addr);
        }
        stmt.bindLong(12, entity.getIsMustCheck());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(13, DidTime);
        }
        stmt.bindLong(14, entity.getUnqualifiedCount());
 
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
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the entity's first column, hence offset + 0. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SecurePoint readEntity(Cursor cursor, int offset) {
        // Arguments follow column order exactly. With offset 0, getInt reads columns 1, 8, 11, 13,
        // 16 and 17 and every other field is read null-aware. With offset 5, the same fields come
        // from columns 6, 13, 16, 18, 21 and 22. The order must match SecurePoint's
        // eighteen-parameter constructor.
        SecurePoint entity = new SecurePoint(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.getInt(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.getInt(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.getInt(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.getInt(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.getInt(offset + 16),
            cursor.getInt(offset + 17)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SecurePoint entity, int offset) {
        // Refills an existing object in place, overwriting all eighteen fields with the same
        // column mapping as the constructor path above.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsUpdate(cursor.getInt(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTpId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegionalID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRegionalPlace(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSort(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPointState(cursor.getInt(offset + 8));
        entity.setPointName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsMustCheck(cursor.getInt(offset + 11));
        entity.setDidTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUnqualifiedCount(cursor.getInt(offset + 13));
        entity.setDidUserCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDidUserName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIncidentCount(cursor.getInt(offset + 16));
        entity.setFileCount(cursor.getInt(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SecurePoint entity, long rowId) {
        // Copies the new rowid into dbId so later updates and deletes can address this row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SecurePoint entity) {
        // Returns null for a null entity, whereas hasKey would throw NullPointerException on one.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SecurePoint entity) {
        // False means the entity has no key yet, so the base class cannot address its row by key.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this entity can be updated in place.
        return true;
    }
    
}
