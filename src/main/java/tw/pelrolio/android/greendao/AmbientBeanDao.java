/*
 * Maps AmbientBean objects to rows of the AMBIENT_BEAN table for greenDAO. The Properties ordinals
 * fix the column order, and createTable, both bindValues overloads and both readEntity variants
 * use that same order. On write, bindValues copies each field into a prepared statement at ordinal
 * plus one; on read, each column is taken at offset plus ordinal. The _id column is an
 * autoincrement key held in dbId. updateKeyAfterInsert fills it after an insert, so the entity can
 * later be found by key. The two int fields map to NOT NULL columns and are always written.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Ambient.AmbientBean;

/**
 * DAO for table "AMBIENT_BEAN".
*/
public class AmbientBeanDao extends AbstractDao<AmbientBean, Long> {

    public static final String TABLENAME = "AMBIENT_BEAN";

    /**
     * Properties of entity AmbientBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position used by every read and write below, true marks the
         * primary key, and the last argument is the SQL column name. Changing an ordinal without
         * changing the SQL and the offsets breaks the mapping.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property DidBeginTime = new Property(1, String.class, "DidBeginTime", false, "DID_BEGIN_TIME");
        public final static Property FinishTime = new Property(2, String.class, "FinishTime", false, "FINISH_TIME");
        public final static Property TaskId = new Property(3, String.class, "TaskId", false, "TASK_ID");
        public final static Property PlanState = new Property(4, String.class, "PlanState", false, "PLAN_STATE");
        public final static Property TaskNO = new Property(5, String.class, "TaskNO", false, "TASK_NO");
        /**
         * Primitive int properties have no null state, which matches the NOT NULL columns in
         * createTable.
         */
        public final static Property TaskPointIsScan = new Property(6, int.class, "TaskPointIsScan", false, "TASK_POINT_IS_SCAN");
        public final static Property IsUpdate = new Property(7, int.class, "IsUpdate", false, "IS_UPDATE");
    }


    public AmbientBeanDao(DaoConfig config) {
        super(config);
    }
    
    public AmbientBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "AMBIENT_BEAN",
        // which leaves an existing table untouched. With false it fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AMBIENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"DID_BEGIN_TIME\" TEXT," + // 1: DidBeginTime
                "\"FINISH_TIME\" TEXT," + // 2: FinishTime
                "\"TASK_ID\" TEXT," + // 3: TaskId
                "\"PLAN_STATE\" TEXT," + // 4: PlanState
                "\"TASK_NO\" TEXT," + // 5: TaskNO
                "\"TASK_POINT_IS_SCAN\" INTEGER NOT NULL," + // 6: TaskPointIsScan
                "\"IS_UPDATE\" INTEGER NOT NULL);"); // 7: IsUpdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, false) runs DROP TABLE "AMBIENT_BEAN", which fails when the
        // table is missing, while true adds IF EXISTS.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AMBIENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AmbientBean entity) {
        // The statement can be reused across entities, so old values are cleared first. A null
        // field below is then left unbound and stored as SQL NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // Bind indexes are the property ordinal plus one, so dbId with ordinal 0 binds at 1.
            // When dbId is null the key is left unbound, and SQLite assigns the next autoincrement
            // id.
            stmt.bindLong(1, dbId);
        }
 
        String DidBeginTime = entity.getDidBeginTime();
        if (DidBeginTime != null) {
            stmt.bindString(2, DidBeginTime);
        }
 
        String FinishTime = entity.getFinishTime();
        if (FinishTime != null) {
            stmt.bindString(3, FinishTime);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(4, TaskId);
        }
 
        String PlanState = entity.getPlanState();
        if (PlanState != null) {
            stmt.bindString(5, PlanState);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(6, TaskNO);
        }
        // Bound every time, even when zero, because the int getters cannot return null and these
        // columns reject NULL.
        stmt.bindLong(7, entity.getTaskPointIsScan());
        stmt.bindLong(8, entity.getIsUpdate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AmbientBean entity) {
        // Uses the same column order and null handling as the DatabaseStatement overload above;
        // the two must stay in step.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String DidBeginTime = entity.getDidBeginTime();
        if (DidBeginTime != null) {
            stmt.bindString(2, DidBeginTime);
        }
 
        String FinishTime = entity.getFinishTime();
        if (FinishTime != null) {
            stmt.bindString(3, FinishTime);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(4, TaskId);
        }
 
        String PlanState = entity.getPlanState();
        if (PlanState != null) {
            stmt.bindString(5, PlanState);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(6, TaskNO);
        }
        stmt.bindLong(7, entity.getTaskPointIsScan());
        stmt.bindLong(8, entity.getIsUpdate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. offset lets this entity's columns start later in a joined
        // cursor; for example, offset 4 reads _id from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AmbientBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 6. The int column is read with getInt and no null
        // check, because the schema forbids NULL there.
        AmbientBean entity = new AmbientBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.getInt(offset + 6)
        );
        // IS_UPDATE is not a constructor argument, so it is set after construction.
        entity.setIsUpdate(cursor.getInt(offset + 7));
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AmbientBean entity, int offset) {
        // Overwrites every field of an existing instance from the row, including null for NULL
        // text columns, using the same offsets as the constructing variant.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDidBeginTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFinishTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlanState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTaskNO(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskPointIsScan(cursor.getInt(offset + 6));
        entity.setIsUpdate(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AmbientBean entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity has a key for later updates and
        // deletes.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AmbientBean entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AmbientBean entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities of this type as updatable.
        return true;
    }
    
}
