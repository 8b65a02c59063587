/*
 * Deletes the database file and initialises AppDatabase again before each test, so every test
 * starts with no rows. Bookmarks are inserted through the DAO from DbHelper and read back with
 * query builders on the DAO's properties.
 */
package com.wd.shucn.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.hy.shucn.AppDatabase;
import com.hy.shucn.DbHelper;
import com.wd.shucn.bean.BookmarkBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Bookmarks looked up the way the reader looks for one at the current page.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarkBeanDaoTest {

    @Before
    public void openEmptyDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // The file is removed before init so that rows from an earlier test cannot match.
        context.deleteDatabase(AppDatabase.DB_NAME);
        AppDatabase.init(context);
    }

    @Test
    public void bookmarkIsFoundByBookChapterAndPage() {
        BookmarkBeanDao dao = DbHelper.getInstance().getBookmarkDao();
        // Each of the other two rows differs from the one sought in a single respect: page 0
        // instead of 3, or another book at the same chapter and page.
        dao.insert(bookmark("山居笔记", 2, 0, "第三章 天亮", "开头"));
        dao.insert(bookmark("山居笔记", 2, 3, "第三章 天亮", "要找的"));
        dao.insert(bookmark("灯塔守夜人", 2, 3, "第三章 天亮", "别的书"));

        List<BookmarkBean> found = dao.queryBuilder()
                .where(BookmarkBeanDao.Properties.BookName.eq("山居笔记"),
                        BookmarkBeanDao.Properties.ChapterIndex.eq(2),
                        BookmarkBeanDao.Properties.PageIndex.eq(3),
                        BookmarkBeanDao.Properties.ChapterName.eq("第三章 天亮"))
                .list();
        assertEquals(1, found.size());
        assertEquals("要找的", found.get(0).getContent());
        // No bookmark of this book has chapter index 1, so the count must be 0. This shows the
        // chapter condition filters rows, not just the book name.
        assertEquals(0, dao.queryBuilder().where(BookmarkBeanDao.Properties.BookName.eq("山居笔记"),
                BookmarkBeanDao.Properties.ChapterIndex.eq(1)).count());
    }

    private static BookmarkBean bookmark(String bookName, int chapter, int page, String chapterName, String content) {
        BookmarkBean bookmark = new BookmarkBean();
        bookmark.setNoteUrl("http://site/" + bookName);
        bookmark.setBookName(bookName);
        bookmark.setChapterIndex(chapter);
        bookmark.setPageIndex(page);
        bookmark.setChapterName(chapterName);
        bookmark.setContent(content);
        return bookmark;
    }
}
