/*
 * Shows blocked book sources in a RecyclerView list and lets the user unblock one row at a time.
 * The owning screen is held through a weak reference. setItems and insertItem do nothing once that
 * screen is gone, finishing or destroyed; otherwise they change the list and then refresh the
 * screen's hint count and group visibility. A read-write lock guards the list: readers take the
 * read lock, while setItems, insertItem and the unblock click take the write lock. Unblocking
 * removes the row at once, then saves the source on the IO scheduler and hands the outcome to a
 * TrashSubscriber on the main thread.
 */
package com.wd.shucn.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.Observable;
import com.hy.shucn.RxEmitter;
import com.hy.shucn.TrashSubscriber;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.IoSchedulers;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.MainThreadSchedulers;
import com.wd.shucn.R;
import com.wd.shucn.activity.source.SourceTrashActivity;
import com.wd.shucn.bean.BookSourceBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BookSourceTrashAdapter extends RecyclerView.Adapter<BookSourceTrashAdapter.TrashViewHolder> {
    /**
     * Weak so the adapter does not keep a closed screen in memory; every use calls get() and
     * checks for null first.
     */
    public WeakReference<SourceTrashActivity> activityRef;
    public List<BookSourceBean> items;
    public LayoutInflater layoutInflater;
    public OnItemBlockListener itemBlockListener;
    /**
     * Reentrant, so the thread holding the write lock in the unblock click can still take the read
     * lock inside getItem or getItemCount.
     */
    public ReentrantReadWriteLock lock;

    public BookSourceTrashAdapter(SourceTrashActivity activity) {
        this.lock = new ReentrantReadWriteLock();
        this.activityRef = new WeakReference<>(activity);
        this.layoutInflater = activity.getLayoutInflater();
        this.items = new ArrayList<>();
    }

    /**
     * Returns whatever setOnItemBlockListener stored, or null if it was never called.
     */
    public static OnItemBlockListener listenerOf(BookSourceTrashAdapter adapter) {
        return adapter.itemBlockListener;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later inserts and removals change
     * that same list; a call made after the screen is gone is dropped and the old list stays.
     */
    public void setItems(List<BookSourceBean> items) {
        try {
            this.lock.writeLock().lock();
            SourceTrashActivity activity = this.activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            this.items = items;
            notifyDataSetChanged();
            activity.setSearchHintCount(this.items.size());
            activity.updateGroupVisibility();
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * Hands out the live list, not a copy; the read lock only covers reading the reference.
     */
    public List<BookSourceBean> getItems() {
        try {
            this.lock.readLock().lock();
            return this.items;
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * An out-of-range position yields null instead of throwing, and onBindViewHolder treats null
     * as nothing to bind.
     */
    public BookSourceBean getItem(int position) {
        BookSourceBean bookSourceBean = null;
        try {
            this.lock.readLock().lock();
            bookSourceBean = this.items.get(position);
        } catch (IndexOutOfBoundsException e) {
        } finally {
            this.lock.readLock().unlock();
        }
        return bookSourceBean;
    }

    @Override
    public int getItemCount() {
        try {
            this.lock.readLock().lock();
            return this.items.size();
        } finally {
            this.lock.readLock().unlock();
        }
    }

    public void setOnItemBlockListener(OnItemBlockListener listener) {
        this.itemBlockListener = listener;
    }

    public void insertItem(int position, BookSourceBean item) {
        try {
            this.lock.writeLock().lock();
            SourceTrashActivity activity = this.activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // position must lie in 0..size or add throws; the finally block still releases the
            // write lock.
            this.items.add(position, item);
            notifyItemInserted(position);
            activity.setSearchHintCount(this.items.size());
            activity.updateGroupVisibility();
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    @NonNull
    @Override
    public TrashViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = this.layoutInflater.inflate(R.layout.item_book_source_trash, parent, false);
        return new TrashViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrashViewHolder holder, int position) {
        Activity activity = this.activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        BookSourceBean item = getItem(position);
        if (item == null) {
            return;
        }
        if (TextUtils.isEmpty(item.getBookSourceGroup())) {
            holder.nameText.setText(item.getBookSourceName());
        } else {
            // Renders "Name (Group)", e.g. name "Alpha" and group "Web" give "Alpha (Web)"; %1s
            // and %2s are minimum widths, not argument indexes.
            holder.nameText.setText(String.format("%1s (%2s)", item.getBookSourceName(), item.getBookSourceGroup()));
        }
        holder.itemView.setBackground(DrawableUtils.getItemBackground(activity, 0));
        DrawableCompat.setTintList(holder.juheSwitch.getTrackDrawable(), DrawableUtils.getTrackTint(activity));
        DrawableCompat.setTintList(holder.juheSwitch.getThumbDrawable(), DrawableUtils.getThumbTint(activity));
        // The rule counts only if splitting on runs of "&&" or newlines leaves a piece: "a&&b\nc"
        // gives three, while a rule made only of separators such as "&&\n" gives none, because
        // split drops trailing empty strings.
        boolean hasJuhe = !TextUtils.isEmpty(item.getRuleFindUrl()) && item.getRuleFindUrl().split("(&&|\n)+").length > 0;
        if (hasJuhe) {
            holder.juheText.setVisibility(View.VISIBLE);
            holder.juheSwitch.setVisibility(View.VISIBLE);
            // Shown on only when the source is enabled and its find rule is not marked unusable.
            holder.juheSwitch.setChecked(item.getEnable() && !item.isFindUnable());
        } else {
            holder.juheText.setVisibility(View.GONE);
            holder.juheSwitch.setVisibility(View.GONE);
        }
        // The lambda keeps the item and position captured at bind time, and these can be stale
        // after other rows were removed, so the row is searched for again by URL below.
        holder.unblockImage.setOnClickListener(v -> {
            try {
                this.lock.writeLock().lock();
                int itemIndex = -1;
                for (int i = 0; i < this.items.size(); i++) {
                    // Matches on equal source URLs; the first match wins, and itemIndex stays -1
                    // when the row is already gone.
                    if (this.items.get(i).getBookSourceUrl().compareTo(item.getBookSourceUrl()) == 0) {
                        itemIndex = i;
                        break;
                    }
                }
                if (itemIndex != -1) {
                    this.items.remove(itemIndex);
                    notifyItemRemoved(itemIndex);
                }
                // Copied into a final local for the subscriber; it can be -1, and it is passed
                // along with the bound position.
                final int removeIndex = itemIndex;
                item.setIsBlocked(false);
                // The save runs on the IO scheduler, and its result reaches TrashSubscriber on the
                // main thread together with this adapter, the removal index, the item and the
                // bound position.
                Observable.create((RxEmitter<Boolean> emitter) -> {
                            BookSourceManager.saveSource(item, true);
                            emitter.onNext(true);
                            emitter.onComplete();
                        })
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribeOn(IoSchedulers.io())
                        .subscribe(new TrashSubscriber(this, removeIndex, item, position));
            } finally {
                this.lock.writeLock().unlock();
            }
        });
    }

    /**
     * Callback contract for block events and errors; the adapter itself only stores it.
     */
    public interface OnItemBlockListener {
        void onItemBlock(int index, BookSourceBean bookSourceBean);

        void onItemError(int position, Throwable cause);
    }
    
    public class TrashViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView nameText;
        public AppCompatImageView unblockImage;
        public AppCompatTextView juheText;
        public SwitchCompat juheSwitch;

        /**
         * Looks up the four row views once per holder, so binding does not repeat findViewById.
         */
        public TrashViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.cb_book_source);
            this.unblockImage = itemView.findViewById(R.id.iv_unblock_source);
            this.juheText = itemView.findViewById(R.id.juhe_txt);
            this.juheSwitch = itemView.findViewById(R.id.juhe_switch);
        }
    }
}
