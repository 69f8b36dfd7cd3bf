/*
 * Persists QualityInspectorBean objects to a ten-column SQLite table and reads them back, as a
 * greenDAO AbstractDao keyed by the Long _id. String fields map to nullable TEXT columns. The
 * three int fields map to INTEGER NOT NULL columns, so they are bound and read on every row with
 * no null handling. The base class calls bindValues for inserts and updates, readEntity and
 * readKey for query results, and updateKeyAfterInsert to copy the new row id into the object. All
 * of them share one column order in which ordinal n is cursor column offset+n and statement
 * parameter n+1.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;

/**
 * DAO for table "QUALITY_INSPECTOR_BEAN".
*/
public class QualityInspectorBeanDao extends AbstractDao<QualityInspectorBean, Long> {

    /**
     * Must match the quoted table name repeated in createTable and dropTable.
     */
    public static final String TABLENAME = "QUALITY_INSPECTOR_BEAN";

    /**
     * Properties of entity QualityInspectorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, entity property name, primary-key flag and column
         * name. Only DbId is the key, mapped to _id, and each ordinal must equal the column's
         * position in createTable.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        /**
         * TaskState is a primitive int, so its column is INTEGER NOT NULL; IsDiscard and IsUpload
         * follow the same rule.
         */
        public final static Property TaskState = new Property(2, int.class, "TaskState", false, "TASK_STATE");
        public final static Property DidBeginTime = new Property(3, String.class, "DidBeginTime", false, "DID_BEGIN_TIME");
        public final static Property DidEndTime = new Property(4, String.class, "DidEndTime", false, "DID_END_TIME");
        public final static Property DidEndUserCode = new Property(5, String.class, "DidEndUserCode", false, "DID_END_USER_CODE");
        public final static Property DidEndUserName = new Property(6, String.class, "DidEndUserName", false, "DID_END_USER_NAME");
        public final static Property TaskNO = new Property(7, String.class, "TaskNO", false, "TASK_NO");
        /**
         * IsDiscard is an integer column here, whereas QualityInspStandardDao keeps a field of the
         * same name as nullable TEXT.
         */
        public final static Property IsDiscard = new Property(8, int.class, "IsDiscard", false, "IS_DISCARD");
        public final static Property IsUpload = new Property(9, int.class, "IsUpload", false, "IS_UPLOAD");
    }


    public QualityInspectorBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when a DaoSession builds the DAO, so the base class keeps that session; the
     * one-argument form passes none.
     */
    public QualityInspectorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing if the table is already present; with
        // false, SQLite raises an error on a second creation.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A row inserted with a NULL _id gets a fresh id from AUTOINCREMENT, and ids of deleted
        // rows are not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"QUALITY_INSPECTOR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TASK_STATE\" INTEGER NOT NULL," + // 2: TaskState
                "\"DID_BEGIN_TIME\" TEXT," + // 3: DidBeginTime
                "\"DID_END_TIME\" TEXT," + // 4: DidEndTime
                "\"DID_END_USER_CODE\" TEXT," + // 5: DidEndUserCode
                "\"DID_END_USER_NAME\" TEXT," + // 6: DidEndUserName
                "\"TASK_NO\" TEXT," + // 7: TaskNO
                "\"IS_DISCARD\" INTEGER NOT NULL," + // 8: IsDiscard
                "\"IS_UPLOAD\" INTEGER NOT NULL);"); // 9: IsUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table and all its rows. With ifExists false, the call fails if the table
        // does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUALITY_INSPECTOR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QualityInspectorBean entity) {
        // Resets all parameters to NULL, so a skipped null field stores NULL and no value from an
        // earlier entity stays bound.
        stmt.clearBindings();
 
        // A null dbId is left unbound so SQLite assigns _id on insert; otherwise the given id is
        // written.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
        // TaskState at ordinal 2 goes to parameter 3 every time, its int widened to the long that
        // bindLong takes.
        stmt.bindLong(3, entity.getTaskState());
 
        String DidBeginTime = entity.getDidBeginTime();
        if (DidBeginTime != null) {
            stmt.bindString(4, DidBeginTime);
        }
 
        String DidEndTime = entity.getDidEndTime();
        if (DidEndTime != null) {
            stmt.bindString(5, DidEndTime);
        }
 
        String DidEndUserCode = entity.getDidEndUserCode();
        if (DidEndUserCode != null) {
            stmt.bindString(6, DidEndUserCode);
        }
 
        String DidEndUserName = entity.getDidEndUserName();
        if (DidEndUserName != null) {
            stmt.bindString(7, DidEndUserName);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(8, TaskNO);
        }
        // IsDiscard and IsUpload, ordinals 8 and 9, fill the last two parameters, 9 and 10, with
        // no null check because they are primitives.
        stmt.bindLong(9, entity.getIsDiscard());
        stmt.bindLong(10, entity.getIsUpload());
    }

    /**
     * Repeats the DatabaseStatement bindings for the base class's plain Android SQLiteStatement
     * path. Both overloads must keep the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QualityInspectorBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
        stmt.bindLong(3, entity.getTaskState());
 
        String DidBeginTime = entity.getDidBeginTime();
        if (DidBeginTime != null) {
            stmt.bindString(4, DidBeginTime);
        }
 
        String DidEndTime = entity.getDidEndTime();
        if (DidEndTime != null) {
            stmt.bindString(5, DidEndTime);
        }
 
        String DidEndUserCode = entity.getDidEndUserCode();
        if (DidEndUserCode != null) {
            stmt.bindString(6, DidEndUserCode);
        }
 
        String DidEndUserName = entity.getDidEndUserName();
        if (DidEndUserName != null) {
            stmt.bindString(7, DidEndUserName);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(8, TaskNO);
        }
        stmt.bindLong(9, entity.getIsDiscard());
        stmt.bindLong(10, entity.getIsUpload());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 4 the key
        // comes from column 4. A NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QualityInspectorBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which matches the ordinals.
        // Columns offset+2, offset+8 and offset+9 are read with getInt directly because the schema
        // requires a value there.
        QualityInspectorBean entity = new QualityInspectorBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.getInt(offset + 8),
            cursor.getInt(offset + 9)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QualityInspectorBean entity, int offset) {
        // Overwrites every field of an existing entity, dbId included, using the same offsets as
        // the constructor form, so the object is refreshed in place.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskState(cursor.getInt(offset + 2));
        entity.setDidBeginTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDidEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDidEndUserCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDidEndUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTaskNO(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsDiscard(cursor.getInt(offset + 8));
        entity.setIsUpload(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QualityInspectorBean entity, long rowId) {
        // rowId is the id SQLite reports for the inserted row, which equals _id in this table.
        // Storing it makes hasKey true, so later saves update the row instead of inserting again.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QualityInspectorBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QualityInspectorBean entity) {
        // Requires a non-null entity. The base class uses the answer to choose update over insert,
        // for example in save.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class treat these entities as mutable and set their key
        // after insert through updateKeyAfterInsert.
        return true;
    }
    
}
