/*
 * Persists TaskPoint objects in a twelve-column SQLite table via greenDAO's AbstractDao, keyed by
 * a Long row id. The four int fields (IsUpdate, UnqualifiedCount, IsMustCheck, PointState) map to
 * INTEGER NOT NULL columns; they are always bound and are read with getInt without a null check.
 * The String fields map to nullable TEXT columns; they are bound only when non-null and read back
 * as null for NULL. The Properties ordinals 0 to 11 fix the column order shared by createTable,
 * the bind positions 1 to 12 and the cursor offsets offset + 0 to offset + 11. Insert binds the
 * entity, then updateKeyAfterInsert stores the assigned row id back on it.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/**
 * DAO for table "TASK_POINT".
*/
public class TaskPointDao extends AbstractDao<TaskPoint, Long> {

    /**
     * Must equal the quoted name in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "TASK_POINT";

    /**
     * Properties of entity TaskPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only primary-key property; ordinal 0 puts it at bind position 1 and cursor offset 0.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Declared with primitive int.class, matching the INTEGER NOT NULL column created below;
         * the same holds for ordinals 2, 7 and 9.
         */
        public final static Property IsUpdate = new Property(1, int.class, "IsUpdate", false, "IS_UPDATE");
        public final static Property UnqualifiedCount = new Property(2, int.class, "UnqualifiedCount", false, "UNQUALIFIED_COUNT");
        public final static Property TaskId = new Property(3, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(4, String.class, "PointId", false, "POINT_ID");
        public final static Property PointName = new Property(5, String.class, "PointName", false, "POINT_NAME");
        public final static Property Addr = new Property(6, String.class, "Addr", false, "ADDR");
        public final static Property IsMustCheck = new Property(7, int.class, "IsMustCheck", false, "IS_MUST_CHECK");
        public final static Property DidTime = new Property(8, String.class, "DidTime", false, "DID_TIME");
        public final static Property PointState = new Property(9, int.class, "PointState", false, "POINT_STATE");
        /**
         * OccupiedScore and Score are Strings stored as TEXT, so conditions and ordering on these
         * columns compare text, not numbers.
         */
        public final static Property OccupiedScore = new Property(10, String.class, "OccupiedScore", false, "OCCUPIED_SCORE");
        public final static Property Score = new Property(11, String.class, "Score", false, "SCORE");
    }


    public TaskPointDao(DaoConfig config) {
        super(config);
    }
    
    public TaskPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True adds IF NOT EXISTS, so the call does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the four INTEGER columns carry NOT NULL; the int fields always supply a value, so
        // binding never leaves those positions empty.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"IS_UPDATE\" INTEGER NOT NULL," + // 1: IsUpdate
                "\"UNQUALIFIED_COUNT\" INTEGER NOT NULL," + // 2: UnqualifiedCount
                "\"TASK_ID\" TEXT," + // 3: TaskId
                "\"POINT_ID\" TEXT," + // 4: PointId
                "\"POINT_NAME\" TEXT," + // 5: PointName
                "\"ADDR\" TEXT," + // 6: Addr
                "\"IS_MUST_CHECK\" INTEGER NOT NULL," + // 7: IsMustCheck
                "\"DID_TIME\" TEXT," + // 8: DidTime
                "\"POINT_STATE\" INTEGER NOT NULL," + // 9: PointState
                "\"OCCUPIED_SCORE\" TEXT," + // 10: OccupiedScore
                "\"SCORE\" TEXT);"); // 11: Score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskPoint entity) {
        // Clears earlier values so each null String field below ends up as SQL NULL rather than a
        // stale value from a reused statement.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null id leaves position 1 unbound and SQLite assigns the AUTOINCREMENT row id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // The int fields are bound unconditionally; each int widens to long for bindLong, so 1 is
        // bound as 1L.
        stmt.bindLong(2, entity.getIsUpdate());
        stmt.bindLong(3, entity.getUnqualifiedCount());
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(4, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(5, PointId);
        }
 
        String PointName = entity.getPointName();
        if (PointName != null) {
            stmt.bindString(6, PointName);
        }
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(7, Addr);
        }
        // IsMustCheck, ordinal 7, goes to position 8; after the strings at 4 to 7 the same ordinal
        // + 1 rule continues.
        stmt.bindLong(8, entity.getIsMustCheck());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(9, DidTime);
        }
        // PointState, ordinal 9, goes to position 10, between the DidTime and OccupiedScore
        // strings.
        stmt.bindLong(10, entity.getPointState());
 
        String OccupiedScore = entity.getOccupiedScore();
        if (OccupiedScore != null) {
            stmt.bindString(11, OccupiedScore);
        }
 
        String Score = entity.getScore();
        if (Score != null) {
            stmt.bindString(12, Score);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskPoint entity) {
        // Same binding sequence for Android's SQLiteStatement; keep both overloads in step with
        // the column list in createTable.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        stmt.bindLong(2, entity.getIsUpdate());
        stmt.bindLong(3, entity.getUnqualifiedCount());
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(4, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(5, PointId);
        }
 
        String PointName = entity.getPointName();
        if (PointName != null) {
            stmt.bindString(6, PointName);
        }
 
        String Addr = entity.getAddr();
        if (Addr != null) {
            stmt.bindString(7, Addr);
        }
        stmt.bindLong(8, entity.getIsMustCheck());
 
        String DidTime = entity.getDidTime();
        if (DidTime != null) {
            stmt.bindString(9, DidTime);
        }
        stmt.bindLong(10, entity.getPointState());
 
        String OccupiedScore = entity.getOccupiedScore();
        if (OccupiedScore != null) {
            stmt.bindString(11, OccupiedScore);
        }
 
        String Score = entity.getScore();
        if (Score != null) {
            stmt.bindString(12, Score);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start later in a cursor that selects other columns
        // first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TaskPoint readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals; the int columns at offsets 1, 2, 7 and 9 are
        // read with getInt and no isNull check, relying on their NOT NULL constraint.
        TaskPoint entity = new TaskPoint(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.getInt(offset + 1),
            cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.getInt(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.getInt(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TaskPoint entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Refreshes the existing object field by field; String fields become null when their
        // column is NULL, int fields take the stored value.
        entity.setIsUpdate(cursor.getInt(offset + 1));
        entity.setUnqualifiedCount(cursor.getInt(offset + 2));
        entity.setTaskId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPointName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsMustCheck(cursor.getInt(offset + 7));
        entity.setDidTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPointState(cursor.getInt(offset + 9));
        entity.setOccupiedScore(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setScore(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TaskPoint entity, long rowId) {
        // Example: an insert returning row id 3 leaves the entity with dbId 3, which getKey then
        // returns and hasKey reports as true.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TaskPoint entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskPoint entity) {
        // Requires a non-null entity; a new TaskPoint whose dbId was never set gives false.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
