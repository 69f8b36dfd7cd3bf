/*
 * Maps QuestionFileBean objects to rows of the QUESTION_FILE_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by a Long auto-increment id. Each field's ordinal in Properties is also its
 * column position in createTable, its bind slot minus one in both bindValues overloads, and its
 * cursor offset in readKey and both readEntity methods, so these four places must change together.
 * On insert the base class calls bindValues and then updateKeyAfterInsert to store the new row id
 * in the entity. On load it calls readEntity to turn cursor rows back into objects.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.QualityInspector.QuestionFileBean;

/**
 * DAO for table "QUESTION_FILE_BEAN".
*/
public class QuestionFileBeanDao extends AbstractDao<QuestionFileBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable; renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "QUESTION_FILE_BEAN";

    /**
     * Properties of entity QuestionFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property whose fourth argument is true, marking it the primary key; it maps to
         * the _id column, and its ordinal 0 is why readKey reads offset + 0.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * This and the eight properties below are nullable String fields stored as TEXT, numbered
         * 1 to 9 in the same order as the columns in createTable.
         */
        public final static Property FilePath = new Property(1, String.class, "FilePath", false, "FILE_PATH");
        public final static Property FileId = new Property(2, String.class, "FileId", false, "FILE_ID");
        public final static Property EditState = new Property(3, String.class, "EditState", false, "EDIT_STATE");
        public final static Property AddDate = new Property(4, String.class, "AddDate", false, "ADD_DATE");
        public final static Property TaskStandardId = new Property(5, String.class, "TaskStandardId", false, "TASK_STANDARD_ID");
        public final static Property ScoreItemID = new Property(6, String.class, "ScoreItemID", false, "SCORE_ITEM_ID");
        public final static Property CheckItemID = new Property(7, String.class, "CheckItemID", false, "CHECK_ITEM_ID");
        public final static Property TaskId = new Property(8, String.class, "TaskId", false, "TASK_ID");
        public final static Property TaskDeductionItemId = new Property(9, String.class, "TaskDeductionItemId", false, "TASK_DEDUCTION_ITEM_ID");
    }


    /**
     * Both constructors pass the config, which carries this table's column metadata, straight to
     * AbstractDao; the second also hands over the owning DaoSession.
     */
    public QuestionFileBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionFileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call can run on a database that already has the table; with
        // false SQLite raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves dbId unbound gets a
        // fresh id from SQLite that is never reused; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_FILE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: dbId
                "\"FILE_PATH\" TEXT," + // 1: FilePath
                "\"FILE_ID\" TEXT," + // 2: FileId
                "\"EDIT_STATE\" TEXT," + // 3: EditState
                "\"ADD_DATE\" TEXT," + // 4: AddDate
                "\"TASK_STANDARD_ID\" TEXT," + // 5: TaskStandardId
                "\"SCORE_ITEM_ID\" TEXT," + // 6: ScoreItemID
                "\"CHECK_ITEM_ID\" TEXT," + // 7: CheckItemID
                "\"TASK_ID\" TEXT," + // 8: TaskId
                "\"TASK_DEDUCTION_ITEM_ID\" TEXT);"); // 9: TaskDeductionItemId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQLite error; with true
        // it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_FILE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionFileBean entity) {
        // Statements are reused, and null fields below are skipped rather than bound, so without
        // this clear a field that is null here would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null dbId leaves slot 1 unbound, so on insert SQLite's autoincrement chooses the id; a
        // dbId that is set is written as given.
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        // Slots are ordinal + 1 because SQLite binding is 1-based: FilePath, ordinal 1, goes to
        // slot 2. For example, an entity with FilePath null and TaskId T1 leaves slot 2 NULL and
        // binds T1 to slot 9.
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(2, FilePath);
        }
 
        String FileId = entity.getFileId();
        if (FileId != null) {
            stmt.bindString(3, FileId);
        }
 
        String EditState = entity.getEditState();
        if (EditState != null) {
            stmt.bindString(4, EditState);
        }
 
        String AddDate = entity.getAddDate();
        if (AddDate != null) {
            stmt.bindString(5, AddDate);
        }
 
        String TaskStandardId = entity.getTaskStandardId();
        if (TaskStandardId != null) {
            stmt.bindString(6, TaskStandardId);
        }
 
        String ScoreItemID = entity.getScoreItemID();
        if (ScoreItemID != null) {
            stmt.bindString(7, ScoreItemID);
        }
 
        String CheckItemID = entity.getCheckItemID();
        if (CheckItemID != null) {
            stmt.bindString(8, CheckItemID);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(9, TaskId);
        }
 
        String TaskDeductionItemId = entity.getTaskDeductionItemId();
        if (TaskDeductionItemId != null) {
            stmt.bindString(10, TaskDeductionItemId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionFileBean entity) {
        stmt.clearBindings();
 
        Long dbId = entity.getDbId();
        if (dbId != null) {
            stmt.bindLong(1, dbId);
        }
 
        String FilePath = entity.getFilePath();
        if (FilePath != null) {
            stmt.bindString(2, FilePath);
        }
 
        String FileId = entity.getFileId();
        if (FileId != null) {
            stmt.bindString(3, FileId);
        }
 
        String EditState = entity.getEditState();
        if (EditState != null) {
            stmt.bindString(4, EditState);
        }
 
        String AddDate = entity.getAddDate();
        if (AddDate != null) {
            stmt.bindString(5, AddDate);
        }
 
        String TaskStandardId = entity.getTaskStandardId();
        if (TaskStandardId != null) {
            stmt.bindString(6, TaskStandardId);
        }
 
        String ScoreItemID = entity.getScoreItemID();
        if (ScoreItemID != null) {
            stmt.bindString(7, ScoreItemID);
        }
 
        String CheckItemID = entity.getCheckItemID();
        if (CheckItemID != null) {
            stmt.bindString(8, CheckItemID);
        }
 
        String TaskId = entity.getTaskId();
        if (TaskId != null) {
            stmt.bindString(9, TaskId);
        }
 
        String TaskDeductionItemId = entity.getTaskDeductionItemId();
        if (TaskDeductionItemId != null) {
            stmt.bindString(10, TaskDeductionItemId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset is where this entity's columns start in the row, so
        // with offset 3 the id comes from column 3. A NULL id yields null and never reaches
        // getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QuestionFileBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its ten-argument constructor, with arguments in ordinal
        // order; each column is checked with isNull first, so a NULL TEXT stays null in the
        // object.
        QuestionFileBean entity = new QuestionFileBean(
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
    public void readEntity(Cursor cursor, QuestionFileBean entity, int offset) {
        // Refills an existing instance in place, column for column like the constructor form
        // above, so code already holding that object sees the row's current values.
        entity.setDbId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEditState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTaskStandardId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setScoreItemID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCheckItemID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTaskId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTaskDeductionItemId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QuestionFileBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete of the
        // same object finds its row; the same value is returned as the key.
        entity.setDbId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QuestionFileBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getDbId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionFileBean entity) {
        // True once dbId is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getDbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class the entity has setters, so existing instances may be filled in
        // place through the three-argument readEntity.
        return true;
    }
    
}
