/*
 * Maps SecureFile objects to the SECURE_FILE table for greenDAO's AbstractDao, which calls these
 * methods to turn entities into statement parameters and cursor rows back into entities. A row
 * holds an auto-assigned _id and three nullable text columns. SQLite generates the key on insert,
 * and updateKeyAfterInsert copies it into the entity. Column order must agree across Properties,
 * CREATE TABLE, the bind indices and the cursor offsets.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Secure.SecureFile;

/**
 * DAO for table "SECURE_FILE".
*/
public class SecureFileDao extends AbstractDao<SecureFile, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must change all three.
     */
    public static final String TABLENAME = "SECURE_FILE";

    /**
     * Properties of entity SecureFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: PointId has ordinal 3, is bound at index 4 and is
         * read at offset + 3.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "FilePath", false, "FILE_PATH");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
    }


    public SecureFileDao(DaoConfig config) {
        super(config);
    }
    
    public SecureFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Leaving _id NULL on insert lets SQLite assign it. AUTOINCREMENT keeps the ids of deleted
        // rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"SECURE_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"FILE_PATH\" TEXT," + // 1: FilePath
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"POINT_ID\" TEXT);"); // 3: PointId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SECURE_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SecureFile entity) {
        // Clearing resets all four parameters to NULL, so a null field is stored as NULL rather
        // than as the previous entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // A null dbId stays unbound, which makes SQLite generate the _id.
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
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SecureFile entity) {
        // Mirrors the DatabaseStatement overload for the raw SQLiteStatement path. Keep the two
        // identical.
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
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id comes first among this entity's columns, hence offset + 0. A NULL _id yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SecureFile readEntity(Cursor cursor, int offset) {
        // With offset 4, the fields come from columns 4 through 7. The argument order must match
        // SecureFile's constructor.
        SecureFile entity = new SecureFile(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SecureFile entity, int offset) {
        // Overwrites every field of the given object, writing null wherever a column is NULL.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SecureFile entity, long rowId) {
        // Writes the new rowid into dbId so the entity's row can be found by key afterwards.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SecureFile entity) {
        // Returns null for a null entity, whereas hasKey would throw NullPointerException on one.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SecureFile entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
