/*
 * Connects a shelf view to the database and the event bus. attachView must come before loadBooks
 * or any bus event can reach it, and detachView undoes both. loadBooks filters the stored books on
 * an I/O thread and hands the list to the view on the main thread. With refresh set, each book
 * updated from its source is then reported to the view by its note URL.
 */
package com.hy.shucn;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wd.shucn.bean.BookGroupBean;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.dao.SearchBookBeanDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the shelf from the database, refreshes the books from their sources, and answers the
 * shelf's bus events: REFRESH_BOOKSHELF (reload a group) and GET_BANNER_SUG_ADS (show the last
 * suggestion in the banner).
 */
public class BookListPresenter implements BookListContract.Presenter {
    public BookListContract.BookListView view;

    @Override
    public void attachView(Object view) {
        // The cast throws ClassCastException for any object that is not a BookListView.
        this.view = (BookListContract.BookListView) view;
        // Registering is what lets the two @Subscribe methods below receive their tagged events.
        RxBus.get().register(this);
    }

    @Override
    public void detachView() {
        RxBus.get().unregister(this);
        view = null;
    }

    @Override
    public void loadBooks(boolean refresh, int groupId) {
        Observable.<List<BookShelfBean>>create(e -> {
            List<BookShelfBean> books = new ArrayList<>();
            for (BookShelfBean book : BookShelfDao.loadAllBooks()) {
                // groupIdAll keeps every book; otherwise only books whose group equals groupId
                // pass. loadAllBooks orders by serial number, so the list keeps the shelf order.
                if (groupId == BookGroupBean.groupIdAll || book.getGroup() == groupId) {
                    books.add(book);
                }
            }
            e.onNext(books);
            e.onComplete();
        }).subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new RxObserver<List<BookShelfBean>>() {
                    @Override
                    public void onNext(List<BookShelfBean> books) {
                        // The view may have been detached while the query ran, so a late result is
                        // dropped.
                        if (view == null) return;
                        view.showBooks(books);
                        if (refresh) {
                            BackgroundTaskManager.getInstance().refreshBooks(books, noteUrl -> {
                                // Refresh callbacks can arrive after detachView, hence the second
                                // null check.
                                if (view != null) view.refreshBook(noteUrl);
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.onLoadFailed(e.getMessage());
                    }
                });
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("REFRESH_BOOKSHELF")})
    public void onRefreshBookshelf(Integer groupId) {
        if (view != null) view.onGroupChanged(groupId);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("GET_BANNER_SUG_ADS")})
    public void onGetBanner(Boolean refresh) {
        if (view == null) return;
        // This query runs on the main thread, as the subscription asks. limit(1) takes at most one
        // marked suggestion, and an empty result shows a null banner.
        List<SearchBookBean> last = AppDatabase.getInstance().getSearchBookBeanDao().queryBuilder()
                .where(SearchBookBeanDao.Properties.IsTheLastSuggest.eq(true)).limit(1).list();
        view.showBanner(last.isEmpty() ? null : last.get(0));
    }
}
