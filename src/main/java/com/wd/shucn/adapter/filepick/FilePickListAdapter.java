/*
 * Feeds a RecyclerView list of files and directories, sorted with directories first. Each row
 * shows name, icon, a detail line and a modification time, and files can be toggled into a
 * selection list. The file list and the selection list each have a read-write lock. Selection
 * helpers take the selection lock and then read files through getItem. A directory tap goes to the
 * FileClickListener. A file tap either toggles selection and posts a count-change event on RxBus
 * (select mode), or forwards its position to the OnItemClickListener. Files found by BookShelfDao
 * get a book icon and no checkbox in select mode.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hy.shucn.AutoNightChecker;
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

public class FilePickListAdapter extends RecyclerView.Adapter<FilePickListAdapter.ListItemHolder> {
    public LayoutInflater inflater;
    // 文件
    public List<File> files;
    // 已被选中文件
    public List<File> selectedFiles = new ArrayList<>();
    public Context context;
    public OnItemClickListener itemClickListener;
    public FileClickListener fileClickListener;
    /**
     * Defaults to true, so checkboxes show and file taps toggle selection until
     * setSelectMode(false) is called.
     */
    public boolean selectMode = true;

    // 读写锁
    public ReentrantReadWriteLock dataLock = new ReentrantReadWriteLock();
    public ReentrantReadWriteLock selectionLock = new ReentrantReadWriteLock();

    // 文件夹在前，其余按名称排序
    public Comparator<File> comparator = (f1, f2) -> {
        // Directories first, then names by String.compareTo, which is case-sensitive: "B.txt"
        // comes before "a.txt" since uppercase char codes are lower.
        if (f1.isDirectory() && !f2.isDirectory()) return -1;
        if (!f1.isDirectory() && f2.isDirectory()) return 1;
        return f1.getName().compareTo(f2.getName());
    };

    public FilePickListAdapter(Context context, @NonNull ArrayList<File> files) {
        super();
        this.files = files;
        this.context = context;
        // Sorts the caller's list in place rather than a copy.
        Collections.sort(this.files,comparator);
        this.inflater = LayoutInflater.from(context);

    }

    /** 设置接口监听器 */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Yields null for a position outside the list instead of throwing, which onBindViewHolder uses
     * to skip the row.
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
            // Type 0 is a directory and 1 a file, deciding the layout in onCreateViewHolder and
            // the branch taken on tap. An out-of-range position is not caught here.
            return files.get(position).isDirectory() ? 0 : 1;
        } finally {
            dataLock.readLock().unlock();
        }

    }

    /** 标记选中文件 */
    private void selectItem(int index) {
        try {
            selectionLock.writeLock().lock();
            // Runs under the selection write lock while getItem takes the data read lock. No
            // duplicate check is made; the click handler calls this only after isSelected returned
            // false.
            selectedFiles.add(getItem(index));
        }finally {
            selectionLock.writeLock().unlock();
        }

    }

    /** 标记未选中文件 */
    private void deselectItem(int index) {
        try {
            selectionLock.writeLock().lock();
            // Matches by File.equals (same pathname), removing the first such entry.
            selectedFiles.remove(getItem(index));
        }finally {
            selectionLock.writeLock().unlock();
        }
    }


    @NonNull
    @Override
    public ListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v;
        // Directories get a ListDirHolder with an arrow view; other types get a ListFileHolder
        // with a checkbox, which the cast in onBindViewHolder relies on.
        if (i == 0) {
            v = inflater.inflate(R.layout.item_local_import_list_dir, parent, false);
            return new ListDirHolder(v);
        } else {
            v = inflater.inflate(R.layout.item_local_import_list_file, parent, false);
            return new ListFileHolder(v);
        }
    }

    public void setFiles(ArrayList<File> files) {
        try {
            dataLock.writeLock().lock();
            this.files = files;
            // The new list is sorted in place and the full rebind is requested before the write
            // lock is released.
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
            // The same list object is returned, not a copy, and later reads through it happen
            // after the lock is released.
            return selectedFiles;
        } finally {
            selectionLock.readLock().unlock();
        }
    }

    /** 设置选中文件 */
    public void setSelectedFiles(List<File> selectedFiles) {
        try {
            selectionLock.writeLock().lock();
            // Keeps the caller's list itself; later toggles change that list.
            this.selectedFiles = selectedFiles;
            notifyDataSetChanged();
        } finally {
            selectionLock.writeLock().unlock();
        }
    }

    public void setSelectMode(boolean selectMode) {
        try {
            // Uses the data lock, not the selection lock; the full rebind switches checkboxes and
            // icons to the new mode.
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
            // Counts a file as selected when any entry has the same pathname.
            return selectedFiles.contains(getItem(position));
        } finally {
            selectionLock.readLock().unlock();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemHolder h, int i) {
        final File file = getItem(i);
        if (null == file) {
            return;
        }

        // A BookShelfDao lookup runs for every bound row. A non-null result changes the icon,
        // hides the checkbox and disables toggling in select mode.
        final boolean exist = BookShelfDao.findByPath(file.getAbsolutePath()) != null;
        Drawable icon;
        if (file.isDirectory()) {
            h.nameView.setText(file.getName());
            // listFiles() can return null, for example when the directory cannot be read, so the
            // count falls back to 0. The count is followed by a fixed suffix from the literal.
            File[] children = file.listFiles();
            int count = children != null ? children.length : 0;
            h.childCountView.setText(count + " \u4e2a\u6587\u4ef6");
            icon = DrawableCompat.wrap(this.context.getResources().getDrawable(R.drawable.ic_file_folder));
            DrawableCompat.setTintList(icon, ColorStateList.valueOf(this.context.getResources().getColor(R.color.md_green_400)));

            h.iconView.setImageDrawable(icon);

        } else {
            // Case-sensitive suffix check covering only lowercase or uppercase forms, so "x.Gif"
            // is not loaded as an image and goes to the icon branch.
            if (file.getName().endsWith(".png") || file.getName().endsWith(".jpg") || file.getName().endsWith(".jpeg") ||
                    file.getName().endsWith(".PNG") || file.getName().endsWith(".JPG") || file.getName().endsWith(".JPEG") ||
                    file.getName().endsWith(".gif") || file.getName().endsWith(".GIF")) {

                // The image file itself becomes the thumbnail. On load failure the
                // FileIconResolver icon for the name is shown.
                ImageLoader.with(this.context)
                        .load(file)
                        .apply(((ImageOptions) new ImageOptions()
                                .centerCrop()
                                .cacheStrategy(CacheStrategy.ALL)
                                .dontAnimate())
                                .error(FileIconResolver.getIconRes(file.getName())))
                        .into(h.iconView);

                h.nameView.setText(file.getName());
                // For files the detail line is the byte length formatted by
                // FileIconResolver.formatSize, while directories show the child count.
                h.childCountView.setText(FileIconResolver.formatSize(file.length()));

            } else {
                String name = file.getName();
                // In select mode a file known to BookShelfDao gets ic_round_book; otherwise the
                // icon comes from FileIconResolver by name, tinted green.
                icon = DrawableCompat.wrap(this.context.getResources().getDrawable(selectMode && exist ? R.drawable.ic_round_book : FileIconResolver.getIconRes(name)));
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(this.context.getResources().getColor(R.color.md_green_400)));
                h.iconView.setImageDrawable(icon);

                h.nameView.setText(name);
                h.childCountView.setText(FileIconResolver.formatSize(file.length()));

            }
        }

        // Set for both directories and files from File.lastModified(), formatted by
        // AutoNightChecker.formatTime.
        h.lastModifyView.setText(AutoNightChecker.formatTime(file.lastModified()));
        // The listener captures the position and file of this bind; a rebind replaces it.
        h.contentView.setOnClickListener(v -> {
            if (getItemViewType(i) == 0){
                if (null != fileClickListener){
                    fileClickListener.onFileClick(file);
                }
            }else{
                if (selectMode){
                    if (!exist){
                        // Toggles the entry. notifyItemChanged(i) rebinds the row so the checkbox
                        // reads isSelected again, and the RxBus post on this tag tells subscribers
                        // the count changed.
                        if (isSelected(i)){
                            deselectItem(i);
                        }else{
                            selectItem(i);
                        }
                        notifyItemChanged(i);
                        RxBus.get().post("IMPORT_SELECTED_COUNT_CHANGED_LIST",false);
                    }
                }else {
                    if (null != itemClickListener) {
                        // The position is bounds-checked against files.size() before forwarding,
                        // and exceptions from the listener are ignored.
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
            // Type 1 rows were created as ListFileHolder, so this cast holds.
            ListFileHolder holder = (ListFileHolder) h;

            if (selectMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
                // The checkbox shows, with its checked state from isSelected, only in select mode
                // for files BookShelfDao does not know; otherwise it is gone. Recycled holders
                // keep old state, so visibility is set on every bind and checked state whenever it
                // is shown.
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
     * Base holder for every row; resolves the content area, icon, name, detail line, divider and
     * time views once by id.
     */
    public static class ListItemHolder extends RecyclerView.ViewHolder {
        public View contentView;
        public AppCompatImageView iconView;
        public TextView nameView;
        public TextView childCountView;
        public View countDivider;
        public TextView lastModifyView;

        public ListItemHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.ll_content);
            iconView = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.name);
            childCountView = itemView.findViewById(R.id.child_count);
            countDivider = itemView.findViewById(R.id.count_divider);
            lastModifyView = itemView.findViewById(R.id.last_modify_time);

        }
    }

    public static class ListFileHolder extends ListItemHolder {
        public CheckBox checkBox;

        /**
         * File rows add a checkbox.
         */
        public ListFileHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check);
        }

    }

    public static class ListDirHolder extends ListItemHolder {
        public ImageView arrowView;

        /**
         * Directory rows add an arrow view.
         */
        public ListDirHolder(@NonNull View itemView) {
            super(itemView);
            arrowView = itemView.findViewById(R.id.arrow_right);
        }

    }


}
