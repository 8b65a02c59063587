/*
 * Shows one category's books, fetched page by page through FindBookModel from the category URL and
 * tag held in the fragment's arguments. bindView builds the adapter and a Loader and adds a scroll
 * listener that asks the Loader for the next page once the list can no longer scroll down;
 * onResume starts the first page if nothing has loaded. Loader keeps the page count and the
 * loading and ended flags, and each result is appended to the adapter on the main thread.
 * onDestroyView drops the Loader, and results that reach a dropped Loader are not shown.
 */
package com.wd.shucn.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.FindBookModel;
import com.hy.shucn.IoSchedulers;
import com.hy.shucn.MainThreadSchedulers;
import com.hy.shucn.PageLoader2;
import com.hy.shucn.Presenter;
import com.hy.shucn.RxObserver;
import com.wd.shucn.R;
import com.wd.shucn.activity.book.BookSearchActivity;
import com.wd.shucn.adapter.bookchoisecato.ChoiceBookAdapter;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.core.mvp.BaseActivity;
import com.wd.shucn.databinding.FragmentChoiceBookPagerBinding;
import com.wd.shucn.widget.dlg.holder.DlgBookDetailHolder;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

/**
 * One category of a book source's find page: the books of its URL, page after page as the list
 * is scrolled to its end. A tap opens a book's detail, the search icon searches its name.
 */
public class BookChoicePagerFragment extends FragmentEx<Presenter> {
    public FragmentChoiceBookPagerBinding binding;
    public ChoiceBookAdapter adapter;
    public Loader loader;

    public BookChoicePagerFragment() {
    }

    /**
     * The values go into the argument Bundle, so they survive the framework recreating the
     * fragment through the empty constructor.
     */
    public BookChoicePagerFragment(String kindUrl, String kindName, String tag) {
        Bundle args = new Bundle();
        args.putString("kindUrl", kindUrl);
        args.putString("kindName", kindName);
        args.putString("tag", tag);
        setArguments(args);
    }

    private String arg(String key) {
        // Gives null when no arguments were set, as after the empty constructor.
        return getArguments() == null ? null : getArguments().getString(key);
    }

    public String getTitle() {
        return arg("kindName");
    }

    /**
     * Null until the page's view exists.
     */
    public PageLoader2 getPageLoader() {
        return loader;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choice_book_pager;
    }

    @Override
    public void bindView() {
        // requireView throws when there is no view, so bindView has to run after the layout
        // exists.
        binding = FragmentChoiceBookPagerBinding.bind(requireView());
        adapter = new ChoiceBookAdapter(requireActivity(), getTitle());
        adapter.setItemClickListener(new ChoiceBookAdapter.OnBookItemClickListener() {
            @Override
            public void onItemClick(View view, int position, SearchBookBean bean) {
                // A tap is ignored while a detail dialog is already open, so quick taps do not
                // stack dialogs.
                if (!DlgBookDetailHolder.isShowing()) {
                    new DlgBookDetailHolder((BaseActivity) requireActivity(), 2, bean).init();
                }
            }

            @Override
            public void onSearchClick(View view, int position, SearchBookBean bean) {
                BookSearchActivity.start(requireActivity(), bean.getName());
            }
        });
        binding.rvSearchBooks.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        binding.rvSearchBooks.setAdapter(adapter);
        // The Loader is created before the scroll listener that calls it is added.
        loader = new Loader();
        binding.rvSearchBooks.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy is 0 after a layout that changed the rows: a page that ends within the list
                // gives no scroll to go on, so the next page follows then.
                if (dy >= 0 && !recyclerView.canScrollVertically(1)) {
                    loader.loadPage();
                }
            }
        });
    }

    /**
     * The pager resumes only the page shown, which then loads its first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        // isLoaded is false when no page has arrived and none is in flight, so resuming after a
        // failed first load tries again, while a page already loaded is not fetched again.
        if (loader != null && !loader.isLoaded()) {
            loader.loadPage();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing loader lets a request still in flight see loader != Loader.this and leave the
        // destroyed view alone.
        loader = null;
        super.onDestroyView();
    }

    /**
     * Loads one page at a time; an empty page ends the list.
     */
    public class Loader implements PageLoader2 {
        /**
         * page counts pages received; a request asks for page + 1, so the first request is for
         * page 1.
         */
        int page = 0;
        boolean loading;
        boolean ended;

        @Override
        public boolean isLoaded() {
            return page > 0 || loading;
        }

        @Override
        public void loadPage() {
            // Stops overlapping requests from repeated scroll callbacks and any request after an
            // empty page.
            if (loading || ended) return;
            loading = true;
            // Starts the list's refresh indicator, which done stops on completion or error.
            binding.rvSearchBooks.startRefresh();
            FindBookModel.getInstance().findBook(arg("kindUrl"), page + 1, arg("tag"))
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(new RxObserver<List<SearchBookBean>>() {
                        @Override
                        public void onNext(List<SearchBookBean> books) {
                            // page grows on each result, an empty one included, and an empty
                            // result sets ended so loadPage makes no further requests.
                            page++;
                            ended = books.isEmpty();
                            // The loader check drops books that arrive after onDestroyView has
                            // cleared or replaced this Loader.
                            if (adapter != null && loader == Loader.this) adapter.appendItems(books);
                        }

                        @Override
                        public void onError(Throwable e) {
                            done();
                        }

                        @Override
                        public void onComplete() {
                            done();
                        }

                        private void done() {
                            // loading is cleared on both error and completion, so after a failure
                            // the next scroll to the end asks for the same page again.
                            loading = false;
                            if (binding != null && loader == Loader.this) binding.rvSearchBooks.finishRefresh();
                        }
                    });
        }
    }
}
