/*
 * Lists saved WebDAV accounts, with each row showing a title, the server, a logo and a coloured
 * mark for the account in use. A tap on the row goes to the listener's onClick, and a tap on the
 * edit icon goes to its onLongClick, both with the row position. The list is replaced only as a
 * whole through setItems under the write lock. getItem and getItemCount read under the read lock.
 */
package com.wd.shucn.adapter.setting;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.CacheStrategy;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.WebDavManager;
import com.wd.shucn.R;
import com.wd.shucn.bean.WebDAVBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SettingWebDAVLsAdapter extends RecyclerView.Adapter<SettingWebDAVLsAdapter.VHolder> {

    public Context context;
    public LayoutInflater inflater;
    public OnItemClickListener itemClickListener;

    public List<WebDAVBean> items;
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public SettingWebDAVLsAdapter(Context context) {
        super();
        this.items = new ArrayList<>();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int pos) {
        final WebDAVBean item = getItem(pos);
        if (item == null) return;

        // TextUtils.isEmpty is true for both null and an empty string, so an unnamed account is
        // titled by its account value instead.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.nameView.setText(item.getName());
        } else {
            holder.nameView.setText(item.getAccount());
        }
        holder.itemView.setBackground(DrawableUtils.getItemBackground(context,0));

        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onClick(v, pos));
            // The edit icon reuses the long-click callback, so a handler tells a row tap from an
            // edit tap by which callback fires.
            holder.editView.setOnClickListener(v -> itemClickListener.onLongClick(v, pos));
        }

        // When no icon URL is found, the logo is set to a transparent drawable explicitly. Without
        // that, a recycled row would keep the previous account's logo.
        String logoUrl = WebDavManager.getServerIcon(item);
        if (logoUrl != null)
            ImageLoader.with(context)
                .load(logoUrl)
                .apply(new ImageOptions()
                        .placeholder(new ColorDrawable())
                        .diskCacheStrategy(CacheStrategy.STANDARD)
                )
                .into(holder.logoView);
        else
            holder.logoView.setImageDrawable(new ColorDrawable());

        holder.serverView.setText(item.getServer());

        // The mark takes the theme's activated colour for the account in use and the divider
        // colour otherwise, resolved from the context's theme on each bind.
        if (item.getUsing())
            holder.markView.setBackgroundColor(ThemeUtils.resolveColorAttr(context, R.attr.colorControlActivated));
        else
            holder.markView.setBackgroundColor(ThemeUtils.resolveColorAttr(context, R.attr.colorDivider));
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, and the read lock is
     * released in finally either way.
     */
    public WebDAVBean getItem(final int pos) {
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

    /**
     * Stores the caller's list, not a copy; passing null makes getItemCount throw. Because the
     * write lock holder may also take the read lock, reads triggered on this thread during
     * notifyDataSetChanged do not block.
     */
    public void setItems(final List<WebDAVBean> items) {
        try {
            lock.writeLock().lock();
            this.items = items;
            notifyDataSetChanged();
        } finally {
            lock.writeLock().unlock();
        }
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VHolder(inflater.inflate(R.layout.item_setting_webdav_ls, parent, false));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class VHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView nameView;

        public AppCompatImageView logoView;

        public AppCompatTextView serverView;

        public AppCompatImageView editView;

        /**
         * View whose background colour shows whether this account is the one in use.
         */
        public View markView;

        public VHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            serverView = itemView.findViewById(R.id.server_port);
            logoView = itemView.findViewById(R.id.logo);
            editView = itemView.findViewById(R.id.webdav_edit);
            markView = itemView.findViewById(R.id.mark);
        }
    }
}
