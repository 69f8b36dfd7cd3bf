/*
 * Maps PingFenItemBean objects to and from the two-column PING_FEN_ITEM_BEAN SQLite table on top
 * of greenDAO's AbstractDao, keyed by a Long row id. Column order is shared by Properties,
 * createTable, both bindValues overloads and both readEntity overloads. A column's ordinal is its
 * cursor offset from the row start, and one more than that is its bind slot, so a new column must
 * be added to all of them together. After an insert, the base class passes the new row id to
 * updateKeyAfterInsert, which stores it in dbId so that getKey and hasKey then see a key.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.QualityInspector.PingFenItemBean;

/**
 * DAO for table "PING_FEN_ITEM_BEAN".
*/
public class PingFenItemBeanDao extends AbstractDao<PingFenItemBean, Long> {

    public static final String TABLENAME = "PING_FEN_ITEM_BEAN";

    /**
     * Properties of entity PingFenItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name, so dbId
         * is the key stored in "_id" at ordinal 0.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
    }


    public PingFenItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PingFenItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "PING_FEN_ITEM_BEAN" (...), so a repeat call does nothing instead of failing; the
        // trailing space keeps the table name separate.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PING_FEN_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"TASK_ID\" TEXT);"); // 1: TaskId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PING_FEN_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PingFenItemBean entity) {
        // Statements are reused across entities, so clearing first makes a skipped bind read as
        // NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // An unset dbId leaves slot 1 NULL, and the INTEGER PRIMARY KEY AUTOINCREMENT column then
        // gets the next row id from SQLite.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PingFenItemBean entity) {
        // Same binding as the DatabaseStatement overload but on Android's statement type; the slot
        // numbers in both must match.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // + 0; a NULL key comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PingFenItemBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: a row (7, NULL) read at offset 0 gives dbId 7 and a null
        // TaskId.
        PingFenItemBean entity = new PingFenItemBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PingFenItemBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PingFenItemBean entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it lets a later update or delete
        // of the same object find that row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PingFenItemBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PingFenItemBean entity) {
        // Unlike getKey, this reads from entity without a null check, so the caller must pass a
        // non-null entity.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports the entity as settable in place, which is what the setter-based readEntity
        // overload needs.
        return true;
    }
    
}
