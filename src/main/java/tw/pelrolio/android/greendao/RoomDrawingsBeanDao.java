/*
 * Maps RoomDrawingsBean objects to the ROOM_DRAWINGS_BEAN table for greenDAO's AbstractDao, which
 * drives the database work and calls the methods here to convert between entities and rows. A row
 * is an auto-assigned _id followed by four nullable text columns. Writes go through bindValues,
 * reads through readKey and readEntity, and the key that SQLite assigns on insert is copied back
 * by updateKeyAfterInsert. Column order must agree across Properties, CREATE TABLE, the bind
 * indices and the cursor offsets.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;

/**
 * DAO for table "ROOM_DRAWINGS_BEAN".
*/
public class RoomDrawingsBeanDao extends AbstractDao<RoomDrawingsBean, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must touch all three.
     */
    public static final String TABLENAME = "ROOM_DRAWINGS_BEAN";

    /**
     * Properties of entity RoomDrawingsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: bind index = ordinal + 1 and cursor column = offset
         * + ordinal. TaskId, for example, has ordinal 3, is bound at 4 and is read at offset + 3.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "FilePath", false, "FILE_PATH");
        public final static Property CurrentDrawing = new Property(2, String.class, "CurrentDrawing", false, "CURRENT_DRAWING");
        public final static Property TaskId = new Property(3, String.class, "TaskId", false, "TASK_ID");
        public final static Property RoomId = new Property(4, String.class, "RoomId", false, "ROOM_ID");
    }


    public RoomDrawingsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RoomDrawingsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is typed INTEGER. With AUTOINCREMENT, SQLite assigns it when the insert leaves
        // it NULL and does not reuse the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_DRAWINGS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"FILE_PATH\" TEXT," + // 1: FilePath
                "\"CURRENT_DRAWING\" TEXT," + // 2: CurrentDrawing
                "\"TASK_ID\" TEXT," + // 3: TaskId
                "\"ROOM_ID\" TEXT);"); // 4: RoomId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_DRAWINGS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomDrawingsBean entity) {
        // Clearing resets all five parameters to NULL, so a field skipped below because it is null
        // is stored as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // Leaving a null dbId unbound sends NULL for _id, which makes SQLite generate the id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(2, FilePath);
        }
 
        String CurrentDrawing = entity.getCurrentDrawing();
        if (CurrentDrawing != null) {
            stmt.bindString(3, CurrentDrawing);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(4, TaskId);
        }
 
        String RoomId = entity.getRoomId();
        if (RoomId != null) {
            stmt.bindString(5, RoomId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomDrawingsBean entity) {
        // Mirrors the DatabaseStatement overload for the raw SQLiteStatement path. Keep the two in
        // step.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(2, FilePath);
        }
 
        String CurrentDrawing = entity.getCurrentDrawing();
        if (CurrentDrawing != null) {
            stmt.bindString(3, CurrentDrawing);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(4, TaskId);
        }
 
        String RoomId = entity.getRoomId();
        if (RoomId != null) {
            stmt.bindString(5, RoomId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is this entity's first column, hence offset + 0. A NULL _id yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RoomDrawingsBean readEntity(Cursor cursor, int offset) {
        // With offset 2, the five fields are read from columns 2 through 6. The argument order
        // must match RoomDrawingsBean's constructor.
        RoomDrawingsBean entity = new RoomDrawingsBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoomDrawingsBean entity, int offset) {
        // Overwrites every field of the given object, writing null wherever its column is NULL.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurrentDrawing(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoomId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RoomDrawingsBean entity, long rowId) {
        // Copies the new rowid into the entity so later updates or deletes target this row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoomDrawingsBean entity) {
        // Returns null for a null entity, whereas hasKey would throw NullPointerException on one.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoomDrawingsBean entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
