/*
 * Maps InspectionRoomBean objects to rows of the INSPECTION_ROOM_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls these methods while inserting, updating, loading and refreshing.
 * bindValues writes each field to statement parameter ordinal + 1, and readEntity reads each field
 * from cursor column offset + ordinal, so the Properties ordinals, the table columns and both
 * index schemes must stay aligned. The _id row id is the key: updateKeyAfterInsert copies the id
 * SQLite assigns back into the entity, and getKey and hasKey read it from there.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;

/**
 * DAO for table "INSPECTION_ROOM_BEAN".
*/
public class InspectionRoomBeanDao extends AbstractDao<InspectionRoomBean, Long> {

    /**
     * Same name as the quoted literal in createTable and dropTable, which do not use this
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "INSPECTION_ROOM_BEAN";

    /**
     * Properties of entity InspectionRoomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; DbId
         * is the only property flagged as key, and its ordinal 0 makes it the column readKey
         * reads.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property RoomId = new Property(2, String.class, "RoomId", false, "ROOM_ID");
        /**
         * Declared as a primitive int, so its column is NOT NULL and the value is bound and read
         * without a null check.
         */
        public final static Property IsUpdate = new Property(3, int.class, "IsUpdate", false, "IS_UPDATE");
        public final static Property Standard = new Property(4, String.class, "Standard", false, "STANDARD");
        public final static Property Result = new Property(5, String.class, "Result", false, "RESULT");
        public final static Property Problems = new Property(6, String.class, "Problems", false, "PROBLEMS");
    }


    public InspectionRoomBeanDao(DaoConfig config) {
        super(config);
    }
    
    public InspectionRoomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "INSPECTION_ROOM_BEAN", so a repeated call on the same database does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INSPECTION_ROOM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"ROOM_ID\" TEXT," + // 2: RoomId
                "\"IS_UPDATE\" INTEGER NOT NULL," + // 3: IsUpdate
                "\"STANDARD\" TEXT," + // 4: Standard
                "\"RESULT\" TEXT," + // 5: Result
                "\"PROBLEMS\" TEXT);"); // 6: Problems
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSPECTION_ROOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InspectionRoomBean entity) {
        // The statement is reused between entities; clearing first resets every parameter to NULL,
        // so a null field skipped below is stored as NULL rather than as the previous entity's
        // value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves parameter 1 NULL, which lets SQLite assign the next AUTOINCREMENT id;
        // a set dbId writes that exact id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String RoomId = entity.getRoomId();
        if (RoomId != null) {
            stmt.bindString(3, RoomId);
        }
        // IsUpdate goes to parameter 4 (ordinal 3 plus one) unconditionally, because an int cannot
        // be null.
        stmt.bindLong(4, entity.getIsUpdate());
        if (entity.getStandard() != null) {
            stmt.bindString(5, entity.getStandard());
        }
        if (entity.getResult() != null) {
            stmt.bindString(6, entity.getResult());
        }
        if (entity.getProblems() != null) {
            stmt.bindString(7, entity.getProblems());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InspectionRoomBean entity) {
        // Must bind the same fields at the same indexes as the DatabaseStatement overload above;
        // only the statement type differs.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String RoomId = entity.getRoomId();
        if (RoomId != null) {
            stmt.bindString(3, RoomId);
        }
        stmt.bindLong(4, entity.getIsUpdate());
        if (entity.getStandard() != null) {
            stmt.bindString(5, entity.getStandard());
        }
        if (entity.getResult() != null) {
            stmt.bindString(6, entity.getResult());
        }
        if (entity.getProblems() != null) {
            stmt.bindString(7, entity.getProblems());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public InspectionRoomBean readEntity(Cursor cursor, int offset) {
        // The constructor takes only dbId, TaskId, RoomId and IsUpdate, so the last three columns
        // are applied through setters; with offset 2, Standard is read from cursor column 6.
        InspectionRoomBean entity = new InspectionRoomBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getInt(offset + 3)
        );
        entity.setStandard(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setResult(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProblems(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InspectionRoomBean entity, int offset) {
        // Overwrites every field of an existing entity in place, including its key, reading the
        // same positions as the creating readEntity.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsUpdate(cursor.getInt(offset + 3));
        entity.setStandard(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setResult(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProblems(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(InspectionRoomBean entity, long rowId) {
        // Receives the id SQLite returned for the insert, e.g. rowId 42 sets dbId to 42, so later
        // updates and deletes address that row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(InspectionRoomBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InspectionRoomBean entity) {
        // Dereferences entity, so unlike getKey it requires a non-null argument; an entity not yet
        // inserted reports false.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities can be modified in place, as updateKeyAfterInsert
        // and the three-argument readEntity do.
        return true;
    }
    
}
