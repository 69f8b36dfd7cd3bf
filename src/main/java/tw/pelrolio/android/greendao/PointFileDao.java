/*
 * Stores PointFile records in the six-column POINT_FILE table through greenDAO's AbstractDao. Each
 * row holds five text values, keyed by an auto-assigned Long row id. The Properties ordinals, the
 * CREATE TABLE column list, the bind slots in both bindValues overloads and the cursor offsets in
 * both readEntity overloads all follow one order. In that order a column's offset equals its
 * ordinal and its bind slot is the ordinal plus one, so all five places must change together.
 * After an insert, updateKeyAfterInsert writes the new row id into the entity, which makes getKey
 * and hasKey report it.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;

/**
 * DAO for table "POINT_FILE".
*/
public class PointFileDao extends AbstractDao<PointFile, Long> {

    public static final String TABLENAME = "POINT_FILE";

    /**
     * Properties of entity PointFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set maps dbId to "_id", so the AbstractDao key
         * lookups in this class all use this column.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property PhotoUserCode = new Property(1, String.class, "PhotoUserCode", false, "PHOTO_USER_CODE");
        /**
         * Ordinal 2 means FileId is read at offset + 2 and bound into slot 3; the other properties
         * follow the same rule.
         */
        public final static Property FileId = new Property(2, String.class, "FileId", false, "FILE_ID");
        public final static Property FilePath = new Property(3, String.class, "FilePath", false, "FILE_PATH");
        public final static Property TaskId = new Property(4, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(5, String.class, "PointId", false, "POINT_ID");
    }


    public PointFileDao(DaoConfig config) {
        super(config);
    }
    
    public PointFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column other than "_id" is nullable TEXT, which is why both bindValues and
        // readEntity handle null for each one.
        db.execSQL("CREATE TABLE " + constraint + "\"POINT_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"PHOTO_USER_CODE\" TEXT," + // 1: PhotoUserCode
                "\"FILE_ID\" TEXT," + // 2: FileId
                "\"FILE_PATH\" TEXT," + // 3: FilePath
                "\"TASK_ID\" TEXT," + // 4: TaskId
                "\"POINT_ID\" TEXT);"); // 5: PointId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false a missing table makes execSQL fail; with true the statement is DROP
        // TABLE IF EXISTS "POINT_FILE" and nothing happens.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POINT_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PointFile entity) {
        // The statement may still hold values from the previous entity; clearing makes every slot
        // skipped below default to NULL.
        stmt.clearBindings();
 
        // A null dbId is left unbound, so SQLite assigns the row id; a set dbId is bound and used
        // as the row's key.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Null strings are skipped rather than bound, which stores NULL after clearBindings; e.g.
        // a PointFile with only FilePath set fills slots 1 and 4 and leaves 2, 3, 5 and 6 NULL.
        String PhotoUserCode = entity.getPhotoUserCode();
        if (PhotoUserCode != null) {
            stmt.bindString(2, PhotoUserCode);
        }
 
        String FileId = entity.getFileId();
        if (FileId != null) {
            stmt.bindString(3, FileId);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(4, FilePath);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(5, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(6, PointId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PointFile entity) {
        // Mirrors the DatabaseStatement overload slot for slot; a change to one must be copied to
        // the other or the two write paths store different rows.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String PhotoUserCode = entity.getPhotoUserCode();
        if (PhotoUserCode != null) {
            stmt.bindString(2, PhotoUserCode);
        }
 
        String FileId = entity.getFileId();
        if (FileId != null) {
            stmt.bindString(3, FileId);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(4, FilePath);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(5, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(6, PointId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's block at offset, and a NULL id is
        // returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PointFile readEntity(Cursor cursor, int offset) {
        // Constructor arguments are the six columns in table order; each NULL column becomes a
        // null field, not an empty string.
        PointFile entity = new PointFile(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PointFile entity, int offset) {
        // Overwrites every field of an existing instance from the row, including a null for any
        // NULL column.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhotoUserCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPointId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PointFile entity, long rowId) {
        // Keeps the in-memory object and its row linked: after insert, dbId equals rowId and
        // hasKey returns true.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PointFile entity) {
        // A null entity gives a null key here instead of throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PointFile entity) {
        // This reads dbId directly, so entity must not be null.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class the fields can be set after construction, as the setter-based
        // readEntity does.
        return true;
    }
    
}
