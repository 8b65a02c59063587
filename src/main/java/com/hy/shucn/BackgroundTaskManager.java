package com.hy.shucn;

import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.RxBus;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Work done in the background while the main screen lives: fetching the chapter lists of the shelf
 * books from their sources, on demand and, once started, every 30 minutes when the auto-refresh
 * preference is on and the network is up.
 */
public class BackgroundTaskManager {
    public static final long updateInterval = 30 * 60 * 1000L;
    private static BackgroundTaskManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            boolean autoRefresh = MApp.getPreferences().getBoolean(
                    MApp.getInstance().getString(R.string.pk_auto_refresh), true);
            if (autoRefresh && NetworkUtils.isNetworkAvailable()) {
                refreshBooks(BookShelfDao.loadAllBooks(), null);
            }
            handler.postDelayed(this, updateInterval);
        }
    };

    public static synchronized BackgroundTaskManager getInstance() {
        if (instance == null) {
            instance = new BackgroundTaskManager();
        }
        return instance;
    }

    public synchronized void start() {
        if (started) return;
        started = true;
        handler.postDelayed(updateTask, updateInterval);
    }

    public synchronized void stop() {
        started = false;
        handler.removeCallbacks(updateTask);
    }

    /**
     * Fetches each book (that allows updates and is not local) from its source and saves it.
     * onBookDone gets the note URL of each book as it finishes; once all are done the shelf is
     * reloaded.
     */
    public void refreshBooks(List<BookShelfBean> books, OnBookDone onBookDone) {
        List<BookShelfBean> toRefresh = new ArrayList<>();
        for (BookShelfBean book : books) {
            if (book.getAllowUpdate() && book.getGroup() != BookGroupBean.groupIdLocal && !book.isLoading()) {
                book.setLoading(true);
                toRefresh.add(book);
            }
        }
        if (toRefresh.isEmpty()) return;
        final int[] left = {toRefresh.size()};
        for (BookShelfBean book : toRefresh) {
            WebBookModel.getInstance().getChapterList(book)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new RxObserver<BookShelfBean>() {
                        @Override
                        public void onNext(BookShelfBean value) {
                            BookShelfDao.saveBookShelf(value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            finish();
                        }

                        @Override
                        public void onComplete() {
                            finish();
                        }

                        private void finish() {
                            book.setLoading(false);
                            if (onBookDone != null) onBookDone.onDone(book.getNoteUrl());
                            if (--left[0] == 0) {
                                RxBus.get().post("UPDATE_GROUP", BookGroupBean.groupIdSelf);
                            }
                        }
                    });
        }
    }

    public interface OnBookDone {
        void onDone(String noteUrl);
    }
}
