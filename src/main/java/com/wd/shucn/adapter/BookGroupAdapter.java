/*
 * Shows book groups as icons, each row forced to a fixed width. Each group's icon is chosen in
 * this order: a built-in resource for its value, an image path loaded through ImageLoader, a
 * bitmap drawn from the group name, and finally an add icon. Every icon is then tinted, with the
 * activated color for selectedValue and the default color for the others. Clicks and long clicks
 * pass the bound position to the OnItemClickListener. As in the other adapters, setGroups swaps
 * the list under the write lock and readers take the read lock.
 */
package com.wd.shucn.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.BitmapUtils;
import com.hy.shucn.CacheStrategy;
import com.hy.shucn.DensityUtils;
import com.hy.shucn.GroupIconRes;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.ThemeUtils;
import com.wd.shucn.R;
import com.wd.shucn.bean.BookGroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BookGroupAdapter extends RecyclerView.Adapter<BookGroupAdapter.VHolder> {

    public Context context;
    public List<BookGroupBean> groups = new ArrayList<>();
    public OnItemClickListener listener;
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * The 42dp size is the side of both the text bitmaps and the scaled image loads.
     */
    public int iconSize = DensityUtils.dpToPx(42f);
    public int selectedColor;
    public int defaultColor;
    public int itemWidth;
    /**
     * selectedValue is compared with each group's value to choose the tint, so a value that
     * matches no group leaves every icon in the default color.
     */
    public int selectedValue = -1;

    public BookGroupAdapter(Context context, int itemWidth, int selectedValue) {
        this.context = context;
        this.selectedValue = selectedValue;
        selectedColor = ThemeUtils.resolveColorAttr(context, R.attr.colorCtlActivated);
        defaultColor = ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetDefault);
        this.itemWidth = itemWidth;
        // A zero or negative width falls back to a fifth of the screen width, so a 1080px-wide
        // screen gives 216px.
        if (itemWidth <= 0) {
            this.itemWidth = DensityUtils.getScreenSize(context)[0] / 5;
        }
    }

    private void refreshAll() {
        try {
            lock.readLock().lock();
            for (int i = 0; i < getItemCount(); i++) {
                notifyItemChanged(i);
            }
        }finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int position) {
        BookGroupBean item = getItem(position);
        if (item == null) {
            return;
        }
        // The width is applied on every bind, because recycled item views keep whatever layout
        // params they had before.
        holder.itemView.getLayoutParams().width = itemWidth;
        // A result of -1 means there is no built-in icon for this value.
        int res = GroupIconRes.getIconRes(item.getVal());
        // A load still pending from an earlier bind of this row would overwrite the icon set below.
        ImageLoader.with(context).clear(holder.iconView);
        if (res != -1) {
            holder.iconView.setImageResource(res);
        } else {
            // Without an image path, the group's name is drawn as a bitmap. A null or empty name
            // shows the add icon instead.
            if (item.getIconPath() == null) {
                if (item.getFullName() != null && item.getFullName().length() > 0) {
                    Bitmap bitmap = BitmapUtils.createTextBitmap(item.getFullName(), iconSize, ThemeUtils.resolveColorAttr(context, R.attr.colorWidgetDefault), 0);
                    holder.iconView.setImageBitmap(bitmap);
                } else {
                    holder.iconView.setImageResource(R.drawable.ic_add);
                }
            } else {
                // The image is center-cropped to an iconSize square, cached on disk in every form
                // and shown without a fade.
                ImageLoader.with(context)
                        .load(item.getIconPath())
                        .apply(
                                new ImageOptions()
                                        .centerCrop()
                                        .diskCacheStrategy(CacheStrategy.ALL)
                                        .dontAnimate()
                                        .override(iconSize, iconSize)
                        )
                        .into(holder.iconView);
            }
        }
        // The tint applies to every kind of icon, including loaded images and text bitmaps.
        if (item.getVal() == selectedValue) {
            ImageViewCompat.setImageTintList(holder.iconView, ColorStateList.valueOf(selectedColor));
        } else {
            ImageViewCompat.setImageTintList(holder.iconView, ColorStateList.valueOf(defaultColor));
        }
        // The captured position is the one from this bind, so a later change to the list without a
        // rebind passes a stale position to the listener.
        holder.iconView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(holder.iconView, position);
            }
        });
        holder.iconView.setOnLongClickListener(view -> {
            if (listener != null) {
                listener.onLongClick(holder.iconView, position);
            }
            // Returning true consumes the long press even when no listener is set.
            return true;
        });
    }

    /**
     * The caller's list is stored as it is, so later changes to that list show up here only after
     * the adapter is notified.
     */
    public void setGroups(List<BookGroupBean> groups) {
        try {
            lock.writeLock().lock();
            this.groups = groups;
            notifyDataSetChanged();
        }finally {
            lock.writeLock().unlock();
        }
    }

    public BookGroupBean getItem(int position) {
        try {
            lock.readLock().lock();
            return groups.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }finally {
            lock.readLock().unlock();
        }
    }

    @Override
    public int getItemCount() {
        try {
            lock.readLock().lock();
            return groups.size();
        }finally {
            lock.readLock().unlock();
        }
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_book_group, parent, false);
        return new VHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class VHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView iconView;

        public VHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
        }
    }
}
