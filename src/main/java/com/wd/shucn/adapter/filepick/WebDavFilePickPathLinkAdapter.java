/*
 * Shows a folder path as a row of tappable segments, one per FileItem, and passes the tapped
 * segment's item to pathClickListener. When items is null the adapter still shows one row,
 * labelled with the intelligent_import string and not clickable. Text and divider tint, and the
 * row background, depend on whether selectedIndex still holds the -1024 sentinel.
 */
package com.wd.shucn.adapter.filepick;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.DrawableUtils;
import com.hy.shucn.FileItem;
import com.hy.shucn.FileItemClickListener;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;

import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class WebDavFilePickPathLinkAdapter extends RecyclerView.Adapter<WebDavFilePickPathLinkAdapter.PathLinkViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<FileItem> items;

    // 保护路径列表的读写锁
    public ReentrantReadWriteLock dataLock = new ReentrantReadWriteLock();
    /**
     * -1024 means no index was given; only the three-argument constructor replaces it.
     */
    public int selectedIndex = -1024;
    public int normalColor;
    public int activeColor;
    public FileItemClickListener pathClickListener;

    public WebDavFilePickPathLinkAdapter(Context context, List<FileItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // Both colors are read from the colorControlActivated theme attribute.
        this.normalColor = ThemeUtils.resolveColorAttr(context, R.attr.colorControlActivated);
        this.activeColor = ThemeUtils.resolveColorAttr(context, R.attr.colorControlActivated);
    }

    public void setPathClickListener(FileItemClickListener pathClickListener) {
        this.pathClickListener = pathClickListener;
    }

    /**
     * Stores the list as given, without sorting, so segments keep the caller's order.
     */
    public void setItems(List<FileItem> fileItems) {
        try {
            dataLock.writeLock().lock();
            this.items = fileItems;
            notifyDataSetChanged();
        } finally {
            dataLock.writeLock().unlock();
        }
    }

    @Override
    public int getItemCount() {
        try {
            dataLock.readLock().lock();
            // A null list still yields one row, which onBindViewHolder fills with the
            // intelligent_import label.
            return this.items == null ? 1 : this.items.size();
        } finally {
            dataLock.readLock().unlock();
        }
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    public FileItem getItem(int position) {
        FileItem result = null;
        try {
            dataLock.readLock().lock();
            result = this.items.get(position);
        } catch (IndexOutOfBoundsException e) {
            // 越界时返回 null
        } finally {
            dataLock.readLock().unlock();
        }
        return result;
    }

    @NonNull
    @Override
    public PathLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View fileView = inflater.inflate(R.layout.item_local_import_path_link, parent, false);
        return new PathLinkViewHolder(fileView);
    }

    public WebDavFilePickPathLinkAdapter(Context context, List<FileItem> items, int selectedIndex) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.selectedIndex = selectedIndex;
        this.normalColor = ThemeUtils.resolveColorAttr(context, R.attr.colorControlActivated);
        this.activeColor = ThemeUtils.resolveColorAttr(context, R.attr.colorControlActivated);
    }

    @Override
    public void onBindViewHolder(@NonNull PathLinkViewHolder holder, int position) {
        if (this.items != null) {
            // A null item inside a non-null list is labelled ROOT, and that null is still passed
            // to pathClickListener on tap.
            FileItem item = getItem(position);

            if (item == null) {
                holder.pathName.setText("ROOT");
            } else {
                holder.pathName.setText(item.getName());
            }

            holder.contentView.setOnClickListener(v -> {
                if (pathClickListener != null) {
                    pathClickListener.onFileClick(item);
                }
            });
        } else {
            // Clearing the listener stops a recycled holder from firing a previous segment's
            // click.
            holder.pathName.setText(context.getResources().getString(R.string.intelligent_import));
            holder.contentView.setOnClickListener(null);
        }

        // -1024 表示未指定背景色
        if (selectedIndex == -1024) {
            holder.pathName.setTextColor(normalColor);
            ImageViewCompat.setImageTintList(holder.divider, ColorStateList.valueOf(normalColor));
        } else {
            holder.pathName.setTextColor(activeColor);
            ImageViewCompat.setImageTintList(holder.divider, ColorStateList.valueOf(activeColor));
        }
        // getItemBackground receives 0 when no index was given and selectedIndex otherwise. For
        // example, an adapter built with index 2 gives background 2 to every segment, not just
        // one.
        holder.contentView.setBackground(DrawableUtils.getItemBackground(context, selectedIndex == -1024 ? 0 : selectedIndex));
    }

    /**
     * Holds the clickable container, the segment label and the divider image that onBindViewHolder
     * tints.
     */
    public static class PathLinkViewHolder extends RecyclerView.ViewHolder {

        public View contentView;
        public TextView pathName;
        public AppCompatImageView divider;

        public PathLinkViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.ll_content);
            pathName = itemView.findViewById(R.id.path_name);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
