/*
 * Shows the queue of book downloads, one row per DownloadBookBean with a cover, a status label,
 * the number of chapters left and a delete button that asks DownloadService to drop that book. A
 * read-write lock guards the items list. setItems replaces and sorts the list, and addItem,
 * updateItem and removeItem each change a single entry and send a matching fine-grained
 * notification. updateItem passes the waiting count as a payload, which the payload-aware bind
 * uses to redraw only the name and count text without reloading the cover. The owning activity is
 * held weakly, and binding stops once it is finishing or destroyed.
 */
package com.wd.shucn.adapter;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.BitmapUtils;
import com.hy.shucn.CacheStrategy;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;
import com.wd.shucn.activity.book.BookCacheActivity;
import com.wd.shucn.bean.DownloadBookBean;
import com.wd.shucn.service.DownloadService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
    /**
     * The write lock covers every change to the list together with its notify call; the read lock
     * covers the count and lookups.
     */
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Held weakly so the adapter does not keep a closed BookCacheActivity alive; each bind checks
     * get() first.
     */
    public WeakReference<BookCacheActivity> activityRef;
    public LayoutInflater inflater;
    public List<DownloadBookBean> items;
    /**
     * The card background colour, shown while a cover loads.
     */
    public ColorDrawable placeholder;
    public int widgetColor;
    /**
     * 32dp converted to pixels; the side length of the letter bitmap used when a cover fails to
     * load.
     */
    public int coverSize;

    public DownloadAdapter(BookCacheActivity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.inflater = activity.getLayoutInflater();
        this.items = new ArrayList<>();
        this.placeholder = new ColorDrawable(ThemeUtils.resolveColor(activity, R.attr.colorCardBg));
        this.widgetColor = ThemeUtils.resolveColor(activity, R.attr.colorWidgetDefault);
        this.coverSize = DensityUtils.dpToPx(32.0F);
    }

    /**
     * A null item is ignored. A non-null item is appended and announced at the new last index, for
     * example index 3 when the size becomes 4.
     */
    public void addItem(DownloadBookBean item) {
        try {
            lock.writeLock().lock();
            if (item != null) {
                items.add(item);
            }
            if (item != null) {
                notifyItemInserted(items.size() - 1);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * With null books the list is cleared.
     */
    public void setItems(List<DownloadBookBean> books) {
        try {
            lock.writeLock().lock();
            items.clear();
            if (books != null) {
                items.addAll(books);
                // Sorting uses DownloadBookBean's natural ordering, so the display order is set
                // here and not by the order of the caller's list.
                Collections.sort(items);
            }
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Finds the entry with indexOf, so matching follows DownloadBookBean.equals, and the found
     * slot receives the new object. A null item, an empty list or an item not in the list gives no
     * change and no notification.
     */
    public void updateItem(DownloadBookBean item) {
        try {
            lock.writeLock().lock();
            int index = -1;
            if (item != null && !items.isEmpty()) {
                index = items.indexOf(item);
                if (index >= 0) {
                    items.set(index, item);
                }
            }
            if (index >= 0) {
                // The waiting count becomes the payload that the three-argument onBindViewHolder
                // reads.
                notifyItemChanged(index, item.getWaitingCount());
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * An out-of-range position yields null rather than an exception.
     */
    public DownloadBookBean getItem(int position) {
        DownloadBookBean downloadBookBean = null;
        try {
            lock.readLock().lock();
            downloadBookBean = items.get(position);
        } catch (IndexOutOfBoundsException e) {
        } finally {
            lock.readLock().unlock();
        }
        return downloadBookBean;
    }

    @Override
    public int getItemCount() {
        try {
            lock.readLock().lock();
            return items.size();
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which handles both full
     * and partial binds.
     */
    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position, @NonNull List<Object> payloads) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // Looks the item up by the holder's current layout position rather than by the position
        // argument.
        final DownloadBookBean bean = getItem(holder.getLayoutPosition());
        if (bean == null) {
            return;
        }

        // Partial refresh: the payload carries the waiting chapter count
        if (!payloads.isEmpty()) {
            holder.nameView.setText(String.format(Locale.getDefault(), "%1s(正在下载)", bean.getName()));
            // The first payload is cast to Integer, matching the int that updateItem sends; only
            // that first payload is read.
            holder.downloadView.setText(activity.getString(R.string.un_download, (Integer) payloads.get(0)));
            return;
        }
        // The fallback cover is a coverSize bitmap showing the first character of the book name at
        // 12dp in the widget colour. It is used when the cover URL fails to load.
        BitmapDrawable error = new BitmapDrawable(activity.getResources(), BitmapUtils.createTextBitmap(bean.getName().substring(0, 1),
                coverSize, widgetColor, DensityUtils.dpToPx(12.0F)));
        // mutate gives this row's drawable its own state, so the colour filter does not spread to
        // other views that share the same drawable.
        holder.deleteButton.getDrawable().mutate();
        holder.deleteButton.getDrawable().setColorFilter(ThemeUtils.resolveColor(holder.itemView.getContext(), R.attr.colorWidgetDefault), PorterDuff.Mode.SRC_ATOP);
        ImageLoader.with(activity)
                .load(bean.getCoverUrl())
                .apply(new ImageOptions()
                        .diskCacheStrategy(CacheStrategy.RESOURCE)
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(placeholder)
                        .error(error))
                .into(holder.coverView);
        // Any finished chapter marks the book as downloading; with zero finished it is still shown
        // as waiting.
        if (bean.getSuccessCount() > 0) {
            holder.nameView.setText(String.format(Locale.getDefault(), "%1s(正在下载)", bean.getName()));
        } else {
            holder.nameView.setText(String.format(Locale.getDefault(), "%1s(等待下载)", bean.getName()));
        }
        // Chapters left are the total minus the finished ones; for example, 120 queued and 45 done
        // shows 75.
        holder.downloadView.setText(activity.getString(R.string.un_download, bean.getDownloadCount() - bean.getSuccessCount()));
        holder.deleteButton.setOnClickListener((view) -> {
            // The removal goes through the service, keyed by the book's noteUrl; this listener
            // itself does not change the list.
            DownloadService.removeDownload(activity, bean.getNoteUrl());
        });
    }

    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_download, parent, false);
        return new DownloadViewHolder(view);
    }


    /**
     * Like updateItem, finds the entry through equals, removes it and fires notifyItemRemoved with
     * its old index. No match means no notification.
     */
    public void removeItem(DownloadBookBean item) {
        try {
            lock.writeLock().lock();
            int index = -1;
            if (item != null && !items.isEmpty()) {
                index = items.indexOf(item);
                if (index >= 0) {
                    items.remove(index);
                }
            }
            if (index >= 0) {
                notifyItemRemoved(index);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView nameView;
        public TextView downloadView;
        public ImageView deleteButton;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            downloadView = itemView.findViewById(R.id.tv_download);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }
}
