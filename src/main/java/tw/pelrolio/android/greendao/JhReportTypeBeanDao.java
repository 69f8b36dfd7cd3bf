/*
 * Maps JhReportTypeBean objects to the JH_REPORT_TYPE_BEAN table through greenDAO's AbstractDao:
 * bindValues writes an entity into a statement, readEntity builds or refreshes one from a cursor
 * row, and the key methods manage the _id row id. Field ordinal n is cursor column offset + n and
 * statement parameter n + 1, an alignment every method here relies on. Thirteen text fields may be
 * null, while the four numeric fields at the end are primitives that are always written and read.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;

/**
 * DAO for table "JH_REPORT_TYPE_BEAN".
*/
public class JhReportTypeBeanDao extends AbstractDao<JhReportTypeBean, Long> {

    /**
     * Matches the literal quoted in createTable and dropTable, which do not reference it, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "JH_REPORT_TYPE_BEAN";

    /**
     * Properties of entity JhReportTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         * DbId is flagged as the key.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property CorpTypeID = new Property(1, String.class, "CorpTypeID", false, "CORP_TYPE_ID");
        public final static Property TypeCode = new Property(2, String.class, "TypeCode", false, "TYPE_CODE");
        public final static Property TypeName = new Property(3, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property TypeNameMemo = new Property(4, String.class, "TypeNameMemo", false, "TYPE_NAME_MEMO");
        /**
         * IsTreeRoot and IsEnabled are Strings stored as TEXT, so queries on them compare text
         * values, not numbers.
         */
        public final static Property IsTreeRoot = new Property(5, String.class, "IsTreeRoot", false, "IS_TREE_ROOT");
        public final static Property IsEnabled = new Property(6, String.class, "IsEnabled", false, "IS_ENABLED");
        public final static Property PrentTypeCode = new Property(7, String.class, "PrentTypeCode", false, "PRENT_TYPE_CODE");
        public final static Property TypeID = new Property(8, String.class, "TypeID", false, "TYPE_ID");
        /**
         * RatedWorkHour and KPIRatio are Strings in TEXT columns too, so SQL ordering on them is
         * textual, where for example '10' sorts before '9'.
         */
        public final static Property RatedWorkHour = new Property(9, String.class, "RatedWorkHour", false, "RATED_WORK_HOUR");
        public final static Property KPIRatio = new Property(10, String.class, "KPIRatio", false, "KPI_RATIO");
        public final static Property TypeMemo = new Property(11, String.class, "TypeMemo", false, "TYPE_MEMO");
        public final static Property ReserveHint = new Property(12, String.class, "ReserveHint", false, "RESERVE_HINT");
        public final static Property FullTypeName = new Property(13, String.class, "FullTypeName", false, "FULL_TYPE_NAME");
        /**
         * IsTousu through IsUploadPictures are primitives (int, double, double, int), which is why
         * their columns are NOT NULL and need no null handling.
         */
        public final static Property IsTousu = new Property(14, int.class, "IsTousu", false, "IS_TOUSU");
        public final static Property DealLimit = new Property(15, double.class, "DealLimit", false, "DEAL_LIMIT");
        public final static Property DealLimit2 = new Property(16, double.class, "DealLimit2", false, "DEAL_LIMIT2");
        public final static Property IsUploadPictures = new Property(17, int.class, "IsUploadPictures", false, "IS_UPLOAD_PICTURES");
    }


    public JhReportTypeBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The two-argument form also passes a DaoSession to the base class; the one-argument form
     * passes only the configuration.
     */
    public JhReportTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True yields CREATE TABLE IF NOT EXISTS "JH_REPORT_TYPE_BEAN" (...), so a second call on
        // the same database is a no-op; false makes the call fail when the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JH_REPORT_TYPE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"CORP_TYPE_ID\" TEXT," + // 1: CorpTypeID
                "\"TYPE_CODE\" TEXT," + // 2: TypeCode
                "\"TYPE_NAME\" TEXT," + // 3: TypeName
                "\"TYPE_NAME_MEMO\" TEXT," + // 4: TypeNameMemo
                "\"IS_TREE_ROOT\" TEXT," + // 5: IsTreeRoot
                "\"IS_ENABLED\" TEXT," + // 6: IsEnabled
                "\"PRENT_TYPE_CODE\" TEXT," + // 7: PrentTypeCode
                "\"TYPE_ID\" TEXT," + // 8: TypeID
                "\"RATED_WORK_HOUR\" TEXT," + // 9: RatedWorkHour
                "\"KPI_RATIO\" TEXT," + // 10: KPIRatio
                "\"TYPE_MEMO\" TEXT," + // 11: TypeMemo
                "\"RESERVE_HINT\" TEXT," + // 12: ReserveHint
                "\"FULL_TYPE_NAME\" TEXT," + // 13: FullTypeName
                "\"IS_TOUSU\" INTEGER NOT NULL," + // 14: IsTousu
                "\"DEAL_LIMIT\" REAL NOT NULL," + // 15: DealLimit
                "\"DEAL_LIMIT2\" REAL NOT NULL," + // 16: DealLimit2
                "\"IS_UPLOAD_PICTURES\" INTEGER NOT NULL);"); // 17: IsUploadPictures
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQLite error; true turns
        // that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JH_REPORT_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JhReportTypeBean entity) {
        // Clearing resets every parameter to NULL; the null checks below rely on this so that a
        // null string lands as NULL instead of the value bound for the previous entity.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // Leaving parameter 1 unbound when dbId is null makes SQLite pick a new AUTOINCREMENT id
        // on insert.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Each String uses parameter ordinal + 1: CorpTypeID is ordinal 1, so it binds to 2. A
        // null field is skipped, while an empty string is bound and stored as an empty string.
        String CorpTypeID = entity.getCorpTypeID();
        if (CorpTypeID != null) {
            stmt.bindString(2, CorpTypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(3, TypeCode);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(4, TypeName);
        }
 
        String TypeNameMemo = entity.getTypeNameMemo();
        if (TypeNameMemo != null) {
            stmt.bindString(5, TypeNameMemo);
        }
 
        String IsTreeRoot = entity.getIsTreeRoot();
        if (IsTreeRoot != null) {
            stmt.bindString(6, IsTreeRoot);
        }
 
        String IsEnabled = entity.getIsEnabled();
        if (IsEnabled != null) {
            stmt.bindString(7, IsEnabled);
        }
 
        String PrentTypeCode = entity.getPrentTypeCode();
        if (PrentTypeCode != null) {
            stmt.bindString(8, PrentTypeCode);
        }
 
        String TypeID = entity.getTypeID();
        if (TypeID != null) {
            stmt.bindString(9, TypeID);
        }
 
        String RatedWorkHour = entity.getRatedWorkHour();
        if (RatedWorkHour != null) {
            stmt.bindString(10, RatedWorkHour);
        }
 
        String KPIRatio = entity.getKPIRatio();
        if (KPIRatio != null) {
            stmt.bindString(11, KPIRatio);
        }
 
        String TypeMemo = entity.getTypeMemo();
        if (TypeMemo != null) {
            stmt.bindString(12, TypeMemo);
        }
 
        String ReserveHint = entity.getReserveHint();
        if (ReserveHint != null) {
            stmt.bindString(13, ReserveHint);
        }
 
        String FullTypeName = entity.getFullTypeName();
        if (FullTypeName != null) {
            stmt.bindString(14, FullTypeName);
        }
        // The four primitives always bind: IsTousu and IsUploadPictures as longs, and the two
        // limits as doubles into the REAL columns at parameters 16 and 17.
        stmt.bindLong(15, entity.getIsTousu());
        stmt.bindDouble(16, entity.getDealLimit());
        stmt.bindDouble(17, entity.getDealLimit2());
        // IsUploadPictures takes parameter 18, the highest index, matching the eighteen columns of
        // the table.
        stmt.bindLong(18, entity.getIsUploadPictures());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JhReportTypeBean entity) {
        // Same bindings as the DatabaseStatement overload; any column change must be made in both.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String CorpTypeID = entity.getCorpTypeID();
        if (CorpTypeID != null) {
            stmt.bindString(2, CorpTypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(3, TypeCode);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(4, TypeName);
        }
 
        String TypeNameMemo = entity.getTypeNameMemo();
        if (TypeNameMemo != null) {
            stmt.bindString(5, TypeNameMemo);
        }
 
        String IsTreeRoot = entity.getIsTreeRoot();
        if (IsTreeRoot != null) {
            stmt.bindString(6, IsTreeRoot);
        }
 
        String IsEnabled = entity.getIsEnabled();
        if (IsEnabled != null) {
            stmt.bindString(7, IsEnabled);
        }
 
        String PrentTypeCode = entity.getPrentTypeCode();
        if (PrentTypeCode != null) {
            stmt.bindString(8, PrentTypeCode);
        }
 
        String TypeID = entity.getTypeID();
        if (TypeID != null) {
            stmt.bindString(9, TypeID);
        }
 
        String RatedWorkHour = entity.getRatedWorkHour();
        if (RatedWorkHour != null) {
            stmt.bindString(10, RatedWorkHour);
        }
 
        String KPIRatio = entity.getKPIRatio();
        if (KPIRatio != null) {
            stmt.bindString(11, KPIRatio);
        }
 
        String TypeMemo = entity.getTypeMemo();
        if (TypeMemo != null) {
            stmt.bindString(12, TypeMemo);
        }
 
        String ReserveHint = entity.getReserveHint();
        if (ReserveHint != null) {
            stmt.bindString(13, ReserveHint);
        }
 
        String FullTypeName = entity.getFullTypeName();
        if (FullTypeName != null) {
            stmt.bindString(14, FullTypeName);
        }
        stmt.bindLong(15, entity.getIsTousu());
        stmt.bindDouble(16, entity.getDealLimit());
        stmt.bindDouble(17, entity.getDealLimit2());
        stmt.bindLong(18, entity.getIsUploadPictures());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public JhReportTypeBean readEntity(Cursor cursor, int offset) {
        // Every field goes through the constructor in ordinal order, so its parameter list must
        // match the columns; with offset 0, TypeName comes from column 3 and DealLimit from column
        // 15.
        JhReportTypeBean entity = new JhReportTypeBean(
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
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.getInt(offset + 14),
            cursor.getDouble(offset + 15),
            cursor.getDouble(offset + 16),
            cursor.getInt(offset + 17)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JhReportTypeBean entity, int offset) {
        // Refreshes an existing entity in place, overwriting every field including dbId, from the
        // same positions the constructor path uses.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCorpTypeID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypeNameMemo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsTreeRoot(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsEnabled(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrentTypeCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTypeID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRatedWorkHour(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKPIRatio(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTypeMemo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReserveHint(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFullTypeName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Primitive fields are read without isNull because their columns are NOT NULL.
        entity.setIsTousu(cursor.getInt(offset + 14));
        // DealLimit and DealLimit2 come back as doubles from the REAL columns at offset + 15 and
        // offset + 16.
        entity.setDealLimit(cursor.getDouble(offset + 15));
        entity.setDealLimit2(cursor.getDouble(offset + 16));
        entity.setIsUploadPictures(cursor.getInt(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(JhReportTypeBean entity, long rowId) {
        // Copies the id SQLite assigned into the entity and returns it as the key, e.g. rowId 7
        // becomes dbId 7.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(JhReportTypeBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JhReportTypeBean entity) {
        // Dereferences entity directly, so the argument must be non-null; a fresh entity with no
        // dbId reports false.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities can be modified in place, as updateKeyAfterInsert
        // and the refreshing readEntity do.
        return true;
    }
    
}
