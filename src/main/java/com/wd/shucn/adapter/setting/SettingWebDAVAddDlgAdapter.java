/*
 * Shows a list of WebDAV server types as rows holding a name and an icon, and reports a tap on a
 * row to the listener along with the row's position. The list is swapped as a whole through
 * setItems, which takes the write lock and then asks RecyclerView to redraw. getItem and
 * getItemCount read under the read lock, so a swap cannot land in the middle of a single read.
 * Rows bound while no listener is set get no click handler, so set the listener before the list is
 * shown.
 */
package com.wd.shucn.adapter.setting;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.CacheStrategy;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.WebDavManager;
import com.wd.shucn.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SettingWebDAVAddDlgAdapter extends RecyclerView.Adapter<SettingWebDAVAddDlgAdapter.VHolder> {

    public Context context;
    public LayoutInflater inflater;
    public OnItemClickListener itemClickListener;

    /**
     * Starts empty, so getItemCount is 0 until setItems is called. setItems stores the caller's
     * list itself, not a copy.
     */
    public List<WebDavManager.WebDavServerType> items = new ArrayList<>();
    /**
     * Guards the items reference: setItems swaps it under the write lock, and readers fetch the
     * size or an element under the read lock.
     */
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public SettingWebDAVAddDlgAdapter(Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int pos) {
        final WebDavManager.WebDavServerType item = getItem(pos);
        // A null entry leaves the row showing whatever it displayed before.
        if (item == null) return;

        holder.nameView.setText(item.getName());
        holder.itemView.setBackground(DrawableUtils.getItemBackground(context,0));

        if (itemClickListener != null) {
            // pos is captured at bind time, so the listener gets the position the row had when it
            // was last bound.
            holder.itemView.setOnClickListener(v -> itemClickListener.onClick(v, pos));
        }

        // An uncoloured ColorDrawable is transparent, so the logo stays blank until the icon
        // arrives.
        ImageLoader.with(context)
                .load(item.getIcon())
                .apply(new ImageOptions()
                        .placeholder(new ColorDrawable())
                        .diskCacheStrategy(CacheStrategy.STANDARD)
                )
                .into(holder.logoView);
    }


    /**
     * A null list makes the next getItemCount throw, so pass a non-null list. notifyDataSetChanged
     * runs while the write lock is held; a thread holding the write lock may also take the read
     * lock, so reads on the same thread do not block.
     */
    public void setItems(final List<WebDavManager.WebDavServerType> items) {
        try {
            lock.writeLock().lock();
            this.items = items;
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * A position outside 0..size-1 throws IndexOutOfBoundsException, and the finally block still
     * releases the read lock.
     */
    public WebDavManager.WebDavServerType getItem(final int pos) {
        try {
            lock.readLock().lock();
            return items.get(pos);
        } finally {
            lock.readLock().unlock();
        }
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

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHolder(inflater.inflate(R.layout.item_dialog_webdav_add, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class VHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView nameView;

        public AppCompatImageView logoView;

        public VHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            logoView = itemView.findViewById(R.id.logo);
        }
    }
}
