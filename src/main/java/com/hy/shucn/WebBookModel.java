package com.hy.shucn;

import android.text.TextUtils;

import com.wd.shucn.bean.BaseChapterBean;
import com.wd.shucn.bean.BookInfoBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.bean.SearchBookBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads books from the sites that book sources describe: search, book info, chapter list and
 * chapter content, each by the rules of the book's source (its tag is the source's URL; see
 * {@link SourceRule} and {@link SourceUrl}). The observables do their work when subscribed, on the
 * subscriber's scheduler.
 */
public class WebBookModel {
    private static WebBookModel instance;

    public static synchronized WebBookModel getInstance() {
        if (instance == null) {
            instance = new WebBookModel();
        }
        return instance;
    }

    /** Page "page" (from 1) of the source's search results for the key. */
    public Observable<List<SearchBookBean>> searchBook(String key, int page, BookSourceBean source) {
        return Observable.create(e -> {
            e.onNext(search(source, key, page));
            e.onComplete();
        });
    }

    /** The book with its info read from its page (name, author, introduction, chapter list URL). */
    public Observable<BookShelfBean> getBookInfo(BookShelfBean book) {
        return Observable.create(e -> {
            e.onNext(bookInfo(sourceOf(book.getTag()), book));
            e.onComplete();
        });
    }

    /** The book with its whole chapter list, over all the list's pages. */
    public Observable<BookShelfBean> getChapterList(BookShelfBean book) {
        return Observable.create(e -> {
            List<ChapterListBean> chapters = chapterList(sourceOf(book.getTag()), book);
            if (book.getChapterListSize() > 0 && chapters.size() > book.getChapterListSize()) {
                book.setHasUpdate(true);
            }
            book.getBookInfoBean().setChapterList(chapters);
            book.setChapterListSize(chapters.size());
            if (!chapters.isEmpty()) {
                book.setLastChapterName(chapters.get(chapters.size() - 1).getDurChapterName());
            }
            e.onNext(book);
            e.onComplete();
        });
    }

    /** A chapter's text, over all its pages. */
    public Observable<String> getBookContent(BaseChapterBean chapter) {
        return Observable.create(e -> {
            e.onNext(content(sourceOf(chapter.getTag()), chapter.getDurChapterUrl()));
            e.onComplete();
        });
    }

    /**
     * Adds the book at a URL to the shelf: the source is the first whose book URL pattern matches
     * the URL (else the one whose URL starts it, the longest), then the book's info and chapters
     * are read and the book is saved.
     */
    public Observable<BookShelfBean> addBookUrl(String url) {
        return Observable.create(e -> {
            BookSourceBean source = sourceForUrl(url);
            if (source == null) {
                throw new IOException("没有与此网址对应的书源：" + url);
            }
            SearchBookBean found = new SearchBookBean();
            found.setNoteUrl(url);
            found.setTag(source.getBookSourceUrl());
            found.setOrigin(source.getBookSourceName());
            BookShelfBean book = BookShelfDao.getBookFromSearchBook(found);
            bookInfo(source, book);
            List<ChapterListBean> chapters = chapterList(source, book);
            book.getBookInfoBean().setChapterList(chapters);
            book.setChapterListSize(chapters.size());
            if (!chapters.isEmpty()) {
                book.setDurChapterName(chapters.get(0).getDurChapterName());
                book.setLastChapterName(chapters.get(chapters.size() - 1).getDurChapterName());
            }
            BookShelfDao.saveBookShelf(book);
            e.onNext(book);
            e.onComplete();
        });
    }

    static BookSourceBean sourceOf(String tag) throws IOException {
        BookSourceBean source = BookSourceManager.getBookSource(tag);
        if (source == null) {
            throw new IOException("书源不存在：" + tag);
        }
        return source;
    }

    static BookSourceBean sourceForUrl(String url) {
        BookSourceBean prefix = null;
        for (BookSourceBean source : BookSourceManager.getAll()) {
            String pattern = source.getRuleBookUrlPattern();
            if (!TextUtils.isEmpty(pattern) && url.matches(pattern.trim())) {
                return source;
            }
            String sourceUrl = source.getBookSourceUrl();
            if (sourceUrl != null && url.startsWith(sourceUrl)
                    && (prefix == null || sourceUrl.length() > prefix.getBookSourceUrl().length())) {
                prefix = source;
            }
        }
        return prefix;
    }

    /** The charset a source's pages are read in: the one its search URL names, or null. */
    static String charsetOf(BookSourceBean source) {
        return SourceUrl.charsetOf(source.getRuleSearchUrl());
    }

    /** Fetches a page of the source, in the charset the URL names, else the source's. */
    static SourceRule fetch(BookSourceBean source, String url) throws IOException {
        String charset = SourceUrl.charsetOf(url);
        return SourceUrl.fetch(SourceUrl.strip(url), charset != null ? charset : charsetOf(source),
                source.getHttpUserAgent());
    }

    List<SearchBookBean> search(BookSourceBean source, String key, int page) throws IOException {
        String rule = source.getRuleSearchUrl();
        if (TextUtils.isEmpty(rule) || (page > 1 && !SourceUrl.isPaged(rule))) {
            return new ArrayList<>();
        }
        String url = SourceUrl.build(rule, key, page);
        return searchList(source, fetch(source, SourceRule.absolute(source.getBookSourceUrl(), url)));
    }

    /** The books that a page of search or find results lists, by the source's search rules. */
    static List<SearchBookBean> searchList(BookSourceBean source, SourceRule page) {
        List<SearchBookBean> books = new ArrayList<>();
        for (Object item : page.getList(page.getRoot(), source.getRuleSearchList())) {
            String noteUrl = page.getUrl(item, source.getRuleSearchNoteUrl());
            if (TextUtils.isEmpty(noteUrl)) {
                continue;
            }
            SearchBookBean book = new SearchBookBean();
            book.setNoteUrl(noteUrl);
            book.setTag(source.getBookSourceUrl());
            book.setOrigin(source.getBookSourceName());
            book.setName(page.getString(item, source.getRuleSearchName()));
            book.setAuthor(page.getString(item, source.getRuleSearchAuthor()));
            book.setKind(page.getString(item, source.getRuleSearchKind()));
            book.setLastChapter(page.getString(item, source.getRuleSearchLastChapter()));
            book.setCoverUrl(page.getUrl(item, source.getRuleSearchCoverUrl()));
            books.add(book);
        }
        return books;
    }

    /** Reads the book's page into its info; a rule that matches nothing leaves that field as it was. */
    BookShelfBean bookInfo(BookSourceBean source, BookShelfBean book) throws IOException {
        SourceRule page = fetch(source, book.getNoteUrl());
        Object root = page.getRoot();
        BookInfoBean info = book.getBookInfoBean();
        String value;
        if ((value = page.getString(root, source.getRuleBookName())) != null) info.setName(value);
        if ((value = page.getString(root, source.getRuleBookAuthor())) != null) info.setAuthor(value);
        if ((value = page.getString(root, source.getRuleIntroduce())) != null) info.setIntroduce(value);
        if ((value = page.getUrl(root, source.getRuleCoverUrl())) != null) info.setCoverUrl(value);
        if ((value = page.getString(root, source.getRuleBookLastChapter())) != null) book.setLastChapterName(value);
        value = page.getUrl(root, source.getRuleChapterListUrl());
        info.setChapterUrl(value != null ? value : book.getNoteUrl());
        info.setOrigin(source.getBookSourceName());
        return book;
    }

    /** The chapters of all the chapter list's pages, in order, numbered from 0. */
    List<ChapterListBean> chapterList(BookSourceBean source, BookShelfBean book) throws IOException {
        List<ChapterListBean> chapters = new ArrayList<>();
        String url = book.getBookInfoBean().getChapterUrl();
        if (TextUtils.isEmpty(url)) {
            url = book.getNoteUrl();
        }
        Set<String> seen = new HashSet<>();
        while (!TextUtils.isEmpty(url) && seen.add(url)) {
            SourceRule page = fetch(source, url);
            for (Object item : page.getList(page.getRoot(), source.getRuleChapterList())) {
                ChapterListBean chapter = new ChapterListBean();
                chapter.setNoteUrl(book.getNoteUrl());
                chapter.setTag(book.getTag());
                chapter.setDurChapterIndex(chapters.size());
                chapter.setDurChapterName(page.getString(item, source.getRuleChapterName()));
                chapter.setDurChapterUrl(page.getUrl(item, source.getRuleContentUrl()));
                chapters.add(chapter);
            }
            url = page.getUrl(page.getRoot(), source.getRuleChapterListUrlNext());
        }
        return chapters;
    }

    /** The text of a chapter's pages, joined by new lines. */
    public String content(BookSourceBean source, String url) throws IOException {
        StringBuilder text = new StringBuilder();
        Set<String> seen = new HashSet<>();
        while (!TextUtils.isEmpty(url) && seen.add(url)) {
            SourceRule page = fetch(source, url);
            String part = page.getString(page.getRoot(), source.getRuleBookContent());
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
            url = page.getUrl(page.getRoot(), source.getRuleContentUrlNext());
        }
        return text.toString();
    }
}
