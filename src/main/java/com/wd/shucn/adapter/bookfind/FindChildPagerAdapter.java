/*
 * Splits a growing list of books into pages of pageSize and gives a ViewPager one prebuilt
 * RecyclerView grid per page. addBooks appends books, recomputes the page count, refreshes the
 * pages already built, builds the missing ones and updates the owning row's page indicator.
 * instantiateItem and destroyItem only attach and detach these stored views and never build pages.
 * A reentrant lock guards the book list and page count, so addBooks can call getPageBooks while it
 * already holds the lock.
 */
package com.wd.shucn.adapter.bookfind;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.hy.shucn.DensityUtils;
import com.wd.shucn.R;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.widget.recycler.layoutmanager.RecyclerViewNoBugGirdLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class FindChildPagerAdapter<T extends SearchBookBean> extends PagerAdapter {
    /**
     * Rounded up from books.size() / pageSize; the constructor's empty addBooks resets it to 0.
     */
    public int pageCount = 1;
    public List<T> books = new ArrayList<>();
    /**
     * List index equals page index; views stay here for the adapter's whole life.
     */
    public List<RecyclerView> pageViews = new ArrayList<>();
    public LayoutInflater inflater;
    public int pageSize;
    public Activity activity;
    public FindAdapter.BookClickListener<T> listener;
    public FindAdapter.MyViewHolder owner;
    public ReentrantLock lock = new ReentrantLock();

    public FindChildPagerAdapter(final FindAdapter.MyViewHolder owner, Activity activity,
                          @IntRange(from = 1, to = 20) int pageSize) {
        this.activity = activity;
        this.pageSize = pageSize;
        inflater = LayoutInflater.from(activity);
        // Assigned before addBooks, because addBooks updates owner.indicator.
        this.owner = owner;
        List<T> defaultBooks = new ArrayList<>();
        // Adding an empty list sets pageCount and the indicator to zero pages without building any
        // page.
        addBooks(defaultBooks);
    }

    public void addBooks(@NonNull List<T> books) {
        try {
            lock.lock();
            this.books.addAll(books);
            // Ceiling division: 7 books with page size 3 give 7 / 3 = 2 with remainder 1, so 3
            // pages.
            pageCount = this.books.size() / pageSize;
            if (this.books.size() % pageSize != 0) pageCount++;
            for (int index = 0; index < pageCount; index++) {
                if (index < pageViews.size()) {
                    // A page already built shows its books again, the list having grown.
                    ((FindChildAdapter<T>) pageViews.get(index).getAdapter()).setBooks(getPageBooks(index));
                    continue;
                }
                View pageView = inflater.inflate(R.layout.item_find_child_pager,
                        null, false);
                RecyclerView recyclerView = pageView.findViewById(R.id.pager_lsv);
                // Span count equals pageSize, and a page holds at most pageSize books, so each
                // page is a single row.
                RecyclerView.LayoutManager layoutManager =
                        new RecyclerViewNoBugGirdLayoutManager(activity, pageSize);
                if (recyclerView.getItemDecorationCount() == 0) {
                    // 按列设置左右间距
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            int position = parent.getChildAdapterPosition(view);
                            // Margins are picked by column out of three: the outer columns get 18
                            // dp outside and 26 dp inside, the middle one 22 dp each side, so each
                            // column takes 44 dp and three take 132 dp, the 22 × 6 dp taken off
                            // the screen width below.
                            switch (position % 3) {
                                case 0: // Left picture
                                    outRect.left = DensityUtils.dpToPx(18.0F);
                                    outRect.right = DensityUtils.dpToPx(26.0F);
                                    break;
                                case 2: // Right picture
                                    outRect.left = DensityUtils.dpToPx(26.0F);
                                    outRect.right = DensityUtils.dpToPx(18.0F);
                                    break;
                                default:
                                    outRect.left = outRect.right = DensityUtils.dpToPx(22.0F);
                                    break;
                            }
                        }
                    });
                }
                recyclerView.setLayoutManager(layoutManager);
                // Cover width is the screen width less those 132 dp, split over pageSize columns;
                // 1080 px at 3 px per dp gives (1080 − 396) / 3 = 228 px.
                FindChildAdapter<T> adapter = new FindChildAdapter<>(
                        (int) ((DensityUtils.getScreenSize(activity)[0] -
                                DensityUtils.dpToPx(22.0F) * 6.0F) / (float) pageSize),
                        activity, listener);
                recyclerView.setAdapter(adapter);
                pageViews.add(recyclerView);
                List<T> pageBooks = getPageBooks(index);
                adapter.setBooks(pageBooks);
            }
            // Notified only after all pages exist, since instantiateItem reads pageViews by
            // position.
            notifyDataSetChanged();
            owner.indicator.setItemCount(pageCount);
        } finally {
            lock.unlock();
        }
    }

    public int getBookCount() {
        try {
            lock.lock();
            return books.size();
        } finally {
            lock.unlock();
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Detaches the view only; it stays in pageViews and instantiateItem attaches it again.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        try {
            lock.lock();
            return pageCount;
        } finally {
            lock.unlock();
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Position must be below pageViews.size(), which addBooks keeps equal to pageCount since
        // books are only ever added.
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Pages built before this call keep the listener they were built with.
     */
    public void setOnChildItemClickListener(FindAdapter.BookClickListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Maps a page and a slot on it to the flat index: page 2, slot 1 with page size 3 is book 7.
     */
    public T getBook(int bigPosition, int smallPosition) {
        try {
            lock.lock();
            return books.get(bigPosition * pageSize + smallPosition);
        } finally {
            lock.unlock();
        }
    }

    public List<T> getBooks() {
        try {
            lock.lock();
            // Returns the list itself, not a copy; FindAdapter puts it in the book cache.
            return books;
        } finally {
            lock.unlock();
        }
    }

    private List<T> getPageBooks(int currentPage) {
        try {
            lock.lock();
            int startIndex = currentPage * pageSize;
            // Page 2 of 7 books with page size 3 covers index 6 only, as end is min(9, 7) = 7; a
            // page past the end gives an empty list.
            int endIndex = Math.min(currentPage * pageSize + pageSize, books.size());
            if (startIndex >= endIndex) return new ArrayList<>();
            // A view backed by books rather than a copy, so setBooks receives a window onto the
            // full list.
            List<T> pageBooks = books.subList(startIndex, endIndex);
            return pageBooks;
        } finally {
            lock.unlock();
        }
    }
}
