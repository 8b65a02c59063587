/*
 * Keeps a queue of chapter ranges and downloads them on one background thread, head first.
 * onStartCommand turns each intent into a queue change. add starts the worker when none is
 * running. The worker downloads the head entry, then removes it, and once the queue is empty it
 * sends a finish broadcast and calls stopSelf. The queue is shared by the main thread and the
 * worker and is touched only under its own lock. download checks it before each chapter, so remove
 * or cancel stops a book after the chapter in progress.
 */
package com.wd.shucn.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.hy.shucn.BookShelfDao;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.WebBookModel;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.ChapterListBean;
import com.wd.shucn.bean.DownloadBookBean;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Offline download of chapters: the books queued with "addDownload" (a DownloadBookBean with the
 * chapter range) have their chapters fetched one after another into the chapter cache that the
 * reader reads. Its state reaches the download screen (BookCacheActivity) as broadcasts: addDownload,
 * progressDownloadAction, removeDownloadAction, finishDownloadAction, obtainDownloadListAction.
 */
public class DownloadService extends Service {
    /**
     * No static helper here sends ACTION_ADD, so callers build that intent themselves with a
     * "downloadBook" extra.
     */
    public static final String ACTION_ADD = "addDownload";
    public static final String ACTION_REMOVE = "removeDownload";
    public static final String ACTION_CANCEL = "cancelDownload";
    public static final String ACTION_LIST = "obtainDownloadList";

    private final ArrayList<DownloadBookBean> queue = new ArrayList<>();
    /**
     * The running download thread, or null; it is set and cleared only while holding the queue
     * lock, so at most one worker exists at a time.
     */
    private Thread worker;

    public static void removeDownload(Context context, String noteUrl) {
        context.startService(new Intent(context, DownloadService.class).setAction(ACTION_REMOVE)
                .putExtra("noteUrl", noteUrl));
    }

    public static void cancelDownload(Context context) {
        context.startService(new Intent(context, DownloadService.class).setAction(ACTION_CANCEL));
    }

    public static void obtainDownloadList(Context context) {
        context.startService(new Intent(context, DownloadService.class).setAction(ACTION_LIST));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is handled as no action at all.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_ADD.equals(action)) {
            DownloadBookBean book = intent.getParcelableExtra("downloadBook");
            if (book != null) add(book);
        } else if (ACTION_REMOVE.equals(action)) {
            remove(intent.getStringExtra("noteUrl"));
        } else if (ACTION_CANCEL.equals(action)) {
            synchronized (queue) {
                queue.clear();
            }
            // Clearing the queue also makes the worker stop after its current chapter; when it
            // exits, the worker sends its own finish broadcast as well.
            send("finishDownloadAction", null);
        } else if (ACTION_LIST.equals(action)) {
            Intent list = new Intent("obtainDownloadListAction").setPackage(getPackageName());
            synchronized (queue) {
                // A copy goes into the intent, so the receiver does not get the list the worker
                // keeps changing.
                list.putParcelableArrayListExtra("downloadBooks", new ArrayList<>(queue));
            }
            sendBroadcast(list);
        }
        // The service is not restarted after being killed; the queue lives only in memory.
        return START_NOT_STICKY;
    }

    private void send(String action, DownloadBookBean book) {
        Intent intent = new Intent(action).setPackage(getPackageName());
        if (book != null) intent.putExtra("downloadBook", book);
        sendBroadcast(intent);
    }

    private void add(DownloadBookBean book) {
        synchronized (queue) {
            // ArrayList.contains uses DownloadBookBean.equals to decide whether a book is already
            // queued; a book already queued is ignored.
            if (queue.contains(book)) return;
            // Both bounds count: start 10 and end 19 give 10 chapters.
            book.setDownloadCount(book.getEnd() - book.getStart() + 1);
            book.setSuccessCount(0);
            queue.add(book);
            // Only one worker runs; books added later wait behind the head entry.
            if (worker == null) {
                worker = new Thread(this::work, "DownloadService");
                worker.start();
            }
        }
        send("addDownload", book);
    }

    private void remove(String noteUrl) {
        DownloadBookBean removed = null;
        synchronized (queue) {
            for (DownloadBookBean book : queue) {
                // There is no break, so the last entry with that noteUrl is removed; when none
                // matches, nothing is removed and nothing is broadcast.
                if (book.getNoteUrl().equals(noteUrl)) removed = book;
            }
            queue.remove(removed);
        }
        if (removed != null) send("removeDownloadAction", removed);
    }

    private boolean queued(DownloadBookBean book) {
        synchronized (queue) {
            return queue.contains(book);
        }
    }

    private void work() {
        while (true) {
            DownloadBookBean book;
            synchronized (queue) {
                // worker is cleared inside the lock, so an add right after this sees null and
                // starts a new thread.
                if (queue.isEmpty()) {
                    worker = null;
                    break;
                }
                // The head is read but stays queued while it downloads, which keeps queued() true
                // for it.
                book = queue.get(0);
            }
            download(book);
            // Skipped when remove or cancel already took the book out during its download.
            if (queued(book)) remove(book.getNoteUrl());
        }
        send("finishDownloadAction", null);
        stopSelf();
    }

    /**
     * Fetches the chapters of the range that are not cached yet; a chapter that fails is left
     * out and counted as not downloaded.
     */
    private void download(DownloadBookBean download) {
        BookShelfBean book = BookShelfDao.getBookShelfByUrl(download.getNoteUrl());
        // A book no longer on the shelf, or no cache directory, leaves the entry with no chapters
        // fetched.
        if (book == null || ChapterListBean.cacheDir == null) return;
        BookSourceBean source = BookShelfDao.getBookSourceByTag(book.getTag());
        // The source stored for the tag is tried first, then the source manager.
        if (source == null) source = BookSourceManager.getBookSource(book.getTag());
        if (source == null) return;
        // Clamps the range to the last chapter: end 120 with 100 chapters stops at index 99.
        int end = Math.min(download.getEnd(), book.getChapterList().size() - 1);
        // queued() is checked before each chapter, so removal takes effect between chapters.
        for (int i = download.getStart(); i <= end && queued(download); i++) {
            ChapterListBean chapter = book.getChapterList().get(i);
            try {
                if (!chapter.getHasCache(book.getBookInfoBean())) {
                    String content = WebBookModel.getInstance().content(source, chapter.getDurChapterUrl());
                    File file = chapter.getCacheFile(book.getBookInfoBean());
                    if (file == null) throw new IOException("无法写入缓存：" + chapter.getDurChapterName());
                    File dir = file.getParentFile();
                    if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("无法写入缓存：" + dir);
                    Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
                }
                // A chapter that was already cached counts as a success too.
                download.setSuccessCount(download.getSuccessCount() + 1);
            } catch (IOException e) {
                // Left out; the count of chapters not downloaded shows it.
            }
            // Sent after every chapter, failed ones included, so the screen can update its counts.
            send("progressDownloadAction", download);
        }
    }
}
