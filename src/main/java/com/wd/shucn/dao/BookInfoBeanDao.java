/*
 * Maps BookInfoBean objects to the BOOK_INFO_BEAN SQLite table through greenDAO. createTable and
 * dropTable manage the table. The bindValues pair copies an object's nine strings into statement
 * slots for writing, and the readEntity pair and readKey copy cursor columns back into objects,
 * all in one shared column order from noteUrl to charset. The string key comes from the object
 * itself, so inserting never assigns one.
 */
package com.wd.shucn.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hy.shucn.DaoSession;
import com.wd.shucn.bean.BookInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for BookInfoBean; the key is the note URL it shares with its shelf book.
 */
public class BookInfoBeanDao extends AbstractDao<BookInfoBean, String> {

    /**
     * Table name, matching the literal quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "BOOK_INFO_BEAN";

    /**
     * Properties of entity BookInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset from the
         * start of this entity's columns; the true flag marks noteUrl as the primary key.
         */
        public final static Property noteUrl = new Property(0, String.class, "noteUrl", true, "NOTE_URL");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property tag = new Property(3, String.class, "tag", false, "TAG");
        public final static Property origin = new Property(4, String.class, "origin", false, "ORIGIN");
        public final static Property coverUrl = new Property(5, String.class, "coverUrl", false, "COVER_URL");
        public final static Property introduce = new Property(6, String.class, "introduce", false, "INTRODUCE");
        public final static Property chapterUrl = new Property(7, String.class, "chapterUrl", false, "CHAPTER_URL");
        public final static Property charset = new Property(8, String.class, "charset", false, "CHARSET");
    }


    public BookInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public BookInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already present; with false, SQLite raises an error for an existing
        // table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOTE_URL is TEXT PRIMARY KEY NOT NULL, so a row whose note URL is null is rejected and a
        // second row with the same URL conflicts with the first; the other eight columns accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_INFO_BEAN\" (" +
                "\"NOTE_URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: noteUrl
                "\"NAME\" TEXT," + // 1: name
                "\"AUTHOR\" TEXT," + // 2: author
                "\"TAG\" TEXT," + // 3: tag
                "\"ORIGIN\" TEXT," + // 4: origin
                "\"COVER_URL\" TEXT," + // 5: coverUrl
                "\"INTRODUCE\" TEXT," + // 6: introduce
                "\"CHAPTER_URL\" TEXT," + // 7: chapterUrl
                "\"CHARSET\" TEXT);"); // 8: charset
    }

    /**
     * 删除数据库表格
     */
    public static void dropTable(Database db, boolean ifExists) {
        // dropTable(db, true) runs DROP TABLE IF EXISTS on BOOK_INFO_BEAN, which does nothing when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookInfoBean entity) {
        // Clearing first matters when a statement is reused: a null field below is skipped, so
        // without this its slot would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        String noteUrl = entity.getNoteUrl();
        if (noteUrl != null) {
            // Slots are 1-based, so property ordinal n binds to slot n + 1; noteUrl (ordinal 0)
            // goes to slot 1 and charset (ordinal 8) goes to slot 9.
            stmt.bindString(1, noteUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }

        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(5, origin);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(6, coverUrl);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(7, introduce);
        }

        String chapterUrl = entity.getChapterUrl();
        if (chapterUrl != null) {
            stmt.bindString(8, chapterUrl);
        }

        String charset = entity.getCharset();
        if (charset != null) {
            stmt.bindString(9, charset);
        }
    }

    /**
     * Twin of the DatabaseStatement version; the two must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BookInfoBean entity) {
        stmt.clearBindings();

        // Same null-skipping and slot numbering as the DatabaseStatement version above.
        String noteUrl = entity.getNoteUrl();
        if (noteUrl != null) {
            stmt.bindString(1, noteUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(4, tag);
        }

        String origin = entity.getOrigin();
        if (origin != null) {
            stmt.bindString(5, origin);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(6, coverUrl);
        }

        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(7, introduce);
        }

        String chapterUrl = entity.getChapterUrl();
        if (chapterUrl != null) {
            stmt.bindString(8, chapterUrl);
        }

        String charset = entity.getCharset();
        if (charset != null) {
            stmt.bindString(9, charset);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // of them; a NULL cell gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order, so the BookInfoBean constructor must take the nine
        // strings in this sequence; with offset 2, for example, charset comes from column 10.
        BookInfoBean entity = new BookInfoBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // noteUrl
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // author
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tag
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // origin
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // coverUrl
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // introduce
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // chapterUrl
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // charset
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookInfoBean entity, int offset) {
        // Refills an existing object in place with the same column mapping as the
        // constructor-based readEntity; every field is overwritten, NULL cells included.
        entity.setNoteUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrigin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoverUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntroduce(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChapterUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCharset(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public final String updateKeyAfterInsert(BookInfoBean entity, long rowId) {
        // The key is the entity's own string, so the row id is not written back.
        return entity.getNoteUrl();
    }

    @Override
    public String getKey(BookInfoBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getNoteUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookInfoBean entity) {
        // An entity has a key once its note URL is non-null; an empty string still counts as a
        // key.
        return entity.getNoteUrl() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // true marks BookInfoBean as mutable, which the setter-based readEntity relies on.
        return true;
    }

}
