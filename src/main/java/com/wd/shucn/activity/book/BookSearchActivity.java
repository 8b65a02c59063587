/*
 * Searches every usable book source at once and merges the answers into one list as they arrive.
 * search() cancels any earlier run, saves the key to the history, clears the list and then
 * subscribes one request per source. The counter running tracks the open requests, and sourceDone
 * hides the stop button and ends the refresh when the counter reaches zero. stopSearch disposes
 * every request and resets the counter; it runs at the start of each search and from the stop
 * button. Keys come from the query box, the history tags, a result's search action, the start
 * extra and the "search_book" event.
 */
package com.wd.shucn.activity.book;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.hy.shucn.AppDatabase;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.DisposableManager;
import com.hy.shucn.IoSchedulers;
import com.hy.shucn.MainThreadSchedulers;
import com.hy.shucn.Presenter;
import com.hy.shucn.RxDisposable;
import com.hy.shucn.RxObserver;
import com.hy.shucn.WebBookModel;
import com.wd.shucn.R;
import com.wd.shucn.activity.ActivityEx;
import com.wd.shucn.adapter.bookchoisecato.ChoiceBookAdapter;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.bean.SearchHistoryBean;
import com.wd.shucn.dao.SearchHistoryBeanDao;
import com.wd.shucn.databinding.ActivityBookSearchBinding;
import com.wd.shucn.widget.dlg.holder.DlgBookDetailHolder;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Searches every enabled book source that has a search rule for a key, listing the books as each
 * source answers. The keys searched are kept as the search history. A key posted on "search_book"
 * (the author tapped in a book's detail) is searched here.
 */
public class BookSearchActivity extends ActivityEx<Presenter> {
    public static final String EXTRA_KEY = "searchKey";
    public ActivityBookSearchBinding binding;
    public ChoiceBookAdapter adapter;
    /**
     * Holds the subscriptions of the current run so that stopSearch can cancel them together. A
     * fresh manager takes the next run's subscriptions.
     */
    public DisposableManager searches = new DisposableManager();
    /**
     * Counts the source requests of the current run that have neither completed nor failed. It
     * goes up before each request, down in sourceDone, and back to zero in stopSearch.
     */
    public AtomicInteger running = new AtomicInteger();

    /**
     * The key passed here is searched by initListeners once the views and listeners exist.
     */
    public static void start(Context context, String key) {
        Intent intent = new Intent(context, BookSearchActivity.class);
        intent.putExtra(EXTRA_KEY, key);
        context.startActivity(intent);
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initContentView() {
        binding = ActivityBookSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new ChoiceBookAdapter(this, "");
        adapter.setItemClickListener(new ChoiceBookAdapter.OnBookItemClickListener() {
            @Override
            public void onItemClick(View view, int position, SearchBookBean bean) {
                // Only one detail dialog is shown at a time, so a tap while one is open does
                // nothing.
                if (!DlgBookDetailHolder.isShowing()) {
                    new DlgBookDetailHolder(BookSearchActivity.this, 2, bean).init();
                }
            }

            @Override
            public void onSearchClick(View view, int position, SearchBookBean bean) {
                // Starts a fresh search using the book's name as the key.
                search(bean.getName());
            }
        });
        binding.rfRvSearchBooks.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        binding.rfRvSearchBooks.setAdapter(adapter);
        binding.fabSearchStop.hide();
        showHistory();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.caption.back.setOnClickListener(v -> onBackPressed());
        binding.caption.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        binding.caption.tvSearch.setOnClickListener(v ->
                search(binding.caption.searchView.getQuery().toString()));
        binding.fabSearchStop.setOnClickListener(v -> stopSearch());
        binding.historyClean.setOnClickListener(v -> {
            AppDatabase.getInstance().getSearchHistoryDao().deleteAll();
            showHistory();
        });
        // The start key is searched last because search writes into the query box, the history
        // views and the list, which must already be set up.
        String key = getIntent().getStringExtra(EXTRA_KEY);
        if (!TextUtils.isEmpty(key)) {
            search(key);
        }
    }

    /**
     * The history, newest first, as tags that search again when tapped.
     */
    public void showHistory() {
        // The 30 newest keys, ordered by their save time.
        List<SearchHistoryBean> history = AppDatabase.getInstance().getSearchHistoryDao().queryBuilder()
                .orderDesc(SearchHistoryBeanDao.Properties.date).limit(30).list();
        binding.tflSearchHistory.removeAllViews();
        for (SearchHistoryBean item : history) {
            TextView tag = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.item_search_history, binding.tflSearchHistory, false);
            tag.setText(item.getContent());
            tag.setOnClickListener(v -> search(item.getContent()));
            binding.tflSearchHistory.addView(tag);
        }
        // With no history, both the history block and its clean button are hidden.
        int visibility = history.isEmpty() ? View.GONE : View.VISIBLE;
        binding.llSearchHistory.setVisibility(visibility);
        binding.historyClean.setVisibility(visibility);
    }

    private void saveHistory(String key) {
        SearchHistoryBeanDao dao = AppDatabase.getInstance().getSearchHistoryDao();
        // Any row that already holds this key is deleted before the insert. A repeated key
        // therefore moves to the top with a new time instead of being listed twice.
        dao.queryBuilder().where(SearchHistoryBeanDao.Properties.content.eq(key)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        dao.insert(new SearchHistoryBean(null, key, System.currentTimeMillis()));
    }

    public void search(String key) {
        // A null or blank key is ignored, and "  abc " is searched as "abc".
        key = key == null ? "" : key.trim();
        if (key.isEmpty()) return;
        // The previous run is cancelled first so that its late results do not land in the new list
        // and its callbacks do not change the new count.
        stopSearch();
        // The key is put in the box without submitting it, so the query listener does not start
        // the same search again.
        binding.caption.searchView.setQuery(key, false);
        binding.caption.searchView.clearFocus();
        saveHistory(key);
        showHistory();
        adapter.setItems(null);
        for (BookSourceBean source : BookSourceManager.getAll()) {
            // Disabled sources, blocked sources and sources without a search URL rule are skipped,
            // and none of them is counted in running.
            if (!source.getEnable() || source.getIsBlocked() || TextUtils.isEmpty(source.getRuleSearchUrl())) {
                continue;
            }
            // Each source is counted before its request starts, so the check after the loop sees
            // every source that was queued.
            running.incrementAndGet();
            // Asks for page 1 of the results. The request runs on the IO scheduler, and its answer
            // comes back on the main thread, where the adapter may be changed.
            WebBookModel.getInstance().searchBook(key, 1, source)
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new RxObserver<List<SearchBookBean>>() {
                        @Override
                        public void onSubscribe(RxDisposable d) {
                            searches.add(d);
                        }

                        @Override
                        public void onNext(List<SearchBookBean> books) {
                            // One row a book: the same name and author from another source is not listed again.
                            List<SearchBookBean> fresh = new ArrayList<>();
                            // Each book is checked against both the listed rows and this batch. If
                            // a batch holds two entries with the same name and author and neither
                            // is listed yet, only the first is added.
                            for (SearchBookBean book : books) {
                                if (!listed(adapter.getItems(), book) && !listed(fresh, book)) fresh.add(book);
                            }
                            adapter.appendItems(fresh);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed source counts as finished, so one error cannot keep the
                            // stop button and the refresh showing.
                            sourceDone();
                        }

                        @Override
                        public void onComplete() {
                            sourceDone();
                        }
                    });
        }
        // If no source qualified, running is still zero: a toast says there is no source to
        // search, and the stop button stays hidden.
        if (running.get() > 0) {
            binding.fabSearchStop.show();
            binding.rfRvSearchBooks.startRefresh();
        } else {
            toast("没有可搜索的书源");
        }
    }

    /**
     * Two books match when both name and author are equal by TextUtils.equals, so two null authors
     * count as equal.
     */
    private static boolean listed(List<SearchBookBean> books, SearchBookBean book) {
        for (SearchBookBean other : books) {
            if (TextUtils.equals(other.getName(), book.getName()) && TextUtils.equals(other.getAuthor(), book.getAuthor())) {
                return true;
            }
        }
        return false;
    }

    private void sourceDone() {
        // A count that falls to zero or below ends the run and is set back to 0. For example, a
        // callback arriving after stopSearch has reset the count gives -1, which is put back to 0.
        if (running.decrementAndGet() <= 0) {
            running.set(0);
            binding.fabSearchStop.hide();
            binding.rfRvSearchBooks.finishRefresh();
        }
    }

    public void stopSearch() {
        searches.dispose();
        searches = new DisposableManager();
        running.set(0);
        binding.fabSearchStop.hide();
        binding.rfRvSearchBooks.finishRefresh();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("search_book")})
    public void onSearchBook(String key) {
        search(key);
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled so their callbacks do not reach this screen's views after
        // it is destroyed.
        searches.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-out animation after the screen closes.
        overridePendingTransition(R.anim.trans_in_left, R.anim.trans_out_right);
    }
}
