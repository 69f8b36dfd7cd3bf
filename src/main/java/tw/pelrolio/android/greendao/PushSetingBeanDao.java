/*
 * Maps PushSetingBean objects to the PUSH_SETING_BEAN table for greenDAO's AbstractDao. The
 * Properties ordinals, the createTable columns, bind indices 1 to 7 and cursor offsets 0 to 6 must
 * stay aligned. The key Id is a primitive long, so every entity always carries a key value: _id is
 * NOT NULL, the key is always bound, and hasKey cannot tell whether a row exists. The two boolean
 * flags are stored as INTEGER 1 or 0 and turned back into booleans on read.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Main.PushSetingBean;

/**
 * DAO for table "PUSH_SETING_BEAN".
*/
public class PushSetingBeanDao extends AbstractDao<PushSetingBean, Long> {

    public static final String TABLENAME = "PUSH_SETING_BEAN";

    /**
     * Properties of entity PushSetingBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is a primitive long rather than a Long, which is why _id is NOT NULL and readKey
         * skips the null check.
         */
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        public final static Property Title = new Property(1, String.class, "Title", false, "TITLE");
        public final static Property Date = new Property(2, String.class, "Date", false, "DATE");
        public final static Property DownLoadDate = new Property(3, String.class, "DownLoadDate", false, "DOWN_LOAD_DATE");
        public final static Property TaskEndDate = new Property(4, String.class, "TaskEndDate", false, "TASK_END_DATE");
        /**
         * Boolean properties such as this one are stored in NOT NULL INTEGER columns as 1 or 0.
         */
        public final static Property Check = new Property(5, boolean.class, "Check", false, "CHECK");
        public final static Property IsPush = new Property(6, boolean.class, "IsPush", false, "IS_PUSH");
    }


    public PushSetingBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_SETING_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"TITLE\" TEXT," + // 1: Title
                "\"DATE\" TEXT," + // 2: Date
                "\"DOWN_LOAD_DATE\" TEXT," + // 3: DownLoadDate
                "\"TASK_END_DATE\" TEXT," + // 4: TaskEndDate
                "\"CHECK\" INTEGER NOT NULL ," + // 5: Check
                "\"IS_PUSH\" INTEGER NOT NULL );"); // 6: IsPush
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_SETING_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushSetingBean entity) {
        stmt.clearBindings();
        // Id is always bound, so an entity whose Id was never set inserts with _id 0 instead of
        // receiving a fresh row id. A second such insert then conflicts with the first on the
        // primary key.
        stmt.bindLong(1, entity.getId());
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String Date = entity.getDate();
        if (Date != null) {
            stmt.bindString(3, Date);
        }
 
        String DownLoadDate = entity.getDownLoadDate();
        if (DownLoadDate != null) {
            stmt.bindString(4, DownLoadDate);
        }
 
        String TaskEndDate = entity.getTaskEndDate();
        if (TaskEndDate != null) {
            stmt.bindString(5, TaskEndDate);
        }
        // true is stored as 1 and false as 0. For example, Check true with IsPush false binds 1
        // and 0 at indices 6 and 7.
        stmt.bindLong(6, entity.getCheck() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsPush() ? 1L: 0L);
    }

    /**
     * Mirrors the overload above for a raw SQLiteStatement; the two must bind identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PushSetingBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String Date = entity.getDate();
        if (Date != null) {
            stmt.bindString(3, Date);
        }
 
        String DownLoadDate = entity.getDownLoadDate();
        if (DownLoadDate != null) {
            stmt.bindString(4, DownLoadDate);
        }
 
        String TaskEndDate = entity.getTaskEndDate();
        if (TaskEndDate != null) {
            stmt.bindString(5, TaskEndDate);
        }
        stmt.bindLong(6, entity.getCheck() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsPush() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is done because _id is NOT NULL; the key always comes back as a boxed
        // long.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PushSetingBean readEntity(Cursor cursor, int offset) {
        // Flags are read with getShort, and any non-zero value counts as true, so a stored 2 also
        // reads as true.
        PushSetingBean entity = new PushSetingBean(
            cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Date
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // DownLoadDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TaskEndDate
            cursor.getShort(offset + 5) != 0, // Check
            cursor.getShort(offset + 6) != 0 // IsPush
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PushSetingBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDownLoadDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskEndDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCheck(cursor.getShort(offset + 5) != 0);
        entity.setIsPush(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PushSetingBean entity, long rowId) {
        // Copies the row id that SQLite reports back into Id. When Id was bound explicitly, this
        // is that same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PushSetingBean entity) {
        // For a non-null entity, the primitive Id is boxed and is never null, even before
        // insertion.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PushSetingBean entity) {
        // Throws for every entity, because a primitive key has no unset state, so callers must not
        // use hasKey with this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows AbstractDao to write into existing objects, as updateKeyAfterInsert and the
        // in-place readEntity do.
        return true;
    }
    
}
