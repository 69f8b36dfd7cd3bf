/*
 * Stores EquipmentTaskBean objects in an eight-column SQLite table through greenDAO's AbstractDao.
 * Apart from the auto-increment key, every column is nullable TEXT. Writes pass through the two
 * identical bindValues overloads and reads through readKey and readEntity, and all of them rely on
 * one column order: the Properties ordinal, the CREATE TABLE position and the cursor offset are
 * equal, and the statement parameter is that ordinal plus one. Inserting an entity with no dbId
 * lets SQLite pick the key, and updateKeyAfterInsert then writes it back so that getKey and hasKey
 * see it.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;

/**
 * DAO for table "EQUIPMENT_TASK_BEAN".
*/
public class EquipmentTaskBeanDao extends AbstractDao<EquipmentTaskBean, Long> {

    /**
     * The SQL strings in createTable and dropTable repeat this name literally, so they do not
     * follow changes to this constant.
     */
    public static final String TABLENAME = "EQUIPMENT_TASK_BEAN";

    /**
     * Properties of entity EquipmentTaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, a primary-key flag and the
         * column name. The ordinal must equal the column's position in createTable and in the
         * cursor reads below.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskType = new Property(2, String.class, "TaskType", false, "TASK_TYPE");
        public final static Property TaskStatue = new Property(3, String.class, "TaskStatue", false, "TASK_STATUE");
        public final static Property ExecuteBeginTime = new Property(4, String.class, "ExecuteBeginTime", false, "EXECUTE_BEGIN_TIME");
        public final static Property ExecuteEndTime = new Property(5, String.class, "ExecuteEndTime", false, "EXECUTE_END_TIME");
        public final static Property TaskNO = new Property(6, String.class, "TaskNO", false, "TASK_NO");
        public final static Property EquipmentList = new Property(7, String.class, "EquipmentList", false, "EQUIPMENT_LIST");
    }


    /**
     * Builds the DAO without a session; the other constructor also hands the DaoSession to
     * AbstractDao.
     */
    public EquipmentTaskBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EquipmentTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Without IF NOT EXISTS, calling this on a database that already has the table fails with
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing numbers are the Properties ordinals; for example, TASK_NO is column 6,
        // bound as parameter 7 and read at offset + 6.
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_TASK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TASK_TYPE\" TEXT," + // 2: TaskType
                "\"TASK_STATUE\" TEXT," + // 3: TaskStatue
                "\"EXECUTE_BEGIN_TIME\" TEXT," + // 4: ExecuteBeginTime
                "\"EXECUTE_END_TIME\" TEXT," + // 5: ExecuteEndTime
                "\"TASK_NO\" TEXT," + // 6: TaskNO
                "\"EQUIPMENT_LIST\" TEXT);"); // 7: EquipmentList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentTaskBean entity) {
        // Reused statements keep old bindings until they are cleared. Clearing makes each skipped
        // null field below bind as NULL instead of carrying a value over from the previous entity.
        stmt.clearBindings();
 
        // When dbId is null, parameter 1 stays NULL and SQLite assigns the next AUTOINCREMENT id
        // on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Each String field is bound only when non-null, at ordinal + 1; here TaskId, ordinal 1,
        // goes to parameter 2.
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(3, TaskType);
        }
 
        String TaskStatue = entity.getTaskStatue();
        if (TaskStatue != null) {
            stmt.bindString(4, TaskStatue);
        }
 
        String ExecuteBeginTime = entity.getExecuteBeginTime();
        if (ExecuteBeginTime != null) {
            stmt.bindString(5, ExecuteBeginTime);
        }
 
        String ExecuteEndTime = entity.getExecuteEndTime();
        if (ExecuteEndTime != null) {
            stmt.bindString(6, ExecuteEndTime);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(7, TaskNO);
        }
 
        String EquipmentList = entity.getEquipmentList();
        if (EquipmentList != null) {
            stmt.bindString(8, EquipmentList);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement. Any column added or
     * moved must be changed in both overloads, or the two write paths would store different data.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentTaskBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String TaskType = entity.getTaskType();
        if (TaskType != null) {
            stmt.bindString(3, TaskType);
        }
 
        String TaskStatue = entity.getTaskStatue();
        if (TaskStatue != null) {
            stmt.bindString(4, TaskStatue);
        }
 
        String ExecuteBeginTime = entity.getExecuteBeginTime();
        if (ExecuteBeginTime != null) {
            stmt.bindString(5, ExecuteBeginTime);
        }
 
        String ExecuteEndTime = entity.getExecuteEndTime();
        if (ExecuteEndTime != null) {
            stmt.bindString(6, ExecuteEndTime);
        }
 
        String TaskNO = entity.getTaskNO();
        if (TaskNO != null) {
            stmt.bindString(7, TaskNO);
        }
 
        String EquipmentList = entity.getEquipmentList();
        if (EquipmentList != null) {
            stmt.bindString(8, EquipmentList);
        }
    }

    /**
     * Returns the key without building an entity, reading only the first column of this entity's
     * block at offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EquipmentTaskBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 7. When this entity's columns start later
        // in a joined row, for example at offset 3, EquipmentList is read from column 10.
        EquipmentTaskBean entity = new EquipmentTaskBean(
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
     
    /**
     * Refills an existing object in place and sets every field, including null for NULL columns,
     * so nothing from its previous state survives.
     */
    @Override
    public void readEntity(Cursor cursor, EquipmentTaskBean entity, int offset) {
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskStatue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExecuteBeginTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExecuteEndTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTaskNO(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEquipmentList(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * Writes SQLite's row id into dbId and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(EquipmentTaskBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key here, and so does an entity that has not yet been inserted.
     */
    @Override
    public Long getKey(EquipmentTaskBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipmentTaskBean entity) {
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
