package com.hy.shucn;

import com.wd.shucn.bean.BgEle;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookInfoBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.BookmarkBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.bean.ReplaceRuleBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.bean.SearchHistoryBean;
import com.wd.shucn.bean.WebDAVBean;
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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per table of the app's database, all sharing one connection.
 */
public class DaoSession extends AbstractDaoSession {

    private final BookShelfBeanDao bookShelfBeanDao;
    private final BookInfoBeanDao bookInfoBeanDao;
    private final ChapterListBeanDao chapterListBeanDao;
    private final BookmarkBeanDao bookmarkBeanDao;
    private final SearchBookBeanDao searchBookBeanDao;
    private final BookSourceBeanDao bookSourceBeanDao;
    private final ReplaceRuleBeanDao replaceRuleBeanDao;
    private final WebDAVBeanDao webDAVBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final BookGroupBeanDao bookGroupBeanDao;
    private final BgEleDao bgEleDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        bookShelfBeanDao = new BookShelfBeanDao(config(daoConfigMap, BookShelfBeanDao.class, type), this);
        bookInfoBeanDao = new BookInfoBeanDao(config(daoConfigMap, BookInfoBeanDao.class, type), this);
        chapterListBeanDao = new ChapterListBeanDao(config(daoConfigMap, ChapterListBeanDao.class, type), this);
        bookmarkBeanDao = new BookmarkBeanDao(config(daoConfigMap, BookmarkBeanDao.class, type), this);
        searchBookBeanDao = new SearchBookBeanDao(config(daoConfigMap, SearchBookBeanDao.class, type), this);
        bookSourceBeanDao = new BookSourceBeanDao(config(daoConfigMap, BookSourceBeanDao.class, type), this);
        replaceRuleBeanDao = new ReplaceRuleBeanDao(config(daoConfigMap, ReplaceRuleBeanDao.class, type), this);
        webDAVBeanDao = new WebDAVBeanDao(config(daoConfigMap, WebDAVBeanDao.class, type), this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(config(daoConfigMap, SearchHistoryBeanDao.class, type), this);
        bookGroupBeanDao = new BookGroupBeanDao(config(daoConfigMap, BookGroupBeanDao.class, type), this);
        bgEleDao = new BgEleDao(config(daoConfigMap, BgEleDao.class, type), this);

        registerDao(BookShelfBean.class, bookShelfBeanDao);
        registerDao(BookInfoBean.class, bookInfoBeanDao);
        registerDao(ChapterListBean.class, chapterListBeanDao);
        registerDao(BookmarkBean.class, bookmarkBeanDao);
        registerDao(SearchBookBean.class, searchBookBeanDao);
        registerDao(BookSourceBean.class, bookSourceBeanDao);
        registerDao(ReplaceRuleBean.class, replaceRuleBeanDao);
        registerDao(WebDAVBean.class, webDAVBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(BookGroupBean.class, bookGroupBeanDao);
        registerDao(BgEle.class, bgEleDao);
    }

    /**
     * A copy of the master's config for this session, with its own identity scope.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }

    public BookShelfBeanDao getBookShelfBeanDao() {
        return bookShelfBeanDao;
    }

    public BookInfoBeanDao getBookInfoBeanDao() {
        return bookInfoBeanDao;
    }

    public ChapterListBeanDao getChapterListBeanDao() {
        return chapterListBeanDao;
    }

    public BookmarkBeanDao getBookmarkBeanDao() {
        return bookmarkBeanDao;
    }

    public SearchBookBeanDao getSearchBookBeanDao() {
        return searchBookBeanDao;
    }

    public BookSourceBeanDao getBookSourceBeanDao() {
        return bookSourceBeanDao;
    }

    public ReplaceRuleBeanDao getReplaceRuleBeanDao() {
        return replaceRuleBeanDao;
    }

    public WebDAVBeanDao getWebDAVBeanDao() {
        return webDAVBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    public BookGroupBeanDao getBookGroupBeanDao() {
        return bookGroupBeanDao;
    }

    public BgEleDao getBgEleDao() {
        return bgEleDao;
    }
}
