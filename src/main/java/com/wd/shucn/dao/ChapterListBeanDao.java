/*
 * Converts ChapterListBean objects to rows of the CHAPTER_LIST_BEAN table, whose primary key is
 * the chapter URL string rather than a generated number. bindValues writes the five fields into
 * slots 1 to 5, and readKey and readEntity read them back from offset + 0 to offset + 4. The
 * Properties ordinals fix that shared order. Because the caller supplies the key, an insert writes
 * nothing back to the entity, and getKey and hasKey only look at durChapterUrl.
 */
package com.wd.shucn.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hy.shucn.DaoSession;
import com.wd.shucn.bean.ChapterListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for ChapterListBean; the key is the chapter URL, and noteUrl ties the chapter to its book.
 */
public class ChapterListBeanDao extends AbstractDao<ChapterListBean, String> {

    public static final String TABLENAME = "CHAPTER_LIST_BEAN";

    /**
     * Properties of entity ChapterListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 makes this the key column: it is read at offset + 0 and bound at slot 1.
         */
        public final static Property durChapterUrl = new Property(0, String.class, "durChapterUrl", true, "DUR_CHAPTER_URL");
        public final static Property noteUrl = new Property(1, String.class, "noteUrl", false, "NOTE_URL");
        public final static Property durChapterIndex = new Property(2, int.class, "durChapterIndex", false, "DUR_CHAPTER_INDEX");
        public final static Property durChapterName = new Property(3, String.class, "durChapterName", false, "DUR_CHAPTER_NAME");
        public final static Property tag = new Property(4, String.class, "tag", false, "TAG");
    }


    public ChapterListBeanDao(DaoConfig config) {
        super(config);
    }

    public ChapterListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DUR_CHAPTER_URL is TEXT PRIMARY KEY NOT NULL. An entity whose URL is null is left
        // unbound in bindValues, reaches SQLite as NULL, and the insert fails with a constraint
        // error. With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "CHAPTER_LIST_BEAN" (...) and leaves an existing table alone.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAPTER_LIST_BEAN\" (" +
                "\"DUR_CHAPTER_URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: durChapterUrl
                "\"NOTE_URL\" TEXT," + // 1: noteUrl
                "\"DUR_CHAPTER_INDEX\" INTEGER NOT NULL ," + // 2: durChapterIndex
                "\"DUR_CHAPTER_NAME\" TEXT," + // 3: durChapterName
                "\"TAG\" TEXT);"); // 4: tag
    }

    /**
     * 删除数据库表格
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite report an error; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAPTER_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChapterListBean entity) {
        // Clears the old slot values so that a null field skipped below reaches SQLite as NULL,
        // not as the value bound for the previous entity.
        stmt.clearBindings();

        // The key is bound like any other string. A null URL is not rejected here but by the NOT
        // NULL constraint when the statement runs.
        String durChapterUrl = entity.getDurChapterUrl();
        if (durChapterUrl != null) {
            stmt.bindString(1, durChapterUrl);
        }

        String noteUrl = entity.getNoteUrl();
        if (noteUrl != null) {
            stmt.bindString(2, noteUrl);
        }
        // durChapterIndex is an int and is always bound, matching its NOT NULL column; an index of
        // 0 is stored as 0.
        stmt.bindLong(3, entity.getDurChapterIndex());

        String durChapterName = entity.getDurChapterName();
        if (durChapterName != null) {
            stmt.bindString(4, durChapterName);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }
    }

    /**
     * Twin of the DatabaseStatement version; the two must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ChapterListBean entity) {
        // Slot order: durChapterUrl 1, noteUrl 2, durChapterIndex 3, durChapterName 4, tag 5.
        stmt.clearBindings();

        String durChapterUrl = entity.getDurChapterUrl();
        if (durChapterUrl != null) {
            stmt.bindString(1, durChapterUrl);
        }

        String noteUrl = entity.getNoteUrl();
        if (noteUrl != null) {
            stmt.bindString(2, noteUrl);
        }
        stmt.bindLong(3, entity.getDurChapterIndex());

        String durChapterName = entity.getDurChapterName();
        if (durChapterName != null) {
            stmt.bindString(4, durChapterName);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the chapter URL from the first column of the entity's block; a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Only the index column is read without an isNull check, because it is declared NOT NULL. With
     * offset 2, for example, it comes from column 4 and tag from column 6.
     */
    @Override
    public ChapterListBean readEntity(Cursor cursor, int offset) {
        ChapterListBean entity = new ChapterListBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // durChapterUrl
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // noteUrl
                cursor.getInt(offset + 2), // durChapterIndex
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // durChapterName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // tag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChapterListBean entity, int offset) {
        // Overwrites the key as well, so an instance refreshed from a different row takes that
        // row's URL.
        entity.setDurChapterUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNoteUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDurChapterIndex(cursor.getInt(offset + 2));
        entity.setDurChapterName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * rowId is ignored. The result is whatever URL the entity already had, which is null if it had
     * none.
     */
    @Override
    public final String updateKeyAfterInsert(ChapterListBean entity, long rowId) {
        // The key is the entity's own string, so the row id is not written back.
        return entity.getDurChapterUrl();
    }

    /**
     * A null entity gives a null key here instead of an exception.
     */
    @Override
    public String getKey(ChapterListBean entity) {
        if (entity != null) {
            return entity.getDurChapterUrl();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity. A chapter counts as keyed as soon as the caller sets its URL.
     */
    @Override
    public boolean hasKey(ChapterListBean entity) {
        return entity.getDurChapterUrl() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
