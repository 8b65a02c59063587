/*
 * Picks the book the reader opens, keeps its shelf record and reading position in the database,
 * and forwards bus events to the reader view. initData tries these sources in order: a file handed
 * over by another app, a book cached under the intent's key, the view's note URL, the last-read
 * preference, then the first shelf book; it finishes the activity if none is found. Database and
 * network work runs on one single-thread executor, and results return through post, which drops
 * them once the view is detached. savedChapterCount holds the chapter count last written, so
 * saveProgress can choose between a full save and replacing the row.
 */
package com.hy.shucn;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wd.shucn.MApp;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookInfoBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.BookmarkBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.bean.DownloadBookBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.service.TTSReadService;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The reader's presenter: finds the book to open, keeps its progress, shelf state, bookmarks and
 * source, and passes the events of the settings screens and of reading aloud to the reader.
 */
public class ReadBookPresenter implements ReadBookContract.Presenter {

    /**
     * The note URL of the book read last, opened when the reader starts without a book.
     */
    public static final String LAST_READ_KEY = "lastReadNoteUrl";
    /**
     * Reader events posted by the chapter list and bookmark screens.
     */
    public static final String SKIP_TO_CHAPTER = "SKIP_TO_CHAPTER";
    public static final String OPEN_BOOK_MARK = "OPEN_BOOK_MARK";

    /**
     * Set by attachView and cleared by detachView; main-thread code checks it for null, and post
     * uses that check to drop late background results.
     */
    private ReadBookContract.View view;
    private Activity activity;
    private BookShelfBean bookShelf;
    private BookSourceBean bookSource;
    /**
     * 0 when the activity was started with ACTION_VIEW and a data URI, otherwise 1, unless the
     * intent carries an explicit "openFrom" extra.
     */
    private int openFrom = 1;
    /**
     * -1 means there is no stored record to compare with; the first saveProgress then always
     * differs and does a full save.
     */
    private int savedChapterCount = -1;
    /**
     * One thread runs the database tasks in the order they were submitted, so an add followed by a
     * remove also reaches the database in that order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void attachView(Object view) {
        this.view = (ReadBookContract.View) view;
        // Registering lets the @Subscribe methods below receive bus events; detachView unregisters
        // them.
        RxBus.get().register(this);
    }

    @Override
    public void detachView() {
        RxBus.get().unregister(this);
        view = null;
        // Tasks already queued still run after shutdown, but their post callbacks find view null
        // and do nothing.
        executor.shutdown();
    }

    @Override
    public void initData(Activity activity) {
        this.activity = activity;
        Intent intent = activity.getIntent();
        boolean fromOther = Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null;
        // The extra wins over the derived default, so a caller can set the mode explicitly.
        openFrom = intent.getIntExtra("openFrom", fromOther ? 0 : 1);
        if (fromOther) {
            // No book is chosen here; the external file is opened by loadBook.
            view.openBookFromOther();
            return;
        }
        String key = intent.getStringExtra("data_key");
        if (key != null) {
            Object cached = BookCache.getInstance().get(key);
            // The entry is removed as soon as it is read, so the cached object is used only once;
            // a value of another type is ignored and the lookup falls through.
            BookCache.getInstance().remove(key);
            if (cached instanceof BookShelfBean) {
                bookShelf = (BookShelfBean) cached;
            }
        }
        if (bookShelf == null && !TextUtils.isEmpty(view.getNoteUrl())) {
            bookShelf = BookShelfDao.getBookShelfByUrl(view.getNoteUrl());
        }
        if (bookShelf == null) {
            String last = prefs().getString(LAST_READ_KEY, null);
            if (last != null) {
                bookShelf = BookShelfDao.getBookShelfByUrl(last);
            }
        }
        if (bookShelf == null) {
            List<BookShelfBean> books = BookShelfDao.loadAllBooks();
            if (!books.isEmpty()) {
                bookShelf = books.get(0);
            }
        }
        if (bookShelf == null) {
            Toast.makeText(activity, "没有可以打开的书籍", Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        BookShelfBean stored = BookShelfDao.getBookShelfByUrl(bookShelf.getNoteUrl());
        // The shelf row is used only to fill a missing chapter list; the book passed in keeps its
        // own progress.
        if (stored != null && bookShelf.realChapterListEmpty()) {
            bookShelf.getBookInfoBean().setChapterList(stored.getChapterList());
        }
        view.setAdd(stored != null);
        // Example: a stored book with 120 chapters sets this to 120, so saveProgress does a full
        // save only if the list no longer has 120 entries.
        savedChapterCount = stored == null ? -1 : stored.getChapterList().size();
        openBook();
    }

    private static SharedPreferences prefs() {
        return MApp.getPreferences();
    }

    private void openBook() {
        // Local books have no source, so bookSource stays null for them.
        bookSource = isLocal() ? null : BookSourceManager.getBookSource(bookShelf.getTag());
        view.upMenu();
        if (!isLocal()) {
            view.upSourceLabel();
        }
        view.startLoadingBook();
    }

    private boolean isLocal() {
        return BookShelfBean.LOCAL_TAG.equals(bookShelf.getTag());
    }

    private void post(Runnable runnable) {
        // Runs on the main thread, and only while a view is attached, so background callbacks can
        // touch view and fields safely.
        mainHandler.post(() -> {
            if (view != null) {
                runnable.run();
            }
        });
    }

    @Override
    public void saveProgress() {
        if (bookShelf == null) {
            return;
        }
        // The last-read URL is stored even for books not on the shelf, so the next start without a
        // book reopens this one.
        prefs().edit().putString(LAST_READ_KEY, bookShelf.getNoteUrl()).apply();
        if (view == null || !Boolean.TRUE.equals(view.isAdd())) {
            return;
        }
        // The reference is captured now, so a source change that later reassigns bookShelf does
        // not alter the queued write.
        final BookShelfBean book = bookShelf;
        // Example: last saved with 120 chapters and now 125, so a full save runs and the count
        // becomes 125; a later call with 125 only replaces the row.
        final boolean chaptersChanged = book.getChapterList().size() != savedChapterCount;
        savedChapterCount = book.getChapterList().size();
        executor.execute(() -> {
            if (chaptersChanged) {
                BookShelfDao.saveBookShelf(book);
            } else {
                AppDatabase.getInstance().getBookShelfDao().insertOrReplace(book);
            }
        });
    }

    @Override
    public BookShelfBean getBookShelf() {
        return bookShelf;
    }

    @Override
    public BookSourceBean getBookSource() {
        return bookSource;
    }

    @Override
    public int getOpenFrom() {
        return openFrom;
    }

    /**
     * Opens the file that another app handed over: the shelf book of that file, or a new local
     * book for it, saved to the shelf.
     */
    @Override
    public void loadBook(Activity activity) {
        this.activity = activity;
        Uri uri = activity.getIntent().getData();
        executor.execute(() -> {
            // Path resolution, the shelf lookup and the save run off the main thread.
            String path = UriUtils.getPath(activity, uri);
            // A URI with no resolvable path, or one naming a directory or a missing file, ends the
            // activity.
            if (path == null || !new File(path).isFile()) {
                post(() -> {
                    Toast.makeText(activity, "无法打开此文件", Toast.LENGTH_SHORT).show();
                    activity.finish();
                });
                return;
            }
            // An existing record for the same path is reused, so its reading position is kept.
            BookShelfBean book = BookShelfDao.findByPath(path);
            if (book == null) {
                book = new BookShelfBean();
                book.setNoteUrl(path);
                book.setTag(BookShelfBean.LOCAL_TAG);
                book.setGroup(BookGroupBean.groupIdLocal);
                BookInfoBean info = book.getBookInfoBean();
                String name = new File(path).getName();
                info.setNoteUrl(path);
                info.setTag(BookShelfBean.LOCAL_TAG);
                // Only the last extension is cut: "a.b.txt" gives "a.b", a name without a dot is
                // kept whole, and ".txt" gives an empty name.
                info.setName(name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
                info.setOrigin("本地");
                BookShelfDao.saveBookShelf(book);
            }
            final BookShelfBean opened = book;
            post(() -> {
                // Fields are assigned on the main thread after the save, so savedChapterCount
                // matches the stored record.
                bookShelf = opened;
                savedChapterCount = opened.getChapterList().size();
                view.setAdd(true);
                RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdLocal);
                openBook();
            });
        });
    }

    @Override
    public void addToShelf(Runnable onAdded) {
        if (bookShelf == null) {
            return;
        }
        // Captured so the save and the later callback both use the book that was current when the
        // call was made.
        final BookShelfBean book = bookShelf;
        executor.execute(() -> {
            BookShelfDao.saveBookShelf(book);
            post(() -> {
                // Recorded only after the save, so the next saveProgress does not repeat the full
                // save unless the chapter count changes.
                savedChapterCount = book.getChapterList().size();
                view.setAdd(true);
                RxBus.get().post("UPDATE_GROUP", book.getGroup());
                // onAdded runs on the main thread after the save finishes, and not at all if the
                // view was detached meanwhile.
                if (onAdded != null) {
                    onAdded.run();
                }
            });
        });
    }

    @Override
    public void removeFromShelf() {
        if (bookShelf == null) {
            return;
        }
        final BookShelfBean book = bookShelf;
        executor.execute(() -> {
            BookShelfDao.removeBook(book);
            post(() -> {
                view.setAdd(false);
                RxBus.get().post("UPDATE_GROUP", book.getGroup());
            });
        });
    }

    /**
     * Reads the same book from another source and continues at the chapter of the same name;
     * on failure the book stays with its source.
     */
    @Override
    public void changeBookSource(SearchBookBean searchBook) {
        final BookShelfBean oldBook = bookShelf;
        // Read on the main thread before the task starts, because the view is only used from
        // there.
        final boolean inShelf = view != null && Boolean.TRUE.equals(view.isAdd());
        executor.execute(() -> {
            // Any exception from the lookup, the book info request or the chapter request ends in
            // the catch block, and the book is left unchanged.
            try {
                BookSourceBean source = WebBookModel.sourceOf(searchBook.getTag());
                BookShelfBean newBook = BookShelfDao.getBookFromSearchBook(searchBook);
                WebBookModel model = WebBookModel.getInstance();
                model.bookInfo(source, newBook);
                List<ChapterListBean> chapters = model.chapterList(source, newBook);
                newBook.getBookInfoBean().setChapterList(chapters);
                newBook.setChapterListSize(chapters.size());
                newBook.setDurChapter(BookShelfDao.findDurChapter(oldBook, newBook));
                // The page is reset to 0, so reading starts at the top of the matched chapter.
                newBook.setDurChapterPage(0);
                // Group, serial number and custom cover are carried over, so the book keeps its
                // place and look on the shelf.
                newBook.setGroup(oldBook.getGroup());
                newBook.setSerialNumber(oldBook.getSerialNumber());
                newBook.setCustomCoverPath(oldBook.getCustomCoverPath());
                newBook.upDurChapterName();
                newBook.upLastChapterName();
                // Only a shelf book has its record swapped; for any other book the new source
                // lives in memory only.
                if (inShelf) {
                    BookShelfDao.removeBook(oldBook);
                    BookShelfDao.saveBookShelf(newBook);
                }
                post(() -> {
                    bookShelf = newBook;
                    bookSource = source;
                    savedChapterCount = chapters.size();
                    view.changeSourceFinish(newBook);
                    view.upSourceLabel();
                    if (inShelf) {
                        RxBus.get().post("UPDATE_GROUP", newBook.getGroup());
                    }
                });
            } catch (Exception e) {
                // On failure the view gets the old book back, and bookShelf and bookSource are
                // left untouched.
                post(() -> {
                    Toast.makeText(activity, "换源失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    view.changeSourceFinish(oldBook);
                });
            }
        });
    }

    /**
     * Hands the chapters start..end (inclusive) to the download service.
     */
    @Override
    public void addDownload(int start, int end) {
        // activity is set only by initData or loadBook, so earlier calls do nothing.
        if (bookShelf == null || activity == null) {
            return;
        }
        DownloadBookBean download = new DownloadBookBean();
        download.setNoteUrl(bookShelf.getNoteUrl());
        download.setName(bookShelf.getBookInfoBean().getName());
        download.setCoverUrl(bookShelf.getBookInfoBean().getCoverUrl());
        download.setStart(start);
        download.setEnd(end);
        // The service is addressed by the "addDownload" action and an explicit class name; start
        // and end go to it unchecked.
        Intent intent = new Intent("addDownload");
        intent.setClassName(activity, "com.wd.shucn.service.DownloadService");
        intent.putExtra("downloadBook", download);
        activity.startService(intent);
    }

    @Override
    public void saveBookmark(BookmarkBean bookmark) {
        // Bookmark writes run on the calling thread, not on the executor used for shelf writes.
        DbHelper.getInstance().getBookmarkDao().insertOrReplace(bookmark);
    }

    @Override
    public void delBookmark(BookmarkBean bookmark) {
        DbHelper.getInstance().getBookmarkDao().delete(bookmark);
    }

    //region events
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("READ_BOOK_REFRESH_PAGE")})
    public void onRefreshPage(Boolean refresh) {
        if (view != null) {
            view.refreshUi();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("READ_PAGE_BACKGROUND_CHANGE")})
    public void onBackgroundChange(Boolean change) {
        if (view != null) {
            view.onReadStyleChanged();
            view.upSystemBars();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("READ_BOOK_RECREATE")})
    public void onRecreate(Boolean recreate) {
        if (view != null) {
            view.restartActivity();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("READ_BOOK_KEEP_SCREEN_ON_CHANGE")})
    public void onKeepScreenOnChange(Integer timeout) {
        if (view != null) {
            view.onScreenTimeoutChange(timeout);
        }
    }

    /**
     * The replace rules changed: the chapters are read and processed again.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("update_read")})
    public void onUpdateRead(Boolean update) {
        if (view != null && bookShelf != null) {
            // Reopens the current chapter at the saved page, so the text is loaded again.
            view.skipToChapter(bookShelf.getDurChapter(), bookShelf.getDurChapterPage());
        }
    }

    /**
     * Leaving the reader writes the shelf to the local backup folder.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("autoBackup")})
    public void onAutoBackup(Boolean backup) {
        // Uses its own thread rather than the executor, so the backup runs even after detachView
        // has shut the executor down.
        new Thread(() -> {
            try {
                File dir = new File(MainPresenter.getLocalBackupDir());
                // The export runs only if the folder already exists or could be created.
                if (dir.isDirectory() || dir.mkdirs()) {
                    WebDavManager.getInstance().exportBookShelf(dir.getPath(), "BookShelf.json");
                }
            } catch (Exception ignored) {
                // Without storage access there is no backup; reading is not affected.
            }
        }).start();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag(SKIP_TO_CHAPTER)})
    public void onSkipToChapter(int[] chapterAndPage) {
        if (view != null) {
            // The array holds the chapter index first and the page second; it needs at least two
            // elements.
            view.skipToChapter(chapterAndPage[0], chapterAndPage[1]);
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag(OPEN_BOOK_MARK)})
    public void onOpenBookmark(BookmarkBean bookmark) {
        if (view != null) {
            view.showBookmark(bookmark);
        }
    }

    /**
     * Read-aloud events from TTSReadService; like the handlers above, each one is ignored while no
     * view is attached.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag(TTSReadService.ALOUD_STATE)})
    public void onAloudState(TTSReadService.TtsState state) {
        if (view != null) {
            view.upAloudState(state);
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag(TTSReadService.READ_ALOUD_START)})
    public void onReadAloudStart(Integer pos) {
        if (view != null) {
            view.readAloudStart(pos);
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag(TTSReadService.READ_ALOUD_PROGRESS)})
    public void onReadAloudProgress(Integer pos) {
        if (view != null) {
            view.readAloudProgress(pos);
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag(TTSReadService.ALOUD_TIMER)})
    public void onAloudTimer(String time) {
        if (view != null) {
            view.upReadAloudTimer(time);
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag(TTSReadService.TIMER_MINUTES)})
    public void onTimer(Integer minutes) {
        if (view != null) {
            view.upTimer(minutes);
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag(TTSReadService.MEDIA_BUTTON)})
    public void onMediaButton(Boolean pressed) {
        if (view != null) {
            view.onMediaButton();
        }
    }
    //endregion
}
