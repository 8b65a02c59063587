/*
 * Feeds a RecyclerView grid with a sorted list of files. Directories and files get different
 * layouts, and files can be toggled into a selection list. The file list and the selection list
 * each have their own read-write lock. Selection helpers take the selection lock first and then
 * read the file list through getItem. A directory tap goes to the FileClickListener. A file tap
 * either toggles selection and posts a count-change event on RxBus (select mode), or forwards the
 * position to the OnItemClickListener. Files that BookShelfDao finds by absolute path show a book
 * icon in select mode and cannot be selected there.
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
import com.hy.shucn.FileClickListener;
import com.hy.shucn.OnItemClickListener;
import com.hy.shucn.DrawableUtils;
import com.hy.shucn.FileIconResolver;
import com.hy.shucn.BookShelfDao;
import com.hy.shucn.ImageLoader;
import com.hy.shucn.ImageOptions;
import com.hy.shucn.CacheStrategy;
import com.wd.shucn.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class FilePickGridAdapter extends RecyclerView.Adapter<FilePickGridAdapter.GridItemHolder> {

    public LayoutInflater inflater;
    // 文件
    public List<File> files;
    // 已被选中文件
    public List<File> selectedFiles = new ArrayList<>();
    public Context context;
    public OnItemClickListener itemClickListener;
    public FileClickListener fileClickListener;

    /**
     * Starts true, so a new adapter shows checkboxes and treats file taps as selection toggles
     * until setSelectMode(false) is called.
     */
    public boolean selectMode = true;

    // 读写锁
    public ReentrantReadWriteLock dataLock = new ReentrantReadWriteLock();
    public ReentrantReadWriteLock selectionLock = new ReentrantReadWriteLock();

    // 文件夹在前，其余按名称排序
    public Comparator<File> comparator = (f1, f2) -> {
        // Directories sort before files. Within the same kind, names are compared with
        // String.compareTo, which is case-sensitive: "Zeta" sorts ahead of "alpha" because
        // uppercase letters have lower char codes.
        if (f1.isDirectory() && !f2.isDirectory()) return -1;
        if (!f1.isDirectory() && f2.isDirectory()) return 1;
        return f1.getName().compareTo(f2.getName());
    };

    public FilePickGridAdapter(Context context, @NonNull ArrayList<File> files) {
        super();
        this.files = files;
        this.context = context;
        // Sorts the caller's list in place, so the list passed in is reordered as well.
        Collections.sort(this.files,comparator);
        this.inflater = LayoutInflater.from(context);
    }

    /** 设置接口监听器 */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Returns null instead of throwing when position is outside the list; onBindViewHolder checks
     * for that null and leaves the row unbound.
     */
    public File getItem(int position) {
        File file = null;
        try {
            dataLock.readLock().lock();
            file = files.get(position);
        } catch (IndexOutOfBoundsException e) {
        }finally {
            dataLock.readLock().unlock();
        }
        return file;
    }

    @Override
    public int getItemCount() {
        try {
            dataLock.readLock().lock();
            return files.size();
        } finally {
            dataLock.readLock().unlock();
        }

    }

    @Override
    public int getItemViewType(int position) {

        try {
            dataLock.readLock().lock();
            // Type 0 marks a directory and 1 a file; onCreateViewHolder, the click handler and the
            // checkbox block all branch on these values. Unlike getItem, an out-of-range position
            // is not caught here.
            return files.get(position).isDirectory() ? 0 : 1;
        } finally {
            dataLock.readLock().unlock();
        }

    }

    /** 标记选中文件 */
    private void selectItem(int index) {
        try {
            selectionLock.writeLock().lock();
            // The selection write lock is held while getItem takes the data read lock. The add
            // does not check for duplicates, but the click handler only calls this when isSelected
            // is false.
            selectedFiles.add(getItem(index));
        }finally {
            selectionLock.writeLock().unlock();
        }

    }

    /** 标记未选中文件 */
    private void deselectItem(int index) {
        try {
            selectionLock.writeLock().lock();
            // List.remove(Object) matches with File.equals, which compares pathnames, so the first
            // entry with the same path is removed even if it is a different File object.
            selectedFiles.remove(getItem(index));
        }finally {
            selectionLock.writeLock().unlock();
        }

    }

    @NonNull
    @Override
    public GridItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v;
        // Directories get a plain GridItemHolder without a checkbox; every other type gets a
        // GridFileHolder, which the cast in onBindViewHolder depends on.
        if (0 == i) {
            v = inflater.inflate(R.layout.item_local_import_grid_dir, parent, false);
            return new GridItemHolder(v);
        } else {
            v = inflater.inflate(R.layout.item_local_import_grid_file, parent, false);
            return new GridFileHolder(v);
        }
    }


    public void setFiles(ArrayList<File> files) {
        try {
            dataLock.writeLock().lock();
            this.files = files;
            // Sorts the new list in place and asks for a full rebind while still holding the write
            // lock, so no reader sees it half-sorted.
            Collections.sort(this.files,comparator);
            notifyDataSetChanged();
        }finally {
            dataLock.writeLock().unlock();
        }

    }
    /** 获取选中文件 */
    public List<File> getSelectedFiles() {
        try {
            selectionLock.readLock().lock();
            // Hands back the live list object once the read lock is released, so the caller sees
            // later toggles and its reads happen outside the lock.
            return selectedFiles;
        } finally {
            selectionLock.readLock().unlock();
        }

    }
    /** 设置选中文件 */
    public void setSelectedFiles(List<File> selectedFiles) {
        try {
            selectionLock.writeLock().lock();
            // Replaces the reference, so later taps add to and remove from the list the caller
            // passed in.
            this.selectedFiles = selectedFiles;
            notifyDataSetChanged();
        } finally {
            selectionLock.writeLock().unlock();
        }

    }
    public void setSelectMode(boolean selectMode) {
        try {
            // Guarded by the data lock rather than the selection lock; the full rebind makes icons
            // and checkboxes follow the new mode.
            dataLock.writeLock().lock();
            this.selectMode = selectMode;
            notifyDataSetChanged();
        } finally {
            dataLock.writeLock().unlock();
        }
    }

    public void setFileClickListener(FileClickListener listener) {
        this.fileClickListener = listener;
    }

    private boolean isSelected(int position) {
        try {
            selectionLock.readLock().lock();
            // File.equals compares pathnames, so a different File object with the same path counts
            // as selected.
            return selectedFiles.contains(getItem(position));
        } finally {
            selectionLock.readLock().unlock();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GridItemHolder h, int i) {
        final File file = getItem(i);
        if (null == file) {
            return;
        }
        // Looked up on every bind. A non-null result marks the file as known to BookShelfDao,
        // which changes its icon, hides its checkbox and makes taps do nothing in select mode.
        final boolean exist = BookShelfDao.findByPath(file.getAbsolutePath()) != null;
        String name = file.getName();
        Drawable icon;
        if (file.isDirectory()) {
            icon = DrawableCompat.wrap(this.context.getResources().getDrawable(R.drawable.ic_file_folder));
            DrawableCompat.setTintList(icon, ColorStateList.valueOf(this.context.getResources().getColor(R.color.md_green_400)));

            h.iconView.setImageDrawable(icon);
        } else {

            // The suffix match is case-sensitive and covers only all-lowercase or all-uppercase
            // forms: "a.JPG" is loaded as an image, while "a.Jpg" falls through to the icon
            // branch.
            if (file.getName().endsWith(".png") || file.getName().endsWith(".jpg") || file.getName().endsWith(".jpeg") ||
                    file.getName().endsWith(".PNG") || file.getName().endsWith(".JPG") || file.getName().endsWith(".JPEG") ||
                    file.getName().endsWith(".gif") || file.getName().endsWith(".GIF")) {

                // Loads the picture itself as the thumbnail, center-cropped and without animation.
                // If loading fails, the FileIconResolver icon for the name is shown.
                ImageLoader.with(this.context)
                        .load(file)
                        .apply(((ImageOptions) new ImageOptions()
                                .centerCrop()
                                .cacheStrategy(CacheStrategy.ALL)
                                .dontAnimate())
                                .error(FileIconResolver.getIconRes(file.getName())))
                        .into(h.iconView);

            } else {
                // In select mode a file known to BookShelfDao shows ic_round_book; otherwise the
                // icon comes from FileIconResolver by name. Both get the same green tint.
                icon = DrawableCompat.wrap(this.context.getResources().getDrawable(selectMode && exist ? R.drawable.ic_round_book : FileIconResolver.getIconRes(name)));
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(this.context.getResources().getColor(R.color.md_green_400)));
                h.iconView.setImageDrawable(icon);
            }
        }

        h.nameView.setText(name);
        // The lambda captures the bind-time position i and file. Each rebind installs a new
        // listener, so taps use the values of the latest bind.
        h.contentView.setOnClickListener(v -> {
            if (getItemViewType(i) == 0){
                if (null != fileClickListener){
                    fileClickListener.onFileClick(file);
                }
            }else{
                if (selectMode){
                    if (!exist){
                        // Toggles the entry. notifyItemChanged(i) then rebinds the row so the
                        // checkbox reads isSelected again, and the RxBus post on this tag tells
                        // subscribers the selection count changed.
                        if (isSelected(i)){
                            deselectItem(i);
                        }else{
                            selectItem(i);
                        }
                        notifyItemChanged(i);
                        RxBus.get().post("IMPORT_SELECTED_COUNT_CHANGED_GRID",false);
                    }
                }else {
                    if (null != itemClickListener) {
                        // The position is rechecked against files.size() before forwarding, and
                        // any exception thrown by the listener is swallowed.
                        if (i >= 0) {
                            try {
                                if (i <= files.size() - 1) {
                                    // 向上发射事件
                                    itemClickListener.onClick(h.contentView, i);
                                }
                            }catch (Exception ignore){

                            }

                        }
                    }
                }
            }

        });

        if (getItemViewType(i) == 1) {
            // Safe to cast because type 1 rows were always created as GridFileHolder.
            GridFileHolder holder = (GridFileHolder) h;

            if (selectMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
                // The checkbox is visible, and reflects the selection, only in select mode for a
                // file BookShelfDao does not know; otherwise it is gone. Recycled holders keep old
                // state, so visibility is set on every bind and checked state whenever it is
                // shown.
                if (exist) {
                    holder.checkBox.setVisibility(View.GONE);
                }else {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.checkBox.setChecked(isSelected(i));
                }
            }else {
                holder.checkBox.setVisibility(View.GONE);
            }
        }
        // 设置Selector
        h.contentView.setBackground(DrawableUtils.getSelector(context,0));
    }

    /**
     * Holder for directory cells and base for file cells; looks up the content area, icon and name
     * views once by id.
     */
    public static class GridItemHolder extends RecyclerView.ViewHolder {
        public View contentView;
        public ImageView iconView;
        public TextView nameView;

        public GridItemHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.ll_content);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
        }
    }

    public static class GridFileHolder extends GridItemHolder {
        public CheckBox checkBox;

        public GridFileHolder(@NonNull View itemView) {
            super(itemView);
            // Adds the checkbox that only file cells have.
            checkBox = itemView.findViewById(R.id.check);

        }

    }
}
