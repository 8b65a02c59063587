package com.hy.shucn;

import android.content.Context;

import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.bean.BgEle;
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

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.io.File;

/**
 * The app's one database session. The application class opens it with init(Context) before any
 * screen reads it.
 */
public class AppDatabase {
    public static final String DB_NAME = "shucn.db";

    private static AppDatabase instance;

    private final DaoMaster.OpenHelper helper;
    private final DaoSession session;

    private AppDatabase(Context context) {
        helper = new DaoMaster.OpenHelper(context, DB_NAME);
        // No identity scope: every query hands out its own objects, so a screen that changes a
        // bean changes nothing in another screen until it is saved.
        session = new DaoMaster(helper.getWritableDb()).newSession(IdentityScopeType.None);
        // The page backgrounds that the reader's settings panel offers, by index: name, page and
        // text colour.
        if (session.getBgEleDao().count() == 0) {
            String[][] backgrounds = {{"白", "#FFFFFFFF", "#FF333333"}, {"米黄", "#FFF3E9CF", "#FF3B2F1E"},
                    {"护眼", "#FFCDE6CF", "#FF223A25"}, {"夜", "#FF1F1F1F", "#FFB4B4B4"}};
            for (int i = 0; i < backgrounds.length; i++) {
                session.getBgEleDao().insert(new BgEle(i, backgrounds[i][0], backgrounds[i][1], null,
                        backgrounds[i][2], i == 0, i != 3));
            }
        }
    }

    /**
     * Opens the database (again, closing one opened before) and sets the chapter cache folder.
     */
    public static synchronized void init(Context context) {
        if (instance != null) {
            instance.helper.close();
        }
        instance = new AppDatabase(context.getApplicationContext());
        ChapterListBean.cacheDir = new File(context.getFilesDir(), "book_cache");
    }

    public static AppDatabase getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return session;
    }

    public BookShelfBeanDao getBookShelfDao() {
        return session.getBookShelfBeanDao();
    }

    public BookInfoBeanDao getBookInfoDao() {
        return session.getBookInfoBeanDao();
    }

    public ChapterListBeanDao getChapterDao() {
        return session.getChapterListBeanDao();
    }

    public BookmarkBeanDao getBookmarkDao() {
        return session.getBookmarkBeanDao();
    }

    public SearchBookBeanDao getSearchBookBeanDao() {
        return session.getSearchBookBeanDao();
    }

    public BookSourceBeanDao getSourceDao() {
        return session.getBookSourceBeanDao();
    }

    public ReplaceRuleBeanDao getReplaceRuleDao() {
        return session.getReplaceRuleBeanDao();
    }

    public WebDAVBeanDao getWebDAVBeanDao() {
        return session.getWebDAVBeanDao();
    }

    public WebDAVBeanDao getWebDavDao() {
        return getWebDAVBeanDao();
    }

    public SearchHistoryBeanDao getSearchHistoryDao() {
        return session.getSearchHistoryBeanDao();
    }

    public BookGroupBeanDao getBookGroupBeanDao() {
        return session.getBookGroupBeanDao();
    }

    public BookGroupBeanDao getBookGroupDao() {
        return getBookGroupBeanDao();
    }

    public BgEleDao getBgEleDao() {
        return session.getBgEleDao();
    }
}
