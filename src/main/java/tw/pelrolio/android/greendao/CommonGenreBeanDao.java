/*
 * Maps CommonGenreBean objects to the four-column COMMON_GENRE_BEAN table through greenDAO's
 * AbstractDao. It uses the same layout rule as AmbientPointDao: Property ordinal n is column n, is
 * read from cursor column offset+n, and is bound as parameter n+1. Only the key _id is numeric;
 * the three text columns may be NULL and come back as null. A null key on insert lets SQLite
 * assign the row id, which updateKeyAfterInsert copies back into the entity.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.lineroominspection.common.CommonGenreBean;

public class CommonGenreBeanDao extends AbstractDao<CommonGenreBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which do not read this
     * constant.
     */
    public static final String TABLENAME = "COMMON_GENRE_BEAN";

    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TypeID = new Property(1, String.class, "TypeID", false, "TYPE_ID");
        public final static Property TypeCode = new Property(2, String.class, "TypeCode", false, "TYPE_CODE");
        public final static Property TypeName = new Property(3, String.class, "TypeName", false, "TYPE_NAME");
    }


    public CommonGenreBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column here is NOT NULL, so every field, including the key, is optional in the table.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_GENRE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: dbId
                "\"TYPE_ID\" TEXT," + // 1: TypeID
                "\"TYPE_CODE\" TEXT," + // 2: TypeCode
                "\"TYPE_NAME\" TEXT);"); // 3: TypeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_GENRE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonGenreBean entity) {
        // Clearing first makes skipped null fields bind as NULL rather than keep values from the
        // previous entity; for example, binding a bean with TypeCode null after one with TypeCode
        // set leaves parameter 3 NULL.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TypeID = entity.getTypeID();
        if (TypeID != null) {
            stmt.bindString(2, TypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(3, TypeCode);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(4, TypeName);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonGenreBean entity) {
        // Must mirror the DatabaseStatement overload index for index, because both write the same
        // row layout.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TypeID = entity.getTypeID();
        if (TypeID != null) {
            stmt.bindString(2, TypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(3, TypeCode);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(4, TypeName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's starting offset; a NULL _id is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommonGenreBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 3 and must line up with the parameters of
        // the CommonGenreBean constructor.
        CommonGenreBean entity = new CommonGenreBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // dbId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TypeID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TypeCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // TypeName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommonGenreBean entity, int offset) {
        // Overwrites all four fields of the given bean, nulls included, so it fully reflects the
        // current row.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CommonGenreBean entity, long rowId) {
        // Stores the row id that SQLite assigned as the bean's key, because _id aliases rowid.
        entity.setDbId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommonGenreBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonGenreBean entity) {
        // Unlike getKey, this expects a non-null entity; it is true once a key is present.
        return entity.getDbId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
