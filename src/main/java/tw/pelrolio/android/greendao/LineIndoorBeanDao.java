/*
 * Maps LineIndoorBean objects to rows of LINE_INDOOR_BEAN through greenDAO's AbstractDao, which
 * calls bindValues to fill statements, readEntity to turn cursor rows into entities, and the key
 * methods to track the _id row id. Every path addresses a field by its Property ordinal: cursor
 * column offset + ordinal when reading and parameter ordinal + 1 when writing. The five int fields
 * (ReportFrom, ReportType, IsComplaints, IsFees, IsCanDis) are NOT NULL and always written, and
 * they sit at ordinals 1–3 and 19–20 among the nullable Strings, so a field's position cannot be
 * inferred from its type.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Report.LineIndoorBean;

/**
 * DAO for table "LINE_INDOOR_BEAN".
*/
public class LineIndoorBeanDao extends AbstractDao<LineIndoorBean, Long> {

    /**
     * Same name as the literal in createTable and dropTable, which do not use the constant; all
     * three must change together.
     */
    public static final String TABLENAME = "LINE_INDOOR_BEAN";

    /**
     * Properties of entity LineIndoorBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; DbId
         * alone is the key.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * ReportFrom, ReportType and IsComplaints are ints, hence INTEGER NOT NULL columns that
         * are read without null checks.
         */
        public final static Property ReportFrom = new Property(1, int.class, "ReportFrom", false, "REPORT_FROM");
        public final static Property ReportType = new Property(2, int.class, "ReportType", false, "REPORT_TYPE");
        public final static Property IsComplaints = new Property(3, int.class, "IsComplaints", false, "IS_COMPLAINTS");
        public final static Property RoomName = new Property(4, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property RoomID = new Property(5, String.class, "RoomID", false, "ROOM_ID");
        public final static Property CustID = new Property(6, String.class, "CustID", false, "CUST_ID");
        /**
         * ContSubDate and ReserveDate are Strings in TEXT columns; this class stores whatever text
         * the entity holds, with no date conversion.
         */
        public final static Property ContSubDate = new Property(7, String.class, "ContSubDate", false, "CONT_SUB_DATE");
        public final static Property UserName = new Property(8, String.class, "UserName", false, "USER_NAME");
        public final static Property UserPhone = new Property(9, String.class, "UserPhone", false, "USER_PHONE");
        public final static Property Content = new Property(10, String.class, "Content", false, "CONTENT");
        public final static Property ReportResponsible = new Property(11, String.class, "ReportResponsible", false, "REPORT_RESPONSIBLE");
        public final static Property TypeName = new Property(12, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property CorpTypeID = new Property(13, String.class, "CorpTypeID", false, "CORP_TYPE_ID");
        public final static Property TypeCode = new Property(14, String.class, "TypeCode", false, "TYPE_CODE");
        public final static Property SmallTypeName = new Property(15, String.class, "SmallTypeName", false, "SMALL_TYPE_NAME");
        public final static Property SmallCorpTypeID = new Property(16, String.class, "SmallCorpTypeID", false, "SMALL_CORP_TYPE_ID");
        public final static Property ReserveDate = new Property(17, String.class, "ReserveDate", false, "RESERVE_DATE");
        public final static Property FileStr = new Property(18, String.class, "FileStr", false, "FILE_STR");
        /**
         * IsFees and IsCanDis are ints at ordinals 19 and 20, between FileStr and DealMan.
         */
        public final static Property IsFees = new Property(19, int.class, "IsFees", false, "IS_FEES");
        public final static Property IsCanDis = new Property(20, int.class, "IsCanDis", false, "IS_CAN_DIS");
        public final static Property DealMan = new Property(21, String.class, "DealMan", false, "DEAL_MAN");
        public final static Property DealManUserCode = new Property(22, String.class, "DealManUserCode", false, "DEAL_MAN_USER_CODE");
        public final static Property AssistantMan = new Property(23, String.class, "AssistantMan", false, "ASSISTANT_MAN");
        public final static Property Assistant = new Property(24, String.class, "Assistant", false, "ASSISTANT");
        public final static Property Remark = new Property(25, String.class, "Remark", false, "REMARK");
        /**
         * Title has the highest ordinal, 26, so it binds at parameter 27 and is read from column
         * offset + 26.
         */
        public final static Property Title = new Property(26, String.class, "Title", false, "TITLE");
    }


    /**
     * Only the DAO configuration goes to the base class; no DaoSession is attached.
     */
    public LineIndoorBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also gives the base class a DaoSession besides the configuration.
     */
    public LineIndoorBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "LINE_INDOOR_BEAN"
        // (...), so repeating the call on the same database does nothing; with false it fails when
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_INDOOR_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"REPORT_FROM\" INTEGER NOT NULL," + // 1: ReportFrom
                "\"REPORT_TYPE\" INTEGER NOT NULL," + // 2: ReportType
                "\"IS_COMPLAINTS\" INTEGER NOT NULL," + // 3: IsComplaints
                "\"ROOM_NAME\" TEXT," + // 4: RoomName
                "\"ROOM_ID\" TEXT," + // 5: RoomID
                "\"CUST_ID\" TEXT," + // 6: CustID
                "\"CONT_SUB_DATE\" TEXT," + // 7: ContSubDate
                "\"USER_NAME\" TEXT," + // 8: UserName
                "\"USER_PHONE\" TEXT," + // 9: UserPhone
                "\"CONTENT\" TEXT," + // 10: Content
                "\"REPORT_RESPONSIBLE\" TEXT," + // 11: ReportResponsible
                "\"TYPE_NAME\" TEXT," + // 12: TypeName
                "\"CORP_TYPE_ID\" TEXT," + // 13: CorpTypeID
                "\"TYPE_CODE\" TEXT," + // 14: TypeCode
                "\"SMALL_TYPE_NAME\" TEXT," + // 15: SmallTypeName
                "\"SMALL_CORP_TYPE_ID\" TEXT," + // 16: SmallCorpTypeID
                "\"RESERVE_DATE\" TEXT," + // 17: ReserveDate
                "\"FILE_STR\" TEXT," + // 18: FileStr
                "\"IS_FEES\" INTEGER NOT NULL," + // 19: IsFees
                "\"IS_CAN_DIS\" INTEGER NOT NULL," + // 20: IsCanDis
                "\"DEAL_MAN\" TEXT," + // 21: DealMan
                "\"DEAL_MAN_USER_CODE\" TEXT," + // 22: DealManUserCode
                "\"ASSISTANT_MAN\" TEXT," + // 23: AssistantMan
                "\"ASSISTANT\" TEXT," + // 24: Assistant
                "\"REMARK\" TEXT," + // 25: Remark
                "\"TITLE\" TEXT);"); // 26: Title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns dropping an absent table into a no-op; with false SQLite reports an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_INDOOR_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineIndoorBean entity) {
        // Resets all 27 parameters to NULL first, because the statement is reused and the null
        // checks below leave parameters unbound; without this a null field would keep the previous
        // entity's value.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        // A null dbId leaves parameter 1 NULL, so an insert gets a new AUTOINCREMENT id from
        // SQLite.
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // The three ints are bound every time, at parameters 2–4 (ordinals 1–3 plus one).
        stmt.bindLong(2, entity.getReportFrom());
        stmt.bindLong(3, entity.getReportType());
        stmt.bindLong(4, entity.getIsComplaints());
 
        // From here each String is bound only when non-null, at ordinal + 1: RoomName is ordinal
        // 4, parameter 5. An empty string counts as a value and is stored as such, not as NULL.
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(5, RoomName);
        }
 
        String RoomID = entity.getRoomID();
        if (RoomID != null) {
            stmt.bindString(6, RoomID);
        }
 
        String CustID = entity.getCustID();
        if (CustID != null) {
            stmt.bindString(7, CustID);
        }
 
        String ContSubDate = entity.getContSubDate();
        if (ContSubDate != null) {
            stmt.bindString(8, ContSubDate);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(9, UserName);
        }
 
        String UserPhone = entity.getUserPhone();
        if (UserPhone != null) {
            stmt.bindString(10, UserPhone);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(11, Content);
        }
 
        // ReportResponsible, ordinal 11, goes to parameter 12; the parameter stays one ahead of
        // the ordinal all the way to Title at 27.
        String ReportResponsible = entity.getReportResponsible();
        if (ReportResponsible != null) {
            stmt.bindString(12, ReportResponsible);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(13, TypeName);
        }
 
        // CorpTypeID and TypeCode, ordinals 13 and 14, bind at 14 and 15; SmallTypeName and
        // SmallCorpTypeID follow at 16 and 17.
        String CorpTypeID = entity.getCorpTypeID();
        if (CorpTypeID != null) {
            stmt.bindString(14, CorpTypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(15, TypeCode);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(16, SmallTypeName);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(17, SmallCorpTypeID);
        }
 
        String ReserveDate = entity.getReserveDate();
        if (ReserveDate != null) {
            stmt.bindString(18, ReserveDate);
        }
 
        // FileStr, ordinal 18, is bound at 19 as one string whatever it holds, right after
        // ReserveDate at 18.
        String FileStr = entity.getFileStr();
        if (FileStr != null) {
            stmt.bindString(19, FileStr);
        }
        // IsFees and IsCanDis bind unconditionally at 20 and 21 before the String fields resume at
        // 22 with DealMan.
        stmt.bindLong(20, entity.getIsFees());
        stmt.bindLong(21, entity.getIsCanDis());
 
        // DealMan, DealManUserCode, AssistantMan and Assistant are separate nullable texts at
        // parameters 22–25; a null in any of them is stored as NULL.
        String DealMan = entity.getDealMan();
        if (DealMan != null) {
            stmt.bindString(22, DealMan);
        }
 
        String DealManUserCode = entity.getDealManUserCode();
        if (DealManUserCode != null) {
            stmt.bindString(23, DealManUserCode);
        }
 
        String AssistantMan = entity.getAssistantMan();
        if (AssistantMan != null) {
            stmt.bindString(24, AssistantMan);
        }
 
        String Assistant = entity.getAssistant();
        if (Assistant != null) {
            stmt.bindString(25, Assistant);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(26, Remark);
        }
 
        // Title fills the last parameter, 27; adding a column means a new Property, a new CREATE
        // TABLE column and matching code in both bindValues overloads and both readEntity methods.
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(27, Title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineIndoorBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
        // same fields at the same indexes.
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
        // Same unconditional int bindings at parameters 2–4 as in the other overload.
        stmt.bindLong(2, entity.getReportFrom());
        stmt.bindLong(3, entity.getReportType());
        stmt.bindLong(4, entity.getIsComplaints());
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(5, RoomName);
        }
 
        String RoomID = entity.getRoomID();
        if (RoomID != null) {
            stmt.bindString(6, RoomID);
        }
 
        String CustID = entity.getCustID();
        if (CustID != null) {
            stmt.bindString(7, CustID);
        }
 
        String ContSubDate = entity.getContSubDate();
        if (ContSubDate != null) {
            stmt.bindString(8, ContSubDate);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(9, UserName);
        }
 
        String UserPhone = entity.getUserPhone();
        if (UserPhone != null) {
            stmt.bindString(10, UserPhone);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(11, Content);
        }
 
        String ReportResponsible = entity.getReportResponsible();
        if (ReportResponsible != null) {
            stmt.bindString(12, ReportResponsible);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(13, TypeName);
        }
 
        String CorpTypeID = entity.getCorpTypeID();
        if (CorpTypeID != null) {
            stmt.bindString(14, CorpTypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(15, TypeCode);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(16, SmallTypeName);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(17, SmallCorpTypeID);
        }
 
        String ReserveDate = entity.getReserveDate();
        if (ReserveDate != null) {
            stmt.bindString(18, ReserveDate);
        }
 
        String FileStr = entity.getFileStr();
        if (FileStr != null) {
            stmt.bindString(19, FileStr);
        }
        // Same unconditional ints at 20 and 21 as in the other overload.
        stmt.bindLong(20, entity.getIsFees());
        stmt.bindLong(21, entity.getIsCanDis());
 
        String DealMan = entity.getDealMan();
        if (DealMan != null) {
            stmt.bindString(22, DealMan);
        }
 
        String DealManUserCode = entity.getDealManUserCode();
        if (DealManUserCode != null) {
            stmt.bindString(23, DealManUserCode);
        }
 
        String AssistantMan = entity.getAssistantMan();
        if (AssistantMan != null) {
            stmt.bindString(24, AssistantMan);
        }
 
        String Assistant = entity.getAssistant();
        if (Assistant != null) {
            stmt.bindString(25, Assistant);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(26, Remark);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(27, Title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset + 0; a NULL _id becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LineIndoorBean readEntity(Cursor cursor, int offset) {
        // Passes all 27 columns to the constructor in ordinal order, so its parameter list must
        // match; with offset 5, RoomName comes from column 9 and IsFees from column 24.
        LineIndoorBean entity = new LineIndoorBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.getInt(offset + 1),
            cursor.getInt(offset + 2),
            cursor.getInt(offset + 3),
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
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
            cursor.getInt(offset + 19),
            cursor.getInt(offset + 20),
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24),
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25),
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LineIndoorBean entity, int offset) {
        // Refreshes an existing entity in place, overwriting every field including dbId, from the
        // same positions as the constructor path.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Int fields are read with getInt and no isNull check, since their columns are NOT NULL.
        entity.setReportFrom(cursor.getInt(offset + 1));
        entity.setReportType(cursor.getInt(offset + 2));
        entity.setIsComplaints(cursor.getInt(offset + 3));
        entity.setRoomName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoomID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContSubDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUserPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReportResponsible(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTypeName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCorpTypeID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTypeCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSmallTypeName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSmallCorpTypeID(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReserveDate(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFileStr(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // IsFees and IsCanDis come from offset + 19 and offset + 20, the only primitives after the
        // first four columns.
        entity.setIsFees(cursor.getInt(offset + 19));
        entity.setIsCanDis(cursor.getInt(offset + 20));
        entity.setDealMan(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDealManUserCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAssistantMan(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAssistant(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRemark(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTitle(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LineIndoorBean entity, long rowId) {
        // Stores the id SQLite assigned, e.g. rowId 15 sets dbId to 15, and returns it as the key
        // so later updates and deletes target that row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LineIndoorBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineIndoorBean entity) {
        // Dereferences entity, so it needs a non-null argument; an entity not yet inserted, with a
        // null dbId, reports false.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities can be modified in place, as updateKeyAfterInsert
        // and the refreshing readEntity do.
        return true;
    }
    
}
