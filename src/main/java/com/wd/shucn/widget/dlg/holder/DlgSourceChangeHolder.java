/*
 * Runs one page-1 search for the book's name on each enabled, unblocked source in parallel,
 * delivering results on the main thread. Matching results collect in found, and showFound()
 * rebuilds the adapter from them under the current filter. pending counts searches not yet ended
 * and drives the refresh indicator. searches holds each subscription so stop() can dispose them.
 * start() is called once after construction.
 */
package com.wd.shucn.widget.dlg.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.hy.shucn.BookSourceManager;
import com.hy.shucn.IoSchedulers;
import com.hy.shucn.MainThreadSchedulers;
import com.hy.shucn.RxDisposable;
import com.hy.shucn.RxObserver;
import com.hy.shucn.WebBookModel;
import com.wd.shucn.R;
import com.wd.shucn.adapter.ChangeSourceAdapter;
import com.wd.shucn.bean.BookShelfBean;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.widget.recycler.refresh.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The change-of-source box (layout mo_dialog_change_source): searches each enabled source for the
 * book's name and lists the results with the same name (and author, when both are known); the
 * book's own source is marked. The search field filters the list by source name, the stop button
 * ends the search.
 */
public class DlgSourceChangeHolder {

    /**
     * The source last switched to from the book detail sheet, with the book and the time; a quick
     * switch away from it costs that source weight.
     */
    public static class SavedSource {
        private BookSourceBean bookSource;
        private long saveTime;
        private String bookName = "";

        public BookSourceBean getBookSource() {
            return bookSource;
        }

        public void setBookSource(BookSourceBean bookSource) {
            this.bookSource = bookSource;
        }

        public long getSaveTime() {
            return saveTime;
        }

        public void setSaveTime(long saveTime) {
            this.saveTime = saveTime;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }
    }

    /**
     * Static, so one instance is shared by all holders and outlives any dialog.
     */
    public static final SavedSource savedSource = new SavedSource();

    private final BookShelfBean bookShelf;
    private final ChangeSourceAdapter adapter = new ChangeSourceAdapter(false);
    /**
     * Every match from every source, kept unfiltered so the filter can be changed back.
     */
    private final List<SearchBookBean> found = new ArrayList<>();
    private final List<RxDisposable> searches = new ArrayList<>();
    private final RefreshRecyclerView listView;
    private String filter = "";
    /**
     * Searches not yet ended. It is set in start() and lowered by each error or completion.
     */
    private int pending;

    public DlgSourceChangeHolder(Activity activity, View view, BookShelfBean bookShelf,
                                 DlgNormalHolder.ChangeSourceCallback callback) {
        this.bookShelf = bookShelf;
        ((TextView) view.findViewById(R.id.atv_title)).setText(bookShelf.getBookInfoBean().getName());
        listView = view.findViewById(R.id.rf_rv_change_source);
        listView.setAdapter(adapter);
        // A null item, as from a stale position, is ignored.
        adapter.setListener((v, position) -> {
            SearchBookBean bean = adapter.getItem(position);
            if (bean != null) {
                callback.changeSource(bean);
            }
        });
        view.findViewById(R.id.ibt_stop).setOnClickListener(v -> stop());
        SearchView searchView = view.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A null query counts as empty, and empty shows every result.
                filter = newText == null ? "" : newText.trim();
                showFound();
                return true;
            }
        });
    }

    public void start() {
        String name = bookShelf.getBookInfoBean().getName();
        List<BookSourceBean> sources = new ArrayList<>();
        for (BookSourceBean source : BookSourceManager.getAll()) {
            if (source.getEnable() && !source.getIsBlocked()) {
                sources.add(source);
            }
        }
        pending = sources.size();
        // With no sources, the indicator is never started and no search runs.
        if (pending > 0) {
            listView.startRefresh();
        }
        for (BookSourceBean source : sources) {
            WebBookModel.getInstance().searchBook(name, 1, source)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new RxObserver<List<SearchBookBean>>() {
                        @Override
                        public void onSubscribe(RxDisposable d) {
                            // Disposables are kept even after their search ends. stop() disposes
                            // and clears them all.
                            searches.add(d);
                        }

                        @Override
                        public void onNext(List<SearchBookBean> books) {
                            // Only matching books are kept. A book is marked as the current source
                            // when its tag equals the shelf book's tag.
                            for (SearchBookBean book : books) {
                                if (isSameBook(book)) {
                                    book.setIsCurrentSource(TextUtils.equals(book.getTag(), bookShelf.getTag()));
                                    found.add(book);
                                }
                            }
                            // Runs on the main thread through observeOn, where found and the
                            // adapter are touched.
                            showFound();
                        }

                        @Override
                        public void onError(Throwable e) {
                            searchEnded();
                        }

                        @Override
                        public void onComplete() {
                            searchEnded();
                        }
                    });
        }
    }

    private boolean isSameBook(SearchBookBean book) {
        String author = bookShelf.getBookInfoBean().getAuthor();
        // Names must be equal. Authors must be equal unless either is empty: a shelf author A
        // matches a result with no author, but not one with author B.
        return TextUtils.equals(book.getName(), bookShelf.getBookInfoBean().getName())
                && (TextUtils.isEmpty(author) || TextUtils.isEmpty(book.getAuthor())
                || TextUtils.equals(author, book.getAuthor()));
    }

    private void searchEnded() {
        // Uses <= rather than ==, so a count already forced to 0 by stop() still ends at finishing
        // the refresh.
        if (--pending <= 0) {
            listView.finishRefresh();
        }
    }

    private void showFound() {
        List<SearchBookBean> shown = new ArrayList<>();
        for (SearchBookBean book : found) {
            // A case-sensitive substring test on the result's origin. A null origin is hidden
            // whenever a filter is set.
            if (filter.isEmpty() || (book.getOrigin() != null && book.getOrigin().contains(filter))) {
                shown.add(book);
            }
        }
        // Clears and refills the adapter from the full list, so each keystroke shows the current
        // filter's results.
        adapter.clearBeans();
        adapter.addBeans(shown);
    }

    /**
     * Ends the searches still running.
     */
    public void stop() {
        for (RxDisposable d : searches) {
            d.dispose();
        }
        searches.clear();
        // Zeroed so that any later end of a search leaves pending at or below 0.
        pending = 0;
        listView.finishRefresh();
    }
}
