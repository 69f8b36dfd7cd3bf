/*
 * Maps ReportDealBean objects to the REPORT_DEAL_BEAN table through greenDAO's AbstractDao, with a
 * Long auto-increment id and twelve nullable text fields. Each field's Properties ordinal, from 0
 * to 12, also sets its column position in createTable, its bind slot (ordinal + 1, so 1 to 13) in
 * both bindValues overloads, and its cursor offset in readKey and both readEntity methods. Adding,
 * removing or reordering a field therefore means editing all of these together. On insert, the
 * base class binds the entity and then calls updateKeyAfterInsert to store the new row id; on load
 * it builds or refills entities through readEntity.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Report.ReportDealBean;

/**
 * DAO for table "REPORT_DEAL_BEAN".
*/
public class ReportDealBeanDao extends AbstractDao<ReportDealBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "REPORT_DEAL_BEAN";

    /**
     * Properties of entity ReportDealBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key, flagged by the true fourth argument and mapped to _id; its ordinal 0 is
         * the offset readKey reads.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * This and the eleven properties below are nullable Strings stored as TEXT, with ordinals
         * 1 to 12 in the same order as the columns in createTable.
         */
        public final static Property IncidentID = new Property(1, String.class, "IncidentID", false, "INCIDENT_ID");
        public final static Property AccomplishFilePath = new Property(2, String.class, "AccomplishFilePath", false, "ACCOMPLISH_FILE_PATH");
        public final static Property DealInfo = new Property(3, String.class, "DealInfo", false, "DEAL_INFO");
        public final static Property OverDue = new Property(4, String.class, "OverDue", false, "OVER_DUE");
        public final static Property SignUserPath = new Property(5, String.class, "SignUserPath", false, "SIGN_USER_PATH");
        public final static Property SmallTypeName = new Property(6, String.class, "SmallTypeName", false, "SMALL_TYPE_NAME");
        public final static Property SmallCorpTypeCode = new Property(7, String.class, "SmallCorpTypeCode", false, "SMALL_CORP_TYPE_CODE");
        public final static Property SmallCorpTypeID = new Property(8, String.class, "SmallCorpTypeID", false, "SMALL_CORP_TYPE_ID");
        public final static Property SignatoryConfirmImg = new Property(9, String.class, "SignatoryConfirmImg", false, "SIGNATORY_CONFIRM_IMG");
        public final static Property ReceivingDate = new Property(10, String.class, "ReceivingDate", false, "RECEIVING_DATE");
        public final static Property ArriveData = new Property(11, String.class, "ArriveData", false, "ARRIVE_DATA");
        public final static Property Phone = new Property(12, String.class, "Phone", false, "PHONE");
    }


    /**
     * Both constructors pass the config, which holds this table's column metadata, to AbstractDao;
     * the second also hands over the owning DaoSession.
     */
    public ReportDealBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ReportDealBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement leaves an existing table alone; with false SQLite
        // raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id uses AUTOINCREMENT, so an insert with dbId unbound gets a new id that SQLite never
        // reuses; all twelve other columns are nullable TEXT, listed in ordinal order.
        db.execSQL("CREATE TABLE " + constraint + "\"REPORT_DEAL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"INCIDENT_ID\" TEXT," + // 1: IncidentID
                "\"ACCOMPLISH_FILE_PATH\" TEXT," + // 2: AccomplishFilePath
                "\"DEAL_INFO\" TEXT," + // 3: DealInfo
                "\"OVER_DUE\" TEXT," + // 4: OverDue
                "\"SIGN_USER_PATH\" TEXT," + // 5: SignUserPath
                "\"SMALL_TYPE_NAME\" TEXT," + // 6: SmallTypeName
                "\"SMALL_CORP_TYPE_CODE\" TEXT," + // 7: SmallCorpTypeCode
                "\"SMALL_CORP_TYPE_ID\" TEXT," + // 8: SmallCorpTypeID
                "\"SIGNATORY_CONFIRM_IMG\" TEXT," + // 9: SignatoryConfirmImg
                "\"RECEIVING_DATE\" TEXT," + // 10: ReceivingDate
                "\"ARRIVE_DATA\" TEXT," + // 11: ArriveData
                "\"PHONE\" TEXT);"); // 12: Phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQLite error; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPORT_DEAL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReportDealBean entity) {
        // Statements are reused and null fields are skipped below, so without clearing first a
        // null field such as Phone would keep whatever the previous entity bound in that slot.
        stmt.clearBindings();
 
        // A null dbId leaves slot 1 unbound, so SQLite's autoincrement supplies the id on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Slot = ordinal + 1 because SQLite binding is 1-based: IncidentID (1) goes to slot 2 and
        // SignatoryConfirmImg (9) to slot 10. An entity with only IncidentID and Phone set binds
        // slots 2 and 13 and leaves the rest NULL.
        String IncidentID = entity.getIncidentID();
        if (IncidentID != null) {
            stmt.bindString(2, IncidentID);
        }
 
        String AccomplishFilePath = entity.getAccomplishFilePath();
        if (AccomplishFilePath != null) {
            stmt.bindString(3, AccomplishFilePath);
        }
 
        String DealInfo = entity.getDealInfo();
        if (DealInfo != null) {
            stmt.bindString(4, DealInfo);
        }
 
        String OverDue = entity.getOverDue();
        if (OverDue != null) {
            stmt.bindString(5, OverDue);
        }
 
        String SignUserPath = entity.getSignUserPath();
        if (SignUserPath != null) {
            stmt.bindString(6, SignUserPath);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(7, SmallTypeName);
        }
 
        String SmallCorpTypeCode = entity.getSmallCorpTypeCode();
        if (SmallCorpTypeCode != null) {
            stmt.bindString(8, SmallCorpTypeCode);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(9, SmallCorpTypeID);
        }
 
        String SignatoryConfirmImg = entity.getSignatoryConfirmImg();
        if (SignatoryConfirmImg != null) {
            stmt.bindString(10, SignatoryConfirmImg);
        }
 
        String ReceivingDate = entity.getReceivingDate();
        if (ReceivingDate != null) {
            stmt.bindString(11, ReceivingDate);
        }
 
        String ArriveData = entity.getArriveData();
        if (ArriveData != null) {
            stmt.bindString(12, ArriveData);
        }
 
        // Phone is the last property, ordinal 12, so it takes slot 13, the highest slot this
        // statement uses.
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(13, Phone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReportDealBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String IncidentID = entity.getIncidentID();
        if (IncidentID != null) {
            stmt.bindString(2, IncidentID);
        }
 
        String AccomplishFilePath = entity.getAccomplishFilePath();
        if (AccomplishFilePath != null) {
            stmt.bindString(3, AccomplishFilePath);
        }
 
        String DealInfo = entity.getDealInfo();
        if (DealInfo != null) {
            stmt.bindString(4, DealInfo);
        }
 
        String OverDue = entity.getOverDue();
        if (OverDue != null) {
            stmt.bindString(5, OverDue);
        }
 
        String SignUserPath = entity.getSignUserPath();
        if (SignUserPath != null) {
            stmt.bindString(6, SignUserPath);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(7, SmallTypeName);
        }
 
        String SmallCorpTypeCode = entity.getSmallCorpTypeCode();
        if (SmallCorpTypeCode != null) {
            stmt.bindString(8, SmallCorpTypeCode);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(9, SmallCorpTypeID);
        }
 
        String SignatoryConfirmImg = entity.getSignatoryConfirmImg();
        if (SignatoryConfirmImg != null) {
            stmt.bindString(10, SignatoryConfirmImg);
        }
 
        String ReceivingDate = entity.getReceivingDate();
        if (ReceivingDate != null) {
            stmt.bindString(11, ReceivingDate);
        }
 
        String ArriveData = entity.getArriveData();
        if (ArriveData != null) {
            stmt.bindString(12, ArriveData);
        }
 
        String Phone = entity.getPhone();
        if (Phone != null) {
            stmt.bindString(13, Phone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0; offset is where this entity's columns start in
        // the cursor row, so with offset 4 the id comes from column 4. A NULL id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReportDealBean readEntity(Cursor cursor, int offset) {
        // Passes thirteen values to the constructor in ordinal order, offsets 0 to 12; each is
        // checked with isNull first so NULL TEXT stays null rather than being read.
        ReportDealBean entity = new ReportDealBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReportDealBean entity, int offset) {
        // Refills an existing instance field by field, giving the same values as the constructor
        // form, so code already holding that object sees the row's current contents.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIncidentID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccomplishFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDealInfo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOverDue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSignUserPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSmallTypeName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSmallCorpTypeCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSmallCorpTypeID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSignatoryConfirmImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setReceivingDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setArriveData(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Phone at offset + 12 is the last column this entity reads; any column after it in a
        // joined row belongs to something else.
        entity.setPhone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReportDealBean entity, long rowId) {
        // Stores the row id SQLite assigned in the entity, so a later update or delete of the same
        // object targets its row; the same value is returned as the key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReportDealBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReportDealBean entity) {
        // True only once dbId is non-null, set by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class the entity has setters, so existing instances can be refilled in
        // place through the three-argument readEntity.
        return true;
    }
    
}
