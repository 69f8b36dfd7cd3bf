/*
 * Stores QualityInspectorAddBean objects in a seventeen-column SQLite table and converts rows
 * back, as a greenDAO AbstractDao. The table has a Long _id key plus sixteen nullable TEXT
 * columns. The base class drives the flow: bindValues fills insert and update statements from the
 * getters, readEntity and readKey decode cursor rows, and updateKeyAfterInsert writes the new row
 * id into the object. Everything depends on one fixed column order in which ordinal n is cursor
 * column offset+n and statement parameter n+1. Adding or moving a field therefore means editing
 * Properties, createTable, both bindValues overloads and both readEntity methods together.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;

/**
 * DAO for table "QUALITY_INSPECTOR_ADD_BEAN".
*/
public class QualityInspectorAddBeanDao extends AbstractDao<QualityInspectorAddBean, Long> {

    /**
     * Must match the quoted table name written out again in createTable and dropTable.
     */
    public static final String TABLENAME = "QUALITY_INSPECTOR_ADD_BEAN";

    /**
     * Properties of entity QualityInspectorAddBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, entity property name, primary-key flag and column
         * name. DbId is the only key and maps to _id. Ordinals must run 0 to 16 with no gaps,
         * because they double as cursor and parameter positions.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * Every property after DbId is a String mapped to a nullable TEXT column. A null value is
         * stored as NULL and read back as null.
         */
        public final static Property TaskId = new Property(1, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskStandardId = new Property(2, String.class, "TaskStandardId", false, "TASK_STANDARD_ID");
        public final static Property TaskDeductionItemId = new Property(3, String.class, "TaskDeductionItemId", false, "TASK_DEDUCTION_ITEM_ID");
        public final static Property CheckPlace = new Property(4, String.class, "CheckPlace", false, "CHECK_PLACE");
        public final static Property Content = new Property(5, String.class, "Content", false, "CONTENT");
        public final static Property DeductionScore = new Property(6, String.class, "DeductionScore", false, "DEDUCTION_SCORE");
        public final static Property ProblemId = new Property(7, String.class, "ProblemId", false, "PROBLEM_ID");
        public final static Property ProblemName = new Property(8, String.class, "ProblemName", false, "PROBLEM_NAME");
        /**
         * IsNeedRectification is kept as TEXT rather than a number or boolean, so whatever string
         * the entity holds is stored as-is.
         */
        public final static Property IsNeedRectification = new Property(9, String.class, "IsNeedRectification", false, "IS_NEED_RECTIFICATION");
        public final static Property RectificationExplain = new Property(10, String.class, "RectificationExplain", false, "RECTIFICATION_EXPLAIN");
        /**
         * RectificationTimeLimit, like AddDate, is plain TEXT, so SQLite does no date validation
         * or conversion on it.
         */
        public final static Property RectificationTimeLimit = new Property(11, String.class, "RectificationTimeLimit", false, "RECTIFICATION_TIME_LIMIT");
        public final static Property AddDate = new Property(12, String.class, "AddDate", false, "ADD_DATE");
        public final static Property EditState = new Property(13, String.class, "EditState", false, "EDIT_STATE");
        public final static Property ScoreItemID = new Property(14, String.class, "ScoreItemID", false, "SCORE_ITEM_ID");
        public final static Property CheckItemID = new Property(15, String.class, "CheckItemID", false, "CHECK_ITEM_ID");
        /**
         * TaskStandardContent is last at ordinal 16, so it maps to parameter 17 and cursor column
         * offset+16, the highest indexes used below.
         */
        public final static Property TaskStandardContent = new Property(16, String.class, "TaskStandardContent", false, "TASK_STANDARD_CONTENT");
    }


    public QualityInspectorAddBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when a DaoSession builds the DAO, so the base class can reach that session; the
     * one-argument constructor passes none.
     */
    public QualityInspectorAddBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing if the table exists; with false, a
        // second creation makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the AUTOINCREMENT _id, no column carries NOT NULL. That is why every field
        // below is null-checked when binding and reading.
        db.execSQL("CREATE TABLE " + constraint + "\"QUALITY_INSPECTOR_ADD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"TASK_ID\" TEXT," + // 1: TaskId
                "\"TASK_STANDARD_ID\" TEXT," + // 2: TaskStandardId
                "\"TASK_DEDUCTION_ITEM_ID\" TEXT," + // 3: TaskDeductionItemId
                "\"CHECK_PLACE\" TEXT," + // 4: CheckPlace
                "\"CONTENT\" TEXT," + // 5: Content
                "\"DEDUCTION_SCORE\" TEXT," + // 6: DeductionScore
                "\"PROBLEM_ID\" TEXT," + // 7: ProblemId
                "\"PROBLEM_NAME\" TEXT," + // 8: ProblemName
                "\"IS_NEED_RECTIFICATION\" TEXT," + // 9: IsNeedRectification
                "\"RECTIFICATION_EXPLAIN\" TEXT," + // 10: RectificationExplain
                "\"RECTIFICATION_TIME_LIMIT\" TEXT," + // 11: RectificationTimeLimit
                "\"ADD_DATE\" TEXT," + // 12: AddDate
                "\"EDIT_STATE\" TEXT," + // 13: EditState
                "\"SCORE_ITEM_ID\" TEXT," + // 14: ScoreItemID
                "\"CHECK_ITEM_ID\" TEXT," + // 15: CheckItemID
                "\"TASK_STANDARD_CONTENT\" TEXT);"); // 16: TaskStandardContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table discards every stored row. With ifExists false, the call fails if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUALITY_INSPECTOR_ADD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QualityInspectorAddBean entity) {
        // All parameters start as NULL after this call, so skipping a null field leaves its column
        // NULL instead of reusing a value from an earlier binding.
        stmt.clearBindings();
 
        // A null dbId stays unbound, so an insert lets SQLite pick the _id; a set dbId is written
        // as given.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Every String field below follows the same pattern: bind at ordinal plus one when the
        // value is non-null, otherwise leave the NULL set by clearBindings. TaskId has ordinal 1,
        // so it goes to parameter 2.
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String TaskStandardId = entity.getTaskStandardId();
        if (TaskStandardId != null) {
            stmt.bindString(3, TaskStandardId);
        }
 
        String TaskDeductionItemId = entity.getTaskDeductionItemId();
        if (TaskDeductionItemId != null) {
            stmt.bindString(4, TaskDeductionItemId);
        }
 
        String CheckPlace = entity.getCheckPlace();
        if (CheckPlace != null) {
            stmt.bindString(5, CheckPlace);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(6, Content);
        }
 
        String DeductionScore = entity.getDeductionScore();
        if (DeductionScore != null) {
            stmt.bindString(7, DeductionScore);
        }
 
        // ProblemId has ordinal 7 and binds to parameter 8. A null ProblemId leaves that column
        // NULL.
        String ProblemId = entity.getProblemId();
        if (ProblemId != null) {
            stmt.bindString(8, ProblemId);
        }
 
        String ProblemName = entity.getProblemName();
        if (ProblemName != null) {
            stmt.bindString(9, ProblemName);
        }
 
        String IsNeedRectification = entity.getIsNeedRectification();
        if (IsNeedRectification != null) {
            stmt.bindString(10, IsNeedRectification);
        }
 
        String RectificationExplain = entity.getRectificationExplain();
        if (RectificationExplain != null) {
            stmt.bindString(11, RectificationExplain);
        }
 
        String RectificationTimeLimit = entity.getRectificationTimeLimit();
        if (RectificationTimeLimit != null) {
            stmt.bindString(12, RectificationTimeLimit);
        }
 
        String AddDate = entity.getAddDate();
        if (AddDate != null) {
            stmt.bindString(13, AddDate);
        }
 
        // EditState at ordinal 13 binds to parameter 14. Parameters 15 to 17 take ScoreItemID,
        // CheckItemID and TaskStandardContent in that order.
        String EditState = entity.getEditState();
        if (EditState != null) {
            stmt.bindString(14, EditState);
        }
 
        String ScoreItemID = entity.getScoreItemID();
        if (ScoreItemID != null) {
            stmt.bindString(15, ScoreItemID);
        }
 
        String CheckItemID = entity.getCheckItemID();
        if (CheckItemID != null) {
            stmt.bindString(16, CheckItemID);
        }
 
        String TaskStandardContent = entity.getTaskStandardContent();
        if (TaskStandardContent != null) {
            // Parameter 17 is the last column of the table. A new field would take parameter 18
            // and a matching change in every other mapping method.
            stmt.bindString(17, TaskStandardContent);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the base class's plain Android SQLiteStatement
     * path. The two must keep the same indexes and the same null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QualityInspectorAddBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(2, TaskId);
        }
 
        String TaskStandardId = entity.getTaskStandardId();
        if (TaskStandardId != null) {
            stmt.bindString(3, TaskStandardId);
        }
 
        String TaskDeductionItemId = entity.getTaskDeductionItemId();
        if (TaskDeductionItemId != null) {
            stmt.bindString(4, TaskDeductionItemId);
        }
 
        String CheckPlace = entity.getCheckPlace();
        if (CheckPlace != null) {
            stmt.bindString(5, CheckPlace);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(6, Content);
        }
 
        String DeductionScore = entity.getDeductionScore();
        if (DeductionScore != null) {
            stmt.bindString(7, DeductionScore);
        }
 
        String ProblemId = entity.getProblemId();
        if (ProblemId != null) {
            stmt.bindString(8, ProblemId);
        }
 
        String ProblemName = entity.getProblemName();
        if (ProblemName != null) {
            stmt.bindString(9, ProblemName);
        }
 
        String IsNeedRectification = entity.getIsNeedRectification();
        if (IsNeedRectification != null) {
            stmt.bindString(10, IsNeedRectification);
        }
 
        String RectificationExplain = entity.getRectificationExplain();
        if (RectificationExplain != null) {
            stmt.bindString(11, RectificationExplain);
        }
 
        String RectificationTimeLimit = entity.getRectificationTimeLimit();
        if (RectificationTimeLimit != null) {
            stmt.bindString(12, RectificationTimeLimit);
        }
 
        String AddDate = entity.getAddDate();
        if (AddDate != null) {
            stmt.bindString(13, AddDate);
        }
 
        String EditState = entity.getEditState();
        if (EditState != null) {
            stmt.bindString(14, EditState);
        }
 
        String ScoreItemID = entity.getScoreItemID();
        if (ScoreItemID != null) {
            stmt.bindString(15, ScoreItemID);
        }
 
        String CheckItemID = entity.getCheckItemID();
        if (CheckItemID != null) {
            stmt.bindString(16, CheckItemID);
        }
 
        String TaskStandardContent = entity.getTaskStandardContent();
        if (TaskStandardContent != null) {
            stmt.bindString(17, TaskStandardContent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor, so with offset 0 the key
        // is column 0. A NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QualityInspectorAddBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its seventeen-argument constructor, whose parameter order
        // must match the ordinals. Argument k comes from column offset+k, so with offset 2,
        // ProblemName is read from column 10. Each column is null-checked because all are
        // nullable.
        QualityInspectorAddBean entity = new QualityInspectorAddBean(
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
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16)
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QualityInspectorAddBean entity, int offset) {
        // Overwrites all seventeen fields of an existing entity, dbId included, using the same
        // offsets as the constructor form, so an object can be refreshed from a row in place.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskStandardId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTaskDeductionItemId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCheckPlace(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeductionScore(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProblemId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProblemName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsNeedRectification(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRectificationExplain(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRectificationTimeLimit(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAddDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEditState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setScoreItemID(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCheckItemID(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTaskStandardContent(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QualityInspectorAddBean entity, long rowId) {
        // rowId is the id SQLite gives the new row, which for this INTEGER PRIMARY KEY table
        // equals _id. Storing it lets hasKey report true and later updates find the row.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QualityInspectorAddBean entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QualityInspectorAddBean entity) {
        // The entity must not be null here. The base class uses this result to decide between
        // update and insert, for example in save.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class these entities may be modified, so it can set their
        // key after insert through updateKeyAfterInsert.
        return true;
    }
    
}
