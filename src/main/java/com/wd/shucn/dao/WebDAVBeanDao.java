/*
 * Maps WebDAVBean entries to rows of the WEB_DAV_BEAN table for greenDAO's AbstractDao. Each entry
 * is keyed by its own uuid string, so nothing is generated on insert and the entity must carry a
 * uuid before it is stored. bindValues writes the eight columns in the order uuid, name, server,
 * port, account, password, path, using, and both readEntity forms read the cursor in that order
 * from a given offset. The boolean using is stored as an integer 1 or 0 and read back as
 * nonzero-is-true.
 */
package com.wd.shucn.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hy.shucn.DaoSession;
import com.wd.shucn.bean.WebDAVBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for WebDAVBean; the key is the account's uuid.
 */
public class WebDAVBeanDao extends AbstractDao<WebDAVBean, String> {

    public static final String TABLENAME = "WEB_DAV_BEAN";

    /**
     * Properties of entity WebDAVBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the cursor positions readEntity adds to its offset, and each bind
         * index in bindValues is the ordinal plus one, so a new column has to keep both in step
         * with createTable.
         */
        public final static Property uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property server = new Property(2, String.class, "server", false, "SERVER");
        public final static Property port = new Property(3, String.class, "port", false, "PORT");
        public final static Property account = new Property(4, String.class, "account", false, "ACCOUNT");
        public final static Property password = new Property(5, String.class, "password", false, "PASSWORD");
        public final static Property path = new Property(6, String.class, "path", false, "PATH");
        /**
         * using is a primitive boolean, held in an INTEGER column.
         */
        public final static Property using = new Property(7, boolean.class, "using", false, "USING");
    }


    public WebDAVBeanDao(DaoConfig config) {
        super(config);
    }

    public WebDAVBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UUID is TEXT PRIMARY KEY NOT NULL, so an insert with a null uuid fails; the other text
        // columns, port included, accept NULL, and USING is NOT NULL because its field is a
        // primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"WEB_DAV_BEAN\" (" +
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"NAME\" TEXT," + // 1: name
                "\"SERVER\" TEXT," + // 2: server
                "\"PORT\" TEXT," + // 3: port
                "\"ACCOUNT\" TEXT," + // 4: account
                "\"PASSWORD\" TEXT," + // 5: password
                "\"PATH\" TEXT," + // 6: path
                "\"USING\" INTEGER NOT NULL );"); // 7: using
    }

    /**
     * 删除数据库表格
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEB_DAV_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WebDAVBean entity) {
        // Clearing first makes each column skipped below NULL instead of keeping a value from an
        // earlier entity when the statement is reused.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        // A null uuid stays unbound and so NULL, which the NOT NULL key column rejects on insert.
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String server = entity.getServer();
        if (server != null) {
            stmt.bindString(3, server);
        }

        String port = entity.getPort();
        if (port != null) {
            stmt.bindString(4, port);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(5, account);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }
        // true is bound as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(8, entity.getUsing() ? 1L : 0L);
    }

    /**
     * Twin of the DatabaseStatement version; the two must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, WebDAVBean entity) {
        // This binds the same columns at the same indexes as the DatabaseStatement form above.
        stmt.clearBindings();

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String server = entity.getServer();
        if (server != null) {
            stmt.bindString(3, server);
        }

        String port = entity.getPort();
        if (port != null) {
            stmt.bindString(4, port);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(5, account);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }
        stmt.bindLong(8, entity.getUsing() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column reads as null rather than as a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public WebDAVBean readEntity(Cursor cursor, int offset) {
        // Each text column is null-checked so a NULL reads back as null; only USING, declared NOT
        // NULL, is read directly.
        WebDAVBean entity = new WebDAVBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // server
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // port
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // account
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // password
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // path
                cursor.getShort(offset + 7) != 0 // using
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WebDAVBean entity, int offset) {
        // Overwrites the fields of an existing entity in place, in the same column order as the
        // constructing readEntity.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setServer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPort(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPassword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Example: a stored 1 gives true and a stored 0 gives false.
        entity.setUsing(cursor.getShort(offset + 7) != 0);
    }

    /**
     * The key reported after an insert is the same uuid string that bindValues bound at index 1.
     */
    @Override
    public final String updateKeyAfterInsert(WebDAVBean entity, long rowId) {
        // The key is the entity's own string, so the row id is not written back.
        return entity.getUuid();
    }

    @Override
    public String getKey(WebDAVBean entity) {
        if (entity != null) {
            // A null entity yields a null key instead of throwing.
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WebDAVBean entity) {
        // The entity must be non-null; any entity with a uuid counts as keyed, even one never
        // inserted.
        return entity.getUuid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Tells AbstractDao that stored entries can be updated.
        return true;
    }

}
