/*
 * Maps CheckItemBean objects to the three-column CHECK_ITEM_BEAN table for greenDAO. The columns
 * are an autoincrement _id kept in dbId plus the Code and Pingfen text columns. Properties fixes
 * the column order, and the schema SQL, both bindValues overloads and both readEntity variants
 * follow it. Writing binds non-null fields at ordinal plus one, reading takes offset plus ordinal,
 * and updateKeyAfterInsert hands the new row id back to the entity.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.QualityInspector.CheckItemBean;

/**
 * DAO for table "CHECK_ITEM_BEAN".
*/
public class CheckItemBeanDao extends AbstractDao<CheckItemBean, Long> {

    public static final String TABLENAME = "CHECK_ITEM_BEAN";

    /**
     * Properties of entity CheckItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the column positions used by the SQL and by every read and write
         * below.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property Code = new Property(1, String.class, "Code", false, "CODE");
        public final static Property Pingfen = new Property(2, String.class, "Pingfen", false, "PINGFEN");
    }


    public CheckItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CheckItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For instance, createTable(db, true) runs CREATE TABLE IF NOT EXISTS "CHECK_ITEM_BEAN"
        // with the three columns below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHECK_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"CODE\" TEXT," + // 1: Code
                "\"PINGFEN\" TEXT);"); // 2: Pingfen
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists false produces DROP TABLE "CHECK_ITEM_BEAN", which fails if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHECK_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CheckItemBean entity) {
        // Needed because the statement can be reused: a null Code or Pingfen is then left unbound
        // and written as NULL, not as the previous row's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // Left unbound when null, so SQLite assigns the autoincrement key.
            stmt.bindLong(1, dbId);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(2, Code);
        }
 
        String Pingfen = entity.getPingfen();
        if (Pingfen != null) {
            // Pingfen has ordinal 2 and so binds at index 3.
            stmt.bindString(3, Pingfen);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CheckItemBean entity) {
        // Uses the same order and null rules as the overload above, for the platform
        // SQLiteStatement.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(2, Code);
        }
 
        String Pingfen = entity.getPingfen();
        if (Pingfen != null) {
            stmt.bindString(3, Pingfen);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first, so a NULL key yields null rather than whatever getLong returns for
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CheckItemBean readEntity(Cursor cursor, int offset) {
        // The arguments are the columns at offset, offset+1 and offset+2; for example, offset 5
        // reads columns 5 to 7.
        CheckItemBean entity = new CheckItemBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CheckItemBean entity, int offset) {
        // Overwrites the existing instance's fields from the row, setting null wherever a column
        // is NULL.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPingfen(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CheckItemBean entity, long rowId) {
        // Gives the entity the id SQLite assigned, so it can be updated or deleted by key later.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CheckItemBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CheckItemBean entity) {
        // Expects a non-null entity and reports whether it already has an id.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
