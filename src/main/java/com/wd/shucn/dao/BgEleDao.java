/*
 * Maps BgEle entities to rows of the BG_ELE table for greenDAO. The ordinals in Properties line up
 * with the CREATE TABLE column order, with readEntity's cursor offsets (offset + ordinal) and,
 * shifted by one, with the 1-based bindValues positions, so adding a column means changing all of
 * them together. The key is a primitive long stored in a NOT NULL _id column, so every entity
 * carries a key, and the two booleans are stored as 0 or 1 integers.
 */
package com.wd.shucn.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hy.shucn.DaoSession;
import com.wd.shucn.bean.BgEle;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BgEleDao extends AbstractDao<BgEle, Long> {

    public static final String TABLENAME = "BG_ELE";

    /**
     * 定义 _id 作为主键
     */
    public static class Properties {
        /**
         * Declared as primitive long, so the key is never null and is read back without a null
         * check.
         */
        public final static Property index = new Property(0, long.class, "index", true,"_id");

        public final static Property title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property eleHexClr = new Property(2, String.class, "eleHexClr", false, "ELE_HEX_CLR");
        public final static Property eleImg = new Property(3, byte[].class, "eleImg", false, "ELE_IMG");
        public final static Property toneTxtHexClr = new Property(4, String.class, "toneTxtHexClr", false, "TONE_TXT_HEX_CLR");
        public final static Property isChecked = new Property(5, boolean.class, "isChecked", false,"IS_CHECKED");
        public final static Property darkStatusFont = new Property(6, boolean.class, "darkStatusFont", false,"DARK_STATUS_FONT");
    }


    public BgEleDao(DaoConfig config) {
        super(config);
    }

    public BgEleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建数据库表
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "BG_ELE", so an
        // existing table is left as is instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BG_ELE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: index
                "\"TITLE\" TEXT," + // 1: title
                "\"ELE_HEX_CLR\" TEXT," + // 2: eleHexClr
                "\"ELE_IMG\" BLOB," + // 3: eleImg
                "\"TONE_TXT_HEX_CLR\" TEXT," + // 4: toneTxtHexClr
                "\"IS_CHECKED\" INTEGER NOT NULL ," + // 5: isChecked
                "\"DARK_STATUS_FONT\" INTEGER NOT NULL );"); // 6: darkStatusFont
    }

    /**
     * 删除数据库表格
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BG_ELE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BgEle entity) {
        // Clearing first matters because null fields are skipped below; a skipped parameter is
        // then NULL instead of the value bound for the previous entity.
        stmt.clearBindings();

        // The key is always bound, even when it is 0, so an insert stores the row under exactly
        // that _id rather than letting SQLite choose one.
        stmt.bindLong(1, entity.getIndex());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String eleHexClr = entity.getEleHexClr();
        if (eleHexClr != null) {
            stmt.bindString(3, eleHexClr);
        }

        byte[] eleImg = entity.getEleImg();
        if (eleImg != null) {
            stmt.bindBlob(4, eleImg);
        }

        String toneTxtHexClr = entity.getToneTxtHexClr();
        if (toneTxtHexClr != null) {
            stmt.bindString(5, toneTxtHexClr);
        }
        // true binds 1 and false binds 0, matching the INTEGER NOT NULL flag columns.
        stmt.bindLong(6, entity.getIsChecked() ? 1L : 0L);
        stmt.bindLong(7, entity.getDarkStatusFont() ? 1L : 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload above; the two must be kept identical.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BgEle entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getIndex());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String eleHexClr = entity.getEleHexClr();
        if (eleHexClr != null) {
            stmt.bindString(3, eleHexClr);
        }

        byte[] eleImg = entity.getEleImg();
        if (eleImg != null) {
            stmt.bindBlob(4, eleImg);
        }

        String toneTxtHexClr = entity.getToneTxtHexClr();
        if (toneTxtHexClr != null) {
            stmt.bindString(5, toneTxtHexClr);
        }
        stmt.bindLong(6, entity.getIsChecked() ? 1L : 0L);
        stmt.bindLong(7, entity.getDarkStatusFont() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed since _id is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    /**
     * 注意: 由于 id 不可为空, 故需要设置非空
     */
    @Override
    public BgEle readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull so an empty cell becomes null; the flag columns
        // become true for any non-zero value, e.g. 1 gives true and 0 gives false.
        BgEle entity = new BgEle(
                cursor.getLong(offset + 0), // index
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // eleHexClr
                cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // eleImg
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // toneTxtHexClr
                cursor.getShort(offset + 5) != 0, // isChecked
                cursor.getShort(offset + 6) != 0 // darkStatusFont
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BgEle entity, int offset) {
        // Refreshes an existing entity in place from the same column positions as the
        // constructor-based readEntity.
        entity.setIndex(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEleHexClr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEleImg(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setToneTxtHexClr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsChecked(cursor.getShort(offset + 5) != 0);
        entity.setDarkStatusFont(cursor.getShort(offset + 6) != 0);
    }

    @Override
    public final Long updateKeyAfterInsert(BgEle entity, long rowId) {
        // rowId is the new row's _id because _id is an INTEGER PRIMARY KEY; e.g. rowId 7 sets
        // index to 7 and returns 7.
        entity.setIndex(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BgEle entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getIndex();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BgEle entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
