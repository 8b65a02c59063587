/*
 * Converts SearchBookBean objects to the thirteen columns of SEARCH_BOOK_BEAN, keyed by a note URL
 * string the caller supplies. All eleven string fields, the key included, are bound only when
 * non-null. The two flags are primitives stored as 1 or 0 in NOT NULL columns. bindValues writes
 * slots 1 to 13 and readEntity reads offsets 0 to 12, in the order the Properties ordinals fix.
 * Adding or moving a field therefore means changing the schema, both binders, both readers and the
 * ordinals together. Since the key is not generated, updateKeyAfterInsert leaves the entity
 * unchanged.
 */
package com.wd.shucn.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hy.shucn.DaoSession;
import com.wd.shucn.bean.SearchBookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for SearchBookBean; the key is the note URL.
 */
public class SearchBookBeanDao extends AbstractDao<SearchBookBean, String> {

    public static final String TABLENAME = "SEARCH_BOOK_BEAN";

    /**
     * Properties of entity SearchBookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key column: ordinal 0, read at offset + 0 and bound at slot 1.
         */
        public final static Property NoteUrl = new Property(0, String.class, "noteUrl", true, "NOTE_URL");
        public final static Property CoverUrl = new Property(1, String.class, "coverUrl", false, "COVER_URL");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Author = new Property(3, String.class, "author", false, "AUTHOR");
        public final static Property Tag = new Property(4, String.class, "tag", false, "TAG");
        public final static Property Kind = new Property(5, String.class, "kind", false, "KIND");
        public final static Property Origin = new Property(6, String.class, "origin", false, "ORIGIN");
        /**
         * The Java name is desc but the column is DESCRIPTION. Raw SQL must use DESCRIPTION, while
         * QueryBuilder code can go through this property.
         */
        public final static Property Desc = new Property(7, String.class, "desc", false, "DESCRIPTION");
        public final static Property LastChapter = new Property(8, String.class, "lastChapter", false, "LAST_CHAPTER");
        public final static Property Introduce = new Property(9, String.class, "introduce", false, "INTRODUCE");
        /**
         * Ordinal 10, so it is read at offset + 10 and bound at slot 11; it is the last nullable
         * string before the two flags.
         */
        public final static Property Variable = new Property(10, String.class, "variable", false, "VARIABLE");
        public final static Property IsCurrentSource = new Property(11, boolean.class, "isCurrentSource", false, "IS_CURRENT_SOURCE");
        public final static Property IsTheLastSuggest = new Property(12, boolean.class, "isTheLastSuggest", false, "IS_THE_LAST_SUGGEST");
    }


    public SearchBookBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOTE_URL is TEXT PRIMARY KEY NOT NULL, so an entity with a null note URL reaches SQLite
        // as NULL and its insert fails on the constraint. With ifNotExists true the statement
        // becomes CREATE TABLE IF NOT EXISTS "SEARCH_BOOK_BEAN" (...) and leaves an existing table
        // untouched.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_BOOK_BEAN\" (" +
                "\"NOTE_URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: noteUrl
                "\"COVER_URL\" TEXT," + // 1: coverUrl
                "\"NAME\" TEXT," + // 2: name
                "\"AUTHOR\" TEXT," + // 3: author
                "\"TAG\" TEXT," + // 4: tag
                "\"KIND\" TEXT," + // 5: kind
                "\"ORIGIN\" TEXT," + // 6: origin
                "\"DESCRIPTION\" TEXT," + // 7: desc
                "\"LAST_CHAPTER\" TEXT," + // 8: lastChapter
                "\"INTRODUCE\" TEXT," + // 9: introduce
                "\"VARIABLE\" TEXT," + // 10: variable
                "\"IS_CURRENT_SOURCE\" INTEGER NOT NULL ," + // 11: isCurrentSource
                "\"IS_THE_LAST_SUGGEST\" INTEGER NOT NULL );"); // 12: isTheLastSuggest
    }

    /**
     * 删除数据库表格
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite report an error; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_BOOK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SearchBookBean entity) {
        // Wipes the previous entity's values so that each string slot skipped below for a null
        // field is NULL when the statement runs.
        stmt.clearBindings();

        String noteUrl = entity.getNoteUrl();
        // A null note URL is not rejected here; it is rejected by the NOT NULL constraint when the
        // statement executes.
        if (noteUrl != null) {
            stmt.bindString(1, noteUrl);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(2, coverUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }

        String kind = entity.getKind();
        if (kind != null) {
            stmt.bindString(6, kind);
        }

        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(7, origin);
        }

        // desc goes to slot 8, the DESCRIPTION column.
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }

        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(9, lastChapter);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(10, introduce);
        }

        String variable = entity.getVariable();
        if (variable != null) {
            stmt.bindString(11, variable);
        }
        // Both flags are always bound, true as 1 and false as 0. For example, a book with
        // isCurrentSource true and isTheLastSuggest false gets 1 in slot 12 and 0 in slot 13.
        stmt.bindLong(12, entity.getIsCurrentSource() ? 1L : 0L);
        stmt.bindLong(13, entity.getIsTheLastSuggest() ? 1L : 0L);
    }

    /**
     * Twin of the DatabaseStatement version; the two must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SearchBookBean entity) {
        // Every slot number here must match the DatabaseStatement version, from noteUrl in slot 1
        // to isTheLastSuggest in slot 13.
        stmt.clearBindings();

        String noteUrl = entity.getNoteUrl();
        if (noteUrl != null) {
            stmt.bindString(1, noteUrl);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(2, coverUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }

        String kind = entity.getKind();
        if (kind != null) {
            stmt.bindString(6, kind);
        }

        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(7, origin);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }

        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(9, lastChapter);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(10, introduce);
        }

        String variable = entity.getVariable();
        if (variable != null) {
            stmt.bindString(11, variable);
        }
        stmt.bindLong(12, entity.getIsCurrentSource() ? 1L : 0L);
        stmt.bindLong(13, entity.getIsTheLastSuggest() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The note URL is the first column of the entity's block, so the key is read at offset +
        // 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * offset shifts every column; with offset 5, for example, name is read from column 7 and
     * isTheLastSuggest from column 17. The flags use getShort != 0, so any non-zero stored value
     * reads as true. They skip the isNull check because their columns are NOT NULL.
     */
    @Override
    public SearchBookBean readEntity(Cursor cursor, int offset) {
        SearchBookBean entity = new SearchBookBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // noteUrl
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // coverUrl
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // author
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tag
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // kind
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // origin
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // desc
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lastChapter
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // introduce
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // variable
                cursor.getShort(offset + 11) != 0, // isCurrentSource
                cursor.getShort(offset + 12) != 0 // isTheLastSuggest
        );
        return entity;
    }

    /**
     * Overwrites all thirteen fields of an existing instance, the key included, using the same
     * offsets as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, SearchBookBean entity, int offset) {
        entity.setNoteUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCoverUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKind(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrigin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastChapter(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIntroduce(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVariable(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsCurrentSource(cursor.getShort(offset + 11) != 0);
        entity.setIsTheLastSuggest(cursor.getShort(offset + 12) != 0);
    }

    /**
     * rowId is ignored. The result is whatever note URL the entity already carries, which is null
     * if it has none.
     */
    @Override
    public final String updateKeyAfterInsert(SearchBookBean entity, long rowId) {
        // The key is the entity's own string, so the row id is not written back.
        return entity.getNoteUrl();
    }

    /**
     * A null entity gives a null key here instead of an exception.
     */
    @Override
    public String getKey(SearchBookBean entity) {
        if (entity != null) {
            return entity.getNoteUrl();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity. A book counts as keyed as soon as its note URL is set, since the
     * caller supplies the key.
     */
    @Override
    public boolean hasKey(SearchBookBean entity) {
        return entity.getNoteUrl() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
