/*
 * Maps QuestionTypeBean objects, each holding an Id and a Name, to the two-column
 * QUESTION_TYPE_BEAN table for greenDAO's AbstractDao. The key is the caller-supplied String Id in
 * a TEXT primary key column, not a SQLite row id. Inserts therefore never generate a key, and
 * updateKeyAfterInsert just reports the Id the entity already has. Bind indices 1 and 2, cursor
 * offsets 0 and 1, and the Properties ordinals must stay aligned.
 */
package tw.pelrolio.android.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;

/**
 * DAO for table "QUESTION_TYPE_BEAN".
*/
public class QuestionTypeBeanDao extends AbstractDao<QuestionTypeBean, String> {

    public static final String TABLENAME = "QUESTION_TYPE_BEAN";

    /**
     * Properties of entity QuestionTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named ID rather than _id, and its values come from the entity, not
         * from SQLite.
         */
        public final static Property Id = new Property(0, String.class, "Id", true, "ID");
        public final static Property Name = new Property(1, String.class, "Name", false, "NAME");
    }


    public QuestionTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primary key is TEXT and NOT NULL, so each row needs a distinct non-null Id.
        // Inserting a duplicate Id fails unless an insert-or-replace path is used.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_TYPE_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: Id
                "\"NAME\" TEXT);"); // 1: Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionTypeBean entity) {
        stmt.clearBindings();
 
        // A null Id stays unbound, so the insert reaches SQLite as NULL and is rejected by the NOT
        // NULL constraint.
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionTypeBean entity) {
        stmt.clearBindings();
 
        String Id = entity.getId();
        if (Id != null) {
            stmt.bindString(1, Id);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the Id text at the offset, or null where the column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionTypeBean readEntity(Cursor cursor, int offset) {
        QuestionTypeBean entity = new QuestionTypeBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionTypeBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(QuestionTypeBean entity, long rowId) {
        // The rowId argument is ignored because a TEXT key is not the SQLite row id, so the Id set
        // before the insert is returned unchanged. For example, an entity with Id "A1" reports
        // "A1" whatever row id SQLite used.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(QuestionTypeBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionTypeBean entity) {
        // Needs a non-null entity. An entity counts as keyed whenever its Id is set, even if no
        // row with that Id exists yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
