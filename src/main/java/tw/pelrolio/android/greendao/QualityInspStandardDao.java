/*
 * Maps QualityInspStandard objects to rows of a ten-column SQLite table and back, as a greenDAO
 * AbstractDao keyed by a Long. createTable and dropTable manage the schema. The base class calls
 * bindValues to fill insert and update statements, readEntity and readKey to turn cursor rows into
 * objects, and updateKeyAfterInsert, getKey and hasKey to track each entity's row id. All of these
 * share one column order: a property's ordinal is its cursor column offset, and that ordinal plus
 * one is its statement parameter index. Because of this, Properties, the CREATE TABLE text, both
 * bindValues methods and both readEntity methods must change together.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;

/**
 * DAO for table "QUALITY_INSP_STANDARD".
*/
public class QualityInspStandardDao extends AbstractDao<QualityInspStandard, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell the name out
     * again instead of using this constant.
     */
    public static final String TABLENAME = "QUALITY_INSP_STANDARD";

    /**
     * Properties of entity QualityInspStandard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, entity property name, primary-key flag and column
         * name. Only DbId is the key, mapped to _id. Each ordinal must equal the column's position
         * in createTable.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property ScoreItemID = new Property(1, String.class, "ScoreItemID", false, "SCORE_ITEM_ID");
        public final static Property ItemId = new Property(2, String.class, "ItemId", false, "ITEM_ID");
        public final static Property Content = new Property(3, String.class, "Content", false, "CONTENT");
        /**
         * IsUpload is the only primitive field here, so its column is INTEGER NOT NULL, and it is
         * bound and read on every row with no null check.
         */
        public final static Property IsUpload = new Property(4, int.class, "IsUpload", false, "IS_UPLOAD");
        public final static Property TaskStandardId = new Property(5, String.class, "TaskStandardId", false, "TASK_STANDARD_ID");
        public final static Property DeductionScore = new Property(6, String.class, "DeductionScore", false, "DEDUCTION_SCORE");
        public final static Property CheckDate = new Property(7, String.class, "CheckDate", false, "CHECK_DATE");
        /**
         * In this table IsDiscard is a nullable TEXT column, whereas QualityInspectorBeanDao
         * stores its IsDiscard as INTEGER NOT NULL.
         */
        public final static Property IsDiscard = new Property(8, String.class, "IsDiscard", false, "IS_DISCARD");
        public final static Property TaskId = new Property(9, String.class, "TaskId", false, "TASK_ID");
    }


    public QualityInspStandardDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when a DaoSession builds the DAO, so the base class keeps a reference to that session;
     * the single-argument form passes none.
     */
    public QualityInspStandardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing if the table already exists; with
        // false, creating the table a second time makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, a row inserted with a NULL _id gets a
        // new id greater than any id this table has used, even after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"QUALITY_INSP_STANDARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"SCORE_ITEM_ID\" TEXT," + // 1: ScoreItemID
                "\"ITEM_ID\" TEXT," + // 2: ItemId
                "\"CONTENT\" TEXT," + // 3: Content
                "\"IS_UPLOAD\" INTEGER NOT NULL," + // 4: IsUpload
                "\"TASK_STANDARD_ID\" TEXT," + // 5: TaskStandardId
                "\"DEDUCTION_SCORE\" TEXT," + // 6: DeductionScore
                "\"CHECK_DATE\" TEXT," + // 7: CheckDate
                "\"IS_DISCARD\" TEXT," + // 8: IsDiscard
                "\"TASK_ID\" TEXT);"); // 9: TaskId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table deletes every stored row. With ifExists false, the call fails if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUALITY_INSP_STANDARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QualityInspStandard entity) {
        // Every parameter is reset to NULL first, so a null field leaves its column NULL instead
        // of keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        // A null dbId stays unbound, so on insert SQLite assigns _id itself; a non-null dbId is
        // written as given.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String ScoreItemID = entity.getScoreItemID();
        if (ScoreItemID != null) {
            stmt.bindString(2, ScoreItemID);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(3, ItemId);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(4, Content);
        }
        // The parameter index is ordinal plus one, so IsUpload at ordinal 4 goes to parameter 5.
        // As a primitive it is bound every time, so the NOT NULL column always receives a value.
        stmt.bindLong(5, entity.getIsUpload());
 
        String TaskStandardId = entity.getTaskStandardId();
        if (TaskStandardId != null) {
            stmt.bindString(6, TaskStandardId);
        }
 
        String DeductionScore = entity.getDeductionScore();
        if (DeductionScore != null) {
            stmt.bindString(7, DeductionScore);
        }
 
        String CheckDate = entity.getCheckDate();
        if (CheckDate != null) {
            stmt.bindString(8, CheckDate);
        }
 
        String IsDiscard = entity.getIsDiscard();
        if (IsDiscard != null) {
            stmt.bindString(9, IsDiscard);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(10, TaskId);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for the base class's plain
     * Android SQLiteStatement path. The two overloads must keep identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QualityInspStandard entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String ScoreItemID = entity.getScoreItemID();
        if (ScoreItemID != null) {
            stmt.bindString(2, ScoreItemID);
        }
 
        String ItemId = entity.getItemId();
        if (ItemId != null) {
            stmt.bindString(3, ItemId);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(4, Content);
        }
        stmt.bindLong(5, entity.getIsUpload());
 
        String TaskStandardId = entity.getTaskStandardId();
        if (TaskStandardId != null) {
            stmt.bindString(6, TaskStandardId);
        }
 
        String DeductionScore = entity.getDeductionScore();
        if (DeductionScore != null) {
            stmt.bindString(7, DeductionScore);
        }
 
        String CheckDate = entity.getCheckDate();
        if (CheckDate != null) {
            stmt.bindString(8, CheckDate);
        }
 
        String IsDiscard = entity.getIsDiscard();
        if (IsDiscard != null) {
            stmt.bindString(9, IsDiscard);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(10, TaskId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor. It is nonzero when
        // other columns come first, as in a join, so with offset 3 the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QualityInspStandard readEntity(Cursor cursor, int offset) {
        // The arguments must follow the constructor's parameter order, which matches the ordinals.
        // Column offset+4 (IsUpload) is read with getInt and no null check because the schema
        // forbids NULL there.
        QualityInspStandard entity = new QualityInspStandard(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.getInt(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QualityInspStandard entity, int offset) {
        // Overwrites every field of an existing entity from the row, dbId included, using the same
        // offsets as the constructor form, so the object is refreshed in place.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScoreItemID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setItemId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsUpload(cursor.getInt(offset + 4));
        entity.setTaskStandardId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeductionScore(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCheckDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsDiscard(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTaskId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QualityInspStandard entity, long rowId) {
        // rowId is the id SQLite reports for the inserted row, which for an INTEGER PRIMARY KEY
        // table is the _id. Storing it makes later hasKey calls true, so updates target this row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QualityInspStandard entity) {
        // getKey accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QualityInspStandard entity) {
        // Unlike getKey, this dereferences entity, so the entity must not be null. The base class
        // uses the result to choose update over insert, for example in save.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as mutable, so the base class may write generated
        // keys back into them through updateKeyAfterInsert.
        return true;
    }
    
}
