/*
 * Maps BookGroupBean entities to the BOOK_GROUP_BEAN table for greenDAO, using one ordinal scheme
 * for columns, bind positions and cursor offsets. The key is a nullable Long in an _id column
 * without NOT NULL: leaving it null lets SQLite assign the row id on insert, which
 * updateKeyAfterInsert copies back, and hasKey reports whether one is set. Every column, including
 * the isInner flag, may hold NULL, so each field is bound or read only after a null check.
 */
package com.wd.shucn.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hy.shucn.DaoSession;
import com.wd.shucn.bean.BookGroupBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BookGroupBeanDao extends AbstractDao<BookGroupBean, Long> {

    public static final String TABLENAME = "BOOK_GROUP_BEAN";

    /**
     * 定义 _id 作为主键
     */
    public static class Properties {
        /**
         * Boxed Long, so an entity can exist without a key until it is inserted.
         */
        public final static Property val = new Property(0, Long.class, "val", true,"_id");
        public final static Property fullName = new Property(1, String.class, "fullName", false, "FULL_NAME");
        public final static Property simpleName = new Property(2, String.class, "simpleName", false, "SIMPLE_NAME");
        public final static Property iconPath = new Property(3, String.class, "iconPath", false, "ICON_PATH");
        /**
         * Boxed Boolean, giving three states: null, true and false.
         */
        public final static Property isInner = new Property(4, Boolean.class, "isInner", false,"IS_INNER");
    }


    public BookGroupBeanDao(DaoConfig config) {
        super(config);
    }

    public BookGroupBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id is constrained; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_GROUP_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: val
                "\"FULL_NAME\" TEXT," + // 1: fullName
                "\"SIMPLE_NAME\" TEXT," + // 2: simpleName
                "\"ICON_PATH\" TEXT," + // 3: iconPath
                "\"IS_INNER\" INTEGER);"); // 4: isInner
    }

    /**
     * 删除数据库表格
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_GROUP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BookGroupBean entity) {
        // Clearing matters because null fields are skipped; a skipped parameter then binds as NULL
        // rather than keeping the previous entity's value.
        stmt.clearBindings();

        Long val = entity.getVal();
        // A null val leaves _id unbound, so on insert SQLite picks the next row id itself.
        if (val != null) {
            stmt.bindLong(1, val);
        }

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(2, fullName);
        }

        String simpleName = entity.getSimpleName();
        if (simpleName != null) {
            stmt.bindString(3, simpleName);
        }

        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(4, iconPath);
        }

        Boolean isInner = entity.getIsInner();
        // null stays NULL, true binds 1 and false binds 0.
        if (isInner != null) {
            stmt.bindLong(5, isInner ? 1L : 0L);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above; keep the two identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BookGroupBean entity) {
        stmt.clearBindings();

        Long val = entity.getVal();
        if (val != null) {
            stmt.bindLong(1, val);
        }

        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(2, fullName);
        }

        String simpleName = entity.getSimpleName();
        if (simpleName != null) {
            stmt.bindString(3, simpleName);
        }

        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(4, iconPath);
        }

        Boolean isInner = entity.getIsInner();
        if (isInner != null) {
            stmt.bindLong(5, isInner ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BookGroupBean readEntity(Cursor cursor, int offset) {
        // Each column is read only when not NULL, so missing values come back as null rather than
        // as 0 or an empty default.
        BookGroupBean entity = new BookGroupBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // val
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fullName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // simpleName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iconPath
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // isInner
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookGroupBean entity, int offset) {
        entity.setVal(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFullName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSimpleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIconPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The conditional binds more loosely than !=, so this reads as null when the cell is NULL,
        // else getShort != 0; e.g. a stored 1 gives true.
        entity.setIsInner(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
    }

    @Override
    public final Long updateKeyAfterInsert(BookGroupBean entity, long rowId) {
        // Called after an insert; e.g. inserting with val null and getting rowId 12 sets val to
        // 12, so the object now carries the key SQLite assigned.
        entity.setVal(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BookGroupBean entity) {
        if (entity != null) {
            return entity.getVal();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookGroupBean entity) {
        // Reports whether val is set, e.g. false for a new entity built with a null val.
        return entity.getVal() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
