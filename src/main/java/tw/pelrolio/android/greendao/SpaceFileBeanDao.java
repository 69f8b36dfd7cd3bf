/*
 * Maps SpaceFileBean objects to rows of a three-column SQLite table through greenDAO's
 * AbstractDao, with a Long row id as the key. Four places must agree on column order: the
 * Properties ordinals, the CREATE TABLE statement, the 1-based bind positions and the cursor
 * offsets. Ordinal n is bound at position n + 1 and read at offset + n. On insert, bindValues
 * fills the statement and updateKeyAfterInsert copies the new row id back into the entity. On
 * load, readEntity builds new objects or refreshes existing ones from cursor rows.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;

/**
 * DAO for table "SPACE_FILE_BEAN".
*/
public class SpaceFileBeanDao extends AbstractDao<SpaceFileBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SPACE_FILE_BEAN";

    /**
     * Properties of entity SpaceFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag and "_id" make this the primary key; its ordinal 0 fixes bind position 1
         * and cursor offset 0.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "FilePath", false, "FILE_PATH");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
    }


    public SpaceFileBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SpaceFileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SPACE_FILE_BEAN"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SPACE_FILE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"FILE_PATH\" TEXT," + // 1: FilePath
                "\"TASK_ID\" TEXT);"); // 2: TaskId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPACE_FILE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpaceFileBean entity) {
        // Clearing first means a field skipped below as null is stored as SQL NULL, not a value
        // left over from an earlier entity bound to a reused statement.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null id leaves position 1 unbound, so the AUTOINCREMENT key lets SQLite choose the row
        // id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(2, FilePath);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SpaceFileBean entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; both
        // must change together when a column is added.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(2, FilePath);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so a query that selects other
        // columns first can still be read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SpaceFileBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinal order: id, FilePath, TaskId.
        SpaceFileBean entity = new SpaceFileBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SpaceFileBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, setting a field to null where
        // its column is NULL rather than keeping the old value.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SpaceFileBean entity, long rowId) {
        // Example: if the insert returns row id 7, the entity's dbId becomes 7 and 7 is returned
        // to the base class.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SpaceFileBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SpaceFileBean entity) {
        // Unlike getKey, this needs a non-null entity; it is true only once a dbId has been set.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
