/*
 * Shows downloadable skins with a cover image, name and status line, and passes taps and long
 * presses to a listener by position. The list is guarded by a read-write lock. updateSkins
 * rewrites it under the write lock and sends per-index notifications, while count and item reads
 * take the read lock. Each bind compares the skin's saved file with the skin path read from
 * preferences at construction to show in use, downloaded or download. It also shows an update
 * marker when the saved file exists but its MD5 differs from the skin's.
 */
package com.wd.shucn.adapter.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hy.shucn.PrefsManager;
import com.hy.shucn.ThemeUtils;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.CacheStrategy;
import com.hy.shucn.FileHashUtils;
import com.wd.shucn.R;
import com.wd.shucn.bean.SkinBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SettingSkinAdapter extends RecyclerView.Adapter<SettingSkinAdapter.SkinViewHolder> {

    /**
     * Held weakly so the adapter does not keep a closed activity alive, and binds stop once it has
     * been cleared, is finishing or is destroyed.
     */
    public WeakReference<Activity> activityRef;
    public LayoutInflater inflater;
    public List<SkinBean> skins;
    /**
     * A ReentrantReadWriteLock lets the thread holding the write lock also take the read lock. So
     * getItemCount can still run on that thread if it is called during the notify calls in
     * updateSkins.
     */
    public ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public OnItemClickListener clickListener;
    /**
     * Read once in the constructor and not refreshed by any method here.
     */
    public String skinFilePath;
    public int activeColor;
    public int secondaryColor;

    public SettingSkinAdapter(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        inflater = activity.getLayoutInflater();
        skinFilePath = PrefsManager.getInstance()
            .getString(activity.getResources().getString(R.string.pk_skin_file_path), (String) null);
        skins = new ArrayList<>();
        activeColor = ThemeUtils.resolveColorAttr(activity, R.attr.colorControlActivated);
        secondaryColor = ThemeUtils.resolveColorAttr(activity, R.attr.colorWidgetSecond);
    }

    @NonNull
    @Override
    public SkinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_setting_skin, parent, false);
        return new SkinViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SkinViewHolder holder,
                                 @SuppressLint("RecyclerView") int position) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Skips a position past the current list, and getItem also returns null for an
        // out-of-range index.
        if (position > getItemCount() - 1) {
            return;
        }
        SkinBean item = getItem(position);
        if (item == null) {
            return;
        }
        holder.nameText.setText(item.getName());
        // The cover loads with all disk caching on and shows a placeholder until the image
        // arrives.
        ImageLoader.with(activity)
            .load(item.getCover())
            .apply(new ImageOptions()
                .init()
                .diskCacheStrategy(CacheStrategy.ALL)
                .build()
                .placeholder(R.drawable.img_cover_gs))
            .into(holder.coverImage);
        // position is fixed at bind time, so each tap checks it against the current count before
        // calling the listener.
        holder.contentLayout.setOnClickListener((v) -> {
            if (clickListener == null || position > getItemCount() - 1) {
                return;
            }
            clickListener.onClick(v, position);
        });
        // The long press is always consumed, returning true even when no listener is set.
        holder.contentLayout.setOnLongClickListener((v) -> {
            if (clickListener == null || position > getItemCount() - 1) {
                return true;
            }
            clickListener.onLongClick(v, position);
            return true;
        });
        // Reset to the secondary colour first, because only the in-use branch sets the active
        // colour and a reused holder may still carry it.
        holder.statusText.setTextColor(secondaryColor);
        // In use needs three things: a stored path, an exact string match with the skin's saved
        // path, and the file still on disk. A matching path with the file gone falls through to
        // the download text.
        if (skinFilePath != null &&
            item.getFileSavedPath().compareTo(skinFilePath) == 0 &&
            new File(item.getFileSavedPath()).exists()) {
            holder.statusText.setText(activity.getResources().getString(R.string.skin_on_use));
            holder.statusText.setTextColor(activeColor);
        } else if (new File(item.getFileSavedPath()).exists()) {
            // %1s only sets a minimum width of one, so the downloaded label comes out wrapped in
            // parentheses.
            holder.statusText.setText(String.format(
                "(%1s)", activity.getResources().getString(R.string.skin_downloaded)));
        } else {
            holder.statusText.setText(activity.getResources().getString(R.string.skin_download));
        }
        holder.contentLayout
            .setBackground(DrawableUtils.getRippleBackground(activity, 0));
        // The update marker shows when the saved file exists and its MD5 string differs from
        // item.getMd5(). compareTo makes this an exact, case-sensitive comparison.
        if (FileHashUtils
            .getFileMd5(new File(item.getFileSavedPath())).compareTo(item.getMd5()) != 0 &&
            new File(item.getFileSavedPath()).exists()) {
            holder.updateText.setVisibility(View.VISIBLE);
        } else {
            holder.updateText.setVisibility(View.GONE);
        }
    }

    /**
     * Under the write lock, this notifies a removal for each old index past the new size, from the
     * last one down. It then refills the same list object in place and notifies a change for each
     * index that was there before and an insertion for each one past it. Callers holding getSkins
     * see the new contents.
     */
    public void updateSkins(List<SkinBean> skins) {
        try {
            lock.writeLock().lock();
            int oldSize = this.skins.size();
            // Removing from the highest index down leaves lower indices unchanged. Example: old
            // size 5 and new size 3 remove 4 then 3, then report 0 to 2 as changed. Old size 2 and
            // new size 4 report 0 and 1 as changed and insert 2 and 3.
            for (int i = oldSize - 1; i >= 0; i--) {
                if (i > skins.size() - 1) {
                    notifyItemRemoved(i);
                }
            }
            this.skins.clear();
            this.skins.addAll(skins);
            for (int i = 0; i < skins.size(); i++) {
                if (i < oldSize) {
                    notifyItemChanged(i);
                } else {
                    notifyItemInserted(i);
                }
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void setOnSkinClickListener(OnItemClickListener l) {
        clickListener = l;
    }

    @Override
    public int getItemCount() {
        try {
            lock.readLock().lock();
            return skins.size();
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Returns null rather than throwing for an index outside the list.
     */
    public SkinBean getItem(int pos) {
        try {
            lock.readLock().lock();
            return skins.get(pos);
        } catch (IndexOutOfBoundsException e) {
            return null;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Returns the live list, not a copy, and the read lock is released on return, so later reads
     * of that list happen outside the lock.
     */
    public List<SkinBean> getSkins() {
        try {
            lock.readLock().lock();
            return skins;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class SkinViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup contentLayout;
        public ImageView coverImage;
        public TextView nameText;
        public TextView statusText;
        public TextView updateText;

        public SkinViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.ll_content);
            coverImage = itemView.findViewById(R.id.iv_cover);
            nameText = itemView.findViewById(R.id.tv_name);
            statusText = itemView.findViewById(R.id.tv_status);
            updateText = itemView.findViewById(R.id.tv_update);
        }
    }

}
