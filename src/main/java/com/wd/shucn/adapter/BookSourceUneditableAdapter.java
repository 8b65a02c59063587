/*
 * Lists book sources with per-row controls to enable a source, toggle its find rule, pin it to the
 * top, block it and reorder it by drag. Each control writes its change through BookSourceManager,
 * and all but pinning post "REFRESH_FIND_BOOK_SOURCE" on RxBus. The screen is held weakly:
 * setItems is ignored once that screen is gone, finishing or destroyed, and otherwise refreshes
 * its search hint and group visibility. A read-write lock guards the list for the getters,
 * setItems and the block click. Blocking saves on the IO scheduler and reports to an
 * UneditableSubscriber on the main thread.
 */
package com.wd.shucn.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.Observable;
import com.hy.shucn.RxEmitter;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.UneditableSubscriber;
import com.hy.shucn.IoSchedulers;
import com.hy.shucn.BookSourceManager;
import com.hy.shucn.MainThreadSchedulers;
import com.wd.shucn.R;
import com.wd.shucn.activity.source.SourceUneditableLsActivity;
import com.wd.shucn.bean.BookSourceBean;
import com.wd.shucn.callback.ItemTouchCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BookSourceUneditableAdapter extends RecyclerView.Adapter<BookSourceUneditableAdapter.UneditableViewHolder> {
    public WeakReference<SourceUneditableLsActivity> activityRef;
    public List<BookSourceBean> items;
    public LayoutInflater layoutInflater;
    public UneditableItemListener itemBlockListener;
    /**
     * 2 hides the pin button. On a pin click, 0 saves the order as it is and 1 first raises the
     * weight above the current maximum; any other value skips the save and only moves the row.
     */
    public int displayMode;
    public ItemTouchCallback.TouchListener touchCallback;
    public ReentrantReadWriteLock lock;

    public BookSourceUneditableAdapter(SourceUneditableLsActivity activity) {
        this.lock = new ReentrantReadWriteLock();
        this.activityRef = new WeakReference<>(activity);
        this.layoutInflater = activity.getLayoutInflater();
        this.items = new ArrayList<>();
        // Drag handler handed out by getTouchCallback; swipes leave the list unchanged.
        this.touchCallback = new ItemTouchCallback.TouchListener() {
            @Override
            public boolean onMove(int fromPosition, int toPosition) {
                // Positions outside 0..size-1 skip the whole swap, yet true is still returned.
                if(fromPosition<items.size()&&toPosition<items.size()&&fromPosition>=0&&toPosition>=0){//防止删除及拖拽项目 导致崩溃
                    // The two rows trade serial numbers as well as places. Moving from 2 (serial
                    // 5) to 3 (serial 8) leaves the moved row at index 3 with serial 8 and the
                    // other row at index 2 with serial 5, so the stored order follows the new list
                    // order.
                    int fromWeight = items.get(fromPosition).getSerialNumber();
                    int toWeight = items.get(toPosition).getSerialNumber();
                    items.get(fromPosition).setSerialNumber(toWeight);
                    items.get(toPosition).setSerialNumber(fromWeight);
                    Collections.swap(items, fromPosition, toPosition);
                    notifyItemMoved(fromPosition, toPosition);
                    // Both rows are rebound after the move so their views show the swapped data.
                    notifyItemChanged(fromPosition);
                    notifyItemChanged(toPosition);
                    // After the swap these indexes hold the two moved rows, so both save their new
                    // serial numbers; this is a direct call, whereas the block click saves on the
                    // IO scheduler.
                    BookSourceManager.saveSource(items.get(fromPosition),false);
                    BookSourceManager.saveSource(items.get(toPosition),false);
                    RxBus.get().post("REFRESH_FIND_BOOK_SOURCE", true);
                }
                return true;
            }

            @Override
            public void onSwiped(int position) {

            }
        };
    }

    /**
     * Returns the list itself as a raw List, without taking the lock.
     */
    public static List itemsOf(BookSourceUneditableAdapter adapter) {
        return adapter.items;
    }

    public static UneditableItemListener listenerOf(BookSourceUneditableAdapter adapter) {
        return adapter.itemBlockListener;
    }

    public List<BookSourceBean> getItems() {
        try {
            this.lock.readLock().lock();
            return this.items;
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Builds a new list of the enabled sources, so callers may change it without touching the
     * adapter; the beans inside are shared.
     */
    public List<BookSourceBean> getEnabledItems() {
        try {
            this.lock.readLock().lock();
            List<BookSourceBean> result = new ArrayList<>();
            for (BookSourceBean item : this.items) {
                if (item.getEnable()) {
                    result.add(item);
                }
            }
            return result;
        } finally {
            this.lock.readLock().unlock();
        }
    }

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

    public void setOnItemBlockListener(UneditableItemListener listener) {
        this.itemBlockListener = listener;
    }

    /**
     * Does not notify the adapter, so rows already bound keep their pin button visibility until
     * they are rebound.
     */
    public void setDisplayMode(int mode) {
        try {
            this.lock.readLock().lock();
            this.displayMode = mode;
        } finally {
            this.lock.readLock().unlock();
        }
    }

    /**
     * Keeps the caller's list itself, so the drag, pin and block handlers later reorder and remove
     * in that same list.
     */
    public void setItems(List<BookSourceBean> items) {
        try {
            this.lock.writeLock().lock();
            SourceUneditableLsActivity activity = this.activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            this.items = items;
            notifyDataSetChanged();
            activity.updateSearchHint(this.items.size());
            activity.updateGroupVisibility();
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    @NonNull
    @Override
    public UneditableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = this.layoutInflater.inflate(R.layout.item_book_source_uneditable, parent, false);
        return new UneditableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UneditableViewHolder holder, int position) {
        Activity activity = this.activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        BookSourceBean bookSourceBean = getItem(position);
        if (bookSourceBean == null) {
            return;
        }
        final BookSourceBean item = bookSourceBean;
        // display mode 2 hides the pin-to-top button
        if (this.displayMode != 2) {
            holder.topImage.setVisibility(View.VISIBLE);
        } else {
            holder.topImage.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.getBookSourceGroup())) {
            holder.checkBox.setText(item.getBookSourceName());
        } else {
            holder.checkBox.setText(String.format("%1s (%2s)", item.getBookSourceName(), item.getBookSourceGroup()));
        }
        CompoundButtonCompat.setButtonTintList(holder.checkBox, DrawableUtils.getCheckBoxTint(activity));
        DrawableCompat.setTintList(holder.juheSwitch.getTrackDrawable(), DrawableUtils.getTrackTint(activity));
        DrawableCompat.setTintList(holder.juheSwitch.getThumbDrawable(), DrawableUtils.getThumbTint(activity));
        // Same test as the trash list: splitting on runs of "&&" or newlines must leave a piece,
        // so a rule made only of separators hides the switch.
        boolean hasJuhe = !TextUtils.isEmpty(item.getRuleFindUrl()) && item.getRuleFindUrl().split("(&&|\n)+").length > 0;
        if (hasJuhe) {
            holder.juheText.setVisibility(View.VISIBLE);
            holder.juheSwitch.setVisibility(View.VISIBLE);
            holder.juheSwitch.setChecked(item.getEnable() && !item.isFindUnable());
            // Greyed out for a disabled source, so the find rule can only be toggled after the
            // source is enabled.
            holder.juheSwitch.setEnabled(item.getEnable());
            holder.juheSwitch.setOnClickListener(v -> {
                // The switch has already flipped when the click fires, so its new state decides:
                // checked clears the unusable flag and unchecked sets it.
                item.setFindUnable(!holder.juheSwitch.isChecked());
                BookSourceManager.saveSource(item,false);
                RxBus.get().post("REFRESH_FIND_BOOK_SOURCE", true);
            });
        } else {
            holder.juheText.setVisibility(View.GONE);
            holder.juheSwitch.setVisibility(View.GONE);
        }
        holder.checkBox.setChecked(item.getEnable());
        holder.checkBox.setOnClickListener(v -> {
            // The checkbox has already flipped here too; the switch is then resynced because its
            // checked and enabled states depend on enable.
            item.setEnable(holder.checkBox.isChecked());
            holder.juheSwitch.setChecked(item.getEnable() && !item.isFindUnable());
            holder.juheSwitch.setEnabled(item.getEnable());
            BookSourceManager.saveSource(item,false);
            RxBus.get().post("REFRESH_FIND_BOOK_SOURCE", true);
        });
        holder.topImage.setOnClickListener(v -> {
            if (this.displayMode == 0) {
                BookSourceManager.saveSourceOrder(item);
            } else if (this.displayMode == 1) {
                // Giving the source a weight one above the current maximum puts it ahead of every
                // other source before the order is saved.
                item.setWeight((BookSourceManager.getMaxWeight() + 1));
                BookSourceManager.saveSourceOrder(item);
            }
            // The row's current index: earlier pins move rows after they were bound.
            int itemIndex = this.items.indexOf(item);
            // Removal and re-insertion at index 0 are notified separately, so the row animates to
            // the top without a full refresh.
            this.items.remove(itemIndex);
            notifyItemRemoved(itemIndex);
            this.items.add(0, item);
            notifyItemInserted(0);
        });
        holder.blockImage.setOnClickListener(v -> {
            try {
                this.lock.writeLock().lock();
                int itemIndex = -1;
                // Searched by URL because the captured position may be stale; itemIndex stays -1
                // if the row is already gone.
                for (int i = 0; i < this.items.size(); i++) {
                    if (this.items.get(i).getBookSourceUrl().compareTo(item.getBookSourceUrl()) == 0) {
                        itemIndex = i;
                        break;
                    }
                }
                if (itemIndex != -1) {
                    this.items.remove(itemIndex);
                    notifyItemRemoved(itemIndex);
                }
                item.setIsBlocked(true);
                // The save and the refresh broadcast both run inside the IO-scheduled emission;
                // UneditableSubscriber then gets this adapter, the holder and the bound position
                // on the main thread.
                Observable.create((RxEmitter<Boolean> emitter) -> {
                            BookSourceManager.saveSource(item,false);
                            RxBus.get().post("REFRESH_FIND_BOOK_SOURCE", true);
                            emitter.onNext(true);
                            emitter.onComplete();
                        })
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribeOn(IoSchedulers.io())
                        .subscribe(new UneditableSubscriber(this, holder, position));
            } finally {
                this.lock.writeLock().unlock();
            }
        });
    }

    public ItemTouchCallback.TouchListener getTouchCallback() {
        return touchCallback;
    }

    /**
     * Callback contract the adapter only stores; listenerOf returns it, or null until it is set.
     */
    public interface UneditableItemListener {
        void onItemClick(View view, int position);

        void onItemError(int position, Throwable cause);
    }


    public class UneditableViewHolder extends RecyclerView.ViewHolder {
        public AppCompatCheckBox checkBox;
        public AppCompatImageView topImage;
        public AppCompatImageView blockImage;
        public AppCompatTextView juheText;//聚合文字
        public SwitchCompat juheSwitch;//聚合开关

        /**
         * Looks up the row views once per holder.
         */
        public UneditableViewHolder(@NonNull View itemView) {
            super(itemView);
            this.checkBox = itemView.findViewById(R.id.cb_book_source);
            this.topImage = itemView.findViewById(R.id.iv_top_source);
            this.blockImage = itemView.findViewById(R.id.iv_block_source);
            this.juheText = itemView.findViewById(R.id.juhe_txt);
            this.juheSwitch = itemView.findViewById(R.id.juhe_switch);
        }
    }
}
