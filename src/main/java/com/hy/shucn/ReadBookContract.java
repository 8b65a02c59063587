/*
 * Pairs the reader screen's view interface with its presenter interface. The presenter extends the
 * base Presenter, so the screen can attach and detach itself through attachView and detachView.
 * The view methods are the calls the presenter and reading services make back into the screen. The
 * presenter methods are what the screen asks for: loading and saving the book, its source, shelf
 * membership, downloads and bookmarks.
 */
package com.hy.shucn;

import android.app.Activity;

import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.BookmarkBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.service.TTSReadService;

/**
 * The reader screen and its presenter.
 */
public interface ReadBookContract {

    interface View {
        String getNoteUrl();

        /**
         * A boxed Boolean, so an implementation may return null as well as true or false.
         */
        Boolean isAdd();

        void setAdd(Boolean isAdd);

        void updateBookmarkIcon();

        void refreshUi();

        void upMenu();

        void upSourceLabel();

        void startLoadingBook();

        void upReadAloudTimer(String time);

        void upTimer(int remain);

        void readAloudStart(int pos);

        void readAloudProgress(int pos);

        void openBookFromOther();

        void upAloudState(TTSReadService.TtsState state);

        void refreshTheme(boolean recreate);

        void showBookmark(BookmarkBean bookmark);

        void skipToChapter(int chapterIndex, int pageIndex);

        void changeSourceFinish(BookShelfBean book);

        void onLoadFinished();

        void onMediaButton();

        void onScreenTimeoutChange(int timeout);

        void restartActivity();

        void onReadStyleChanged();

        void upSystemBars();
    }

    /**
     * This interface has the same simple name as the base interface, so the base is named in full
     * here.
     */
    interface Presenter extends com.hy.shucn.Presenter {
        void initData(Activity activity);

        void saveProgress();

        BookShelfBean getBookShelf();

        /**
         * The book's source; null for a book whose source was deleted.
         */
        BookSourceBean getBookSource();

        /**
         * 1 opened from the shelf (or as the last book read), 0 a file handed over by another app.
         */
        int getOpenFrom();

        void loadBook(Activity activity);

        void addToShelf(Runnable onAdded);

        void removeFromShelf();

        void changeBookSource(SearchBookBean searchBook);

        void addDownload(int start, int end);

        void saveBookmark(BookmarkBean bookmark);

        void delBookmark(BookmarkBean bookmark);
    }
}
