/*
 * Converts ReplaceRuleBean objects to rows of the REPLACE_RULE_BEAN table and back. It stores two
 * kinds of boolean. isRegex is a primitive kept in a NOT NULL column as 1 or 0. enable is a
 * Boolean in a column that accepts NULL, so a rule can hold true, false or no value at all. Bind
 * slots, cursor offsets and Properties ordinals all follow one column order, id 0 through
 * serialNumber 7. After an insert, updateKeyAfterInsert fills in the id from SQLite's row id.
 */
package com.wd.shucn.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hy.shucn.DaoSession;
import com.wd.shucn.bean.ReplaceRuleBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for ReplaceRuleBean; the key id is a nullable Long that SQLite assigns on insert.
 */
public class ReplaceRuleBeanDao extends AbstractDao<ReplaceRuleBean, Long> {

    public static final String TABLENAME = "REPLACE_RULE_BEAN";

    /**
     * Properties of entity ReplaceRuleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset + n and bound at slot n + 1. For example,
         * serialNumber has ordinal 7 and goes to slot 8.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property replaceSummary = new Property(1, String.class, "replaceSummary", false, "REPLACE_SUMMARY");
        public final static Property regex = new Property(2, String.class, "regex", false, "REGEX");
        public final static Property replacement = new Property(3, String.class, "replacement", false, "REPLACEMENT");
        public final static Property useTo = new Property(4, String.class, "useTo", false, "USE_TO");
        public final static Property isRegex = new Property(5, boolean.class, "isRegex", false, "IS_REGEX");
        public final static Property enable = new Property(6, Boolean.class, "enable", false, "ENABLE");
        public final static Property serialNumber = new Property(7, int.class, "serialNumber", false, "SERIAL_NUMBER");
    }


    public ReplaceRuleBeanDao(DaoConfig config) {
        super(config);
    }

    public ReplaceRuleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ENABLE is the only value column besides the strings that lacks NOT NULL, which is what
        // lets a null enable survive a round trip. IS_REGEX and SERIAL_NUMBER always receive a
        // value. _id as INTEGER PRIMARY KEY is SQLite's row id, so an unbound id is replaced by a
        // new one on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"REPLACE_RULE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REPLACE_SUMMARY\" TEXT," + // 1: replaceSummary
                "\"REGEX\" TEXT," + // 2: regex
                "\"REPLACEMENT\" TEXT," + // 3: replacement
                "\"USE_TO\" TEXT," + // 4: useTo
                "\"IS_REGEX\" INTEGER NOT NULL ," + // 5: isRegex
                "\"ENABLE\" INTEGER," + // 6: enable
                "\"SERIAL_NUMBER\" INTEGER NOT NULL );"); // 7: serialNumber
    }

    /**
     * 删除数据库表格
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite report an error; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPLACE_RULE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ReplaceRuleBean entity) {
        // Clearing first makes every slot skipped below for a null field reach SQLite as NULL, not
        // the value left over from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite picks the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String replaceSummary = entity.getReplaceSummary();
        if (replaceSummary != null) {
            stmt.bindString(2, replaceSummary);
        }

        String regex = entity.getRegex();
        if (regex != null) {
            stmt.bindString(3, regex);
        }

        String replacement = entity.getReplacement();
        if (replacement != null) {
            stmt.bindString(4, replacement);
        }

        String useTo = entity.getUseTo();
        if (useTo != null) {
            stmt.bindString(5, useTo);
        }
        // Always bound: 1 for true, 0 for false, matching the NOT NULL column.
        stmt.bindLong(6, entity.getIsRegex() ? 1L : 0L);

        // Bound only when set: true gives 1, false gives 0, and null leaves slot 7 NULL. This
        // keeps the three states distinct in the table.
        Boolean enable = entity.getEnable();
        if (enable != null) {
            stmt.bindLong(7, enable ? 1L : 0L);
        }
        // serialNumber is an int and always bound, so a rule never has a NULL SERIAL_NUMBER.
        stmt.bindLong(8, entity.getSerialNumber());
    }

    /**
     * Twin of the DatabaseStatement version; the two must stay identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ReplaceRuleBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String replaceSummary = entity.getReplaceSummary();
        if (replaceSummary != null) {
            stmt.bindString(2, replaceSummary);
        }

        String regex = entity.getRegex();
        if (regex != null) {
            stmt.bindString(3, regex);
        }

        String replacement = entity.getReplacement();
        if (replacement != null) {
            stmt.bindString(4, replacement);
        }

        String useTo = entity.getUseTo();
        if (useTo != null) {
            stmt.bindString(5, useTo);
        }
        stmt.bindLong(6, entity.getIsRegex() ? 1L : 0L);

        Boolean enable = entity.getEnable();
        if (enable != null) {
            stmt.bindLong(7, enable ? 1L : 0L);
        }
        stmt.bindLong(8, entity.getSerialNumber());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Booleans are read back with getShort != 0, so any non-zero integer counts as true: a stored
     * 1 gives true and 0 gives false. enable is checked for NULL first, so a missing value comes
     * back as null rather than false.
     */
    @Override
    public ReplaceRuleBean readEntity(Cursor cursor, int offset) {
        ReplaceRuleBean entity = new ReplaceRuleBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // replaceSummary
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // regex
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // replacement
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // useTo
                cursor.getShort(offset + 5) != 0, // isRegex
                cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // enable
                cursor.getInt(offset + 7) // serialNumber
        );
        return entity;
    }

    /**
     * Applies the same decoding to an existing instance. A NULL in ENABLE therefore sets enable to
     * null and clears any earlier true or false.
     */
    @Override
    public void readEntity(Cursor cursor, ReplaceRuleBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReplaceSummary(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRegex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReplacement(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUseTo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsRegex(cursor.getShort(offset + 5) != 0);
        entity.setEnable(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setSerialNumber(cursor.getInt(offset + 7));
    }

    /**
     * Writes the row id SQLite assigned into the entity and returns it. After a rule with a null
     * id is inserted, its getId matches the stored _id.
     */
    @Override
    public final Long updateKeyAfterInsert(ReplaceRuleBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key here instead of an exception.
     */
    @Override
    public Long getKey(ReplaceRuleBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity. A rule counts as keyed once its id is set, either by the caller
     * or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(ReplaceRuleBean entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
