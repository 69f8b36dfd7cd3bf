/*
 * Maps LinePublicBean objects to rows of the SQLite table LINE_PUBLIC_BEAN through greenDAO's
 * AbstractDao, keyed by the Long dbId stored in the "_id" column. Properties gives each of the 36
 * fields an ordinal and a column name, and createTable declares the columns in that same order.
 * Both bindValues methods write a field at ordinal n into statement parameter n + 1, and the
 * readEntity methods read it from cursor column offset + n. These four orderings must stay
 * aligned: adding, removing or reordering a column means editing Properties, createTable, both
 * bindValues bodies and both readEntity methods together. After an insert, updateKeyAfterInsert
 * copies the new row id back into the entity.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.Report.LinePublicBean;

/**
 * DAO for table "LINE_PUBLIC_BEAN".
*/
public class LinePublicBeanDao extends AbstractDao<LinePublicBean, Long> {

    /**
     * The same table name is also written out literally inside createTable and dropTable, so a
     * rename must change all three places.
     */
    public static final String TABLENAME = "LINE_PUBLIC_BEAN";

    /**
     * Properties of entity LinePublicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag true mark this as the key column "_id". It is read at
         * cursor offset + 0 and bound as statement parameter 1.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * The ordinal is the column's position in the row. Here ordinal 1 means readEntity uses
         * offset + 1 and bindValues uses parameter 2.
         */
        public final static Property Title = new Property(1, String.class, "Title", false, "TITLE");
        public final static Property TaskId = new Property(2, String.class, "TaskId", false, "TASK_ID");
        public final static Property TpId = new Property(3, String.class, "TpId", false, "TP_ID");
        public final static Property PointId = new Property(4, String.class, "PointId", false, "POINT_ID");
        /**
         * Properties of type int map to INTEGER NOT NULL columns. bindValues binds them with no
         * null check, and readEntity reads them with no isNull test.
         */
        public final static Property ReportFrom = new Property(5, int.class, "ReportFrom", false, "REPORT_FROM");
        public final static Property ReportType = new Property(6, int.class, "ReportType", false, "REPORT_TYPE");
        public final static Property IsComplaints = new Property(7, int.class, "IsComplaints", false, "IS_COMPLAINTS");
        public final static Property RegionalID = new Property(8, String.class, "RegionalID", false, "REGIONAL_ID");
        public final static Property RegionalPlace = new Property(9, String.class, "RegionalPlace", false, "REGIONAL_PLACE");
        public final static Property EquipmentName = new Property(10, String.class, "EquipmentName", false, "EQUIPMENT_NAME");
        public final static Property EquipmentId = new Property(11, String.class, "EquipmentId", false, "EQUIPMENT_ID");
        public final static Property RoomName = new Property(12, String.class, "RoomName", false, "ROOM_NAME");
        public final static Property RoomID = new Property(13, String.class, "RoomID", false, "ROOM_ID");
        public final static Property CustID = new Property(14, String.class, "CustID", false, "CUST_ID");
        public final static Property ContSubDate = new Property(15, String.class, "ContSubDate", false, "CONT_SUB_DATE");
        public final static Property UserName = new Property(16, String.class, "UserName", false, "USER_NAME");
        public final static Property UserPhone = new Property(17, String.class, "UserPhone", false, "USER_PHONE");
        public final static Property Content = new Property(18, String.class, "Content", false, "CONTENT");
        public final static Property ReportResponsible = new Property(19, String.class, "ReportResponsible", false, "REPORT_RESPONSIBLE");
        public final static Property TypeName = new Property(20, String.class, "TypeName", false, "TYPE_NAME");
        public final static Property CorpTypeID = new Property(21, String.class, "CorpTypeID", false, "CORP_TYPE_ID");
        public final static Property TypeCode = new Property(22, String.class, "TypeCode", false, "TYPE_CODE");
        public final static Property SmallTypeName = new Property(23, String.class, "SmallTypeName", false, "SMALL_TYPE_NAME");
        public final static Property SmallCorpTypeID = new Property(24, String.class, "SmallCorpTypeID", false, "SMALL_CORP_TYPE_ID");
        public final static Property ReserveDate = new Property(25, String.class, "ReserveDate", false, "RESERVE_DATE");
        public final static Property FileStr = new Property(26, String.class, "FileStr", false, "FILE_STR");
        /**
         * IsFees and IsCanDis are the other int-typed, NOT NULL columns, placed between FileStr
         * and DealMan. That is why bindValues binds them at parameters 28 and 29.
         */
        public final static Property IsFees = new Property(27, int.class, "IsFees", false, "IS_FEES");
        public final static Property IsCanDis = new Property(28, int.class, "IsCanDis", false, "IS_CAN_DIS");
        public final static Property DealMan = new Property(29, String.class, "DealMan", false, "DEAL_MAN");
        public final static Property DealManUserCode = new Property(30, String.class, "DealManUserCode", false, "DEAL_MAN_USER_CODE");
        public final static Property AssistantMan = new Property(31, String.class, "AssistantMan", false, "ASSISTANT_MAN");
        public final static Property Assistant = new Property(32, String.class, "Assistant", false, "ASSISTANT");
        public final static Property Remark = new Property(33, String.class, "Remark", false, "REMARK");
        /**
         * The boolean properties are stored as INTEGER 0 or 1. On reading, any nonzero value
         * becomes true.
         */
        public final static Property IsRegional = new Property(34, boolean.class, "IsRegional", false, "IS_REGIONAL");
        public final static Property IsEquipment = new Property(35, boolean.class, "IsEquipment", false, "IS_EQUIPMENT");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession.
     */
    public LinePublicBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also passes the DaoSession on to AbstractDao.
     */
    public LinePublicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing. With false, SQLite rejects the
        // statement when the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals in the trailing comments. "_id" is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with a NULL id makes SQLite assign a new
        // row id and never reuse the id of a deleted row. The NOT NULL columns are exactly the int
        // and boolean properties, which bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"LINE_PUBLIC_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"TITLE\" TEXT," + // 1: Title
                "\"TASK_ID\" TEXT," + // 2: TaskId
                "\"TP_ID\" TEXT," + // 3: TpId
                "\"POINT_ID\" TEXT," + // 4: PointId
                "\"REPORT_FROM\" INTEGER NOT NULL," + // 5: ReportFrom
                "\"REPORT_TYPE\" INTEGER NOT NULL," + // 6: ReportType
                "\"IS_COMPLAINTS\" INTEGER NOT NULL," + // 7: IsComplaints
                "\"REGIONAL_ID\" TEXT," + // 8: RegionalID
                "\"REGIONAL_PLACE\" TEXT," + // 9: RegionalPlace
                "\"EQUIPMENT_NAME\" TEXT," + // 10: EquipmentName
                "\"EQUIPMENT_ID\" TEXT," + // 11: EquipmentId
                "\"ROOM_NAME\" TEXT," + // 12: RoomName
                "\"ROOM_ID\" TEXT," + // 13: RoomID
                "\"CUST_ID\" TEXT," + // 14: CustID
                "\"CONT_SUB_DATE\" TEXT," + // 15: ContSubDate
                "\"USER_NAME\" TEXT," + // 16: UserName
                "\"USER_PHONE\" TEXT," + // 17: UserPhone
                "\"CONTENT\" TEXT," + // 18: Content
                "\"REPORT_RESPONSIBLE\" TEXT," + // 19: ReportResponsible
                "\"TYPE_NAME\" TEXT," + // 20: TypeName
                "\"CORP_TYPE_ID\" TEXT," + // 21: CorpTypeID
                "\"TYPE_CODE\" TEXT," + // 22: TypeCode
                "\"SMALL_TYPE_NAME\" TEXT," + // 23: SmallTypeName
                "\"SMALL_CORP_TYPE_ID\" TEXT," + // 24: SmallCorpTypeID
                "\"RESERVE_DATE\" TEXT," + // 25: ReserveDate
                "\"FILE_STR\" TEXT," + // 26: FileStr
                "\"IS_FEES\" INTEGER NOT NULL," + // 27: IsFees
                "\"IS_CAN_DIS\" INTEGER NOT NULL," + // 28: IsCanDis
                "\"DEAL_MAN\" TEXT," + // 29: DealMan
                "\"DEAL_MAN_USER_CODE\" TEXT," + // 30: DealManUserCode
                "\"ASSISTANT_MAN\" TEXT," + // 31: AssistantMan
                "\"ASSISTANT\" TEXT," + // 32: Assistant
                "\"REMARK\" TEXT," + // 33: Remark
                "\"IS_REGIONAL\" INTEGER NOT NULL," + // 34: IsRegional
                "\"IS_EQUIPMENT\" INTEGER NOT NULL);"); // 35: IsEquipment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "LINE_PUBLIC_BEAN", which
        // succeeds even when the table is absent. With false, a missing table makes SQLite reject
        // the statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINE_PUBLIC_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a prepared statement through greenDAO's DatabaseStatement wrapper.
     * The parameter index for each field is its Properties ordinal plus one, because SQL
     * parameters start at 1. The SQLiteStatement overload below has the same body, and the two
     * must be edited together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LinePublicBean entity) {
        // Nullable fields are skipped below instead of being bound as NULL. Clearing first resets
        // every parameter to NULL, so a null field cannot carry over a value from an earlier use
        // of this statement.
        stmt.clearBindings();
 
        // When dbId is null, parameter 1 stays NULL, and on insert SQLite assigns the row id. That
        // id then reaches updateKeyAfterInsert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Each nullable String follows the same pattern: bind it only when non-null, otherwise
        // leave the cleared NULL in place.
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(4, TpId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(5, PointId);
        }
        // int fields are bound unconditionally, since their columns are NOT NULL. For example,
        // ReportFrom has ordinal 5, so it goes to parameter 6.
        stmt.bindLong(6, entity.getReportFrom());
        stmt.bindLong(7, entity.getReportType());
        stmt.bindLong(8, entity.getIsComplaints());
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(9, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(10, RegionalPlace);
        }
 
        String EquipmentName = entity.getEquipmentName();
        if (EquipmentName != null) {
            stmt.bindString(11, EquipmentName);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(12, EquipmentId);
        }
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(13, RoomName);
        }
 
        String RoomID = entity.getRoomID();
        if (RoomID != null) {
            stmt.bindString(14, RoomID);
        }
 
        String CustID = entity.getCustID();
        if (CustID != null) {
            stmt.bindString(15, CustID);
        }
 
        String ContSubDate = entity.getContSubDate();
        if (ContSubDate != null) {
            stmt.bindString(16, ContSubDate);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(17, UserName);
        }
 
        String UserPhone = entity.getUserPhone();
        if (UserPhone != null) {
            stmt.bindString(18, UserPhone);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(19, Content);
        }
 
        String ReportResponsible = entity.getReportResponsible();
        if (ReportResponsible != null) {
            stmt.bindString(20, ReportResponsible);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(21, TypeName);
        }
 
        String CorpTypeID = entity.getCorpTypeID();
        if (CorpTypeID != null) {
            stmt.bindString(22, CorpTypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(23, TypeCode);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(24, SmallTypeName);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(25, SmallCorpTypeID);
        }
 
        String ReserveDate = entity.getReserveDate();
        if (ReserveDate != null) {
            stmt.bindString(26, ReserveDate);
        }
 
        String FileStr = entity.getFileStr();
        if (FileStr != null) {
            stmt.bindString(27, FileStr);
        }
        // IsFees (ordinal 27) and IsCanDis (ordinal 28) go to parameters 28 and 29, which keeps
        // the ordinal-plus-one rule.
        stmt.bindLong(28, entity.getIsFees());
        stmt.bindLong(29, entity.getIsCanDis());
 
        String DealMan = entity.getDealMan();
        if (DealMan != null) {
            stmt.bindString(30, DealMan);
        }
 
        String DealManUserCode = entity.getDealManUserCode();
        if (DealManUserCode != null) {
            stmt.bindString(31, DealManUserCode);
        }
 
        String AssistantMan = entity.getAssistantMan();
        if (AssistantMan != null) {
            stmt.bindString(32, AssistantMan);
        }
 
        String Assistant = entity.getAssistant();
        if (Assistant != null) {
            stmt.bindString(33, Assistant);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(34, Remark);
        }
        // Booleans become 1L or 0L. The last two parameters, 35 and 36, match ordinals 34 and 35,
        // the final columns in createTable.
        stmt.bindLong(35, entity.getIsRegional() ? 1L: 0L);
        stmt.bindLong(36, entity.getIsEquipment() ? 1L: 0L);
    }

    /**
     * Same mapping as the DatabaseStatement overload, but bound directly on an Android
     * SQLiteStatement. Any change to parameter indices or null handling must be mirrored in both
     * methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LinePublicBean entity) {
        // Clearing is needed for the same reason as in the other overload: skipped null fields
        // must end up NULL, not hold stale values.
        stmt.clearBindings();
 
        // A null dbId again leaves parameter 1 NULL, so SQLite picks the row id on insert.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(3, TaskId);
        }
 
        String TpId = entity.getTpId();
        if (TpId != null) {
            stmt.bindString(4, TpId);
        }
 
        String PointId = entity.getPointId();
        if (PointId != null) {
            stmt.bindString(5, PointId);
        }
        // ReportFrom, ReportType and IsComplaints fill parameters 6 to 8 with no null check,
        // matching their NOT NULL columns.
        stmt.bindLong(6, entity.getReportFrom());
        stmt.bindLong(7, entity.getReportType());
        stmt.bindLong(8, entity.getIsComplaints());
 
        String RegionalID = entity.getRegionalID();
        if (RegionalID != null) {
            stmt.bindString(9, RegionalID);
        }
 
        String RegionalPlace = entity.getRegionalPlace();
        if (RegionalPlace != null) {
            stmt.bindString(10, RegionalPlace);
        }
 
        String EquipmentName = entity.getEquipmentName();
        if (EquipmentName != null) {
            stmt.bindString(11, EquipmentName);
        }
 
        String EquipmentId = entity.getEquipmentId();
        if (EquipmentId != null) {
            stmt.bindString(12, EquipmentId);
        }
 
        String RoomName = entity.getRoomName();
        if (RoomName != null) {
            stmt.bindString(13, RoomName);
        }
 
        String RoomID = entity.getRoomID();
        if (RoomID != null) {
            stmt.bindString(14, RoomID);
        }
 
        String CustID = entity.getCustID();
        if (CustID != null) {
            stmt.bindString(15, CustID);
        }
 
        String ContSubDate = entity.getContSubDate();
        if (ContSubDate != null) {
            stmt.bindString(16, ContSubDate);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(17, UserName);
        }
 
        String UserPhone = entity.getUserPhone();
        if (UserPhone != null) {
            stmt.bindString(18, UserPhone);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(19, Content);
        }
 
        String ReportResponsible = entity.getReportResponsible();
        if (ReportResponsible != null) {
            stmt.bindString(20, ReportResponsible);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(21, TypeName);
        }
 
        String CorpTypeID = entity.getCorpTypeID();
        if (CorpTypeID != null) {
            stmt.bindString(22, CorpTypeID);
        }
 
        String TypeCode = entity.getTypeCode();
        if (TypeCode != null) {
            stmt.bindString(23, TypeCode);
        }
 
        String SmallTypeName = entity.getSmallTypeName();
        if (SmallTypeName != null) {
            stmt.bindString(24, SmallTypeName);
        }
 
        String SmallCorpTypeID = entity.getSmallCorpTypeID();
        if (SmallCorpTypeID != null) {
            stmt.bindString(25, SmallCorpTypeID);
        }
 
        String ReserveDate = entity.getReserveDate();
        if (ReserveDate != null) {
            stmt.bindString(26, ReserveDate);
        }
 
        String FileStr = entity.getFileStr();
        if (FileStr != null) {
            stmt.bindString(27, FileStr);
        }
        // Parameters 28 and 29 carry the two int fields that sit between FileStr and DealMan in
        // the column order.
        stmt.bindLong(28, entity.getIsFees());
        stmt.bindLong(29, entity.getIsCanDis());
 
        String DealMan = entity.getDealMan();
        if (DealMan != null) {
            stmt.bindString(30, DealMan);
        }
 
        String DealManUserCode = entity.getDealManUserCode();
        if (DealManUserCode != null) {
            stmt.bindString(31, DealManUserCode);
        }
 
        String AssistantMan = entity.getAssistantMan();
        if (AssistantMan != null) {
            stmt.bindString(32, AssistantMan);
        }
 
        String Assistant = entity.getAssistant();
        if (Assistant != null) {
            stmt.bindString(33, Assistant);
        }
 
        String Remark = entity.getRemark();
        if (Remark != null) {
            stmt.bindString(34, Remark);
        }
        // The booleans are written as 1L for true and 0L for false. readEntity turns any nonzero
        // value back into true.
        stmt.bindLong(35, entity.getIsRegional() ? 1L: 0L);
        stmt.bindLong(36, entity.getIsEquipment() ? 1L: 0L);
    }

    /**
     * Reads only the primary key of the row. The key column is at position offset + 0, because
     * this DAO's columns start at offset within the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" gives a null key rather than 0. For example, with offset 3 the key is read
        // from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity by passing all 36 columns to LinePublicBean's constructor in ordinal
     * order, so the argument order must match that constructor's parameter order. Nullable columns
     * are checked with isNull and become null. NOT NULL int columns are read directly.
     */
    @Override
    public LinePublicBean readEntity(Cursor cursor, int offset) {
        // Positions 34 and 35, the last two arguments, are the booleans, read as getShort(...) !=
        // 0. A stored 2 would also read as true.
        LinePublicBean entity = new LinePublicBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getInt(offset + 5),
            cursor.getInt(offset + 6),
            cursor.getInt(offset + 7),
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
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24),
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25),
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26),
            cursor.getInt(offset + 27),
            cursor.getInt(offset + 28),
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29),
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30),
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31),
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32),
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33),
            cursor.getShort(offset + 34) != 0,
            cursor.getShort(offset + 35) != 0
        );
        // The caller receives a fresh instance. The three-argument readEntity below fills an
        // existing instance instead.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row at the same offsets the
     * constructor path uses. Every setter is called, so a NULL column sets the matching nullable
     * field to null rather than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, LinePublicBean entity, int offset) {
        // The key is refreshed as well, and can become null if the row's "_id" is NULL.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTpId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPointId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The int setters receive the stored values directly, with no isNull check, matching the
        // NOT NULL declarations.
        entity.setReportFrom(cursor.getInt(offset + 5));
        entity.setReportType(cursor.getInt(offset + 6));
        entity.setIsComplaints(cursor.getInt(offset + 7));
        entity.setRegionalID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRegionalPlace(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEquipmentName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEquipmentId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRoomName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRoomID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCustID(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContSubDate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUserPhone(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setContent(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReportResponsible(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTypeName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCorpTypeID(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTypeCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSmallTypeName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSmallCorpTypeID(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setReserveDate(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFileStr(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIsFees(cursor.getInt(offset + 27));
        entity.setIsCanDis(cursor.getInt(offset + 28));
        entity.setDealMan(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDealManUserCode(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setAssistantMan(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setAssistant(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setRemark(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // Boolean columns are decoded the same way as in the constructor path: zero means false,
        // anything else means true.
        entity.setIsRegional(cursor.getShort(offset + 34) != 0);
        entity.setIsEquipment(cursor.getShort(offset + 35) != 0);
     }
    
    /**
     * After an insert, stores the row id that SQLite assigned into the entity and returns it as
     * the key. For example, inserting an entity whose dbId is null and getting row id 7 leaves
     * getDbId() returning 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(LinePublicBean entity, long rowId) {
        entity.setDbId(rowId);
        return rowId;
    }
    
    /**
     * Null-safe: returns null both for a null entity and for an entity whose dbId has not been set
     * yet.
     */
    @Override
    public Long getKey(LinePublicBean entity) {
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this does not check for null, so the entity passed in must be non-null. The
     * result is false exactly when dbId is still null, as it is before a first insert.
     */
    @Override
    public boolean hasKey(LinePublicBean entity) {
        return entity.getDbId() != null;
    }

    /**
     * Always true. This declares that an existing instance of this entity can be modified in
     * place, which the three-argument readEntity above relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
