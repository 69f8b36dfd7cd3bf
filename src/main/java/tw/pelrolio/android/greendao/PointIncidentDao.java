/*
 * Maps PointIncident objects to the seventeen-column POINT_INCIDENT table through greenDAO's
 * AbstractDao, with a Long row id as key. Most fields are nullable text, but DrClass and
 * EmergencyDegree are primitive ints stored in NOT NULL INTEGER columns. Those two are always
 * bound and read without null checks, while every other field is bound only when non-null and read
 * back as null from NULL. Properties, createTable, both bindValues overloads and both readEntity
 * overloads share one column order. Bind slot is ordinal + 1 and cursor offset is ordinal, so the
 * five places must change together. After an insert, updateKeyAfterInsert stores the assigned row
 * id in dbId.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;

/**
 * DAO for table "POINT_INCIDENT".
*/
public class PointIncidentDao extends AbstractDao<PointIncident, Long> {

    public static final String TABLENAME = "POINT_INCIDENT";

    /**
     * Properties of entity PointIncident.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * dbId is the primary key in "_id" at ordinal 0, read at offset + 0 and bound to slot 1.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property IncidentPlace = new Property(1, String.class, "IncidentPlace", false, "INCIDENT_PLACE");
        /**
         * The int.class type marks DrClass as a primitive: its column is NOT NULL and there is no
         * null branch when binding or reading it.
         */
        public final static Property DrClass = new Property(2, int.class, "DrClass", false, "DR_CLASS");
        /**
         * IncidentID is at ordinal 3, so it is read at offset + 3 and bound into slot 4.
         */
        public final static Property IncidentID = new Property(3, String.class, "IncidentID", false, "INCIDENT_ID");
        public final static Property IncidentNum = new Property(4, String.class, "IncidentNum", false, "INCIDENT_NUM");
        public final static Property IncidentContent = new Property(5, String.class, "IncidentContent", false, "INCIDENT_CONTENT");
        /**
         * The second primitive int field, with the same NOT NULL handling as DrClass.
         */
        public final static Property EmergencyDegree = new Property(6, int.class, "EmergencyDegree", false, "EMERGENCY_DEGREE");
        public final static Property RegionalName = new Property(7, String.class, "RegionalName", false, "REGIONAL_NAME");
        public final static Property TypeName = new Property(8, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property Phone = new Property(9, String.class, "Phone", false, "PHONE");
        public final static Property ReportType = new Property(10, String.class, "ReportType", false, "REPORT_TYPE");
        public final static Property TiId = new Property(11, String.class, "TiId", false, "TI_ID");
        public final static Property TaskId = new Property(12, String.class, "TaskId", false, "TASK_ID");
        public final static Property PointId = new Property(13, String.class, "PointId", false, "POINT_ID");
        public final static Property Title = new Property(14, String.class, "Title", false, "TITLE");
        public final static Property TaskEquipmentId = new Property(15, String.class, "TaskEquipmentId", false, "TASK_EQUIPMENT_ID");
        /**
         * The last of seventeen properties; ordinals run 0 to 16 with no gaps, matching the column
         * list in createTable.
         */
        public final static Property EquipmentId = new Property(16, String.class, "EquipmentId", false, "EQUIPMENT_ID");
    }


    public PointIncidentDao(DaoConfig config) {
        super(config);
    }
    
    public PointIncidentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table is a no-op; with false it is an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on DR_CLASS and EMERGENCY_DEGREE means a row without them is rejected, but
        // bindValues always binds both, so inserts from this DAO always supply them.
        db.execSQL("CREATE TABLE " + constraint + "\"POINT_INCIDENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"INCIDENT_PLACE\" TEXT," + // 1: IncidentPlace
                "\"DR_CLASS\" INTEGER NOT NULL," + // 2: DrClass
                "\"INCIDENT_ID\" TEXT," + // 3: IncidentID
                "\"INCIDENT_NUM\" TEXT," + // 4: IncidentNum
                "\"INCIDENT_CONTENT\" TEXT," + // 5: IncidentContent
                "\"EMERGENCY_DEGREE\" INTEGER NOT NULL," + // 6: EmergencyDegree
                "\"REGIONAL_NAME\" TEXT," + // 7: RegionalName
                "\"TYPE_NAME\" TEXT," + // 8: TypeName
                "\"PHONE\" TEXT," + // 9: Phone
                "\"REPORT_TYPE\" TEXT," + // 10: ReportType
                "\"TI_ID\" TEXT," + // 11: TiId
                "\"TASK_ID\" TEXT," + // 12: TaskId
                "\"POINT_ID\" TEXT," + // 13: PointId
                "\"TITLE\" TEXT," + // 14: Title
                "\"TASK_EQUIPMENT_ID\" TEXT," + // 15: TaskEquipmentId
                "\"EQUIPMENT_ID\" TEXT);"); // 16: EquipmentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POINT_INCIDENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PointIncident entity) {
        // Clearing first is what turns every skipped nullable field below into NULL instead of a
        // value left from the previous entity bound to the same statement.
        stmt.clearBindings();
 
        // Leaving dbId unbound when null lets AUTOINCREMENT assign the row id.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String IncidentPlace = entity.getIncidentPlace();
        if (IncidentPlace != null) {
            stmt.bindString(2, IncidentPlace);
        }
        // The getter gives a primitive, so slot 3 is always bound and there is no null case to
        // skip.
        stmt.bindLong(3, entity.getDrClass());
 
        String IncidentID = entity.getIncidentID();
        if (IncidentID != null) {
            stmt.bindString(4, IncidentID);
        }
 
        String IncidentNum = entity.getIncidentNum();
        if (IncidentNum != null) {
            stmt.bindString(5, IncidentNum);
        }
 
        String IncidentContent = entity.getIncidentContent();
        if (IncidentContent != null) {
            stmt.bindString(6, IncidentContent);
        }
        // EmergencyDegree is likewise bound unconditionally, into slot 7, with no null check.
        stmt.bindLong(7, entity.getEmergencyDegree());
 
        // From here on each nullable string goes into slot ordinal + 1: e.g. RegionalName (ordinal
        // 7) goes to slot 8 and Title (ordinal 14) to slot 15.
        String RegionalName = entity.getRegionalName();
        if (RegionalName != null) {
            stmt.bindString(8, RegionalName);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(9, TypeName);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(10, Phone);
        }
 
        String ReportType = entity.getReportType();
        if (ReportType != null) {
            stmt.bindString(11, ReportType);
        }
 
        String TiId = entity.getTiId();
        if (TiId != null) {
            stmt.bindString(12, TiId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(13, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(14, PointId);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(15, Title);
        }
 
        String TaskEquipmentId = entity.getTaskEquipmentId();
        if (TaskEquipmentId != null) {
            stmt.bindString(16, TaskEquipmentId);
        }
 
        // EquipmentId fills the last slot, 17, matching the seventeen columns in the table.
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(17, EquipmentId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PointIncident entity) {
        // Mirrors the DatabaseStatement overload slot for slot, including the unconditional binds
        // for slots 3 and 7; the two must be edited together.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String IncidentPlace = entity.getIncidentPlace();
        if (IncidentPlace != null) {
            stmt.bindString(2, IncidentPlace);
        }
        // Always bound, as in the other overload.
        stmt.bindLong(3, entity.getDrClass());
 
        String IncidentID = entity.getIncidentID();
        if (IncidentID != null) {
            stmt.bindString(4, IncidentID);
        }
 
        String IncidentNum = entity.getIncidentNum();
        if (IncidentNum != null) {
            stmt.bindString(5, IncidentNum);
        }
 
        String IncidentContent = entity.getIncidentContent();
        if (IncidentContent != null) {
            stmt.bindString(6, IncidentContent);
        }
        // Always bound, as in the other overload.
        stmt.bindLong(7, entity.getEmergencyDegree());
 
        String RegionalName = entity.getRegionalName();
        if (RegionalName != null) {
            stmt.bindString(8, RegionalName);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(9, TypeName);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(10, Phone);
        }
 
        String ReportType = entity.getReportType();
        if (ReportType != null) {
            stmt.bindString(11, ReportType);
        }
 
        String TiId = entity.getTiId();
        if (TiId != null) {
            stmt.bindString(12, TiId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(13, TaskId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(14, PointId);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(15, Title);
        }
 
        String TaskEquipmentId = entity.getTaskEquipmentId();
        if (TaskEquipmentId != null) {
            stmt.bindString(16, TaskEquipmentId);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(17, EquipmentId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the start of this entity's column block, which begins at offset; a NULL
        // id becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PointIncident readEntity(Cursor cursor, int offset) {
        // The seventeen constructor arguments follow column order; offsets 2 and 6 are read with
        // getInt and no isNull check because those columns are NOT NULL, while every other column
        // turns NULL into null.
        PointIncident entity = new PointIncident(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.getInt(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PointIncident entity, int offset) {
        // Refills an existing instance from the row, with the same offsets and null handling as
        // the constructor overload.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIncidentPlace(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // DrClass is NOT NULL, so it is read directly with getInt.
        entity.setDrClass(cursor.getInt(offset + 2));
        entity.setIncidentID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIncidentNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIncidentContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // EmergencyDegree is also NOT NULL and read directly.
        entity.setEmergencyDegree(cursor.getInt(offset + 6));
        entity.setRegionalName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTypeName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReportType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTiId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTaskId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPointId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTitle(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTaskEquipmentId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEquipmentId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PointIncident entity, long rowId) {
        // Stores the row id SQLite assigned, so later updates and deletes of this object target
        // the new row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PointIncident entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PointIncident entity) {
        // This reads dbId without a null check on entity, so callers must pass a non-null one.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity as settable in place, which the setter-based readEntity overload
        // depends on.
        return true;
    }
    
}
