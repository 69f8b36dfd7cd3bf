/*
 * Persists TaskStandard objects in a ten-column SQLite table via greenDAO's AbstractDao, using a
 * Long row id in "_id" as the key. All nine other fields are nullable TEXT: each is bound only
 * when non-null and read back as null when its column is NULL. createTable declares no uniqueness
 * or foreign-key constraint on the TaskId, PointId or ObjId columns, so the same value may appear
 * in many rows. The Properties ordinals 0 to 9 fix the column order shared by createTable, the
 * bind positions 1 to 10 and the cursor offsets offset + 0 to offset + 9. Insert binds the entity,
 * then updateKeyAfterInsert writes the assigned row id back.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;

/**
 * DAO for table "TASK_STANDARD".
*/
public class TaskStandardDao extends AbstractDao<TaskStandard, Long> {

    /**
     * Matches the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "TASK_STANDARD";

    /**
     * Properties of entity TaskStandard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks "_id" as the primary key; ordinal 0 gives bind position 1 and cursor
         * offset 0.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property RiskLevelName = new Property(1, String.class, "RiskLevelName", false, "RISK_LEVEL_NAME");
        /**
         * OccupiedScore is a String stored as TEXT, so query conditions compare it as text, not as
         * a number.
         */
        public final static Property OccupiedScore = new Property(2, String.class, "OccupiedScore", false, "OCCUPIED_SCORE");
        public final static Property CheckStandard = new Property(3, String.class, "CheckStandard", false, "CHECK_STANDARD");
        public final static Property TaskResult = new Property(4, String.class, "TaskResult", false, "TASK_RESULT");
        public final static Property StandardId = new Property(5, String.class, "StandardId", false, "STANDARD_ID");
        public final static Property ObjName = new Property(6, String.class, "ObjName", false, "OBJ_NAME");
        /**
         * Conditions built from these properties use the column names given here, such as TASK_ID
         * and POINT_ID.
         */
        public final static Property TaskId = new Property(7, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(8, String.class, "PointId", false, "POINT_ID");
        public final static Property ObjId = new Property(9, String.class, "ObjId", false, "OBJ_ID");
    }


    public TaskStandardDao(DaoConfig config) {
        super(config);
    }
    
    public TaskStandardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True adds IF NOT EXISTS, so repeated creation on an existing table succeeds.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only "_id" has a constraint; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_STANDARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"RISK_LEVEL_NAME\" TEXT," + // 1: RiskLevelName
                "\"OCCUPIED_SCORE\" TEXT," + // 2: OccupiedScore
                "\"CHECK_STANDARD\" TEXT," + // 3: CheckStandard
                "\"TASK_RESULT\" TEXT," + // 4: TaskResult
                "\"STANDARD_ID\" TEXT," + // 5: StandardId
                "\"OBJ_NAME\" TEXT," + // 6: ObjName
                "\"TASK_ID\" TEXT," + // 7: TaskId
                "\"POINT_ID\" TEXT," + // 8: PointId
                "\"OBJ_ID\" TEXT);"); // 9: ObjId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_STANDARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskStandard entity) {
        // Reset so that a field skipped below as null is stored as SQL NULL rather than a value
        // left from a previous bind on a reused statement.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves position 1 unbound, letting AUTOINCREMENT assign the id.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Each field goes to its ordinal + 1, for example RiskLevelName (ordinal 1) to position 2
        // and ObjId (ordinal 9) to position 10.
        String RiskLevelName = entity.getRiskLevelName();
        if (RiskLevelName != null) {
            stmt.bindString(2, RiskLevelName);
        }
 
        String OccupiedScore = entity.getOccupiedScore();
        if (OccupiedScore != null) {
            stmt.bindString(3, OccupiedScore);
        }
 
        String CheckStandard = entity.getCheckStandard();
        if (CheckStandard != null) {
            stmt.bindString(4, CheckStandard);
        }
 
        String TaskResult = entity.getTaskResult();
        if (TaskResult != null) {
            stmt.bindString(5, TaskResult);
        }
 
        String StandardId = entity.getStandardId();
        if (StandardId != null) {
            stmt.bindString(6, StandardId);
        }
 
        String ObjName = entity.getObjName();
        if (ObjName != null) {
            stmt.bindString(7, ObjName);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(8, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(9, PointId);
        }
 
        String ObjId = entity.getObjId();
        if (ObjId != null) {
            stmt.bindString(10, ObjId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskStandard entity) {
        // SQLiteStatement twin of the overload above; both must keep the same fields at the same
        // positions.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String RiskLevelName = entity.getRiskLevelName();
        if (RiskLevelName != null) {
            stmt.bindString(2, RiskLevelName);
        }
 
        String OccupiedScore = entity.getOccupiedScore();
        if (OccupiedScore != null) {
            stmt.bindString(3, OccupiedScore);
        }
 
        String CheckStandard = entity.getCheckStandard();
        if (CheckStandard != null) {
            stmt.bindString(4, CheckStandard);
        }
 
        String TaskResult = entity.getTaskResult();
        if (TaskResult != null) {
            stmt.bindString(5, TaskResult);
        }
 
        String StandardId = entity.getStandardId();
        if (StandardId != null) {
            stmt.bindString(6, StandardId);
        }
 
        String ObjName = entity.getObjName();
        if (ObjName != null) {
            stmt.bindString(7, ObjName);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(8, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(9, PointId);
        }
 
        String ObjId = entity.getObjId();
        if (ObjId != null) {
            stmt.bindString(10, ObjId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TaskStandard readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinals from id through ObjId; a change to the order of the
        // TaskStandard constructor parameters needs the same change here.
        TaskStandard entity = new TaskStandard(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TaskStandard entity, int offset) {
        // Updates an existing object in place; a NULL column sets its field to null.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRiskLevelName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOccupiedScore(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCheckStandard(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskResult(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStandardId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setObjName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTaskId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPointId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setObjId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TaskStandard entity, long rowId) {
        // Example: a row id of 21 from the insert becomes the entity's dbId and is returned
        // unchanged.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TaskStandard entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskStandard entity) {
        // Needs a non-null entity; true once dbId has been set by an insert or a read.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks TaskStandard entities as updatable for the base class.
        return true;
    }
    
}
