/*
 * Tests offline downloads against a local stub book site. The test imports the site's sources,
 * fetches two books with their chapter lists onto the shelf, then drives BookCacheActivity.
 * Robolectric runs no started services, so runStartedServices feeds each started Intent to one
 * DownloadService held in a field. The test holds the monitor of the service's queue to keep the
 * worker waiting while the page is checked, then lets one book download fully. Finally it stops
 * the server and opens the book to show that chapters come from the cache.
 */
package com.wd.shucn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.BookShelfDao;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.ChapterInfo;
import com.hy.shucn.Observable;
import com.hy.shucn.RxObserver;
import com.hy.shucn.SourceConfig;
import com.hy.shucn.WebBookModel;
import com.wd.shucn.activity.FunctionActivity;
import com.wd.shucn.activity.MainActivity;
import com.wd.shucn.activity.book.BookCacheActivity;
import com.wd.shucn.activity.book.BookReadActivity;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.bean.DownloadBookBean;
import com.wd.shucn.service.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * Offline downloads from the start: the function screen's download page lists the queued books
 * with their progress, removes one or cancels all; the chapters fetched are read with the book
 * site stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineCacheJobsTest {
    /**
     * Set from AppLaunch.host in the test; queue and runStartedServices read it, so it must be set
     * first.
     */
    private Application app;
    /**
     * Null until the first started Intent arrives, then one instance for the whole test. That
     * makes its queue field the same object the test locks.
     */
    private DownloadService service;

    /** The host's part for started services (Robolectric runs none): each start reaches the service. */
    private void runStartedServices() {
        Intent intent;
        // Drains every recorded service start in order. Starts for any service class all go to
        // DownloadService.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.setupService(DownloadService.class);
            }
            // Each command is passed flags 0 and start id 1.
            service.onStartCommand(intent, 0, 1);
        }
    }

    /** Queues chapters start..end of the book as the reader's download does. */
    private void queue(Intent intent, BookShelfBean book, int start, int end) {
        DownloadBookBean download = new DownloadBookBean();
        download.setNoteUrl(book.getNoteUrl());
        download.setName(book.getBookInfoBean().getName());
        download.setStart(start);
        download.setEnd(end);
        // A copy of the template intent is made, so the same addDownload action can carry a
        // different downloadBook extra on each call.
        app.startService(new Intent(intent).putExtra("downloadBook", download));
    }

    /**
     * Subscribes, keeps the onNext value, and polls for up to 10 s until one arrives. A null value
     * is never seen as arrived, so it runs into the timeout.
     */
    private static <T> T await(Observable<T> observable) throws InterruptedException {
        // A one-element array, because the anonymous observer can only capture effectively final
        // locals but still needs to store the result.
        Object[] value = new Object[1];
        observable.subscribe(new RxObserver<T>() {
            @Override
            public void onNext(T t) {
                value[0] = t;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        AppLaunch.idleUntil(() -> value[0] != null, 10000);
        @SuppressWarnings("unchecked") T t = (T) value[0];
        return t;
    }

    /**
     * The tag names the imported source that parses the book. flatMap chains the chapter list onto
     * the book info, so the saved bean carries its chapters.
     */
    private static BookShelfBean netBook(String source, String noteUrl) throws InterruptedException {
        BookShelfBean book = new BookShelfBean();
        book.setTag(source);
        book.setNoteUrl(noteUrl);
        book = await(WebBookModel.getInstance().getBookInfo(book)
                .flatMap(b -> WebBookModel.getInstance().getChapterList(b)));
        BookShelfDao.saveBookShelf(book);
        return book;
    }

    /**
     * Lays the list out before asking for the holder, since an unbound position would give null.
     */
    private static View rowChild(RecyclerView lv, int position, int id) {
        LocalFilesJobsTest.layout(lv);
        return lv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void downloadPageQueuesRemovesCancelsAndChaptersReadOffline() throws Exception {
        StubServer server = StubServer.start(0);
        String site = server.baseUrl() + "/site";
        app = AppLaunch.host(server.baseUrl());
        // The site's source must be in the database before netBook can fetch its books.
        await(BookSourceManager.importFromUrl(SourceConfig.getSourceUrl()));
        BookShelfBean one = netBook(site, site + "/book/1");
        BookShelfBean two = netBook(site, site + "/book/2");
        MainActivity main = AppLaunch.startToMain();

        main.funcIcon.performClick();
        FunctionActivity function = AppLaunch.open(shadowOf(main).getNextStartedActivity(), FunctionActivity.class);
        function.findViewById(R.id.ll_download).performClick();
        BookCacheActivity cache = AppLaunch.open(shadowOf(function).getNextStartedActivity(), BookCacheActivity.class);
        // Runs what opening the page started, which creates the service. Its queue must exist
        // before field.get(service) is locked.
        runStartedServices();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, cache.rlEmptyView.getVisibility());
        AppLaunch.idleFor(100);
        AppLaunch.assertUsable(cache.getWindow().getDecorView());
        assertTrue(AppLaunch.shows(cache.getWindow().getDecorView(), "没有下载任务"));

        // An explicit component makes the shadow record the start as a service start for
        // DownloadService.
        Intent add = new Intent("addDownload").setClassName(app, DownloadService.class.getName());
        Field field = DownloadService.class.getDeclaredField("queue");
        field.setAccessible(true);
        // While the test holds the queue, the service's worker waits: the page shows the queue.
        synchronized (field.get(service)) {
            queue(add, one, 0, 4);
            queue(add, two, 0, 4);
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, cache.adapter.getItemCount());
            assertEquals(View.VISIBLE, cache.cancelV.getVisibility());
            assertEquals(View.GONE, cache.rlEmptyView.getVisibility());
            TextView name = (TextView) rowChild(cache.recyclerView, 1, R.id.tv_name);
            // Row 1 is the second book. With the queue locked the worker cannot take it, so its
            // name carries the waiting suffix.
            assertTrue(name.getText().toString(), name.getText().toString().endsWith("(等待下载)"));

            // The delete button sends a command to the service, which is run by hand; only book
            // one is left.
            rowChild(cache.recyclerView, 1, R.id.iv_delete).performClick();
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, cache.adapter.getItemCount());
            assertEquals(one.getNoteUrl(), cache.adapter.getItem(0).getNoteUrl());

            // Cancelling all empties the list, hides cancelV and shows the empty view again.
            cache.cancelV.performClick();
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, cache.adapter.getItemCount());
            LocalFilesJobsTest.layout(cache.recyclerView);
            assertEquals(0, cache.recyclerView.getChildCount());
            assertEquals(View.GONE, cache.cancelV.getVisibility());
            assertEquals(View.VISIBLE, cache.rlEmptyView.getVisibility());
        }

        // Queued again, the book downloads; the page shows its progress, then empties.
        queue(add, one, 0, 4);
        runStartedServices();
        // One broadcast at a time, so that a step of the progress is seen before the end (a minute, as a
        // loaded machine runs the download slowly).
        String shown = "";
        long end = System.currentTimeMillis() + 60000;
        // The loop stops once the progress text has exactly one digit, from 0 to 4, and no other
        // digit. For example "2/" matches but "12" does not. Running one main-looper task at a
        // time lets each progress text be read before the next replaces it.
        while (!shown.matches("\\D*[0-4]\\D*") && System.currentTimeMillis() < end) {
            // An idle looper means nothing has been posted yet, so the loop sleeps briefly instead
            // of spinning.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
                continue;
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
            // The row is read only while the book is listed, because it is removed when its
            // download ends.
            if (cache.adapter.getItemCount() == 1) {
                shown = ((TextView) rowChild(cache.recyclerView, 0, R.id.tv_download)).getText().toString();
            }
        }
        assertTrue(shown, shown.matches("\\D*[0-4]\\D*"));
        AppLaunch.idleUntil(() -> cache.adapter.getItemCount() == 0, 10000);
        // Every chapter of the stored book must report a cached copy.
        for (ChapterListBean chapter : BookShelfDao.getBookShelfByUrl(one.getNoteUrl()).getChapterList()) {
            assertTrue(chapter.getDurChapterName(), chapter.getHasCache(one.getBookInfoBean()));
        }

        // With the site stopped, the book opens from the shelf and shows its first chapter.
        server.stop();
        RecyclerView shelf = main.bookListFragment.rvBookshelf;
        LocalFilesJobsTest.layout(shelf);
        // The shelf order is not fixed here, so book one's position is searched in the adapter.
        int index = 0;
        while (!one.getNoteUrl().equals(((BookShelfBean) main.bookListFragment.adapter.getBooks().get(index)).getNoteUrl())) {
            index++;
        }
        rowChild(shelf, index, R.id.fl_content).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BookReadActivity.class.getName(), open.getComponent().getClassName());
        // The reader is built from the recorded Intent, because Robolectric did not start it.
        ActivityController<BookReadActivity> controller = Robolectric.buildActivity(BookReadActivity.class, open).setup();
        BookReadActivity reader = controller.get();
        AppLaunch.idleUntil(() -> reader.pageLoader != null
                && reader.pageLoader.getPageStatus() == ChapterInfo.Status.FINISH, 20000);
        assertTrue(reader.pageLoader.getContent(), reader.pageLoader.getContent().contains("三月初"));
        // Closed, so that it leaves no listener on the app's event bus to later tests.
        controller.pause().stop().destroy();
    }
}
