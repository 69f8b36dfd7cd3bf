package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Pest.PestPoint;

/**
 * DAO for table "PEST_POINT".
*/
public class PestPointDao extends AbstractDao<PestPoint, Long> {

    public static final String TABLENAME = "PEST_POINT";

    /**
     * Properties of entity PestPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property IsUpdate = new Property(1, int.class, "IsUpdate", false, "IS_UPDATE");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(3, String.class, "PointId", false, "POINT_ID");
        public final static Property TpId = new Property(4, String.class, "TpId", false, "TP_ID");
        public final static Property RegionalID = new Property(5, String.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(6, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
    }


    public PestPointDao(DaoConfig config) {
        super(config);
    }
    
    public PestPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PEST_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"IS_UPDATE\" INTEGER NOT NULL," + // 1: IsUpdate
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"POINT_ID\" TEXT," + // 3: PointId
                "\"TP_ID\" TEXT," + // 4: TpId
                "\"REGIONAL_ID\" TEXT," + // 5: RegionalID
                "\"REGIONAL_PLACE\" TEXT);"); // 6: RegionalPlace
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PEST_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PestPoint entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        stmt.bindLong(2, entity.getIsUpdate());
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(5, TpId);
        }
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(6, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(7, RegionalPlace);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PestPoint entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        stmt.bindLong(2, entity.getIsUpdate());
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(4, PointId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(5, TpId);
        }
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(6, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(7, RegionalPlace);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PestPoint readEntity(Cursor cursor, int offset) {
        PestPoint entity = new PestPoint(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.getInt(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PestPoint entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsUpdate(cursor.getInt(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPointId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTpId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRegionalID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRegionalPlace(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PestPoint entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PestPoint entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PestPoint entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
