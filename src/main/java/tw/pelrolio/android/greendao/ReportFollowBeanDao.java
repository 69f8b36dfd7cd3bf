/*
 * Maps ReportFollowBean objects to rows of the REPORT_FOLLOW_BEAN SQLite table for greenDAO's
 * AbstractDao, which runs the queries, inserts, updates and deletes and calls back into the
 * methods below. createTable and dropTable manage the schema. bindValues copies an entity's fields
 * into a prepared statement. readKey and the two readEntity methods turn a cursor row back into a
 * key or an entity. updateKeyAfterInsert, getKey and hasKey handle the auto-assigned _id. The
 * Properties ordinals, the CREATE TABLE column order, the bind indices and the cursor offsets all
 * follow one sequence, so a column change must be made in all of them together.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Report.ReportFollowBean;

/**
 * DAO for table "REPORT_FOLLOW_BEAN".
*/
public class ReportFollowBeanDao extends AbstractDao<ReportFollowBean, Long> {

    /**
     * Queries use this name, but createTable and dropTable repeat it as a literal, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "REPORT_FOLLOW_BEAN";

    /**
     * Properties of entity ReportFollowBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's first argument is its ordinal. That is the column's position in CREATE
         * TABLE and in a result row, and one less than its bind index: FollowInfo has ordinal 2,
         * is bound at index 3 and is read at offset + 2. Only DbId is flagged as the primary key,
         * and it maps to the _id column.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "FilePath", false, "FILE_PATH");
        public final static Property FollowInfo = new Property(2, String.class, "FollowInfo", false, "FOLLOW_INFO");
        public final static Property OverdueReason = new Property(3, String.class, "OverdueReason", false, "OVERDUE_REASON");
        public final static Property CommId = new Property(4, String.class, "CommId", false, "COMM_ID");
        public final static Property IncidentId = new Property(5, String.class, "IncidentId", false, "INCIDENT_ID");
        public final static Property FileType = new Property(6, String.class, "FileType", false, "FILE_TYPE");
        public final static Property DisposeType = new Property(7, String.class, "DisposeType", false, "DISPOSE_TYPE");
    }


    public ReportFollowBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ReportFollowBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite rejects the statement if the table already exists, and
        // execSQL fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable TEXT, so any string field can be stored as NULL and
        // read back as null. _id, declared INTEGER PRIMARY KEY AUTOINCREMENT, is the rowid: SQLite
        // fills it when the insert leaves it NULL and, because of AUTOINCREMENT, never hands out
        // an id that was used before, even after that row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_FOLLOW_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"FILE_PATH\" TEXT," + // 1: FilePath
                "\"FOLLOW_INFO\" TEXT," + // 2: FollowInfo
                "\"OVERDUE_REASON\" TEXT," + // 3: OverdueReason
                "\"COMM_ID\" TEXT," + // 4: CommId
                "\"INCIDENT_ID\" TEXT," + // 5: IncidentId
                "\"FILE_TYPE\" TEXT," + // 6: FileType
                "\"DISPOSE_TYPE\" TEXT);"); // 7: DisposeType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS turns dropping a missing table into a no-op; without it the statement fails
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_FOLLOW_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportFollowBean entity) {
        // Statements are reused from one entity to the next. Clearing first resets every parameter
        // to NULL, so a null field below is written as NULL and does not carry over the previous
        // entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            // A null dbId is left unbound, so the insert sends NULL for _id and SQLite picks the
            // id. For example, if the highest id ever used is 7, the new row gets 8.
            stmt.bindLong(1, dbId);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(2, FilePath);
        }
 
        String FollowInfo = entity.getFollowInfo();
        if (FollowInfo != null) {
            stmt.bindString(3, FollowInfo);
        }
 
        String OverdueReason = entity.getOverdueReason();
        if (OverdueReason != null) {
            stmt.bindString(4, OverdueReason);
        }
 
        String CommId = entity.getCommId();
        if (CommId != null) {
            stmt.bindString(5, CommId);
        }
 
        String IncidentId = entity.getIncidentId();
        if (IncidentId != null) {
            stmt.bindString(6, IncidentId);
        }
 
        String FileType = entity.getFileType();
        if (FileType != null) {
            stmt.bindString(7, FileType);
        }
 
        String DisposeType = entity.getDisposeType();
        if (DisposeType != null) {
            stmt.bindString(8, DisposeType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportFollowBean entity) {
        // Binds exactly as the DatabaseStatement overload does, for the base class's raw
        // SQLiteStatement path. The two overloads must stay identical, or stored rows would depend
        // on which path wrote them.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(2, FilePath);
        }
 
        String FollowInfo = entity.getFollowInfo();
        if (FollowInfo != null) {
            stmt.bindString(3, FollowInfo);
        }
 
        String OverdueReason = entity.getOverdueReason();
        if (OverdueReason != null) {
            stmt.bindString(4, OverdueReason);
        }
 
        String CommId = entity.getCommId();
        if (CommId != null) {
            stmt.bindString(5, CommId);
        }
 
        String IncidentId = entity.getIncidentId();
        if (IncidentId != null) {
            stmt.bindString(6, IncidentId);
        }
 
        String FileType = entity.getFileType();
        if (FileType != null) {
            stmt.bindString(7, FileType);
        }
 
        String DisposeType = entity.getDisposeType();
        if (DisposeType != null) {
            stmt.bindString(8, DisposeType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset + 0. A NULL _id
        // gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReportFollowBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, which is not zero when other
        // columns come first. With offset 3, dbId comes from column 3 and DisposeType from column
        // 10. The argument order must match ReportFollowBean's constructor parameter order.
        ReportFollowBean entity = new ReportFollowBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReportFollowBean entity, int offset) {
        // Refills an existing object in place using the same column layout as the other
        // readEntity. It overwrites every field, setting a field to null wherever its column is
        // NULL.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFollowInfo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOverdueReason(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCommId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIncidentId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFileType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDisposeType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReportFollowBean entity, long rowId) {
        // SQLite's rowid for the new row is written back into the entity. Later updates and
        // deletes can then find the row, and hasKey returns true.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReportFollowBean entity) {
        // This check makes getKey accept null, whereas hasKey dereferences its argument and throws
        // NullPointerException on null.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReportFollowBean entity) {
        // An entity with a null dbId has no key, so the base class has no row it can address by
        // key for it.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this entity can be updated in place.
        return true;
    }
    
}
