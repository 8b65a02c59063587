/*
 * Robolectric tests that save shelf books through BookShelfDao into a freshly emptied AppDatabase
 * and read them back by URL. They check the stored fields and chapter order, that a save without
 * chapters keeps the stored ones, and that removing a book deletes its chapters. They also check
 * how findDurChapter places a reading position in another chapter list. The book helper numbers
 * chapters in list order and gives each a URL under the shared book URL.
 */
package com.hy.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.ChapterListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shelf books stored with their book info and chapters.
 */
@RunWith(RobolectricTestRunner.class)
public class BookShelfDaoTest {
    /**
     * Every book built here shares this note URL, so each test works on a single stored book.
     */
    private static final String URL = "http://site/book/1";

    @Before
    public void openEmptyDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting the database file before init gives each test an empty database, so rows saved
        // by an earlier test cannot change lookups or counts.
        context.deleteDatabase(AppDatabase.DB_NAME);
        AppDatabase.init(context);
    }

    @Test
    public void savedBookReadsBackWithItsChaptersInOrder() {
        BookShelfBean book = book("第一章 雾", "第二章 敲门的人", "第三章 天亮");
        // The reversal leaves the in-memory list ordered by index 2, 1, 0. Reading them back as
        // first, second, third shows the chapters return ordered by chapter index, not by the
        // order they were saved.
        Collections.reverse(book.getChapterList());
        book.setDurChapter(1);
        book.setDurChapterPage(4);
        book.setGroup(1);
        book.getBookInfoBean().setName("灯塔守夜人");
        BookShelfDao.saveBookShelf(book);

        BookShelfBean saved = BookShelfDao.getBookShelfByUrl(URL);
        assertEquals("灯塔守夜人", saved.getBookInfoBean().getName());
        assertEquals(1, saved.getGroup());
        assertEquals(4, saved.getDurChapterPage());
        assertEquals(names("第一章 雾", "第二章 敲门的人", "第三章 天亮"), names(saved.getChapterList()));
        saved.upDurChapterName();
        // upDurChapterName takes the name of the chapter at durChapter 1 in the read-back list,
        // which is the second chapter.
        assertEquals("第二章 敲门的人", saved.getDurChapterName());
    }

    @Test
    public void savingWithoutChaptersKeepsTheStoredOnes() {
        BookShelfDao.saveBookShelf(book("第一章 雾", "第二章 敲门的人"));
        // Called with no names, book() gives an empty chapter list and a chapter list size of 0.
        BookShelfBean moved = book();
        moved.setGroup(2);
        BookShelfDao.saveBookShelf(moved);

        BookShelfBean saved = BookShelfDao.getBookShelfByUrl(URL);
        assertEquals(2, saved.getGroup());
        // The group is replaced by the new value 2, while the two chapters saved earlier survive
        // the save of an empty list.
        assertEquals(2, saved.getChapterList().size());
    }

    @Test
    public void removedBookTakesItsChaptersAlong() {
        BookShelfBean book = book("第一章 雾");
        BookShelfDao.saveBookShelf(book);
        BookShelfDao.removeBook(book);

        assertNull(BookShelfDao.getBookShelfByUrl(URL));
        // count covers every chapter row, so 0 shows that none remain after the book is removed.
        assertEquals(0, AppDatabase.getInstance().getChapterDao().count());
    }

    @Test
    public void newSourceKeepsTheChapterOfTheSameName() {
        BookShelfBean old = book("第一章 雾", "第二章 敲门的人", "第三章 天亮");
        old.setDurChapter(1);
        old.setDurChapterName("第二章 敲门的人");
        BookShelfBean other = book("序", "第一章 雾", "第二章、敲门的人", "第三章 天亮", "第四章 修船");
        // The old position is index 1. The other list starts with a preface and writes that
        // chapter's title with a different separator, and the expected result is index 2, where
        // that same chapter now sits.
        assertEquals(2, BookShelfDao.findDurChapter(old, other));

        old.setDurChapter(2);
        old.setDurChapterName("第三章 不在新书里");
        // With a name found nowhere in the new list, the expected result is the old index 2
        // unchanged. Against a two-chapter book it is 1, the last index, since index 2 does not
        // exist there.
        assertEquals(2, BookShelfDao.findDurChapter(old, other));
        assertEquals(1, BookShelfDao.findDurChapter(old, book("第一章 雾", "第二章 敲门的人")));
    }

    /** A book whose chapters have these names, in this order. */
    private static BookShelfBean book(String... chapterNames) {
        BookShelfBean book = new BookShelfBean();
        book.setNoteUrl(URL);
        book.setTag("http://site");
        for (int i = 0; i < chapterNames.length; i++) {
            ChapterListBean chapter = new ChapterListBean();
            chapter.setNoteUrl(URL);
            chapter.setDurChapterName(chapterNames[i]);
            // Each chapter's index equals its position in the arguments, so chapter i is named
            // chapterNames[i].
            chapter.setDurChapterIndex(i);
            chapter.setDurChapterUrl(URL + "/chapter/" + i);
            book.getChapterList().add(chapter);
        }
        book.setChapterListSize(chapterNames.length);
        return book;
    }

    private static List<String> names(String... names) {
        List<String> list = new ArrayList<>();
        for (String n : names) list.add(n);
        return list;
    }

    private static List<String> names(List<ChapterListBean> chapters) {
        List<String> list = new ArrayList<>();
        for (ChapterListBean c : chapters) list.add(c.getDurChapterName());
        return list;
    }
}
