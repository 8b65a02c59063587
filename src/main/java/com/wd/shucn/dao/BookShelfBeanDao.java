/*
 * Converts BookShelfBean objects to and from rows of a SQLite table for the greenDAO library,
 * which calls these overrides when it inserts, updates, loads or refreshes entities. Writes go
 * through bindValues, which fills 1-based statement parameters. Reads go through readKey and the
 * two readEntity methods, which address columns relative to an offset. One position per field ties
 * these together: the Properties ordinal, the parameter index (ordinal plus one) and the cursor
 * position (offset plus ordinal) must agree, so adding, removing or moving a field means changing
 * every one of them. String fields may be null, while int and boolean fields sit in NOT NULL
 * integer columns, with booleans stored as 1 or 0.
 */
package com.wd.shucn.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hy.shucn.DaoSession;
import com.wd.shucn.bean.BookShelfBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for BookShelfBean; the key is the book's note URL. The book info and chapters live in their own tables.
 */
public class BookShelfBeanDao extends AbstractDao<BookShelfBean, String> {

    /**
     * Table name used by greenDAO; createTable and dropTable spell the same name out in their SQL
     * literals, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "BOOK_SHELF_BEAN";

    /**
     * Properties of entity BookShelfBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the field's position: its bind index is the ordinal plus one and its
         * cursor position is the offset plus the ordinal. Only noteUrl passes true as the
         * primary-key flag.
         */
        public final static Property noteUrl = new Property(0, String.class, "noteUrl", true, "NOTE_URL");
        public final static Property durChapter = new Property(1, int.class, "durChapter", false, "DUR_CHAPTER");
        public final static Property durChapterPage = new Property(2, int.class, "durChapterPage", false, "DUR_CHAPTER_PAGE");
        public final static Property durChapterName = new Property(3, String.class, "durChapterName", false, "DUR_CHAPTER_NAME");
        public final static Property lastChapterName = new Property(4, String.class, "lastChapterName", false, "LAST_CHAPTER_NAME");
        public final static Property tag = new Property(5, String.class, "tag", false, "TAG");
        /**
         * The group field is stored under the column BOOK_GROUP rather than GROUP, which is a
         * reserved SQL word. Raw SQL must use BOOK_GROUP, while QueryBuilder conditions built from
         * this Property already carry the right name.
         */
        public final static Property group = new Property(6, int.class, "group", false, "BOOK_GROUP");
        public final static Property serialNumber = new Property(7, int.class, "serialNumber", false, "SERIAL_NUMBER");
        public final static Property chapterListSize = new Property(8, int.class, "chapterListSize", false, "CHAPTER_LIST_SIZE");
        /**
         * hasUpdate and allowUpdate are Java booleans kept in INTEGER columns as 1 or 0.
         */
        public final static Property hasUpdate = new Property(9, boolean.class, "hasUpdate", false, "HAS_UPDATE");
        public final static Property allowUpdate = new Property(10, boolean.class, "allowUpdate", false, "ALLOW_UPDATE");
        public final static Property customCoverPath = new Property(11, String.class, "customCoverPath", false, "CUSTOM_COVER_PATH");
        public final static Property variable = new Property(12, String.class, "variable", false, "VARIABLE");
    }


    /**
     * Both constructors only hand their arguments to AbstractDao; the two-argument form also gives
     * the base class the DaoSession this DAO belongs to.
     */
    public BookShelfBeanDao(DaoConfig config) {
        super(config);
    }

    public BookShelfBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table is already there; with false, SQLite raises an error if the table
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL on the primitive columns is what lets readEntity call getInt and getShort
        // without an isNull check, while the TEXT columns other than the key may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_SHELF_BEAN\" (" +
                "\"NOTE_URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: noteUrl
                "\"DUR_CHAPTER\" INTEGER NOT NULL ," + // 1: durChapter
                "\"DUR_CHAPTER_PAGE\" INTEGER NOT NULL ," + // 2: durChapterPage
                "\"DUR_CHAPTER_NAME\" TEXT," + // 3: durChapterName
                "\"LAST_CHAPTER_NAME\" TEXT," + // 4: lastChapterName
                "\"TAG\" TEXT," + // 5: tag
                "\"BOOK_GROUP\" INTEGER NOT NULL ," + // 6: group
                "\"SERIAL_NUMBER\" INTEGER NOT NULL ," + // 7: serialNumber
                "\"CHAPTER_LIST_SIZE\" INTEGER NOT NULL ," + // 8: chapterListSize
                "\"HAS_UPDATE\" INTEGER NOT NULL ," + // 9: hasUpdate
                "\"ALLOW_UPDATE\" INTEGER NOT NULL ," + // 10: allowUpdate
                "\"CUSTOM_COVER_PATH\" TEXT," + // 11: customCoverPath
                "\"VARIABLE\" TEXT);"); // 12: variable
    }

    /**
     * 删除数据库表格
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping an absent table does nothing; with false, SQLite raises an
        // error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_SHELF_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookShelfBean entity) {
        // Clearing first resets every parameter to NULL, so a reused statement carries nothing
        // over from the previous entity, and each null string skipped below ends up written as
        // NULL.
        stmt.clearBindings();

        String noteUrl = entity.getNoteUrl();
        // A null noteUrl leaves parameter 1 unbound and therefore NULL, which the NOT NULL primary
        // key column rejects on insert.
        if (noteUrl != null) {
            stmt.bindString(1, noteUrl);
        }
        // The index is the ordinal plus one: durChapter has ordinal 1 and binds at 2, and
        // durChapterPage binds at 3.
        stmt.bindLong(2, entity.getDurChapter());
        stmt.bindLong(3, entity.getDurChapterPage());

        String durChapterName = entity.getDurChapterName();
        if (durChapterName != null) {
            stmt.bindString(4, durChapterName);
        }

        String lastChapterName = entity.getLastChapterName();
        if (lastChapterName != null) {
            stmt.bindString(5, lastChapterName);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(6, tag);
        }
        stmt.bindLong(7, entity.getGroup());
        stmt.bindLong(8, entity.getSerialNumber());
        stmt.bindLong(9, entity.getChapterListSize());
        // SQLite has no boolean type, so true becomes 1L and false becomes 0L.
        stmt.bindLong(10, entity.getHasUpdate() ? 1L : 0L);
        stmt.bindLong(11, entity.getAllowUpdate() ? 1L : 0L);

        String customCoverPath = entity.getCustomCoverPath();
        if (customCoverPath != null) {
            stmt.bindString(12, customCoverPath);
        }

        String variable = entity.getVariable();
        if (variable != null) {
            // variable has ordinal 12 and binds at 13, the highest parameter index in this
            // statement.
            stmt.bindString(13, variable);
        }
    }

    /**
     * Twin of the DatabaseStatement version; the two must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BookShelfBean entity) {
        stmt.clearBindings();

        String noteUrl = entity.getNoteUrl();
        if (noteUrl != null) {
            stmt.bindString(1, noteUrl);
        }
        stmt.bindLong(2, entity.getDurChapter());
        stmt.bindLong(3, entity.getDurChapterPage());

        String durChapterName = entity.getDurChapterName();
        if (durChapterName != null) {
            stmt.bindString(4, durChapterName);
        }

        String lastChapterName = entity.getLastChapterName();
        if (lastChapterName != null) {
            stmt.bindString(5, lastChapterName);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(6, tag);
        }
        stmt.bindLong(7, entity.getGroup());
        stmt.bindLong(8, entity.getSerialNumber());
        stmt.bindLong(9, entity.getChapterListSize());
        stmt.bindLong(10, entity.getHasUpdate() ? 1L : 0L);
        stmt.bindLong(11, entity.getAllowUpdate() ? 1L : 0L);

        String customCoverPath = entity.getCustomCoverPath();
        if (customCoverPath != null) {
            stmt.bindString(12, customCoverPath);
        }

        String variable = entity.getVariable();
        if (variable != null) {
            stmt.bindString(13, variable);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, noteUrl, at the given offset, and maps SQL NULL to a Java
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookShelfBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which lets one mapping
        // read rows that hold other columns first. With offset 0, tag is column 5; with offset 3,
        // it is column 8. Each getShort(...) != 0 turns any nonzero stored value into true.
        BookShelfBean entity = new BookShelfBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // noteUrl
                cursor.getInt(offset + 1), // durChapter
                cursor.getInt(offset + 2), // durChapterPage
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // durChapterName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastChapterName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tag
                cursor.getInt(offset + 6), // group
                cursor.getInt(offset + 7), // serialNumber
                cursor.getInt(offset + 8), // chapterListSize
                cursor.getShort(offset + 9) != 0, // hasUpdate
                cursor.getShort(offset + 10) != 0, // allowUpdate
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // customCoverPath
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // variable
        );
        return entity;
    }

    /**
     * Refills an existing object in place using the same positions as the constructor form, so the
     * two readers must change together. Every setter runs, so a field whose column is NULL is
     * reset to null rather than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, BookShelfBean entity, int offset) {
        entity.setNoteUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDurChapter(cursor.getInt(offset + 1));
        entity.setDurChapterPage(cursor.getInt(offset + 2));
        entity.setDurChapterName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastChapterName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroup(cursor.getInt(offset + 6));
        entity.setSerialNumber(cursor.getInt(offset + 7));
        entity.setChapterListSize(cursor.getInt(offset + 8));
        // Any nonzero value reads as true, which matches the 1 that bindValues writes.
        entity.setHasUpdate(cursor.getShort(offset + 9) != 0);
        entity.setAllowUpdate(cursor.getShort(offset + 10) != 0);
        entity.setCustomCoverPath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVariable(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    public final String updateKeyAfterInsert(BookShelfBean entity, long rowId) {
        // The key is the entity's own string, so the row id is not written back.
        return entity.getNoteUrl();
    }

    /**
     * Null-safe: a null entity yields a null key instead of throwing.
     */
    @Override
    public String getKey(BookShelfBean entity) {
        if (entity != null) {
            return entity.getNoteUrl();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
     * entity. It returns true as soon as noteUrl is set, whether or not a row exists yet.
     */
    @Override
    public boolean hasKey(BookShelfBean entity) {
        return entity.getNoteUrl() != null;
    }

    /**
     * Returning true lets greenDAO run update calls for this type, which match rows by the noteUrl
     * key.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
