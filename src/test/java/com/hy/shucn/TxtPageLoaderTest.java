/*
 * Exercises the local txt reader end to end under Robolectric. writeBook produces a GBK file of a
 * preface and three chapters, and localBook wraps it as a shelf entry. open attaches a
 * TxtPageLoader to a 720 by 1280 PageView and waits until the chapter list is read and the current
 * chapter is paged. The tests then check chapter detection and charset, page turns across chapter
 * edges, and that progress saved through ReadBookPresenter reopens the book on the same page. They
 * also check that a turn-mode change swaps the page animation once the refresh event is posted.
 * The static helpers and FakeView are shared with TTSReadServiceTest.
 */
package com.hy.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.hwangjr.rxbus.RxBus;
import com.wd.shucn.MApp;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookmarkBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.drawpage.PageView;
import com.wd.shucn.service.TTSReadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A local txt book split into chapters, laid out into pages and turned through the page view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MApp.class)
public class TxtPageLoaderTest {

    private Context context;
    private File file;
    /**
     * Every onPageChange heard by recorder, as chapter:page:isFromChapter; the tests check only
     * the last entry.
     */
    private final List<String> pageChanges = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        context.deleteDatabase(AppDatabase.DB_NAME);
        AppDatabase.init(context);
        ReadBookControl.cleanUp();
        file = writeBook(context);
    }

    /**
     * A GBK txt book: a preface line, then three chapters of 150 paragraphs each.
     */
    static File writeBook(Context context) throws Exception {
        // The line before the first title is why the loader lists an extra first entry named after
        // the book.
        StringBuilder text = new StringBuilder("序言的一行。\n");
        for (String title : new String[]{"第一章 雾", "第二章 敲门的人", "第三章 天亮"}) {
            text.append(title).append('\n');
            for (int i = 0; i < 150; i++) {
                // title.substring(0, 3) is the chapter number part, so paragraph 7 of the first
                // chapter reads 第一章的第7段 followed by fixed filler; the tests find pages by these
                // markers.
                text.append(title.substring(0, 3)).append("的第").append(i).append("段，夜里的灯一直亮着，海上没有船。\n");
            }
        }
        File file = new File(context.getFilesDir(), "灯塔守夜人.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as GBK, so the loader has to detect the charset; the first test asserts that
            // it records GBK.
            out.write(text.toString().getBytes(Charset.forName("GBK")));
        }
        return file;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a main-looper idle and a 10 ms sleep, about five seconds, stopping
        // early once the condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle after the loop, then the condition is asserted, so a timeout fails the
        // test instead of passing silently.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private BookShelfBean localBook() {
        // Wraps the file written in setUp.
        return localBook(file);
    }

    static BookShelfBean localBook(File file) {
        BookShelfBean book = new BookShelfBean();
        // The absolute path serves as the book's noteUrl, and the progress test looks the stored
        // book up by this same path.
        book.setNoteUrl(file.getAbsolutePath());
        book.setTag(BookShelfBean.LOCAL_TAG);
        book.getBookInfoBean().setNoteUrl(file.getAbsolutePath());
        book.getBookInfoBean().setName("灯塔守夜人");
        return book;
    }

    private PageView pageView() {
        return pageView(context);
    }

    static PageView pageView(Context context) {
        PageView pageView = new PageView(context);
        // Always allows turning and ignores the other touch events.
        pageView.setTouchListener(new PageView.TouchListener() {
            public boolean canTurnPage() {
                return true;
            }

            public void onMoveStart() {
            }

            public void onEdgeClick() {
            }

            public void onCenterClick() {
            }

            public void onScrollStart() {
            }

            public void onTouchUp() {
            }
        });
        return pageView;
    }

    /**
     * Opens the book as the reader does: the loader gets the view's size, then reads the
     * chapter list and opens the book's chapter and page.
     */
    static PageLoader open(PageView pageView, BookShelfBean book, PageLoader.OnPageChangeListener listener)
            throws InterruptedException {
        PageLoader loader = new TxtPageLoader(pageView, book);
        // The view draws and turns pages through this field, so it must point at the new loader
        // before any turn.
        pageView.pageLoader = loader;
        // A 720 by 1280 display size; the page counts in every test depend on it.
        pageView.onSizeChanged(720, 1280, 0, 0);
        // Set before the chapter list is read, so the listener hears onCategoryFinish and the
        // first onPageChange.
        loader.setOnPageChangeListener(listener);
        loader.refreshChapterList();
        // Reading and paging run off the main thread; FINISH marks the current chapter as paged.
        waitFor(() -> loader.getPageStatus() == ChapterInfo.Status.FINISH);
        return loader;
    }

    /**
     * Keeps the book's chapter list and current chapter and page in step with the loader, as the
     * reader screen does, and runs onPage after each page change.
     */
    private PageLoader.OnPageChangeListener recorder(BookShelfBean book, Runnable onPage) {
        return new PageLoader.OnPageChangeListener() {
            public void onCategoryFinish(List<ChapterListBean> chapters) {
                book.getBookInfoBean().setChapterList(chapters);
                book.setChapterListSize(chapters.size());
            }

            public void onChapterChange(int pos) {
            }

            public void onPageCountChange(int count) {
            }

            public void onPageChange(int chapter, int page, boolean isFromChapter) {
                pageChanges.add(chapter + ":" + page + ":" + isFromChapter);
                book.setDurChapter(chapter);
                book.setDurChapterPage(page);
                if (onPage != null) {
                    onPage.run();
                }
            }
        };
    }

    @Test
    public void chaptersArePagedAndTheLastPageLeadsToTheNextChapter() throws Exception {
        BookShelfBean book = localBook();
        PageView pageView = pageView();
        PageLoader loader = open(pageView, book, recorder(book, null));

        List<String> names = new ArrayList<>();
        for (ChapterListBean chapter : book.getChapterList()) {
            names.add(chapter.getDurChapterName());
        }
        // The preface is listed as a chapter named after the book, so the real chapters are
        // indices 1 to 3.
        assertEquals("[灯塔守夜人, 第一章 雾, 第二章 敲门的人, 第三章 天亮]", names.toString());
        assertEquals("GBK", book.getBookInfoBean().getCharset());

        // Chapter 1 opens at its first page; paging is asynchronous, hence the wait.
        loader.skipToChapter(1, 0);
        waitFor(() -> loader.getPageStatus() == ChapterInfo.Status.FINISH);
        int pages = loader.curChapter.getPageSize();
        assertTrue("a chapter of 150 paragraphs fills several pages", pages > 2);
        // Each paragraph is indented with two ideographic spaces (U+3000).
        assertTrue(loader.getContent().startsWith("\u3000\u3000第一章的第0段"));

        loader.skipToPage(pages - 1);
        String lastPage = loader.getContent();
        assertTrue(lastPage.contains("第一章的第149段"));

        // Turning forward from the last page crosses into chapter 2.
        pageView.turnToNext();
        // Ends the turn animation at once, so the turn completes without simulated time passing.
        pageView.abortAnim();
        waitFor(() -> loader.getPageStatus() == ChapterInfo.Status.FINISH);
        assertEquals(2, loader.getCurChapterPos());
        assertEquals(0, loader.getCurPagePos());
        assertTrue(loader.getContent().startsWith("\u3000\u3000第二章的第0段"));
        // The last page change reports chapter 2, page 0, with the chapter-switch flag true.
        assertEquals("2:0:true", pageChanges.get(pageChanges.size() - 1));

        // No wait follows: the step back to chapter 1 is expected to land on its last page at
        // once, with the same text as before.
        pageView.turnToPrev();
        pageView.abortAnim();
        assertEquals(1, loader.getCurChapterPos());
        assertEquals(pages - 1, loader.getCurPagePos());
        assertEquals(lastPage, loader.getContent());
    }

    @Test
    public void progressIsSavedAndTheBookReopensAtTheSamePage() throws Exception {
        BookShelfBean book = localBook();
        // Stored first, so the presenter finds the book on the shelf and saved progress has a row
        // to update.
        BookShelfDao.saveBookShelf(book);
        ReadBookPresenter presenter = new ReadBookPresenter();
        FakeView view = new FakeView();
        presenter.attachView(view);
        BookCache.getInstance().put("key", book);
        // The data_key extra names the BookCache entry put just above.
        Intent intent = new Intent(context, Activity.class).putExtra("openFrom", 1).putExtra("data_key", "key");
        presenter.initData(Robolectric.buildActivity(Activity.class, intent).create().get());
        assertTrue("a shelf book opens in shelf mode", view.add);
        assertTrue(view.loadingStarted);
        String content;
        try {
            // recorder calls presenter.saveProgress after each page change, so progress is written
            // as pages turn.
            PageLoader loader = open(pageView(), book, recorder(book, presenter::saveProgress));
            view.loader = loader;
            loader.skipToChapter(2, 0);
            waitFor(() -> loader.getPageStatus() == ChapterInfo.Status.FINISH);
            // Page 2 of chapter 2, the third page, becomes the position to reopen at.
            loader.skipToPage(2);
            content = loader.getContent();
            // Saving is asynchronous, so the test polls the stored shelf row until it shows
            // chapter 2, page 2.
            waitFor(() -> {
                BookShelfBean stored = BookShelfDao.getBookShelfByUrl(file.getAbsolutePath());
                return stored.getDurChapter() == 2 && stored.getDurChapterPage() == 2;
            });
        } finally {
            // Detached in finally, so a failed assertion does not leave the presenter attached to
            // the fake view.
            presenter.detachView();
        }

        BookShelfBean reopened = BookShelfDao.getBookShelfByUrl(file.getAbsolutePath());
        // Four entries, the preface and three chapters, were stored with the book.
        assertEquals(4, reopened.getChapterList().size());
        // Reopening from the stored row alone must land on the saved chapter and page with
        // identical text.
        PageLoader again = open(pageView(), reopened, recorder(reopened, null));
        assertEquals(2, again.getCurChapterPos());
        assertEquals(2, again.getCurPagePos());
        assertEquals(content, again.getContent());
    }

    @Test
    public void aTurnModeChangeTakesEffectOnTheRefreshEvent() throws Exception {
        BookShelfBean book = localBook();
        PageView pageView = pageView();
        PageLoader loader = open(pageView, book, recorder(book, null));
        // The default turn mode gives the cover animation.
        assertTrue(pageView.pageAnim instanceof CoverPageAnim);
        loader.skipToChapter(1, 0);
        waitFor(() -> loader.getPageStatus() == ChapterInfo.Status.FINISH);

        FakeView view = new FakeView();
        view.loader = loader;
        ReadBookPresenter presenter = new ReadBookPresenter();
        presenter.attachView(view);
        try {
            // Mode 3 gives the scroll animation and mode 4 none; each change is expected to take
            // effect only once the refresh-page event is posted with the presenter attached.
            ReadBookControl.getInstance().setTurnMode(3);
            RxBus.get().post("READ_BOOK_REFRESH_PAGE", true);
            // The swap happens on the main looper, so the test polls for the new animation class.
            waitFor(() -> pageView.pageAnim instanceof ScrollPageAnim);

            ReadBookControl.getInstance().setTurnMode(4);
            RxBus.get().post("READ_BOOK_REFRESH_PAGE", true);
            waitFor(() -> pageView.pageAnim instanceof NonePageAnim);
            // With NonePageAnim nothing is animating, so turnToNext changes the page at once with
            // no abortAnim needed.
            assertFalse(pageView.isAnimRunning());
            int page = loader.getCurPagePos();
            pageView.turnToNext();
            assertEquals("no animation: the page turns at once", page + 1, loader.getCurPagePos());
        } finally {
            presenter.detachView();
        }
    }

    /**
     * The reader screen's side of the presenter, passing on what the reader passes to its page
     * loader.
     */
    static class FakeView implements ReadBookContract.View {
        /**
         * Must be set before the presenter drives the view; refreshUi, readAloudStart,
         * upAloudState and skipToChapter all use it.
         */
        PageLoader loader;
        boolean add;
        boolean loadingStarted;
        /**
         * Every aloud state the service reported, in order.
         */
        final List<TTSReadService.TtsState> states = new ArrayList<>();
        /**
         * Page index of every readAloudStart call, in order.
         */
        final List<Integer> aloudStarts = new ArrayList<>();

        public String getNoteUrl() {
            return null;
        }

        public Boolean isAdd() {
            return add;
        }

        public void setAdd(Boolean isAdd) {
            add = isAdd;
        }

        public void updateBookmarkIcon() {
        }

        public void refreshUi() {
            // The presenter's refresh requests reach the page loader through here.
            loader.refreshUi();
        }

        public void upMenu() {
        }

        public void upSourceLabel() {
        }

        public void startLoadingBook() {
            loadingStarted = true;
        }

        public void upReadAloudTimer(String time) {
        }

        public void upTimer(int remain) {
        }

        /**
         * Records the page and moves the loader to it, as the reader follows the spoken page.
         */
        public void readAloudStart(int pos) {
            aloudStarts.add(pos);
            loader.readAloudStart(pos);
        }

        public void readAloudProgress(int pos) {
        }

        public void openBookFromOther() {
        }

        public void upAloudState(TTSReadService.TtsState state) {
            states.add(state);
            // On NEXT the loader moves to the next chapter; if it cannot, the service is told to
            // stop.
            if (state == TTSReadService.TtsState.NEXT && !loader.skipNextChapter()) {
                TTSReadService.stop(RuntimeEnvironment.getApplication());
            }
        }

        public void refreshTheme(boolean recreate) {
        }

        public void showBookmark(BookmarkBean bookmark) {
        }

        public void skipToChapter(int chapterIndex, int pageIndex) {
            // Chapter jumps requested by the presenter go straight to the loader.
            loader.skipToChapter(chapterIndex, pageIndex);
        }

        public void changeSourceFinish(BookShelfBean book) {
        }

        public void onLoadFinished() {
        }

        public void onMediaButton() {
        }

        public void onScreenTimeoutChange(int timeout) {
        }

        public void restartActivity() {
        }

        public void onReadStyleChanged() {
        }

        public void upSystemBars() {
        }
    }
}
