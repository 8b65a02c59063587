/*
 * Maps SearchHistoryBean objects to rows of the SEARCH_HISTORY_BEAN table for greenDAO's
 * AbstractDao, which calls these methods to write and read rows. createTable and dropTable run raw
 * SQL on a Database. bindValues fills a statement in the column order id, content, date, and
 * readKey and both readEntity forms read a cursor in that same order from a given offset. After an
 * insert, updateKeyAfterInsert stores SQLite's new row id on the entity, so the entity's id
 * follows its row.
 */
package com.wd.shucn.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hy.shucn.DaoSession;
import com.wd.shucn.bean.SearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for SearchHistoryBean; the key id is a nullable Long that SQLite assigns on insert.
 */
public class SearchHistoryBeanDao extends AbstractDao<SearchHistoryBean, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity SearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal (0, 1, 2) is the column position that readEntity adds to the cursor offset,
         * and each bind index in bindValues is that ordinal plus one, so a new column must keep
         * these in step with createTable.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property date = new Property(2, long.class, "date", false, "DATE");
    }


    public SearchHistoryBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY _id is SQLite's rowid alias, so an insert with no id gets a fresh
        // number; DATE is NOT NULL to match the primitive long date.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"DATE\" INTEGER NOT NULL );"); // 2: date
    }

    /**
     * 删除数据库表格
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SearchHistoryBean entity) {
        // Clearing first makes any column skipped below NULL instead of keeping the value bound
        // for an earlier entity when the statement is reused.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so it is NULL and SQLite picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        // date is a primitive, so it is bound without a check and fills the NOT NULL DATE column.
        stmt.bindLong(3, entity.getDate());
    }

    /**
     * Twin of the DatabaseStatement version; the two must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SearchHistoryBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getDate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first so a NULL key column reads as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchHistoryBean readEntity(Cursor cursor, int offset) {
        // Column offset+2 is read without a NULL check because DATE is declared NOT NULL.
        SearchHistoryBean entity = new SearchHistoryBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
                cursor.getLong(offset + 2) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHistoryBean entity, int offset) {
        // Overwrites the fields of an existing entity in place, reading the same columns in the
        // same order as the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.getLong(offset + 2));
    }

    @Override
    public final Long updateKeyAfterInsert(SearchHistoryBean entity, long rowId) {
        // Example: if the insert returned row 42, the entity's id becomes 42 and 42 is returned as
        // its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchHistoryBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryBean entity) {
        // Unlike getKey, this reads entity without a null check, so a non-null entity must be
        // passed.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells AbstractDao that stored entities of this type can be updated.
        return true;
    }

}
