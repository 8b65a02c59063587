/*
 * Shows one row per book source on the discovery page, each row holding a horizontally paged grid
 * of that source's books. setGroups fills the row list under a write lock. Binding a row builds a
 * fresh FindChildPagerAdapter and fills it from the shared BookCache when that source's books are
 * cached, otherwise it starts loadBookPage for each kind. loadBookPage fetches pages on a pool
 * sized from the preferences, adds results on the main thread, writes the collected books back to
 * the cache and keeps requesting pages until the row is full. Each row's touch point is kept by
 * group tag for getTouchPosition.
 */
package com.wd.shucn.adapter.bookfind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hy.shucn.BaseObserver;
import com.hy.shucn.BookCache;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.FindBookModel;
import com.hy.shucn.IoSchedulers;
import com.hy.shucn.MainThreadSchedulers;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.PrefsManager;
import com.hy.shucn.RxDisposable;
import com.hy.shucn.RxScheduler;
import com.hy.shucn.SourceConfig;
import com.hy.shucn.TextHelper;
import com.wd.shucn.MApp;
import com.wd.shucn.R;
import com.wd.shucn.bean.FindKindBean;
import com.wd.shucn.bean.FindKindGroupBean;
import com.wd.shucn.bean.SearchBookBean;
import com.wd.shucn.widget.recycler.expandable.ele.RecyclerViewData;
import com.wd.shucn.widget.views.UIPagerStrip;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 书源发现页面适配器
 */
public class FindAdapter extends RecyclerView.Adapter<FindAdapter.MyViewHolder> {
    public Context context;
    /**
     * Guarded by lock: setGroups takes the write lock, and getGroups, getItem and getItemCount
     * take the read lock.
     */
    public List<RecyclerViewData<FindKindGroupBean, FindKindBean>> groups = new ArrayList<>();
    public OnItemClickListener itemListener;
    public BookClickListener<SearchBookBean> bookClickListener;
    /**
     * Last touch-down point of each row, keyed by group tag; {0, 0} means no touch is in progress.
     */
    public Map<String, Float[]> touchPositions = new TreeMap<>();
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public RxScheduler scheduler;

    public FindAdapter(OnItemClickListener itemListener, BookClickListener<SearchBookBean> bookClickListener) {
        this.itemListener = itemListener;
        this.bookClickListener = bookClickListener;
        // Thread count comes from the preferences, falling back to the source config default when
        // unset.
        int threadsNum = PrefsManager.getInstance().getInt(MApp.getInstance().getResources().
                getString(R.string.pk_threads_num), SourceConfig.DEFAULT_THREADS_NUM);
        // Core and maximum size are equal and the queue is unbounded, so extra requests wait in
        // the queue rather than adding threads.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threadsNum, threadsNum,
                60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Lets even core threads end after 60 idle seconds, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        scheduler = IoSchedulers.from(executor);
    }

    /**
     * Copies the entries into the existing list under the write lock, so readers never see a
     * half-filled list; the list object itself stays the same.
     */
    public void setGroups(List<RecyclerViewData<FindKindGroupBean, FindKindBean>> groups) {
        try {
            lock.writeLock().lock();
            this.groups.clear();
            this.groups.addAll(groups);
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Returns the adapter's own list, not a copy; the read lock is held only while the reference
     * is read.
     */
    public List<RecyclerViewData<FindKindGroupBean, FindKindBean>> getGroups() {
        try {
            lock.readLock().lock();
            return groups;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Returns null instead of throwing when position is out of range, and onBindViewHolder then
     * skips the row.
     */
    public RecyclerViewData<FindKindGroupBean, FindKindBean> getItem(int position) {
        RecyclerViewData<FindKindGroupBean, FindKindBean> bean = null;
        try {
            lock.readLock().lock();
            bean = groups.get(position);
        } catch (IndexOutOfBoundsException e) {
        } finally {
            lock.readLock().unlock();
        }
        return bean;
    }

    @Override
    public int getItemCount() {
        try {
            lock.readLock().lock();
            return groups.size();
        } finally {
            lock.readLock().unlock();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        RecyclerViewData<FindKindGroupBean, FindKindBean> viewData = getItem(position);
        if (viewData == null) return;
        final FindKindGroupBean groupBean = viewData.getGroupData();
        holder.sourceName.setText(TextHelper.toDisplayText(groupBean.getGroupName()));
        // A new pager adapter is built on every bind, so a recycled holder never keeps another
        // row's books; three books per page, and the cast needs the context saved in
        // onCreateViewHolder to be an Activity.
        FindChildPagerAdapter<SearchBookBean> childPagerAdapter = new FindChildPagerAdapter<>(holder, (Activity) context, 3);
        // Set before any books are added, because each page's adapter takes the listener at the
        // moment the page is built.
        childPagerAdapter.setOnChildItemClickListener(bookClickListener);
        holder.childPager.setOffscreenPageLimit(1);
        holder.childPager.setAdapter(childPagerAdapter);
        for (FindKindBean kindBean : viewData.getChildList()) {
            String url = kindBean.getKindUrl();
            String sourceTag = kindBean.getTag();
            Object cachedBooks = BookCache.getInstance().get("cachedMarketBook::" + sourceTag);
            if (cachedBooks instanceof List) {
                List<SearchBookBean> books = (List<SearchBookBean>) cachedBooks;
                if (books.size() > 0) {
                    childPagerAdapter.addBooks(books);
                    // All the row's kinds share the source's key: its books are added once.
                    break;
                }
            }
            // Reached only while no cached list is found, so each kind starts its own chain from
            // page 1, all feeding the same pager adapter.
            loadBookPage(childPagerAdapter, url, 1, sourceTag);
        }
        // Clears any touch point left over from an earlier bind of this source.
        touchPositions.put(groupBean.getGroupTag(), new Float[]{0f, 0f});
        holder.llContent.setOnClickListener(v -> {
            // Clicks are passed on only while the source still exists in BookSourceManager;
            // position is the one captured at bind time.
            if (BookSourceManager.getBookSource(groupBean.getGroupTag()) != null) {
                if (itemListener != null) itemListener.onClick(v, position);
            }
        });
        holder.llContent.setOnLongClickListener(v -> {
            if (BookSourceManager.getBookSource(groupBean.getGroupTag()) != null) {
                if (itemListener != null) itemListener.onLongClick(v, position);
            }
            return true;
        });
        holder.llContent.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchPositions.put(groupBean.getGroupTag(), new Float[]{event.getX(), event.getY()});
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchPositions.put(groupBean.getGroupTag(), new Float[]{0f, 0f});
                    break;
            }
            // Returning false leaves the event unconsumed, so the click and long-click listeners
            // still fire.
            return false;
        });
        // Example: a screen 1080 px wide at 3 px per dp gives (1080 − 66 × 6) / 3 = 228 px per
        // cover, times 1.34 is 305.52, plus 70 dp (210 px) gives 515 px; the cover width matches
        // the one FindChildPagerAdapter computes.
        holder.childPager.getLayoutParams().height = (int) (
                (DensityUtils.getScreenSize(context)[0] -
                        DensityUtils.dpToPx(22.0F) * 6.0F) / (float) childPagerAdapter.getPageSize() * 1.34f
                        + DensityUtils.dpToPx(70.0F));
        // Only the last row hides its divider; both branches set visibility because holders are
        // recycled.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.indicator.setUpWithViewPager(holder.childPager);
    }

    private void loadBookPage(final FindChildPagerAdapter<SearchBookBean> childPagerAdapter, final String bookUrl, final int page, final String sourceTag) {
        // One-slot array so the anonymous observer can reach the disposable handed to onSubscribe;
        // onError and onComplete dispose it.
        final RxDisposable[] disposable = new RxDisposable[1];
        // Runs the request on this adapter's pool, turns 15 seconds without a result into an
        // error, and delivers results on the main thread, where the pager adapter is changed.
        FindBookModel.getInstance().findBook(bookUrl, page, sourceTag)
                .subscribeOn(scheduler)
                .timeout(15, TimeUnit.SECONDS)
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SearchBookBean>>() {
                    @Override
                    public void onNext(List<SearchBookBean> books) {
                        int currentBooksCount = childPagerAdapter.getBookCount();
                        // Caps the row at 15 books: with 12 shown and 10 arriving, 12 + 10 > 15,
                        // so only subList(0, 3) is added, reaching 15.
                        if (currentBooksCount + books.size() > 15) {
                            childPagerAdapter.addBooks(books.subList(0, 15 - currentBooksCount));
                        } else {
                            childPagerAdapter.addBooks(books);
                        }
                        // Stores the pager adapter's book list under the source key, so a later
                        // bind of a row with this tag takes it from the cache instead of fetching.
                        BookCache.getInstance().put("cachedMarketBook::" + sourceTag, childPagerAdapter.getBooks());
                        // A page that gives no books is past the kind's last page: its paging ends.
                        if (!books.isEmpty() && childPagerAdapter.getBookCount() < 15 && childPagerAdapter.getCount() < 5) {
                            // Next page of the same kind; the chain stops at 15 books or 5 pages,
                            // which with three books per page are both a full row.
                            loadBookPage(childPagerAdapter, bookUrl, page + 1, sourceTag);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        disposable[0].dispose();
                    }

                    @Override
                    public void onComplete() {
                        disposable[0].dispose();
                    }

                    @Override
                    public void onSubscribe(RxDisposable d) {
                        disposable[0] = d;
                    }
                });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder and its layout math need a context, and a holder is
        // always created before it is bound.
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_find_right_grp, parent, false));
    }

    /**
     * Returns the last touch-down point of the row's source, or {0, 0} when none is stored; the
     * position must name an existing row, since getItem's result is used directly.
     */
    public Float[] getTouchPosition(int position) {
        Float[] positions = touchPositions.get(getItem(position).getGroupData().getGroupTag());
        if (positions == null) {
            positions = new Float[]{0f, 0f};
        }
        return positions;
    }

    /**
     * 书源发现页面item的ViewHolder
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View llContent;
        public TextView sourceName;
        public ViewPager childPager;
        public UIPagerStrip indicator;
        public View divider;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.ll_content);
            sourceName = itemView.findViewById(R.id.tv_source_name);
            childPager = itemView.findViewById(R.id.child_pager);
            divider = itemView.findViewById(R.id.divider);
            indicator = itemView.findViewById(R.id.indicator);
        }
    }

    /**
     * Passed down to each page's FindChildAdapter, which reports the book that was tapped or
     * long-pressed.
     */
    public interface BookClickListener<T extends SearchBookBean> {
        void onItemClick(T searchBookInfoBean);

        void onItemLongClick(T searchBookInfoBean);
    }
}
