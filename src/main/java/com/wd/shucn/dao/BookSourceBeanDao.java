/*
 * Converts BookSourceBean objects to and from rows of a 33-column SQLite table for greenDAO, which
 * calls these overrides during inserts, updates, loads and refreshes. Writes go through
 * bindValues, which fills 1-based statement parameters. Reads go through readKey and the two
 * readEntity methods, which take column positions relative to an offset. Each Properties ordinal
 * fixes a field's position in both directions: the parameter index is the ordinal plus one, and
 * the cursor position is the offset plus the ordinal. Of the 33 fields, two ints and three
 * booleans sit in NOT NULL INTEGER columns; all the others are TEXT, and every TEXT column except
 * the key may hold NULL.
 */
package com.wd.shucn.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hy.shucn.DaoSession;
import com.wd.shucn.bean.BookSourceBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for BookSourceBean; the key is the source URL.
 */
public class BookSourceBeanDao extends AbstractDao<BookSourceBean, String> {

    /**
     * Table name used by greenDAO; the SQL in createTable and dropTable repeats it as a literal,
     * so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "BOOK_SOURCE_BEAN";

    /**
     * Properties of entity BookSourceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * bookSourceUrl is the only Property whose primary-key flag is true; every other flag is
         * false.
         */
        public final static Property bookSourceUrl = new Property(0, String.class, "bookSourceUrl", true, "BOOK_SOURCE_URL");
        /**
         * bookSourceName, bookSourceGroup, loginUrl and httpUserAgent are the nullable text fields
         * at ordinals 1 to 4, bound at parameters 2 to 5.
         */
        public final static Property bookSourceName = new Property(1, String.class, "bookSourceName", false, "BOOK_SOURCE_NAME");
        public final static Property bookSourceGroup = new Property(2, String.class, "bookSourceGroup", false, "BOOK_SOURCE_GROUP");
        public final static Property loginUrl = new Property(3, String.class, "loginUrl", false, "LOGIN_URL");
        public final static Property httpUserAgent = new Property(4, String.class, "httpUserAgent", false, "HTTP_USER_AGENT");
        /**
         * serialNumber and weight are Java ints stored in NOT NULL INTEGER columns; bindValues
         * always binds a number for them, so they are never written as NULL.
         */
        public final static Property serialNumber = new Property(5, int.class, "serialNumber", false, "SERIAL_NUMBER");
        public final static Property weight = new Property(6, int.class, "weight", false, "WEIGHT");
        /**
         * enable, isBlocked and findUnable are booleans kept as 1 or 0 in INTEGER columns, at
         * ordinals 7, 8 and 9.
         */
        public final static Property enable = new Property(7, boolean.class, "enable", false, "ENABLE");
        public final static Property isBlocked = new Property(8, boolean.class, "isBlocked", false, "IS_BLOCKED");
        public final static Property findUnable = new Property(9, boolean.class, "findUnable", false, "FIND_UNABLE");
        /**
         * Ordinals 10 to 32 are all nullable text rule fields, listed in name order. Inserting a
         * new field in the middle would shift every later ordinal, bind index and cursor position,
         * and each of those would have to move with it.
         */
        public final static Property ruleBookAuthor = new Property(10, String.class, "ruleBookAuthor", false, "RULE_BOOK_AUTHOR");
        public final static Property ruleBookContent = new Property(11, String.class, "ruleBookContent", false, "RULE_BOOK_CONTENT");
        public final static Property ruleBookKind = new Property(12, String.class, "ruleBookKind", false, "RULE_BOOK_KIND");
        public final static Property ruleBookLastChapter = new Property(13, String.class, "ruleBookLastChapter", false, "RULE_BOOK_LAST_CHAPTER");
        public final static Property ruleBookName = new Property(14, String.class, "ruleBookName", false, "RULE_BOOK_NAME");
        public final static Property ruleBookUrlPattern = new Property(15, String.class, "ruleBookUrlPattern", false, "RULE_BOOK_URL_PATTERN");
        public final static Property ruleChapterList = new Property(16, String.class, "ruleChapterList", false, "RULE_CHAPTER_LIST");
        public final static Property ruleChapterListUrl = new Property(17, String.class, "ruleChapterListUrl", false, "RULE_CHAPTER_LIST_URL");
        public final static Property ruleChapterListUrlNext = new Property(18, String.class, "ruleChapterListUrlNext", false, "RULE_CHAPTER_LIST_URL_NEXT");
        public final static Property ruleChapterName = new Property(19, String.class, "ruleChapterName", false, "RULE_CHAPTER_NAME");
        public final static Property ruleContentUrl = new Property(20, String.class, "ruleContentUrl", false, "RULE_CONTENT_URL");
        public final static Property ruleContentUrlNext = new Property(21, String.class, "ruleContentUrlNext", false, "RULE_CONTENT_URL_NEXT");
        public final static Property ruleCoverUrl = new Property(22, String.class, "ruleCoverUrl", false, "RULE_COVER_URL");
        public final static Property ruleFindUrl = new Property(23, String.class, "ruleFindUrl", false, "RULE_FIND_URL");
        public final static Property ruleIntroduce = new Property(24, String.class, "ruleIntroduce", false, "RULE_INTRODUCE");
        public final static Property ruleSearchAuthor = new Property(25, String.class, "ruleSearchAuthor", false, "RULE_SEARCH_AUTHOR");
        public final static Property ruleSearchCoverUrl = new Property(26, String.class, "ruleSearchCoverUrl", false, "RULE_SEARCH_COVER_URL");
        public final static Property ruleSearchKind = new Property(27, String.class, "ruleSearchKind", false, "RULE_SEARCH_KIND");
        public final static Property ruleSearchLastChapter = new Property(28, String.class, "ruleSearchLastChapter", false, "RULE_SEARCH_LAST_CHAPTER");
        public final static Property ruleSearchList = new Property(29, String.class, "ruleSearchList", false, "RULE_SEARCH_LIST");
        public final static Property ruleSearchName = new Property(30, String.class, "ruleSearchName", false, "RULE_SEARCH_NAME");
        public final static Property ruleSearchNoteUrl = new Property(31, String.class, "ruleSearchNoteUrl", false, "RULE_SEARCH_NOTE_URL");
        /**
         * The last ordinal is 32, so one entity uses 33 statement parameters and spans 33 cursor
         * columns starting at its offset.
         */
        public final static Property ruleSearchUrl = new Property(32, String.class, "ruleSearchUrl", false, "RULE_SEARCH_URL");
    }


    /**
     * Both constructors only pass their arguments on to AbstractDao; the second also supplies the
     * DaoSession this DAO belongs to.
     */
    public BookSourceBeanDao(DaoConfig config) {
        super(config);
    }

    public BookSourceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this adds IF NOT EXISTS, so the call does nothing on an existing
        // table; with false, SQLite raises an error when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each column's trailing comment gives its Properties ordinal. NOT NULL on the five
        // primitive columns is what allows readEntity to read them without an isNull check.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_SOURCE_BEAN\" (" +
                "\"BOOK_SOURCE_URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookSourceUrl
                "\"BOOK_SOURCE_NAME\" TEXT," + // 1: bookSourceName
                "\"BOOK_SOURCE_GROUP\" TEXT," + // 2: bookSourceGroup
                "\"LOGIN_URL\" TEXT," + // 3: loginUrl
                "\"HTTP_USER_AGENT\" TEXT," + // 4: httpUserAgent
                "\"SERIAL_NUMBER\" INTEGER NOT NULL ," + // 5: serialNumber
                "\"WEIGHT\" INTEGER NOT NULL ," + // 6: weight
                "\"ENABLE\" INTEGER NOT NULL ," + // 7: enable
                "\"IS_BLOCKED\" INTEGER NOT NULL ," + // 8: isBlocked
                "\"FIND_UNABLE\" INTEGER NOT NULL ," + // 9: findUnable
                "\"RULE_BOOK_AUTHOR\" TEXT," + // 10: ruleBookAuthor
                "\"RULE_BOOK_CONTENT\" TEXT," + // 11: ruleBookContent
                "\"RULE_BOOK_KIND\" TEXT," + // 12: ruleBookKind
                "\"RULE_BOOK_LAST_CHAPTER\" TEXT," + // 13: ruleBookLastChapter
                "\"RULE_BOOK_NAME\" TEXT," + // 14: ruleBookName
                "\"RULE_BOOK_URL_PATTERN\" TEXT," + // 15: ruleBookUrlPattern
                "\"RULE_CHAPTER_LIST\" TEXT," + // 16: ruleChapterList
                "\"RULE_CHAPTER_LIST_URL\" TEXT," + // 17: ruleChapterListUrl
                "\"RULE_CHAPTER_LIST_URL_NEXT\" TEXT," + // 18: ruleChapterListUrlNext
                "\"RULE_CHAPTER_NAME\" TEXT," + // 19: ruleChapterName
                "\"RULE_CONTENT_URL\" TEXT," + // 20: ruleContentUrl
                "\"RULE_CONTENT_URL_NEXT\" TEXT," + // 21: ruleContentUrlNext
                "\"RULE_COVER_URL\" TEXT," + // 22: ruleCoverUrl
                "\"RULE_FIND_URL\" TEXT," + // 23: ruleFindUrl
                "\"RULE_INTRODUCE\" TEXT," + // 24: ruleIntroduce
                "\"RULE_SEARCH_AUTHOR\" TEXT," + // 25: ruleSearchAuthor
                "\"RULE_SEARCH_COVER_URL\" TEXT," + // 26: ruleSearchCoverUrl
                "\"RULE_SEARCH_KIND\" TEXT," + // 27: ruleSearchKind
                "\"RULE_SEARCH_LAST_CHAPTER\" TEXT," + // 28: ruleSearchLastChapter
                "\"RULE_SEARCH_LIST\" TEXT," + // 29: ruleSearchList
                "\"RULE_SEARCH_NAME\" TEXT," + // 30: ruleSearchName
                "\"RULE_SEARCH_NOTE_URL\" TEXT," + // 31: ruleSearchNoteUrl
                "\"RULE_SEARCH_URL\" TEXT);"); // 32: ruleSearchUrl
    }

    /**
     * 删除数据库表格
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping a missing table do nothing; false makes SQLite raise an
        // error instead.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_SOURCE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookSourceBean entity) {
        // Clearing first resets every parameter to NULL, so when greenDAO reuses this statement
        // nothing from the previous entity carries over, and every skipped null string is stored
        // as NULL.
        stmt.clearBindings();

        String bookSourceUrl = entity.getBookSourceUrl();
        // A null bookSourceUrl leaves parameter 1 NULL, and the NOT NULL primary key column then
        // rejects the insert.
        if (bookSourceUrl != null) {
            stmt.bindString(1, bookSourceUrl);
        }

        // Optional strings are bound only when present; the skipped parameter stays NULL after
        // clearBindings, so a null field comes back as null from readEntity rather than as an
        // empty string.
        String bookSourceName = entity.getBookSourceName();
        if (bookSourceName != null) {
            stmt.bindString(2, bookSourceName);
        }

        String bookSourceGroup = entity.getBookSourceGroup();
        if (bookSourceGroup != null) {
            stmt.bindString(3, bookSourceGroup);
        }

        String loginUrl = entity.getLoginUrl();
        if (loginUrl != null) {
            stmt.bindString(4, loginUrl);
        }

        String httpUserAgent = entity.getHttpUserAgent();
        if (httpUserAgent != null) {
            stmt.bindString(5, httpUserAgent);
        }
        // Ordinal 5 binds at 6 and ordinal 6 binds at 7; the int values widen to long without
        // loss.
        stmt.bindLong(6, entity.getSerialNumber());
        stmt.bindLong(7, entity.getWeight());
        // Booleans become 1L or 0L, and readEntity treats any nonzero stored value as true.
        stmt.bindLong(8, entity.getEnable() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsBlocked() ? 1L : 0L);
        // The findUnable getter is spelled isFindUnable while the other two booleans use
        // get-prefixed getters, so the binders and readers must follow the bean's accessor names
        // exactly.
        stmt.bindLong(10, entity.isFindUnable() ? 1L : 0L);

        // From here on, every field is a rule string with ordinal n bound at n plus one;
        // ruleBookAuthor, ordinal 10, binds at 11.
        String ruleBookAuthor = entity.getRuleBookAuthor();
        if (ruleBookAuthor != null) {
            stmt.bindString(11, ruleBookAuthor);
        }

        String ruleBookContent = entity.getRuleBookContent();
        if (ruleBookContent != null) {
            stmt.bindString(12, ruleBookContent);
        }

        String ruleBookKind = entity.getRuleBookKind();
        if (ruleBookKind != null) {
            stmt.bindString(13, ruleBookKind);
        }

        String ruleBookLastChapter = entity.getRuleBookLastChapter();
        if (ruleBookLastChapter != null) {
            stmt.bindString(14, ruleBookLastChapter);
        }

        String ruleBookName = entity.getRuleBookName();
        if (ruleBookName != null) {
            stmt.bindString(15, ruleBookName);
        }

        String ruleBookUrlPattern = entity.getRuleBookUrlPattern();
        if (ruleBookUrlPattern != null) {
            stmt.bindString(16, ruleBookUrlPattern);
        }

        // ruleChapterList has ordinal 16 and binds at 17. Because every parameter in this run is a
        // string, a wrong index would not fail; it would store one rule under another rule's
        // column.
        String ruleChapterList = entity.getRuleChapterList();
        if (ruleChapterList != null) {
            stmt.bindString(17, ruleChapterList);
        }

        String ruleChapterListUrl = entity.getRuleChapterListUrl();
        if (ruleChapterListUrl != null) {
            stmt.bindString(18, ruleChapterListUrl);
        }

        String ruleChapterListUrlNext = entity.getRuleChapterListUrlNext();
        if (ruleChapterListUrlNext != null) {
            stmt.bindString(19, ruleChapterListUrlNext);
        }

        String ruleChapterName = entity.getRuleChapterName();
        if (ruleChapterName != null) {
            stmt.bindString(20, ruleChapterName);
        }

        String ruleContentUrl = entity.getRuleContentUrl();
        if (ruleContentUrl != null) {
            stmt.bindString(21, ruleContentUrl);
        }

        String ruleContentUrlNext = entity.getRuleContentUrlNext();
        if (ruleContentUrlNext != null) {
            stmt.bindString(22, ruleContentUrlNext);
        }

        String ruleCoverUrl = entity.getRuleCoverUrl();
        if (ruleCoverUrl != null) {
            stmt.bindString(23, ruleCoverUrl);
        }

        // ruleFindUrl has ordinal 23 and binds at 24, matching the RULE_FIND_URL position in
        // createTable.
        String ruleFindUrl = entity.getRuleFindUrl();
        if (ruleFindUrl != null) {
            stmt.bindString(24, ruleFindUrl);
        }

        String ruleIntroduce = entity.getRuleIntroduce();
        if (ruleIntroduce != null) {
            stmt.bindString(25, ruleIntroduce);
        }

        String ruleSearchAuthor = entity.getRuleSearchAuthor();
        if (ruleSearchAuthor != null) {
            stmt.bindString(26, ruleSearchAuthor);
        }

        String ruleSearchCoverUrl = entity.getRuleSearchCoverUrl();
        if (ruleSearchCoverUrl != null) {
            stmt.bindString(27, ruleSearchCoverUrl);
        }

        String ruleSearchKind = entity.getRuleSearchKind();
        if (ruleSearchKind != null) {
            stmt.bindString(28, ruleSearchKind);
        }

        String ruleSearchLastChapter = entity.getRuleSearchLastChapter();
        if (ruleSearchLastChapter != null) {
            stmt.bindString(29, ruleSearchLastChapter);
        }

        // ruleSearchList has ordinal 29 and binds at 30; the search rules occupy parameters 26 to
        // 33.
        String ruleSearchList = entity.getRuleSearchList();
        if (ruleSearchList != null) {
            stmt.bindString(30, ruleSearchList);
        }

        String ruleSearchName = entity.getRuleSearchName();
        if (ruleSearchName != null) {
            stmt.bindString(31, ruleSearchName);
        }

        String ruleSearchNoteUrl = entity.getRuleSearchNoteUrl();
        if (ruleSearchNoteUrl != null) {
            stmt.bindString(32, ruleSearchNoteUrl);
        }

        // ruleSearchUrl binds at 33, the last parameter. Android's statement classes throw when a
        // bind index exceeds the statement's parameter count, so adding a field without adding its
        // column to the statement fails loudly.
        String ruleSearchUrl = entity.getRuleSearchUrl();
        if (ruleSearchUrl != null) {
            stmt.bindString(33, ruleSearchUrl);
        }
    }

    /**
     * Twin of the DatabaseStatement version; the two must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BookSourceBean entity) {
        stmt.clearBindings();

        String bookSourceUrl = entity.getBookSourceUrl();
        if (bookSourceUrl != null) {
            stmt.bindString(1, bookSourceUrl);
        }

        String bookSourceName = entity.getBookSourceName();
        if (bookSourceName != null) {
            stmt.bindString(2, bookSourceName);
        }

        String bookSourceGroup = entity.getBookSourceGroup();
        if (bookSourceGroup != null) {
            stmt.bindString(3, bookSourceGroup);
        }

        String loginUrl = entity.getLoginUrl();
        if (loginUrl != null) {
            stmt.bindString(4, loginUrl);
        }

        String httpUserAgent = entity.getHttpUserAgent();
        if (httpUserAgent != null) {
            stmt.bindString(5, httpUserAgent);
        }
        // Uses the same layout as the DatabaseStatement binder: 6 and 7 for the ints, then 8 to 10
        // for enable, isBlocked and findUnable.
        stmt.bindLong(6, entity.getSerialNumber());
        stmt.bindLong(7, entity.getWeight());
        stmt.bindLong(8, entity.getEnable() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsBlocked() ? 1L : 0L);
        stmt.bindLong(10, entity.isFindUnable() ? 1L : 0L);

        // The rule strings again run from parameter 11 to 33 in ordinal order, each bound only
        // when non-null.
        String ruleBookAuthor = entity.getRuleBookAuthor();
        if (ruleBookAuthor != null) {
            stmt.bindString(11, ruleBookAuthor);
        }

        String ruleBookContent = entity.getRuleBookContent();
        if (ruleBookContent != null) {
            stmt.bindString(12, ruleBookContent);
        }

        String ruleBookKind = entity.getRuleBookKind();
        if (ruleBookKind != null) {
            stmt.bindString(13, ruleBookKind);
        }

        String ruleBookLastChapter = entity.getRuleBookLastChapter();
        if (ruleBookLastChapter != null) {
            stmt.bindString(14, ruleBookLastChapter);
        }

        String ruleBookName = entity.getRuleBookName();
        if (ruleBookName != null) {
            stmt.bindString(15, ruleBookName);
        }

        String ruleBookUrlPattern = entity.getRuleBookUrlPattern();
        if (ruleBookUrlPattern != null) {
            stmt.bindString(16, ruleBookUrlPattern);
        }

        String ruleChapterList = entity.getRuleChapterList();
        if (ruleChapterList != null) {
            stmt.bindString(17, ruleChapterList);
        }

        String ruleChapterListUrl = entity.getRuleChapterListUrl();
        if (ruleChapterListUrl != null) {
            stmt.bindString(18, ruleChapterListUrl);
        }

        String ruleChapterListUrlNext = entity.getRuleChapterListUrlNext();
        if (ruleChapterListUrlNext != null) {
            stmt.bindString(19, ruleChapterListUrlNext);
        }

        String ruleChapterName = entity.getRuleChapterName();
        if (ruleChapterName != null) {
            stmt.bindString(20, ruleChapterName);
        }

        String ruleContentUrl = entity.getRuleContentUrl();
        if (ruleContentUrl != null) {
            stmt.bindString(21, ruleContentUrl);
        }

        String ruleContentUrlNext = entity.getRuleContentUrlNext();
        if (ruleContentUrlNext != null) {
            stmt.bindString(22, ruleContentUrlNext);
        }

        String ruleCoverUrl = entity.getRuleCoverUrl();
        if (ruleCoverUrl != null) {
            stmt.bindString(23, ruleCoverUrl);
        }

        String ruleFindUrl = entity.getRuleFindUrl();
        if (ruleFindUrl != null) {
            stmt.bindString(24, ruleFindUrl);
        }

        String ruleIntroduce = entity.getRuleIntroduce();
        if (ruleIntroduce != null) {
            stmt.bindString(25, ruleIntroduce);
        }

        String ruleSearchAuthor = entity.getRuleSearchAuthor();
        if (ruleSearchAuthor != null) {
            stmt.bindString(26, ruleSearchAuthor);
        }

        String ruleSearchCoverUrl = entity.getRuleSearchCoverUrl();
        if (ruleSearchCoverUrl != null) {
            stmt.bindString(27, ruleSearchCoverUrl);
        }

        String ruleSearchKind = entity.getRuleSearchKind();
        if (ruleSearchKind != null) {
            stmt.bindString(28, ruleSearchKind);
        }

        String ruleSearchLastChapter = entity.getRuleSearchLastChapter();
        if (ruleSearchLastChapter != null) {
            stmt.bindString(29, ruleSearchLastChapter);
        }

        String ruleSearchList = entity.getRuleSearchList();
        if (ruleSearchList != null) {
            stmt.bindString(30, ruleSearchList);
        }

        String ruleSearchName = entity.getRuleSearchName();
        if (ruleSearchName != null) {
            stmt.bindString(31, ruleSearchName);
        }

        String ruleSearchNoteUrl = entity.getRuleSearchNoteUrl();
        if (ruleSearchNoteUrl != null) {
            stmt.bindString(32, ruleSearchNoteUrl);
        }

        // The final binding, at index 33, must stay in step with the last binding of the other
        // binder.
        String ruleSearchUrl = entity.getRuleSearchUrl();
        if (ruleSearchUrl != null) {
            stmt.bindString(33, ruleSearchUrl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, bookSourceUrl, at the given offset, and maps SQL NULL to a
        // Java null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookSourceBean readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor row, so the same mapping
        // also reads wider rows. With offset 0, ruleBookAuthor is column 10; with offset 5, it is
        // column 15. Text columns go through isNull first so NULL becomes null, and the three
        // booleans use getShort(...) != 0, so any nonzero value reads as true.
        BookSourceBean entity = new BookSourceBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookSourceUrl
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookSourceName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookSourceGroup
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // loginUrl
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // httpUserAgent
                cursor.getInt(offset + 5), // serialNumber
                cursor.getInt(offset + 6), // weight
                cursor.getShort(offset + 7) != 0, // enable
                cursor.getShort(offset + 8) != 0, // isBlocked
                cursor.getShort(offset + 9) != 0, // findUnable
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ruleBookAuthor
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ruleBookContent
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ruleBookKind
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ruleBookLastChapter
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ruleBookName
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ruleBookUrlPattern
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ruleChapterList
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ruleChapterListUrl
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ruleChapterListUrlNext
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ruleChapterName
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ruleContentUrl
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ruleContentUrlNext
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ruleCoverUrl
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ruleFindUrl
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ruleIntroduce
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ruleSearchAuthor
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ruleSearchCoverUrl
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ruleSearchKind
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ruleSearchLastChapter
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // ruleSearchList
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // ruleSearchName
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // ruleSearchNoteUrl
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32) // ruleSearchUrl
        );
        return entity;
    }

    /**
     * Overwrites an existing object in place using the same positions as the constructor form
     * above, so a change to one reader must be mirrored in the other.
     */
    @Override
    public void readEntity(Cursor cursor, BookSourceBean entity, int offset) {
        // Every setter runs, so a field whose column holds NULL is reset to null instead of
        // keeping the value the object had before.
        entity.setBookSourceUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookSourceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookSourceGroup(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoginUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHttpUserAgent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The primitive columns are read without an isNull check, relying on their NOT NULL
        // constraint.
        entity.setSerialNumber(cursor.getInt(offset + 5));
        entity.setWeight(cursor.getInt(offset + 6));
        // A stored 1 reads as true and 0 as false; any other nonzero value also reads as true.
        entity.setEnable(cursor.getShort(offset + 7) != 0);
        entity.setIsBlocked(cursor.getShort(offset + 8) != 0);
        entity.setFindUnable(cursor.getShort(offset + 9) != 0);
        // Ordinals 10 to 32 map to the rule setters in the same order that bindValues writes them.
        entity.setRuleBookAuthor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRuleBookContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRuleBookKind(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRuleBookLastChapter(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRuleBookName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRuleBookUrlPattern(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRuleChapterList(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRuleChapterListUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRuleChapterListUrlNext(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRuleChapterName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRuleContentUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRuleContentUrlNext(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRuleCoverUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRuleFindUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRuleIntroduce(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRuleSearchAuthor(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRuleSearchCoverUrl(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRuleSearchKind(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRuleSearchLastChapter(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setRuleSearchList(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setRuleSearchName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setRuleSearchNoteUrl(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setRuleSearchUrl(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
    }

    @Override
    public final String updateKeyAfterInsert(BookSourceBean entity, long rowId) {
        // The key is the entity's own string, so the row id is not written back.
        return entity.getBookSourceUrl();
    }

    /**
     * Null-safe: a null entity gives a null key rather than an exception.
     */
    @Override
    public String getKey(BookSourceBean entity) {
        if (entity != null) {
            return entity.getBookSourceUrl();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls the getter on the entity directly, so it needs a non-null entity.
     * It reports true whenever bookSourceUrl is set, whether or not the row is stored yet.
     */
    @Override
    public boolean hasKey(BookSourceBean entity) {
        return entity.getBookSourceUrl() != null;
    }

    /**
     * Returning true allows greenDAO update calls for this type, and those calls locate rows by
     * bookSourceUrl.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
