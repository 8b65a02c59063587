package com.hy.shucn;

import android.content.Context;

import com.wd.shucn.dao.BgEleDao;
import com.wd.shucn.dao.BookGroupBeanDao;
import com.wd.shucn.dao.BookInfoBeanDao;
import com.wd.shucn.dao.BookShelfBeanDao;
import com.wd.shucn.dao.BookSourceBeanDao;
import com.wd.shucn.dao.BookmarkBeanDao;
import com.wd.shucn.dao.ChapterListBeanDao;
import com.wd.shucn.dao.ReplaceRuleBeanDao;
import com.wd.shucn.dao.SearchBookBeanDao;
import com.wd.shucn.dao.SearchHistoryBeanDao;
import com.wd.shucn.dao.WebDAVBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Creates the app's tables and opens sessions on them.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * 创建所有数据库表
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BookShelfBeanDao.createTable(db, ifNotExists);
        BookInfoBeanDao.createTable(db, ifNotExists);
        ChapterListBeanDao.createTable(db, ifNotExists);
        BookmarkBeanDao.createTable(db, ifNotExists);
        SearchBookBeanDao.createTable(db, ifNotExists);
        BookSourceBeanDao.createTable(db, ifNotExists);
        ReplaceRuleBeanDao.createTable(db, ifNotExists);
        WebDAVBeanDao.createTable(db, ifNotExists);
        SearchHistoryBeanDao.createTable(db, ifNotExists);
        BookGroupBeanDao.createTable(db, ifNotExists);
        BgEleDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BookShelfBeanDao.class);
        registerDaoClass(BookInfoBeanDao.class);
        registerDaoClass(ChapterListBeanDao.class);
        registerDaoClass(BookmarkBeanDao.class);
        registerDaoClass(SearchBookBeanDao.class);
        registerDaoClass(BookSourceBeanDao.class);
        registerDaoClass(ReplaceRuleBeanDao.class);
        registerDaoClass(WebDAVBeanDao.class);
        registerDaoClass(SearchHistoryBeanDao.class);
        registerDaoClass(BookGroupBeanDao.class);
        registerDaoClass(BgEleDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates every table when the database file is new.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
