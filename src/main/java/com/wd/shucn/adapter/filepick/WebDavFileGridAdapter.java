/*
 * Lists remote file entries in a RecyclerView grid, folders first and then by name, and lets the
 * user tick files for import. Binding maps each remote path to a local path through WebDavManager
 * and asks BookShelfDao whether that local file is already on the shelf. That answer, together
 * with selectMode, decides the icon, the checkbox and what a tap does. A folder tap goes to
 * dirClickListener. A file tap either toggles its selection and posts a count-changed event (in
 * select mode) or goes to itemListener (outside it). dataLock guards the item list and the mode,
 * and selectionLock guards the chosen files.
 */
package com.wd.shucn.adapter.filepick;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.BookShelfDao;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.FileIconResolver;
import com.hy.shucn.FileItem;
import com.hy.shucn.FileItemClickListener;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.CacheStrategy;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.WebDavManager;
import com.wd.shucn.R;
import com.wd.shucn.bean.WebDAVBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class WebDavFileGridAdapter extends RecyclerView.Adapter<WebDavFileGridAdapter.GridViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    public List<FileItem> items;

    // dataLock 保护文件列表与选择模式，selectionLock 保护已选列表
    public ReentrantReadWriteLock dataLock = new ReentrantReadWriteLock();
    public ReentrantReadWriteLock selectionLock = new ReentrantReadWriteLock();
    public boolean selectMode = true;
    public List<FileItem> selectedFiles = new ArrayList<>();

    public OnItemClickListener itemListener;

    public FileItemClickListener dirClickListener;

    public WebDAVBean webDavBean;

    /**
     * Maps remote path to local path and is filled on each bind. Only rows that have been bound
     * have an entry, and entries remain after the item list is replaced.
     */
    public Map<String, String> resolvedPaths = new TreeMap<>();

    // 文件夹排在前面，其余按名称排序
    public Comparator<FileItem> comparator = (o1, o2) -> {
        if (o1.isDirectory()) {
            if (!o2.isDirectory()) {
                return -1;
            }
        } else if (o2.isDirectory()) {
            return 1;
        }
        return o1.getName().compareTo(o2.getName());
    };

    /**
     * Sorts the caller's list in place, so the list must be mutable and the caller sees the new
     * order.
     */
    public WebDavFileGridAdapter(Context context, WebDAVBean webDAVBean, @NonNull ArrayList<FileItem> items) {
        this.items = items;
        this.context = context;
        Collections.sort(items, comparator);
        this.inflater = LayoutInflater.from(context);
        this.webDavBean = webDAVBean;
    }

    /**
     * List.remove(Object) drops the first element equal to the item at position. When getItem
     * returns null for an out-of-range position, the call looks for a null entry instead.
     */
    private void removeItem(int position) {
        try {
            selectionLock.writeLock().lock();
            FileItem item = getItem(position);
            this.selectedFiles.remove(item);
        } finally {
            selectionLock.writeLock().unlock();
        }
    }

    /**
     * The given list is kept by reference and sorted in place, then every row is rebound.
     */
    public void setItems(List<FileItem> fileItems) {
        try {
            dataLock.writeLock().lock();
            this.items = fileItems;
            Collections.sort(this.items, this.comparator);
            notifyDataSetChanged();
        } finally {
            dataLock.writeLock().unlock();
        }
    }

    @Override
    public int getItemCount() {
        try {
            dataLock.readLock().lock();
            return this.items.size();
        } finally {
            dataLock.readLock().unlock();
        }
    }

    /**
     * Returns null instead of throwing when position is outside the list; onBindViewHolder relies
     * on this to skip such rows.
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

    @Override
    public int getItemViewType(int position) {
        try {
            dataLock.readLock().lock();
            // Unlike getItem, an out-of-range position throws here. Type 0 is a folder and 1 a
            // file, matching the layouts chosen in onCreateViewHolder.
            return this.items.get(position).isDirectory() ? 0 : 1;
        } finally {
            dataLock.readLock().unlock();
        }
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only file rows get GridFileViewHolder and thus a checkBox, which is why onBindViewHolder
        // casts only when the type is 1.
        if (viewType == 0) {
            View dirView = inflater.inflate(R.layout.item_local_import_grid_dir, parent, false);
            return new GridViewHolder(dirView);
        } else {
            View fileView = inflater.inflate(R.layout.item_local_import_grid_file, parent, false);
            return new GridFileViewHolder(fileView);
        }
    }

    /**
     * All rows are rebound because icons, checkboxes and click handling all depend on selectMode.
     */
    public void setSelectMode(boolean selectMode) {
        try {
            dataLock.writeLock().lock();
            this.selectMode = selectMode;
            notifyDataSetChanged();
        } finally {
            dataLock.writeLock().unlock();
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy of its contents, so later toggles add to
     * and remove from that same list.
     */
    public void setSelectedItems(List<FileItem> items) {
        try {
            selectionLock.writeLock().lock();
            this.selectedFiles = items;
            notifyDataSetChanged();
        } finally {
            selectionLock.writeLock().unlock();
        }
    }

    public void setItemListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setDirClickListener(FileItemClickListener dirClickListener) {
        this.dirClickListener = dirClickListener;
    }


    /**
     * Does not check for duplicates; the click handler calls isSelected first and removes instead
     * when the item is already present.
     */
    private void selectItem(int position) {
        try {
            selectionLock.writeLock().lock();
            FileItem item = getItem(position);
            selectedFiles.add(item);
        } finally {
            selectionLock.writeLock().unlock();
        }
    }

    private boolean isSelected(int position) {
        try {
            selectionLock.readLock().lock();
            FileItem item = getItem(position);
            return selectedFiles.contains(item);
        } finally {
            selectionLock.readLock().unlock();
        }
    }

    /**
     * Returns the live list, so the read lock covers only fetching the reference, not the caller's
     * later use of it.
     */
    public List<FileItem> getSelectedItems() {
        try {
            selectionLock.readLock().lock();
            return selectedFiles;
        } finally {
            selectionLock.readLock().unlock();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
        FileItem item = getItem(position);
        if (item == null) {
            return;
        }

        // Recorded for getResolvedPath, so a caller can look up the local path of any row that has
        // been shown.
        String localPath = WebDavManager.getLocalPath(webDavBean, item.getPath());
        resolvedPaths.put(item.getPath(), localPath);

        // 已导入书架的文件不可再选
        boolean exists = BookShelfDao.findByPath(localPath) != null;
        String name = item.getName();

        if (item.isDirectory()) {

            // Folders always get the folder icon tinted md_green_400, whatever selectMode is.
            Drawable wrappedDrawable = DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.ic_file_folder));
            DrawableCompat.setTintList(wrappedDrawable,
                    ColorStateList.valueOf(context.getResources().getColor(R.color.md_green_400)));
            holder.icon.setImageDrawable(wrappedDrawable);
        } else if (item.getName().endsWith(".png") || item.getName().endsWith(".jpg")
                || item.getName().endsWith(".jpeg") || item.getName().endsWith(".PNG")
                || item.getName().endsWith(".JPG") || item.getName().endsWith(".JPEG")
                || item.getName().endsWith(".gif") || item.getName().endsWith(".GIF")) {
            // Image names are matched by exact-case suffix, so "x.jpg" and "x.JPG" load a
            // thumbnail while "x.Jpg" falls to the generic icon branch. Thumbnails skip the disk
            // cache and fall back to the type icon from FileIconResolver on error.
            ImageLoader.with(context)
                    .load(item)
                    .apply(new ImageOptions()
                            .centerCrop()
                            .diskCacheStrategy(CacheStrategy.NONE)
                            .dontAnimate()
                            .error(FileIconResolver.getIconRes(item.getName())))
                    .into(holder.icon);
        } else {
            // In select mode, a file already on the shelf shows the round book icon instead of its
            // type icon. Outside select mode, every non-image file shows its type icon.
            Drawable basicDrawable = context.getResources().getDrawable(selectMode && exists ? R.drawable.ic_round_book : FileIconResolver.getIconRes(name));
            Drawable wrappedDrawable = DrawableCompat.wrap(basicDrawable);
            DrawableCompat.setTintList(wrappedDrawable,
                    ColorStateList.valueOf(context.getResources().getColor(R.color.md_green_400)));
            holder.icon.setImageDrawable(wrappedDrawable);
        }


        holder.name.setText(name);

        // The handler uses the position captured at bind time, and the folder check calls
        // getItemViewType again, which reads the current list.
        holder.contentView.setOnClickListener(v -> {
            if (getItemViewType(position) == 0) {
                if (dirClickListener != null) {
                    dirClickListener.onFileClick(item);
                }
            } else {
                if (selectMode) {
                    // In select mode, files already on the shelf ignore taps: no toggle, no redraw
                    // and no event.
                    if (!exists) {
                        if (isSelected(position)) {
                            removeItem(position);
                        } else {
                            selectItem(position);
                        }
                        // Redraws only this row so its checkbox reflects the new state, then tells
                        // subscribers on the grid channel that the selected count changed.
                        notifyItemChanged(position);
                        RxBus.get().post("IMPORT_SELECTED_COUNT_CHANGED_GRID", false);
                    }
                } else {

                    if (itemListener != null && position >= 0) {
                        try {
                            // Skips the callback if the list has shrunk since this row was bound;
                            // an exception thrown by the listener is caught and not rethrown.
                            if (position > (items.size() - 1)) {
                                return;
                            }
                            itemListener.onClick(holder.contentView, position);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        // Holders are recycled, so any long-click handler from an earlier bind is cleared before
        // one is set, and one is set only outside select mode.
        holder.contentView.setOnLongClickListener(null);
        if (!selectMode) {
            if (itemListener != null) {
                holder.contentView.setOnLongClickListener(v -> {
                    itemListener.onLongClick(holder.contentView, position);
                    return true;
                });
            }
        }

        // In select mode, the checkbox is hidden for files already on the shelf and otherwise
        // shown and checked from the current selection. Outside select mode it is hidden.
        if (getItemViewType(position) == 1) {
            GridFileViewHolder fileHolder = (GridFileViewHolder) holder;
            if (selectMode) {
                fileHolder.checkBox.setVisibility(View.VISIBLE);
                if (exists) {
                    fileHolder.checkBox.setVisibility(View.GONE);
                } else {
                    fileHolder.checkBox.setVisibility(View.VISIBLE);
                    fileHolder.checkBox.setChecked(isSelected(position));
                }
            } else {
                fileHolder.checkBox.setVisibility(View.GONE);
            }
        }

        // Every row uses background index 0.
        holder.contentView.setBackground(DrawableUtils.getItemBackground(context, 0));
    }

    /**
     * Returns null for a path whose row has not been bound yet.
     */
    public String getResolvedPath(String filePath) {
        return resolvedPaths.get(filePath);
    }

    /**
     * Base holder used for folder rows; its views are looked up by id once, when the holder is
     * created.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public View contentView;
        public ImageView icon;
        public TextView name;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.ll_content);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }

    public static class GridFileViewHolder extends GridViewHolder {

        public CheckBox checkBox;

        public GridFileViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check);
        }
    }
}
