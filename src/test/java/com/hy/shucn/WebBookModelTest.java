/*
 * Runs the book-source engine over HTTP against a local server. The server is started once for the
 * class, and its address goes into a system property that SourceConfig names. Before each test the
 * two default sources are imported from that server and fetched again by their URLs into html and
 * json. Each test turns one engine call into a plain value with await, which pumps the Robolectric
 * main looper until the observable ends.
 */
package com.hy.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.bean.SearchBookBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The book-source engine against the stand-in book site (stubs/server), with the default sources
 * that the site serves.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBookModelTest {
    /**
     * Shared by all tests. It is started once in startSite and stopped once in stopSite.
     */
    private static StubServer server;
    private static String base;
    /**
     * Filled again before each test: html is the source stored under base + "/site", and json is
     * the one under base + "/site/api".
     */
    private BookSourceBean html;
    private BookSourceBean json;

    @BeforeClass
    public static void startSite() throws Exception {
        // Port 0 lets the server pick a free port, so the real address is known only from baseUrl
        // afterwards.
        server = StubServer.start(0);
        base = server.baseUrl();
        // Set before any test runs, so that the source URL read in importSources and the sources
        // it brings in can point at this server.
        System.setProperty(SourceConfig.SERVER_PROPERTY, base);
    }

    @AfterClass
    public static void stopSite() {
        server.stop();
        // Cleared so that later test classes in the same JVM don't see this server's address.
        System.clearProperty(SourceConfig.SERVER_PROPERTY);
    }

    /** The default sources, imported from the site as the app imports them. */
    @Before
    public void importSources() throws Throwable {
        // await returns the first list that the import emits, and exactly two sources are
        // expected.
        List<BookSourceBean> sources = await(BookSourceManager.importFromUrl(SourceConfig.getSourceUrl()));
        assertEquals(2, sources.size());
        // Sources are found by their bookSourceUrl, which is the server base plus a path. Null
        // here means the import stored them under other URLs.
        html = BookSourceManager.getBookSource(base + "/site");
        json = BookSourceManager.getBookSource(base + "/site/api");
        assertNotNull(html);
        assertNotNull(json);
    }

    @Test
    public void searchReturnsOnlyTheBooksThatMatchTheKey() throws Throwable {
        // The single hit must carry the source URL as its tag and the source's name as its origin.
        List<SearchBookBean> books = await(WebBookModel.getInstance().searchBook("灯塔", 1, html));
        assertEquals(1, books.size());
        SearchBookBean book = books.get(0);
        assertEquals("灯塔守夜人", book.getName());
        assertEquals("周远", book.getAuthor());
        assertEquals(base + "/site/book/2", book.getNoteUrl());
        assertEquals(html.getBookSourceUrl(), book.getTag());
        assertEquals("示例书站", book.getOrigin());
    }

    @Test
    public void jsonSourceReadsSearchResultsByPath() throws Throwable {
        // The results keep the site's order, and the first book's last chapter is read from the
        // search result itself.
        List<SearchBookBean> books = await(WebBookModel.getInstance().searchBook("林青", 1, json));
        assertEquals(names("山居笔记", "星图与罗盘"), namesOf(books));
        assertEquals(base + "/site/api/book/1", books.get(0).getNoteUrl());
        assertEquals("第四章 那只猫", books.get(0).getLastChapter());
    }

    @Test
    public void chapterListOverTwoPagesComesBackWholeAndInOrder() throws Throwable {
        // Book 2 is fetched through both sources. getBookInfo's result is chained into
        // getChapterList, so the chapter call gets the book that the info call filled in.
        for (BookSourceBean source : new BookSourceBean[]{html, json}) {
            BookShelfBean book = new BookShelfBean();
            book.setTag(source.getBookSourceUrl());
            book.setNoteUrl(source.getBookSourceUrl() + "/book/2");
            book = await(WebBookModel.getInstance().getBookInfo(book)
                    .flatMap(b -> WebBookModel.getInstance().getChapterList(b)));
            assertEquals("周远", book.getBookInfoBean().getAuthor());
            List<ChapterListBean> chapters = book.getChapterList();
            // Five chapters taken from two catalog pages must come back as one list in site order,
            // with no page dropped or repeated.
            assertEquals(names("第一章 雾", "第二章 敲门的人", "第三章 天亮", "第四章 修船", "第五章 来信"),
                    chapterNames(chapters));
            // Indexes start at 0 and URLs count from 1, so index 0 maps to .../chapter/1. Both
            // sources must give /site/book/2 URLs, including the json source.
            for (int i = 0; i < chapters.size(); i++) {
                assertEquals(i, chapters.get(i).getDurChapterIndex());
                assertEquals(base + "/site/book/2/chapter/" + (i + 1), chapters.get(i).getDurChapterUrl());
            }
            assertEquals(5, book.getChapterListSize());
            assertEquals("第五章 来信", book.getLastChapterName());
        }
    }

    @Test
    public void chapterContentFollowsItsNextPages() throws Throwable {
        ChapterListBean chapter = new ChapterListBean();
        chapter.setTag(html.getBookSourceUrl());
        chapter.setDurChapterUrl(base + "/site/book/1/chapter/1");
        String text = await(WebBookModel.getInstance().getBookContent(chapter));
        // Four lines means the next pages were followed and joined with newlines. Only the first
        // and the fourth lines are checked.
        String[] lines = text.split("\n");
        assertEquals(4, lines.length);
        assertTrue(lines[0].startsWith("三月初"));
        assertTrue(lines[3].startsWith("那天晚上"));
    }

    @Test
    public void rulesThatMatchNothingGiveEmptyResults() throws Throwable {
        // Selectors that match nothing. They are saved so that the stored source also has them,
        // and not only this object, because getChapterList gets only the book and its tag.
        html.setRuleSearchList("div.nothing");
        html.setRuleChapterList("#none a");
        BookSourceManager.saveBookSource(html);
        // Matching nothing must give an empty list and not an error, which await would rethrow.
        assertTrue(await(WebBookModel.getInstance().searchBook("灯塔", 1, html)).isEmpty());
        BookShelfBean book = new BookShelfBean();
        book.setTag(html.getBookSourceUrl());
        book.setNoteUrl(base + "/site/book/2");
        book = await(WebBookModel.getInstance().getBookInfo(book)
                .flatMap(b -> WebBookModel.getInstance().getChapterList(b)));
        // The info step still runs with its unchanged rules. Only the chapter list comes back
        // empty, with size 0.
        assertTrue(book.getChapterList().isEmpty());
        assertEquals(0, book.getChapterListSize());
    }

    @Test
    public void findPagesPageThroughTheKindAndEndEmpty() throws Throwable {
        // The find rule holds entries split by && and written as name::url, and this takes the URL
        // of the first entry. For example, "A::u1&&B::u2" gives "u1".
        String all = html.getRuleFindUrl().split("&&")[0].split("::")[1];
        List<String> seen = new ArrayList<>();
        for (int page = 1; page <= 3; page++) {
            // Each page's names are joined with commas, so a page with no books shows up as "".
            seen.add(String.join(",", namesOf(await(FindBookModel.getInstance().findBook(all, page, html.getBookSourceUrl())))));
        }
        assertEquals(names("山居笔记,灯塔守夜人", "星图与罗盘", ""), seen);
    }

    @Test
    public void bookAddedByItsUrlIsSavedWithItsChapters() throws Throwable {
        // Only a URL is given. The returned tag shows that the engine picked the json source
        // itself.
        BookShelfBean book = await(WebBookModel.getInstance().addBookUrl(base + "/site/api/book/3"));
        assertEquals(json.getBookSourceUrl(), book.getTag());
        // Read back from the shelf store, which proves the book and its four chapters were saved
        // and not only returned.
        BookShelfBean saved = BookShelfDao.getBookShelfByUrl(base + "/site/api/book/3");
        assertNotNull(saved);
        assertEquals("星图与罗盘", saved.getBookInfoBean().getName());
        assertEquals(4, saved.getChapterListSize());
    }

    private static List<String> names(String... names) {
        List<String> list = new ArrayList<>();
        for (String n : names) list.add(n);
        return list;
    }

    private static List<String> namesOf(List<SearchBookBean> books) {
        List<String> list = new ArrayList<>();
        for (SearchBookBean b : books) list.add(b.getName());
        return list;
    }

    private static List<String> chapterNames(List<ChapterListBean> chapters) {
        List<String> list = new ArrayList<>();
        for (ChapterListBean c : chapters) list.add(c.getDurChapterName());
        return list;
    }

    /** The first value of the observable, running the main looper for results posted to it. */
    static <T> T await(Observable<T> observable) throws Throwable {
        // Arrays give the anonymous observer slots it can write to, since the captured locals must
        // be effectively final.
        List<T> values = new ArrayList<>();
        Throwable[] error = new Throwable[1];
        boolean[] done = new boolean[1];
        observable.subscribe(new RxObserver<T>() {
            @Override
            public void onNext(T t) {
                values.add(t);
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e;
                done[0] = true;
            }

            @Override
            public void onComplete() {
                done[0] = true;
            }
        });
        // A twenty-second wall-clock limit. Each pass runs the results posted to the paused main
        // looper, then sleeps 5 ms so that background threads can go on.
        long end = System.currentTimeMillis() + 20000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Errors are rethrown before the timeout check, so a failed call reports its own cause.
        if (error[0] != null) throw error[0];
        assertTrue("timed out", done[0]);
        // Returns only the first onNext value. A completion with no value throws
        // IndexOutOfBoundsException here.
        return values.get(0);
    }
}
