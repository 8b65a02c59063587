package com.hy.shucn;

import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookInfoBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.dao.BookShelfBeanDao;
import com.wd.shucn.dao.ChapterListBeanDao;

import java.util.List;

/**
 * Reads and writes shelf books together with their book info and chapter lists.
 */
public class BookShelfDao {

    private static AppDatabase db() {
        return AppDatabase.getInstance();
    }

    /**
     * The shelf book with this note URL, its info and chapters attached; null if not on the shelf.
     */
    public static BookShelfBean getBookShelfByUrl(String noteUrl) {
        BookShelfBean book = db().getBookShelfDao().load(noteUrl);
        if (book != null) {
            attachInfo(book);
        }
        return book;
    }

    /**
     * The local book imported from this file (its note URL is the file's path), or null.
     */
    public static BookShelfBean findByPath(String path) {
        BookShelfBean book = db().getBookShelfDao().queryBuilder()
                .where(BookShelfBeanDao.Properties.noteUrl.eq(path),
                        BookShelfBeanDao.Properties.tag.eq(BookShelfBean.LOCAL_TAG))
                .unique();
        if (book != null) {
            attachInfo(book);
        }
        return book;
    }

    public static List<BookShelfBean> loadAllBooks() {
        List<BookShelfBean> books = db().getBookShelfDao().queryBuilder()
                .orderAsc(BookShelfBeanDao.Properties.serialNumber).list();
        for (BookShelfBean book : books) {
            attachInfo(book);
        }
        return books;
    }

    /**
     * Saves the book and its info; its chapters replace the stored ones when it has any.
     */
    public static void saveBookShelf(BookShelfBean book) {
        db().getDaoSession().runInTx(() -> {
            db().getBookShelfDao().insertOrReplace(book);
            BookInfoBean info = book.getBookInfoBean();
            if (info.getNoteUrl() == null) {
                info.setNoteUrl(book.getNoteUrl());
            }
            db().getBookInfoDao().insertOrReplace(info);
            if (!info.getChapterList().isEmpty()) {
                deleteChapters(book.getNoteUrl());
                db().getChapterDao().insertOrReplaceInTx(info.getChapterList());
            }
        });
    }

    /**
     * Removes the book, its info and its chapters.
     */
    public static void removeBook(BookShelfBean book) {
        db().getDaoSession().runInTx(() -> {
            db().getBookShelfDao().deleteByKey(book.getNoteUrl());
            db().getBookInfoDao().deleteByKey(book.getNoteUrl());
            deleteChapters(book.getNoteUrl());
        });
    }

    /**
     * A new shelf book for a search result, at its first chapter, in the default group.
     */
    public static BookShelfBean getBookFromSearchBook(SearchBookBean searchBook) {
        BookShelfBean book = new BookShelfBean();
        book.setNoteUrl(searchBook.getNoteUrl());
        book.setTag(searchBook.getTag());
        book.setGroup(BookGroupBean.groupIdZhui);
        book.setAllowUpdate(true);
        book.setLastChapterName(searchBook.getLastChapter());
        book.setVariable(searchBook.getVariable());
        BookInfoBean info = book.getBookInfoBean();
        info.setNoteUrl(searchBook.getNoteUrl());
        info.setTag(searchBook.getTag());
        info.setName(searchBook.getName());
        info.setAuthor(searchBook.getAuthor());
        info.setCoverUrl(searchBook.getCoverUrl());
        info.setIntroduce(searchBook.getIntroduce());
        info.setOrigin(searchBook.getOrigin());
        return book;
    }

    /**
     * The index in newBook's chapters of the chapter oldBook is reading: the one of the same
     * name nearest to the old index, else the old index held to the new list.
     */
    public static int findDurChapter(BookShelfBean oldBook, BookShelfBean newBook) {
        List<ChapterListBean> chapters = newBook.getChapterList();
        if (chapters.isEmpty()) {
            return 0;
        }
        int oldIndex = oldBook.getDurChapter();
        String name = normalize(oldBook.getDurChapterName());
        if (!name.isEmpty()) {
            int found = -1;
            for (int i = 0; i < chapters.size(); i++) {
                if (name.equals(normalize(chapters.get(i).getDurChapterName()))
                        && (found < 0 || Math.abs(i - oldIndex) < Math.abs(found - oldIndex))) {
                    found = i;
                }
            }
            if (found >= 0) {
                return found;
            }
        }
        return Math.max(0, Math.min(oldIndex, chapters.size() - 1));
    }

    public static BookSourceBean getBookSourceByTag(String tag) {
        return BookSourceManager.getBookSource(tag);
    }

    public static void saveBookSource(BookSourceBean source) {
        BookSourceManager.saveSource(source, false);
    }

    private static String normalize(String chapterName) {
        return chapterName == null ? "" : chapterName.replaceAll("[\\s\\p{P}]", "");
    }

    private static void attachInfo(BookShelfBean book) {
        BookInfoBean info = db().getBookInfoDao().load(book.getNoteUrl());
        if (info == null) {
            info = new BookInfoBean();
            info.setNoteUrl(book.getNoteUrl());
        }
        info.setChapterList(db().getChapterDao().queryBuilder()
                .where(ChapterListBeanDao.Properties.noteUrl.eq(book.getNoteUrl()))
                .orderAsc(ChapterListBeanDao.Properties.durChapterIndex).list());
        book.setBookInfoBean(info);
    }

    private static void deleteChapters(String noteUrl) {
        db().getChapterDao().queryBuilder()
                .where(ChapterListBeanDao.Properties.noteUrl.eq(noteUrl))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
