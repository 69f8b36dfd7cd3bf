/*
 * Maps RectifyRoomBean objects to the RECTIFY_ROOM_BEAN table through greenDAO's AbstractDao,
 * keyed by a Long auto-increment id. It differs from text-only mappings in having IsUpdate, a
 * primitive int stored in a NOT NULL column, which is always bound and read without a null check.
 * Property ordinals set the column order, the bind slots (ordinal + 1) and the cursor offsets
 * across createTable, bindValues and readEntity, so they change together.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;

/**
 * DAO for table "RECTIFY_ROOM_BEAN".
*/
public class RectifyRoomBeanDao extends AbstractDao<RectifyRoomBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "RECTIFY_ROOM_BEAN";

    /**
     * Properties of entity RectifyRoomBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key mapped to _id; ordinal 0 is the offset readKey reads.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property RoomId = new Property(2, String.class, "RoomId", false, "ROOM_ID");
        /**
         * Declared with int.class, unlike the nullable String properties, so the field has no null
         * state; createTable makes the column NOT NULL to match.
         */
        public final static Property IsUpdate = new Property(3, int.class, "IsUpdate", false, "IS_UPDATE");
        public final static Property Problems = new Property(4, String.class, "Problems", false, "PROBLEMS");
    }


    public RectifyRoomBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RectifyRoomBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // IS_UPDATE is the one NOT NULL column, so any insert must supply it; _id uses
        // AUTOINCREMENT when left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"RECTIFY_ROOM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"ROOM_ID\" TEXT," + // 2: RoomId
                "\"IS_UPDATE\" INTEGER NOT NULL," + // 3: IsUpdate
                "\"PROBLEMS\" TEXT);"); // 4: Problems
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECTIFY_ROOM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RectifyRoomBean entity) {
        // Null String fields are skipped below, so old slots must be cleared first or a null
        // RoomId would keep the previous entity's value.
        stmt.clearBindings();
 
        // A null dbId stays unbound so SQLite assigns the id on insert.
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
        // Bound unconditionally because an int cannot be null; the int widens to long for
        // bindLong. Were this slot left unbound, the NOT NULL column would reject the insert.
        stmt.bindLong(4, entity.getIsUpdate());
        // Problems goes to slot 5 (ordinal 4 + 1) only when non-null; otherwise the cleared slot
        // stores NULL.
        if (entity.getProblems() != null) {
            stmt.bindString(5, entity.getProblems());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RectifyRoomBean entity) {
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
        if (entity.getProblems() != null) {
            stmt.bindString(5, entity.getProblems());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id at offset + 0; offset is where this entity's columns begin in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RectifyRoomBean readEntity(Cursor cursor, int offset) {
        // The constructor takes only the first four columns; IS_UPDATE is read with getInt without
        // an isNull check, as the column is NOT NULL.
        RectifyRoomBean entity = new RectifyRoomBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getInt(offset + 3)
        );
        // Problems is not a constructor argument, so it is filled by setter after construction;
        // leaving this out would drop the stored text on every load.
        entity.setProblems(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RectifyRoomBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoomId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No null check is needed here because the NOT NULL column always holds an integer.
        entity.setIsUpdate(cursor.getInt(offset + 3));
        entity.setProblems(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RectifyRoomBean entity, long rowId) {
        // Writes SQLite's new row id into the entity and returns it as the key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RectifyRoomBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RectifyRoomBean entity) {
        // True only once dbId is non-null, after an insert or when set by the caller.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class refill existing instances through the setter-based readEntity.
        return true;
    }
    
}
